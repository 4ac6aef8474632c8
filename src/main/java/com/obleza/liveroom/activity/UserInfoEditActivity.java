/*
 * Lets a logged-in user edit their profile. Nickname and signature go through RoomInfoEditDialog,
 * sex through a single-choice dialog, the phone number through BindPhoneActivity, and the head
 * icon through the camera or the gallery. An icon change passes from PictureSelectDialog to a
 * permission check, then to a camera capture into tempUri and an external crop back into the same
 * file. From there it goes through Luban compression to a Base64 upload, with each step's result
 * arriving in onActivityResult. Sex and icon changes update the shared userInfo, persist it with
 * UserSession.saveLogin and send a local broadcast. initViews must run first because it sets
 * tempUri and userInfo, and showLoadingDialog must run before any callback that touches
 * loadingDialog.
 */
package com.obleza.liveroom.activity;

import android.Manifest;
import android.app.AlertDialog;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.signature.GenerateUserSig;
import com.obleza.liveroom.R;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.obleza.liveroom.bean.IconUrlInfo;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import com.gyf.immersionbar.ImmersionBar;
import app.room.base.BaseRoomActivity;
import app.room.dialog.PictureSelectDialog;
import app.room.dialog.RoomInfoEditDialog;
import app.device.UserSession;
import app.device.FastClickUtils;
import app.device.ToastUtils;
import app.device.FileUtils;
import app.image.ImageLoader;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as listener for its own rows, the toolbar, the text edit dialogs and the picture source
 * dialog, so every user action comes back into one of this class's methods.
 */
public class UserInfoEditActivity extends BaseRoomActivity implements View.OnClickListener, ToolbarView.Listener,
        RoomInfoEditDialog.RoomInfoEditListener, PictureSelectDialog.PictureSelectListener {

    public static final String TAG = UserInfoEditActivity.class.getSimpleName();

    public RelativeLayout phoneLayout;
    public TextView nameText;
    public TextView sexText;
    public TextView signText;
    public TextView phoneText;
    public ImageView headImage;//头像
    public ImageView phoneNextArrow;
    public View noticeDot;

    /**
     * Null when no session was logged in at initViews; onClick checks it before opening any
     * editor.
     */
    public LoginInfo userInfo;
    /**
     * Replaced on each showLoadingDialog call; the request callbacks close or finish whichever
     * dialog was created last.
     */
    public LoadingDialog loadingDialog;
    /**
     * Index 0 is male and index 1 female; showSexDialog maps between these indexes and the sex
     * values 1 and 2 by adding or subtracting one.
     */
    public String[] sexItems;

    /**
     * onCamera checks the entries by index, so CAMERA must stay first and storage second.
     */
    public static final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Permission request codes, used by onRequestPermissionsResult to tell whether to resume the
     * camera or the gallery flow.
     */
    public static final int PERMISSION_CAMERA_REQUEST = 1001;
    public static final int PERMISSION_GALLERY_REQUEST = 1002;

    /**
     * Boolean extra that the bind result must carry as true before onActivityResult shows the
     * number as bound.
     */
    public static final String EXTRA_IS_SUCCESS = "isSuccess";
    /**
     * One shared file name for every captured, cropped or picked icon, so each new pick overwrites
     * the last.
     */
    public static final String TEMP_ICON_FILE_NAME = "user_head_icon_temp_file.jpg";
    public static final int REQUEST_CAMERA = 101;
    public static final int REQUEST_CROP = 102;
    public static final int REQUEST_GALLERY = 103;
    /**
     * Handled in its own branch of onActivityResult, which expects resultCode 1 rather than
     * RESULT_OK.
     */
    public static final int REQUEST_BIND_PHONE = 1;

    /**
     * Set in initViews; serves as camera output, crop source and target, preview source and upload
     * source.
     */
    public Uri tempUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_edit);

        sexItems = new String[]{getString(R.string.activity_user_edit_man),
                getString(R.string.activity_user_edit_women)};
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A bind result without data falls to the else branch, where request code 1 matches no
        // case and nothing happens.
        if (REQUEST_BIND_PHONE == requestCode && null != data) {
            if (1 == resultCode && data.getBooleanExtra(EXTRA_IS_SUCCESS, false)) {
                if (!UserSession.getInstance().isLoggedIn()) {
                    return;
                }
                // The number is read from the session's LoginInfo rather than from userInfo; a
                // logged-out session leaves the row unchanged.
                String number = UserSession.getInstance().getLoginInfo().getPhoneNumber();
                phoneText.setText(maskPhone(number));
                phoneText.setTextColor(getResources().getColor(R.color.bindPhoneSuccessColor));
                // A disabled view fires no clicks, so disabling the row and hiding the arrow and
                // dot also stops the bind screen from opening again.
                phoneLayout.setEnabled(false);
                phoneNextArrow.setVisibility(View.GONE);
                noticeDot.setVisibility(View.GONE);
            }
        } else {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_CAMERA:
                        // The camera wrote the photo to tempUri; the crop reads and overwrites
                        // that same file, and its result comes back as REQUEST_CROP.
                        startCrop(tempUri, tempUri);
                        break;

                    case REQUEST_CROP:
                        // The crop and gallery branches both read tempUri, so the image is
                        // expected at that cache path; the preview shows before compression and
                        // upload start.
                        if (tempUri != null) {
                            ImageLoader.loadBitmapNoCache(this, "file://" + tempUri.getPath(),
                                    headImage, R.drawable.room_ic_def_head_icon);
                            compressAndUploadIcon();
                        }
                        break;

                    case REQUEST_GALLERY:
                        if (tempUri != null) {
                            ImageLoader.loadBitmapNoCache(this, "file://" + tempUri.getPath(),
                                    headImage, R.drawable.room_ic_def_head_icon);
                            compressAndUploadIcon();
                        }
                        break;
                }
            }
        }
    }

    /**
     * 初始化界面
     */
    public void initViews() {
        disableFileUriExposure();
        ToolbarView toolBarView = findViewById(R.id.toolBarView);
        toolBarView.setModeAndListener(ToolbarView.MODE_TITLE, this);
        toolBarView.setTitle(R.string.activity_user_edit_title);
        toolBarView.applyTheme(R.color.white, R.drawable.ic_back_black, R.color
                .textTitle);

        tempUri = Uri.parse("file://" + getExternalCacheDir() + "/" + TEMP_ICON_FILE_NAME);

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        nameText = findViewById(R.id.fragment_mine_edit_name_tv);
        sexText = findViewById(R.id.fragment_mine_edit_sex_tv);
        signText = findViewById(R.id.fragment_mine_edit_sign_tv);
        phoneText = findViewById(R.id.fragment_mine_edit_phone_tv);
        noticeDot = findViewById(R.id.oval_notice);
        headImage = findViewById(R.id.userInfoEditHead);
        phoneLayout = findViewById(R.id.userInfoEditPhone);
        phoneNextArrow = findViewById(R.id.bind_phone_next);

        // Without a session every field keeps its layout default and userInfo stays null.
        if (UserSession.getInstance().isLoggedIn()) {
            userInfo = UserSession.getInstance().getLoginInfo();
            if (!TextUtils.isEmpty(userInfo.getNickName())) {
                nameText.setText(userInfo.getNickName());
            }
            // A sex value other than these two constants leaves the layout's text unchanged.
            if (userInfo.getSex() == LoginInfo.SEX_MALE) {
                sexText.setText(getString(R.string.activity_user_edit_man));
            } else if (userInfo.getSex() == LoginInfo.SEX_FEMALE) {
                sexText.setText(getString(R.string.activity_user_edit_women));
            }
            if (!TextUtils.isEmpty(userInfo.getSignature())) {
                signText.setText(userInfo.getSignature());
            }

            // A bound number shows masked in the success color with the dot and arrow hidden; an
            // unbound one shows the prompt in blue with both visible.
            if (!TextUtils.isEmpty(userInfo.getPhoneNumber())) {
                phoneText.setText(maskPhone(userInfo.getPhoneNumber()));
                phoneText.setTextColor(getResources().getColor(R.color.bindPhoneSuccessColor));
                noticeDot.setVisibility(View.GONE);
                phoneNextArrow.setVisibility(View.GONE);
            } else {
                phoneText.setText(R.string.fragment_mine_no_bind_phone);
                phoneText.setTextColor(getResources().getColor(R.color.font_blue));
                noticeDot.setVisibility(View.VISIBLE);
                phoneNextArrow.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(userInfo.getIcon())) {
                ImageLoader.loadBitmapNoCache(this, userInfo.getIcon(), headImage, R.drawable.room_ic_def_head_icon);
            }

            // Only an unbound number makes the phone row clickable; a bound row is disabled.
            if (TextUtils.isEmpty(userInfo.getPhoneNumber())) {
                phoneLayout.setOnClickListener(this);
            } else {
                phoneLayout.setEnabled(false);
            }

        }
        // These listeners are set even when logged out; onClick then ignores the taps because
        // userInfo is null.
        headImage.setOnClickListener(this);
        RelativeLayout nameLayout = findViewById(R.id.userInfoEditName);
        RelativeLayout sexLayout = findViewById(R.id.userInfoEditSex);
        RelativeLayout signLayout = findViewById(R.id.userInfoEditSign);
        nameLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        signLayout.setOnClickListener(this);
    }

    /**
     * Replaces characters 3 to 6 with four asterisks, e.g. 13812345678 becomes 138****5678. For 3
     * to 6 characters replace clips at the end, so 12345 becomes 123****. Null or empty gives an
     * empty string.
     */
    private String maskPhone(String number) {
        if (!TextUtils.isEmpty(number)) {
            StringBuffer numberBuf = new StringBuffer(number);
            numberBuf.replace(3, 7, "****");
            return numberBuf.toString();
        }
        return "";
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onOptClick() {
        // do nothing
    }

    /**
     * 名字修改的回调
     */
    @Override
    public void onNameChanged(String name) {
        // LocalBroadcastManager delivers on the main thread after this method returns, so
        // receivers run after the name below is set even though the send comes first.
        sendUserInfoBroadcast();
        userInfo.setNickName(name);
        nameText.setText(name);
        // Passes the session's current icon with the new name; uploadIcon makes the same call
        // after an icon change.
        GenerateUserSig.update(UserSession.getInstance().getLoginInfo().getIcon(), name);
    }

    /**
     * 签名修改回调
     */
    @Override
    public void onNoticeChanged(String signature) {
        // Unlike the sex and icon paths, these text changes are not saved through
        // UserSession.saveLogin here.
        userInfo.setSignature(signature);
        signText.setText(signature);
        sendUserInfoBroadcast();
    }

    @Override
    public void onPasswordChanged(String password) {
        // do nothing
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // Logged out, the user info the rows edit is null.
        if (userInfo == null) {
            // Checked after the fast-click filter and before the switch, so no row opens an editor
            // that would dereference a null userInfo.
            return;
        }

        switch (view.getId()) {
            case R.id.userInfoEditHead:
                showHeadIconChooser();
                break;

            case R.id.userInfoEditName:
                // The dialog gets userInfo and reports back through this activity's
                // RoomInfoEditListener methods.
                RoomInfoEditDialog nameModifyDialog = new RoomInfoEditDialog(this,
                        RoomInfoEditDialog.TYPE_NICKNAME, getString(R.string
                        .fragment_mine_modify_user_name), userInfo);
                nameModifyDialog.setListener(this);
                nameModifyDialog.show();
                break;

            case R.id.userInfoEditPhone:
                // Launched for a result, which onActivityResult handles under REQUEST_BIND_PHONE.
                Intent bindPhoneIntent = new Intent(this, BindPhoneActivity.class);
                bindPhoneIntent.putExtra(BindPhoneActivity.EXTRA_INTENT_TYPE, BindPhoneActivity.TYPE_FOR_RESULT);
                startActivityForResult(bindPhoneIntent, REQUEST_BIND_PHONE);
                break;

            case R.id.userInfoEditSex:
                showSexDialog();
                break;

            case R.id.userInfoEditSign:
                RoomInfoEditDialog signDialog = new RoomInfoEditDialog(this,
                        RoomInfoEditDialog.TYPE_SIGNATURE,
                        getString(R.string.fragment_mine_modify_user_sign), userInfo);
                signDialog.setListener(this);
                signDialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * 开始上传并设置头像
     */
    private void compressAndUploadIcon() {
        // Returning before showLoadingDialog means no dialog is left open when there is nothing to
        // compress.
        if (tempUri.getPath() == null) {
            return;
        }
        showLoadingDialog();
        // Luban skips compressing files at or below the ignoreBy size (300 KB here), and the
        // filter lets any non-empty path through.
        Luban.with(this).load(tempUri.getPath()).ignoreBy(300).setFocusAlpha(true).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String s) {
                return !TextUtils.isEmpty(s);
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // nothing to do
            }

            @Override
            public void onSuccess(File file) {
                uploadIcon(file);
            }

            @Override
            public void onError(Throwable throwable) {
                // If compression fails, the uncompressed temp file is uploaded instead, so the
                // pick still reaches uploadIcon and the loading dialog still gets closed there.
                uploadIcon(new File(tempUri.getPath()));
            }
        }).launch();
    }

    /**
     * 弹出头像选择弹窗
     */
    private void showHeadIconChooser() {
        PictureSelectDialog mDialog = new PictureSelectDialog(this);
        mDialog.setListener(this);
        mDialog.show();
    }

    /**
     * 修改性别
     */
    private void showSexDialog() {
        // Sex 1 or 2 preselects index 0 or 1; 0 or a negative value preselects index 0 (male).
        // E.g. sex 2 preselects index 1, and tapping index 0 gives currentIndex 1, which differs
        // and triggers updateSex(1).
        int sexIndex = 0;
        if (userInfo.getSex() > 0) {
            sexIndex = userInfo.getSex() - 1;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setSingleChoiceItems(sexItems, sexIndex, (di, which) -> {
            int currentIndex = which + 1;
            // Picking the current value sends no request, but the dialog still closes.
            if (currentIndex != userInfo.getSex()) {
                updateSex(currentIndex);
            }
            di.dismiss();
        });
        dialog.show();
    }

    /**
     * 设置用户性别
     */
    private void updateSex(int sex) {
        // The dialog is shown before the request so that both callbacks have one to finish or
        // close.
        showLoadingDialog();
        ApiClient.api().modifyUserSex(sex).enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
                // Only 1 and 2 change the label, matching the two sexItems; userInfo is updated
                // and saved with the value either way.
                if (sex == 1) {
                    sexText.setText(getString(R.string.activity_user_edit_man));
                } else if (sex == 2) {
                    sexText.setText(getString(R.string.activity_user_edit_women));
                }
                userInfo.setSex(sex);
                userInfo.setDefUserInfo(false);
                sendUserInfoBroadcast();
                // Saving after setSex keeps the session copy in step with what the server
                // accepted.
                UserSession.getInstance().saveLogin(UserInfoEditActivity.this, userInfo);
                loadingDialog.loadSuccess();
            }

            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                loadingDialog.close();
                // STATUS_NOTICE_TOAST failures show the server's errMsg; every other failure shows
                // the generic modify-error text.
                if (errCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(UserInfoEditActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(UserInfoEditActivity.this, R.string.request_error_modify,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 拍照
     */
    @Override
    public void onCamera() {
        // Each permission is checked in turn. If either is missing, the whole CAMERA_PERMISSIONS
        // set is requested and false comes back, and onRequestPermissionsResult opens the camera
        // once every result is granted.
        if (checkPermission(CAMERA_PERMISSIONS[0], PERMISSION_CAMERA_REQUEST, CAMERA_PERMISSIONS)) {
            if (checkPermission(CAMERA_PERMISSIONS[1], PERMISSION_CAMERA_REQUEST, CAMERA_PERMISSIONS)) {
                openCamera();
            }
        }
    }

    /**
     * 相册
     */
    @Override
    public void onGallery() {
        // A missing storage permission triggers a request, and the gallery then opens from
        // onRequestPermissionsResult.
        if (checkPermission(STORAGE_PERMISSIONS[0], PERMISSION_GALLERY_REQUEST, STORAGE_PERMISSIONS)) {
            GalleryActivity.startForResult(this, REQUEST_GALLERY, 5, 0, TEMP_ICON_FILE_NAME);
        }
    }

    /**
     * 判断权限
     */
    public boolean checkPermission(String checkPermission, int permissionCode, String[] allPermissions) {
        // Below Android 6.0 permissions are granted at install time, so this returns true without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 6.0以上请留意运行时权限的声明
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, checkPermission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(allPermissions, permissionCode);
                return false;
            }
        }
        return true;
    }

    /**
     * 打开照相
     */
    private void openCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full-size photo to tempUri, which the crop
            // step reads next.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            // Reached when no app handles the capture intent, e.g. an ActivityNotFoundException;
            // the user sees a toast and no result arrives.
            ToastUtils.makeText(this, "打开相机失败！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_CAMERA_REQUEST) {
            // Any denied permission ends the flow silently, so the user must tap the option again.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            openCamera();
        } else if (requestCode == PERMISSION_GALLERY_REQUEST) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // Resumes the gallery flow after the grant, with the same request code and file name
            // that onGallery uses.
            GalleryActivity.startForResult(this, REQUEST_GALLERY, 0, 0, TEMP_ICON_FILE_NAME);
        }
    }

    /**
     * 处理相册截取
     */
    private void startCrop(Uri src, Uri dest) {
        if (src == null || dest == null) {
            return;
        }
        // Without mounted external storage the crop is skipped and nothing is uploaded, though the
        // captured photo stays in tempUri.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }
        // Asks for a 1:1 crop scaled to 512x512 JPEG and written to dest. Because return-data is
        // false, no bitmap comes back in the result Intent. If no app handles the action, the
        // photo is uploaded uncropped.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // src and dest are both tempUri, so the crop app overwrites the captured photo in place.
        intent.setDataAndType(src, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 512);
        intent.putExtra("outputY", 512);
        intent.putExtra("scale", true);
        //黑边
        intent.putExtra("scaleUpIfNeeded", true);
        //输出图片格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        //输出图片路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, dest);
        intent.putExtra("return-data", false);
        try {
            startActivityForResult(intent, REQUEST_CROP);
        } catch (Exception e) {
            e.printStackTrace();
            ImageLoader.loadBitmapNoCache(this, "file://" + tempUri.getPath(), headImage, R.drawable.room_ic_def_head_icon);
            compressAndUploadIcon();
        }
    }

    /**
     * android 7.0系统解决拍照的问题
     */
    private void disableFileUriExposure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 用空的 VmPolicy 替换默认策略，使 file:// Uri 可以传给其他应用
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * 上传头像
     */
    private void uploadIcon(File iconFile) {
        // Closes the dialog opened by compressAndUploadIcon so it does not stay on screen.
        if (iconFile == null) {
            loadingDialog.close();
            return;
        }
        // The whole image is read into memory and sent as one Base64 string; NO_WRAP adds no line
        // breaks.
        byte[] data = FileUtils.readBytes(iconFile.getAbsolutePath());
        String strBase64 = Base64.encodeToString(data, Base64.NO_WRAP);
        retrofit2.Call<ApiResult<IconUrlInfo>> call = ApiClient.api().uploadUserIcon(strBase64);
        call.enqueue(new ApiCallback<IconUrlInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<IconUrlInfo> indexResult) {
                // The server's URL replaces the stored icon, and the head image reloads from that
                // URL rather than the temp file.
                userInfo.setIcon(indexResult.getData().getIconUrl());
                userInfo.setDefUserInfo(false);
                UserSession.getInstance().saveLogin(UserInfoEditActivity.this, userInfo);
                ImageLoader.loadBitmapNoCache(UserInfoEditActivity.this, userInfo.getIcon(), headImage, R.drawable.room_ic_def_head_icon);
                sendUserInfoBroadcast();
                loadingDialog.loadSuccess();
                // Refreshes the signature with the new icon and the current nickname, both read
                // from the session after saveLogin.
                GenerateUserSig.update(UserSession.getInstance().getLoginInfo().getIcon(), UserSession.getInstance().getLoginInfo().getNickName());
            }

            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                loadingDialog.close();
                if (errCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(UserInfoEditActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(UserInfoEditActivity.this, R.string.request_error_update_icon,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The call is registered with the base activity's addRequest after being enqueued.
        addRequest(call);
    }

    /**
     * 显示请稍等对话框
     */
    private void showLoadingDialog() {
        // A new dialog is made for each operation. setInterceptBack(true) keeps the back key from
        // dismissing it while the request runs.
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

    /**
     * 发起用户信息修改广播
     */
    private void sendUserInfoBroadcast() {
        // Receivers must register for this exact action string with LocalBroadcastManager; the
        // intent carries no extras.
        Intent intent = new Intent("ACTION_LOCAL_BROADCAST_UPDATE_USER_INFO");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getApplicationContext())
                .sendBroadcast(intent);
    }
}
