/*
 * Lets a room owner edit the room passed in through the Intent: its name, welcome message,
 * password, lock state, background and head icon, plus the list of chat-muted users. onCreate
 * checks the extras, builds the views from roomInfo, then loads the muted users from the server.
 * The edit dialogs report back through listener callbacks, which update roomInfo and the matching
 * views. A new head icon goes from the camera or gallery, through an optional system crop and
 * Luban compression, to a Base64 upload, all through the one temp file at headIconUri. The lock
 * switch and modifyLock share lockListening, so that when the code reverses the switch itself, no
 * network call is made.
 */
package com.obleza.liveroom.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.IconUrlInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.room.bean.RoomAttributesInfo;
import com.obleza.liveroom.room.bean.UserInfo;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import app.room.base.BaseRoomActivity;
import app.room.adapter.RoomManageAdapter;
import app.ui.binding.ActivityRoomManageBinding;
import app.room.dialog.PictureSelectDialog;
import app.room.dialog.RoomInfoEditDialog;
import app.device.DensityUtils;
import app.device.ToastUtils;
import app.device.FileUtils;
import app.image.ImageLoader;
import recycler.selection.EdgeSpacingItemDecoration;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//房管
public class RoomManageActivity extends BaseRoomActivity implements View.OnClickListener , PictureSelectDialog.PictureSelectListener, ToolbarView.Listener, RoomInfoEditDialog.RoomInfoEditListener,
        RoomManageAdapter.OnManageActionListener{
    /**
     * Intent extra keys read by parseIntent; a caller must supply both or the screen closes at
     * once.
     */
    public static final String ROOM_ID_EXTRA = "roomId";
    public static final String ROOM_INFO_EXTRA = "roomInfo";
    /**
     * The same file name is handed to the gallery screen, and the result of every image source is
     * read back from this file.
     */
    public static final String HEAD_ICON_TEMP_FILE = "head_icon_temp_file.jpg";//更换头像的临时文件
    public ActivityRoomManageBinding binding;
    /**
     * Request codes for startActivityForResult, told apart in onActivityResult.
     */
    public static final int REQUEST_CAMERA = 0x65;
    public static final int REQUEST_CROP = 0x66;
    public static final int REQUEST_GALLERY = 0x67;
    /**
     * Permission request codes, told apart in onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION_CAMERA = 1001;
    public static final int REQUEST_PERMISSION_GALLERY = 1002;
    /**
     * The order matters, because onCamera checks index 0 and then index 1 separately.
     */
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Built in initData; it is both the crop source and the crop target, so the cropped image
     * overwrites the raw photo.
     */
    public Uri headIconUri;//头像照相保存路径
    public String roomId;
    public int roomType;
    public RoomAttributesInfo roomInfo;
    /**
     * Starts empty and is replaced by the server list when it loads; removeDisabledUser changes
     * whatever list is current.
     */
    public List<UserInfo> disabledUsers = new LinkedList<>();//禁言列表
    public RoomManageAdapter userAdapter;
    public LoadingDialog loadingDialog;
    /**
     * When false, the next checked-change event is treated as the code reversing the switch: it
     * only refreshes the password row and sets the flag back to true, with no server call.
     */
    public Boolean lockListening = true;//锁房点击事件监听

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent must succeed before initView, because initView reads roomInfo without a null
        // check.
        if (!parseIntent()) {
            ToastUtils.makeText(this, R.string.error_by_params, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // initView runs first, so binding and userAdapter exist before the muted-user request can
        // call back.
        initView();
        initData();
    }

    //处理Intent数据
    private boolean parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }

        roomId = intent.getStringExtra(ROOM_ID_EXTRA);
        // roomType is read only when roomInfo is present; if either extra is missing, the method
        // returns false and roomType stays 0.
        roomInfo = intent.getParcelableExtra(ROOM_INFO_EXTRA);
        if(roomInfo != null){
            roomType = roomInfo.getType();
        }
        if (roomId == null || roomInfo == null) {
            return false;
        }
        return true;
    }

    //初始化业务数据
    private void initData() {
        loadDisabledUsers(roomId);
        headIconUri = Uri.parse("file://" + getExternalCacheDir() + "/" + HEAD_ICON_TEMP_FILE);
        disableFileUriExposure();
    }

    //解决android7.0以上因系统不支持File Uri造成的问题。
    private void disableFileUriExposure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    //初始化view
    private void initView(){
        // Must be called before setContentView to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        binding = ActivityRoomManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //状态栏设置
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        //toolbar
        ToolbarView toolbarView = binding.toolbar;
        toolbarView.setModeAndListener(ToolbarView.MODE_TITLE, this);
        toolbarView.setTitle(R.string.room_manage_title);
        toolbarView.applyTheme(R.color.white, R.drawable.ic_back_black, R.color.textTitle);
        toolbarView.setStatusBarVisibility(View.GONE);
        //view
        binding.roomManageName.setText(roomInfo.getName());
        ImageLoader.loadRoundedNoCache(this,roomInfo.getIcon(),binding.roomManageHead,DensityUtils.dp2px(8));
        binding.roomManageTitle.setText(roomInfo.getWelcomeMsg());
        binding.roomManageNextZero.setOnClickListener(this);
        binding.roomManageNextOne.setOnClickListener(this);
        binding.roomManageNextTwo.setOnClickListener(this);
        binding.roomManageSwitch.setOnClickListener(this);
        binding.roomManageNextThree.setOnClickListener(this);
        binding.roomManageNextFour.setOnClickListener(this);
        binding.chooseHead.setOnClickListener(this);
        //锁房
        if(roomInfo.isLock()){
            binding.roomManageSwitch.setChecked(true);
            updatePasswordVisibility(true);
        }else {
            binding.roomManageSwitch.setChecked(false);
            updatePasswordVisibility(false);
        }
        //类型为2且已锁房时禁止切换锁房
        if(roomType == 2 && roomInfo.isLock()){
            binding.roomManageSwitch.setEnabled(false);
            updatePasswordVisibility(true);
        }else{
            binding.roomManageSwitch.setOnCheckedChangeListener((view, isChecked) -> {
                // Turning the switch on with no password opens the combined password-and-lock
                // dialog instead of calling the server; turning it on with a password, or turning
                // it off, calls modifyLock.
                if (lockListening) {
                    if (isChecked){
                        if(TextUtils.isEmpty(roomInfo.getPassword())){
                            //弹出编辑框
                            showPasswordDialog();
                        }else{
                            //修改锁房
                            modifyLock(true);
                        }
                    } else {
                        //修改锁房
                        modifyLock(false);
                    }
                } else {
                    lockListening = true;
                    updatePasswordVisibility(isChecked);
                }
            });
        }
        //禁言列表
        userAdapter = new RoomManageAdapter(disabledUsers, this);
        userAdapter.setListener(this);
        binding.roomManageRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.roomManageRecycle.setAdapter(userAdapter);
        binding.roomManageRecycle.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dp2px(10), false));
    }

    //选择背景
    private void openBackgroundSelect() {
        Intent intent = new Intent(this, SelectBackgroundActivity.class);
        // The current background is passed along, so the selection screen can mark it.
        intent.putExtra(SelectBackgroundActivity.EXTRA_BG_URL, roomInfo.getBackground());
        startActivity(intent);
    }

    //室名弹框
    private void editRoomName(){
        // The dialog gets roomInfo and reports the new value through onNameChanged on this
        // activity.
        RoomInfoEditDialog dialog = new RoomInfoEditDialog(this, RoomInfoEditDialog.TYPE_ROOM_NAME, getString(R.string.room_manage_setting_name_title), roomInfo);
        dialog.setListener(this);
        dialog.show();
    }

    //房间密码弹框
    private void editRoomPassword(){
        RoomInfoEditDialog dialog = new RoomInfoEditDialog(this, RoomInfoEditDialog.TYPE_PASSWORD, getString(R.string.room_manage_setting_pass_title), roomInfo);
        dialog.setListener(this);
        dialog.show();
    }

    //欢迎语弹框
    private void editWelcomeMsg(){
        RoomInfoEditDialog dialog = new RoomInfoEditDialog(this, RoomInfoEditDialog.TYPE_WELCOME_MSG, getString(R.string.room_manage_setting_welcome_msg_title), roomInfo);
        dialog.show();
        dialog.setListener(this);
    }

    //查询禁言用户列表
    private void loadDisabledUsers(String roomId) {
        // On failure nothing is shown and the list stays as it was.
        retrofit2.Call<ApiResult<List<UserInfo>>> disabledUserRq = ApiClient.api().disableUserChatList(roomId);
        disabledUserRq.enqueue(new ApiCallback<List<UserInfo>>() {
            @Override
            public void onSuccess(@NonNull ApiResult<List<UserInfo>> result) {
                // The list reference is replaced, not filled, so removeDisabledUser later works on
                // the server's list.
                disabledUsers = result.getData();
                userAdapter.setUsers(disabledUsers);
            }

            @Override
            public void onFail(int code, @Nullable String message) {
            }
        });
        addRequest(disabledUserRq);
    }

    //提交等待弹框
    private void showSubmitDialog(){
        // A new dialog is made for each submit; the upload callbacks finish or close whichever
        // instance is stored last.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(getString(R.string.is_submit))
                .setSuccessText(getString(R.string.submit_success))
                .setInterceptBack(true)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .closeSuccessAnim()
                .setShowTime(1L)
                .setRepeatCount(1)
                .show();
    }

    private void showHeadPicker() {
        PictureSelectDialog dialog = new PictureSelectDialog(this);
        dialog.setListener(this);
        dialog.show();
    }

    private void showPasswordDialog(){
        // Used only when locking a room that has no password yet, so the password is set and the
        // room is locked in one step.
        RoomInfoEditDialog dialog = new RoomInfoEditDialog(this, RoomInfoEditDialog.TYPE_PASSWORD_AND_LOCK, getString(R.string.room_manage_setting_pass_title), roomInfo);
        dialog.show();
        // If the dialog closes with the password still empty (cancelled), the switch is turned
        // back off with lockListening false, so the listener does not call modifyLock(false).
        dialog.setOnDismissListener(dialog1 -> {
            if(TextUtils.isEmpty(roomInfo.getPassword())){
                updatePasswordVisibility(false);
                lockListening = false;
                binding.roomManageSwitch.setChecked(false);
            }
        });
        dialog.setListener(this);
    }

    @Override
    public void onCamera() {
        // If the first check fails, it requests the whole array and && skips the second check; the
        // answer comes back in onRequestPermissionsResult, which opens the camera only if every
        // permission is granted.
        if (checkPermission(CAMERA_PERMISSIONS[0], REQUEST_PERMISSION_CAMERA, CAMERA_PERMISSIONS)
                && checkPermission(CAMERA_PERMISSIONS[1], REQUEST_PERMISSION_CAMERA, CAMERA_PERMISSIONS)) {
            openCamera();
        }
    }

    @Override
    public void onGallery() {
        if (checkPermission(STORAGE_PERMISSIONS[0], REQUEST_PERMISSION_GALLERY, STORAGE_PERMISSIONS)) {
            // The gallery result is read back from headIconUri in onActivityResult, so the picked
            // image is expected in the temp file.
            GalleryActivity.startForResult(this, REQUEST_GALLERY, 5, 0, HEAD_ICON_TEMP_FILE);
        }
    }

    //打开相机
    private void openCamera() {
        try {
            // EXTRA_OUTPUT makes the camera write the full photo to headIconUri; if no app can
            // take the intent, the catch shows a toast.
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, headIconUri);
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } catch (Exception e) {
            ToastUtils.makeText(this, R.string.open_camera_fail, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    //调用系统裁剪
    private void cropImage(Uri sourcePath, Uri outputPath) {
        // Both Uris are needed; with either one null, nothing happens and no result comes back.
        if (sourcePath == null || outputPath == null) {
            return;
        }
        // The temp file is on external storage, so cropping is skipped with a toast when that
        // storage is not mounted.
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            ToastUtils.makeText(this, R.string.open_camera_fail_desc, Toast.LENGTH_SHORT).show();
            return;
        }
        // 裁剪图片
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourcePath, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 512);
        intent.putExtra("outputY", 512);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputPath);
        intent.putExtra("return-data", false);
        try {
            startActivityForResult(intent, REQUEST_CROP);
        } catch (Exception e) {
            e.printStackTrace();
            // Without a crop app, the captured photo is used uncropped.
            binding.roomManageHead.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedNoCache(this,"file://" + headIconUri.getPath(),binding.roomManageHead, DensityUtils.dp2px(8));
            compressHeadIcon();
        }
    }

    //权限动态申请
    public boolean checkPermission(String permission, int requestCode, String[] requestPerms) {
        // Below API 23 this always returns true. Otherwise it returns true only if the permission
        // is already granted; if not, it requests the whole requestPerms array and returns false.
        boolean isCheck = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int selfPermissionState = ContextCompat.checkSelfPermission(this, permission); //检测是否已授权权限
            if (selfPermissionState != PackageManager.PERMISSION_GRANTED) {
                isCheck = false;
                requestPermissions(requestPerms, requestCode); //设置未授权的权限
            }
        }
        return isCheck;
    }

    //权限动态申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each branch goes on only if every result is granted; an empty grantResults array leaves
        // granted true.
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            boolean granted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                openCamera();
            }
        } else if (requestCode == REQUEST_PERMISSION_GALLERY) {
            boolean granted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                GalleryActivity.startForResult(this, REQUEST_GALLERY, 0, 0, HEAD_ICON_TEMP_FILE);
            }
        }
    }

    //相机/裁剪/相册选择返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. A camera result goes on to cropping in place,
        // while crop and gallery results show the temp file and start compression.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                cropImage(headIconUri, headIconUri);
            } else if (requestCode == REQUEST_CROP) {
                if (headIconUri != null) {
                    binding.roomManageHead.setVisibility(View.VISIBLE);
                    ImageLoader.loadRoundedNoCache(this,"file://" + headIconUri.getPath(),binding.roomManageHead, DensityUtils.dp2px(8));
                    compressHeadIcon();
                }
            } else if (requestCode == REQUEST_GALLERY) {
                binding.roomManageHead.setVisibility(View.VISIBLE);
                if (headIconUri != null) {
                    ImageLoader.loadRoundedNoCache(this , "file://" + headIconUri.getPath(),binding.roomManageHead, DensityUtils.dp2px(8));
                    compressHeadIcon();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //图片压缩
    private void compressHeadIcon() {
        // Compression and upload both need a file path.
        if (headIconUri.getPath() == null) {
            return;
        }
        showSubmitDialog();
        // Luban leaves files under 300 KB uncompressed and skips empty paths. The compressed file
        // is uploaded on success; if compression fails, the original temp file is uploaded.
        Luban.with(this).load(headIconUri.getPath())
                .ignoreBy(300)
                .setFocusAlpha(true)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String s) {
                        return !TextUtils.isEmpty(s);
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadHeadIcon(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 如果压缩失败，直接上传压缩前的文件
                        uploadHeadIcon(new File(headIconUri.getPath()));
                    }
                }).launch();
    }

    //上传图片
    private void uploadHeadIcon(@Nullable File file) {
        // Without a file there is nothing to send, so only the submit dialog is closed.
        if (file == null) {
            loadingDialog.close();
            return;
        }
        // Reads the whole file and sends it as one Base64 string without line breaks.
        String photoString = android.util.Base64.encodeToString(FileUtils.readBytes(file.getAbsolutePath()), Base64.NO_WRAP);
        retrofit2.Call<ApiResult<IconUrlInfo>> iconRq = ApiClient.api().uploadRoomIcon(roomId, photoString);
        iconRq.enqueue(new ApiCallback<IconUrlInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<IconUrlInfo> result) {
                loadingDialog.loadSuccess();
                // roomInfo takes the server URL only on success; the view already shows the local
                // file.
                roomInfo.setIcon(result.getData().getIconUrl());
            }

            @Override
            public void onFail(int code, @Nullable String message) {
                loadingDialog.close();
                if (code == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(RoomManageActivity.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(RoomManageActivity.this, R.string.request_error_update_icon, Toast.LENGTH_SHORT).show();
                }
            }
        });
        addRequest(iconRq);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    //修改密码
    @Override
    public void onPasswordChanged(String password) {
        // The password is only stored locally here and shown in the now-visible password row.
        roomInfo.setPassword(password);
        updatePasswordVisibility(true);
    }

    //修改密码可见
    private void updatePasswordVisibility(Boolean lock){
        // Hiding the row leaves the old password text in place; it is rewritten the next time the
        // row is shown.
        if(lock){
            binding.roomManagePassword.setText(roomInfo.getPassword());
            binding.roomManagePasswordLine.setVisibility(View.VISIBLE);
            binding.roomManageNextThree.setVisibility(View.VISIBLE);
        }else{
            binding.roomManagePasswordLine.setVisibility(View.GONE);
            binding.roomManageNextThree.setVisibility(View.GONE);
        }
    }

    //锁房
    private void modifyLock(Boolean lock) {
        // On success, roomInfo and the row take the new state. On failure, both are set to the
        // opposite state and the switch is reversed with lockListening false. For example, a
        // failed lock sees isChecked true == lock, sets the flag and calls setChecked(false); the
        // listener then only resets the flag and hides the row.
        retrofit2.Call<ApiResult<ApiNoData>> lockRq = ApiClient.api().modifyLock(lock);
        lockRq.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
                roomInfo.setLock(lock);
                updatePasswordVisibility(lock);
            }

            @Override
            public void onFail(int code, @Nullable String message) {
                roomInfo.setLock(!lock);
                updatePasswordVisibility(!lock);
                if (binding.roomManageSwitch.isChecked() == lock) {
                    lockListening = false;
                    binding.roomManageSwitch.setChecked(!lock);
                }
                if (code == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(RoomManageActivity.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(RoomManageActivity.this, R.string.request_error_modify, Toast.LENGTH_SHORT).show();
                }
            }
        });
        addRequest(lockRq);
    }

    //改名字
    @Override
    public void onNameChanged(String name) {
        // Keeps the label and roomInfo in step, so later dialogs start from the new name.
        binding.roomManageName.setText(name);
        roomInfo.setName(name);
    }

    //欢迎语
    @Override
    public void onNoticeChanged(String msg) {
        roomInfo.setWelcomeMsg(msg);
        binding.roomManageTitle.setText(msg);
    }

    /**
     * The user is removed from the local list only after the server confirms the unmute.
     */
    private void enableUserChat(int userId) {
        retrofit2.Call<ApiResult<ApiNoData>> rq = ApiClient.api().enableUserChat(userId);

        rq.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
                removeDisabledUser(userId);
            }

            @Override
            public void onFail(int code, @Nullable String message) {
                if (code == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(RoomManageActivity.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(RoomManageActivity.this, R.string.request_error_enable_user_chat, Toast.LENGTH_SHORT).show();
                }
            }
        });
        addRequest(rq);
    }

    public void removeDisabledUser(int userId) {
        // Removes only the first user with a matching id; breaking out right after the remove
        // keeps the loop from reading the changed list.
        for (UserInfo user : disabledUsers) {
            if (user.getId() == userId) {
                disabledUsers.remove(user);
                break;
            }
        }
        userAdapter.setUsers(disabledUsers);
    }

    @Override
    public void onClick(View v) {
        // Changes to roomManageSwitch are handled by its checked-change listener, not here.
        switch (v.getId()) {
            case R.id.roomManageNextZero:
                editRoomName();
                break;
            case R.id.roomManageNextOne:
                openBackgroundSelect();
                break;
            case R.id.chooseHead:
                showHeadPicker();
                break;
            case R.id.roomManageNextThree:
                editRoomPassword();
                break;
            case R.id.roomManageNextFour:
                editWelcomeMsg();
                break;
        }
    }

    @Override
    public void onChat(int userId) {
        enableUserChat(userId);
    }

    @Override
    public void onOptClick() {

    }
}
