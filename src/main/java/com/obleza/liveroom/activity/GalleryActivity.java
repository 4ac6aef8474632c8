/*
 * Lets the user pick a JPEG or PNG image from device storage, crop it to a 512x512 square and hand
 * the cropped file's path back to the caller. onCreate reads the output file name from the intent
 * and binds the views, then a background thread queries MediaStore and builds one ImageFolderInfo
 * per parent directory. That thread also picks the directory to show: the one holding the most
 * images, or a directory named Camera if one was found. When the scan ends, a handler message
 * fills the grid and builds the folder popup. Tapping a cell sends that image to the system crop
 * action, and onActivityResult returns the path under "head_icon_path" once the output file
 * exists.
 */
package com.obleza.liveroom.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.ImageFolderInfo;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.gyf.immersionbar.ImmersionBar;
import app.room.base.BaseRoomActivity;
import app.room.adapter.BaseListAdapter;
import app.room.adapter.FolderAdapter;
import app.room.adapter.GalleryGridAdapter;
import app.device.AppManager;
import app.device.ToastUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
    图片浏览器
 */
public class GalleryActivity extends BaseRoomActivity
        implements AdapterView.OnItemClickListener, View.OnClickListener,ToolbarView.Listener  {

    /**
     * Anchor view that the folder popup drops down from.
     */
    public ImageView bottomDivider;
    public TextView currentDirText;

    /**
     * Filled from display metrics in initViews and used to size the popup, for example 2000 px
     * gives a popup 1400 px high.
     */
    public int screenHeight;
    public GridView gridView;
    public PopupWindow popupWindow;

    /**
     * Filled by the scan thread with one entry per distinct directory, in the order each directory
     * first appears in the newest-first query.
     */
    public List<ImageFolderInfo> folderList = new ArrayList<>();
    /**
     * Sorts a directory listing so the most recently modified file comes first.
     */
    public FileTimeComparator dateComparator = new FileTimeComparator();
    /**
     * Largest image count seen so far during the scan. It starts at 0, so a directory whose count
     * is 0 never becomes currentDir this way.
     */
    public int maxFolderCount;
    /**
     * File names, not paths, backing the grid, so a grid position indexes straight into this list.
     * When no folder was found it holds only the "camera" marker.
     */
    public List<String> imageNames = new ArrayList<>();

    public static final int TYPE_PHOTO = 0;
    /**
     * Request code for the crop activity, matched again in onActivityResult.
     */
    public static final int TYPE_CROP = 1;

    /**
     * Directory shown in the grid. The scan sets it, a popup click changes it, and the first grid
     * load may swap in pendingDir.
     */
    public File currentDir;
    /**
     * Set whenever a directory named exactly Camera is scanned, and used once by loadImageGrid in
     * place of the most populated directory.
     */
    public File pendingDir; // 相机目录

    /**
     * File uri in the external cache directory where the crop activity writes its output and where
     * onActivityResult looks for it.
     */
    public Uri cropOutputUri;


    /**
     * The scan thread sends one empty message when it finishes, and the message's what value is
     * not read. The grid is loaded first because it may still change currentDir before the popup
     * is built.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 目录扫描完毕后 刷新图片列表，生成目录选择列表
            loadImageGrid();
            buildFolderPopup();
        }
    };

    private void loadFolders() {
        // 利用ContentProvider扫描手机中的图片，此方法在运行在子线程中 完成图片的扫描
        scanImageFolders();

    }

    /**
     * 从系统相册获取所有图片目录
     */
    private void scanImageFolders() {
        // Without mounted external storage no scan runs and no handler message is ever sent, so
        // the grid and popup stay empty.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }

        // The query and the per-directory file listings run off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Tracks directories already recorded, so each one is listed and counted only
                // once.
                Set<String> mDirPaths = new HashSet<String>();

                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String firstImage = null;

                ContentResolver resolver = getContentResolver();
                // 只查询jpeg和png的图片
                Cursor mCursor = resolver.query(mImageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

                // A null cursor ends the thread without sending the message, so nothing is loaded.
                if (mCursor == null) {
                    return;
                }

                // Rows arrive newest modified first, so each folder's first image path is its most
                // recently modified readable image.
                while (mCursor.moveToNext()) {
                    // 获取图片的路径
                    String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));

                    File f = new File(path);
                    // Rows whose file is missing or unreadable are skipped and do not create a
                    // folder.
                    if ((!f.exists()) || (!f.canRead()))
                        continue;

                    if (firstImage == null) {
                        firstImage = path;
                    }

                    File parentFile = new File(path).getParentFile();
                    if (parentFile == null)
                        continue;

                    // 父路径
                    String dirPath = parentFile.getAbsolutePath();
                    // Later images in an already seen directory are ignored; the count below comes
                    // from listing the directory itself.
                    if (mDirPaths.contains(dirPath)) {
                        continue;
                    } else {
                        mDirPaths.add(dirPath);

                        // 初始化imageFloder
                        ImageFolderInfo folder = new ImageFolderInfo();

                        folder.setDir(dirPath);
                        folder.setFirstImagePath(path);

                        //统计目录中的图片数量
                        String[] picNames = parentFile.list(new FilenameFilter() {
                            @Override
                            public boolean accept(File dir, String filename) {
                                // The suffix match is case-sensitive, so a name like a.JPG is not
                                // counted.
                                if (filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg"))
                                    return true;
                                return false;
                            }
                        });
                        // File.list returns null when the directory can't be listed, which counts
                        // as 0 images.
                        int picSize = picNames == null ? 0 : picNames.length;
                        folder.setCount(picSize);
                        folderList.add(folder);

                        // 取出图片数量最多的目录
                        if (picSize > maxFolderCount) {
                            // The strict greater-than keeps the earlier directory on a tie: with
                            // counts 12, 30, 30 the first 30-image directory wins.
                            maxFolderCount = picSize;
                            currentDir = parentFile;
                        }

                        // With several Camera directories the last one scanned is kept.
                        if ("Camera".equals(parentFile.getName())) {
                            pendingDir = parentFile;
                        }

                    }
                }

                mCursor.close();
                // The cursor is closed before the main thread is notified.
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    /**
     * 创建弹出列表
     */
    private void buildFolderPopup() {
        //绑定layout里面的ListView
        View view = LayoutInflater.from(this).inflate(R.layout.layout_gallery_popup_window, null);
        ListView mListDir = (ListView) view.findViewById(R.id.image_floder_listview);
        BaseListAdapter<ImageFolderInfo> folderAdapter = new FolderAdapter(this);
        folderAdapter.setItems(folderList);
        mListDir.setAdapter(folderAdapter);
        // The position indexes folderList, the same list the adapter was given.
        mListDir.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击时 处理目录切换
                ImageFolderInfo folder = folderList.get(position);
                // The popup just closes when no directory is shown yet or when the already shown
                // directory is picked again.
                if (currentDir == null || TextUtils.isEmpty(currentDir.getAbsolutePath())
                        || folder.getDir().equals(currentDir.getAbsolutePath())) {
                    popupWindow.dismiss();
                    return;
                }
                currentDir = new File(folder.getDir());

                // Rebuilds the grid and the title for the chosen directory. pendingDir was cleared
                // on the first load, so it no longer overrides this choice.
                loadImageGrid();
                popupWindow.dismiss();
            }
        });
        // Full width and 70% of the screen height.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.7));
        popupWindow.setAnimationStyle(R.style.AnimBottomInOut);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches and focus are enabled so the popup can be dismissed without picking a
        // folder.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

    }

    //加载图片（自默认文件夹）
    private void loadImageGrid() {
        // With no folder found the grid gets a single "camera" entry and an empty directory path,
        // and the directory title is left unchanged.
        if (currentDir == null) {
            ToastUtils.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
            //弹出照相图标
            imageNames.clear();
            imageNames.add(0, "camera");
            BaseListAdapter<String> adapter =  new GalleryGridAdapter(GalleryActivity.this,"");
            adapter.setItems(imageNames);
            gridView.setAdapter(adapter);
            return;
        }

        // The Camera directory replaces currentDir only if it can be listed. It is cleared right
        // after, so this swap happens once.
        if (pendingDir != null && pendingDir.listFiles() != null) {
            currentDir = pendingDir;
            pendingDir = null;
        }

        //获取当前文件夹中的所有图片
        File[] files = currentDir.listFiles();// 图片的完整路径

        //判断文件是否存在
        if (files == null) return;

        //对文件的上次修改时间进行排序
        Arrays.sort(files, dateComparator);

        // The list is rebuilt in the sorted order, keeping only regular files with an image
        // suffix.
        imageNames.clear();
        for (File file : files) {
            if (isImageFile(file)) {
                imageNames.add(file.getName());
            }
        }

        // The adapter gets the directory path, and onItemClick joins it with the name the same
        // way.
        BaseListAdapter<String> adapter =  new GalleryGridAdapter(GalleryActivity.this,currentDir.getAbsolutePath());
        adapter.setItems(imageNames);
        gridView.setAdapter(adapter);


        //设置当前文件夹名字
        currentDirText.setText(currentDir.getName());
    }

    //显示图片目录
    private void showFolderPopup() {
        // Nothing is shown until the scan has found at least one folder.
        if (folderList.size() == 0) {
            return;
        }
        if (popupWindow != null) {
            popupWindow.showAsDropDown(bottomDivider, 0, 0);
        }
    }


    /**
     * Reads the file name that startForResult put in the intent.
     */
    public void initIntentData() {

        Intent intent = super.getIntent();
        if (intent == null) return;

        String iconName = intent.getStringExtra("tempIconName");
        cropOutputUri = Uri.parse("file://" + getExternalCacheDir() + "/" + iconName);

    }


    public void initViews() {


        ToolbarView toolBar = findViewById(R.id.toolbar);
        // The toolbar's back and option clicks come back to this activity through onBackClick and
        // onOptClick.
        toolBar.setModeAndListener(ToolbarView.MODE_TITLE, this);
        toolBar.setTitle("选择图片");
        toolBar.applyTheme(R.color.white,R.drawable.ic_back_black,R.color.textTitle);


        gridView = (GridView) findViewById(R.id.picture_gridview);
        gridView.setOnItemClickListener(this);
        // Tapping the bottom bar opens the folder popup via onClick.
        findViewById(R.id.bootom_layout).setOnClickListener(this);

        currentDirText = (TextView) findViewById(R.id.current_dir_text);//当前文件夹
        bottomDivider = (ImageView)findViewById(R.id.bootom_divider);

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Must be set before the scan completes, because buildFolderPopup uses it for the popup
        // height.
        screenHeight = metrics.heightPixels;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // Intent data and views are set up before the scan starts, since the handler message uses
        // gridView, currentDirText and screenHeight.
        initIntentData();
        initViews();
        loadFolders();
    }


    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onOptClick() {

    }

    @Override
    public void onDestroy() {
        AppManager.getInstance().finishAll();
        // Drops a pending scan-complete message so it is not handled after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bootom_layout:
                //显示目录列表
                showFolderPopup();

                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 错误检查
        if (requestCode == TYPE_CROP && resultCode == Activity.RESULT_OK) {

            File head_icon_file = null;
            if (cropOutputUri != null) {
                // The path part of the file uri is the cache file the crop activity was asked to
                // write.
                head_icon_file = new File(cropOutputUri.getPath());
            }

            // The caller only gets RESULT_OK once the cropped file actually exists. Otherwise a
            // toast is shown and the gallery stays open.
            if (head_icon_file != null && head_icon_file.exists()) {

                Intent datas = new Intent();
                datas.putExtra("head_icon_path", head_icon_file.getAbsolutePath());
                this.setResult(RESULT_OK, datas);

                finish();
            } else {
                ToastUtils.makeText(this, "保存图片失败！", Toast.LENGTH_SHORT).show();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Builds the full path from the shown directory and the clicked name. Any exception,
            // for example with no directory selected, is only printed, and the click then does
            // nothing.
            File sourceFile = new File(currentDir.getAbsolutePath() + "/" + imageNames.get(position));
            //裁剪图片
            Uri source_uri = null;

            // From API 24 the source goes out as a content uri from the FileProvider with
            // authority package name + ".fileprovider", readable through the grant flag set in
            // cropImage.
            if (Build.VERSION.SDK_INT >= 24) {
                // 系统7.0为图片添加了临时访问权限，当图片的Uri是FileProvider视同文件的包装时，可以附加FLAG_GRANT_READ_URI_PERMISSION，临时授予URI读取权限
                source_uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", sourceFile);
            } else {
                source_uri = Uri.fromFile(sourceFile);
            }

            cropImage(source_uri, cropOutputUri);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Accepts only existing regular files whose name ends in .jpg, .png or .jpeg,
     * case-sensitively, the same rule as the scan's filter.
     */
    private boolean isImageFile(File file) {
        if (file == null) {
            return false;
        }

        if (file.isFile() == false) {
            return false;
        }
        String suffix = file.getName();

        if (suffix.endsWith(".jpg") || suffix.endsWith(".png") || suffix.endsWith(".jpeg")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Orders files newest first: lastModified 200 against 100 returns -1, so the file from time
     * 200 sorts ahead.
     */
    public class FileTimeComparator implements Comparator<File> {

        @Override
        public int compare(File file1, File file2) {
            if (file1.lastModified() > file2.lastModified()) {
                return -1;
            } else if (file1.lastModified() == file2.lastModified()) {
                return 0;
            } else {
                return 1;
            }
        }

    }


    /**
     * 打开图片选择页面
     *
     * @param activity    所在activity对象
     * @param requestCode 结果code
     * @param from        从哪个activity跳过来
     * @param type        类型
     */
    public static void startForResult(Activity activity, int requestCode, int from, int type, String tempIconName) {

        // tempIconName becomes the crop output file name, and the caller gets its requestCode back
        // along with head_icon_path.
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        intent.putExtra("tempIconName", tempIconName);

        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 裁剪图片
     */
    private void cropImage(Uri source_uri, Uri output_uri) {
        // Both uris are needed: the image to crop and the file the result goes to.
        if (source_uri == null || output_uri == null) {
            return;
        }
        // Sends the image to an activity that handles this crop action. If none is installed,
        // starting it throws and the exception is only printed.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source_uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        // A 1:1 aspect ratio with a 512x512 output gives a square image.
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 512);
        intent.putExtra("outputY", 512);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // 取消人脸识别
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output_uri); // 指定图片输出地址
        // The result is read from the output file, not from image data in the returned intent.
        intent.putExtra("return-data", false);
        // Grants the crop activity read access to the source uri; setFlags replaces any flags set
        // before.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            startActivityForResult(intent, TYPE_CROP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
