/*
 * Shows a first-login profile form where the user can set nickname, sex, signature and head icon,
 * then submits the changes to the server. An icon comes from the camera (then the system cropper)
 * or from GalleryActivity, always through the file at tempUri, and setting iconChanged makes the
 * next submit upload it. On submit the icon is compressed with Luban, sent Base64-encoded, and
 * only then is the profile saved, so saveUserInfo is the last step of every submit path. A
 * successful save updates the shared LoginInfo, persists it through UserSession, sends a local
 * broadcast and finishes the activity.
 */
package com.obleza.liveroom.activity;

import android.Manifest;
import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageView;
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

import app.room.base.BaseRoomActivity;
import app.room.dialog.PictureSelectDialog;
import app.image.ImageLoader;
import app.device.FileUtils;
import app.device.ToastUtils;
import app.device.UserSession;
import com.gyf.immersionbar.ImmersionBar;
import retrofit2.Call;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Listens for its own clicks and for the picture dialog's camera and gallery choices; request
 * codes tie each result callback back to the step that started it.
 */
public class FirstUserInfoEditActivity extends BaseRoomActivity implements View.OnClickListener, PictureSelectDialog.PictureSelectListener {

    public static final String TAG = UserInfoEditActivity.class.getSimpleName();
    public final static int REQUEST_CODE_CAMERA = 101;
    public final static int REQUEST_CODE_CROP = 102;
    public final static int REQUEST_CODE_GALLERY = 103;
    public final static int PERMISSION_REQUEST_CAMERA = 1001;
    public final static int PERMISSION_REQUEST_GALLERY = 1002;
    public static final String HEAD_ICON_TEMP_FILE_NAME = "user_head_icon_temp_file.jpg";
    /**
     * checkPermission is called with each entry in turn, but every check requests the whole array.
     */
    public final static String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    public final static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public EditText nickNameEdit;
    public TextView sexTextView;
    public EditText signatureEdit;
    public ImageView headIconView;
    public LoadingDialog loadingDialog;

    public LoginInfo loginInfo;

    public String[] sexItems;

    /**
     * Shared file location for the camera output, the crop input and output, and the gallery
     * result; submit reads the icon back from here.
     */
    public Uri tempUri;
    /**
     * Becomes true once a picked, cropped or captured image is shown in headIconView; it decides
     * whether submit uploads an icon first.
     */
    public boolean iconChanged = false;
    /**
     * Sex picked on this screen: 0 while none is chosen, otherwise which + 1 from the sex dialog
     * (1 for the first item, 2 for the second).
     */
    public int sex = 0;

    /**
     * Both flags are reset at the start of each submit and set by the matching success callback.
     */
    public boolean iconUploaded = false;
    public boolean infoSaved = false;

    private void showHeadIconDialog() {
        PictureSelectDialog pictureSelectDialog = new PictureSelectDialog(this);
        pictureSelectDialog.setListener(this);
        pictureSelectDialog.show();
    }


    public void initViews() {
        relaxFileUriPolicy();
        // 生成一个Uri 路径
        tempUri = Uri.parse("file://" + getExternalCacheDir() + "/" + HEAD_ICON_TEMP_FILE_NAME);

        ImmersionBar.with(this)
                .navigationBarEnable(false)
                .statusBarDarkFont(true)
                .init();

        nickNameEdit = findViewById(R.id.fragment_mine_edit_name_tv);
        // Fields with no stored value keep whatever the layout shows.
        if(!TextUtils.isEmpty(loginInfo.getNickName())) {
            nickNameEdit.setText(loginInfo.getNickName());
            nickNameEdit.setSelection(loginInfo.getNickName().length());
        }

        sexTextView = findViewById(R.id.fragment_mine_edit_sex_tv);
        // A stored sex matching neither constant leaves the layout's default text.
        if(loginInfo.getSex() == LoginInfo.SEX_MALE) {
            sexTextView.setText(getString(R.string.activity_user_edit_man));
        } else if(loginInfo.getSex() == LoginInfo.SEX_FEMALE) {
            sexTextView.setText(getString(R.string.activity_user_edit_women));
        }

        signatureEdit = findViewById(R.id.fragment_mine_edit_sign_tv);
        if(!TextUtils.isEmpty(loginInfo.getSignature())) {
            signatureEdit.setText(loginInfo.getSignature());
        }

        headIconView = findViewById(R.id.userInfoEditHead);
        if(!TextUtils.isEmpty(loginInfo.getIcon())) {
            ImageLoader.loadBitmapNoCache(this, loginInfo.getIcon(), headIconView, R.drawable.room_ic_def_head_icon);
        }


        headIconView.setOnClickListener(this);

        findViewById(R.id.skip).setOnClickListener(this);
        findViewById(R.id.userInfoEditName).setOnClickListener(this);
        findViewById(R.id.userInfoEditSex).setOnClickListener(this);
        findViewById(R.id.userInfoEditSign).setOnClickListener(this);
        findViewById(R.id.user_edit_sure).setOnClickListener(this);

    }

    /**
     * 提交用户信息
     */
    public void submitUserInfo() {
        // Each submit starts with both result flags cleared so values from an earlier attempt do
        // not carry over.
        iconUploaded = false;
        infoSaved = false;

        boolean needUpload = iconChanged;
        String nickName;
        String signature = "";
        // Compares against the stored nickname; only a different text counts as a change,
        // otherwise the stored value is resent unchanged.
        if(!loginInfo.getNickName().equals(nickNameEdit.getText().toString())) {
            nickName = nickNameEdit.getText().toString();
            needUpload = true;
        } else {
            nickName = loginInfo.getNickName();
        }


        // Any non-empty signature counts as a change even when it equals the stored one; an empty
        // field sends "" instead.
        if(!TextUtils.isEmpty(signatureEdit.getText().toString())) {
            signature = signatureEdit.getText().toString();
            needUpload = true;
        }

        // 已选择性别时总是提交，否则仅在有其他改动时提交
        int userSex = this.sex;
        boolean submit = true;
        // Sex 0 means none chosen: the stored sex is then sent, and the submit happens only if some
        // other field changed.
        if(userSex <= 0) {
            submit = needUpload;
            userSex = loginInfo.getSex();
        }


        // Example: no sex chosen (sex 0), no new icon, unchanged nickname and empty signature
        // gives submit false and only the notice toast. Choosing the second sex item (sex 2)
        // submits even with nothing else changed.
        if(submit) {
            // The dialog blocks the back key and is closed only in saveUserInfo's callbacks, which
            // every submit path ends in.
            showLoadingDialog();
            if(iconChanged) {
                compressIconAndUpload(nickName,  userSex, signature);
            } else {
                saveUserInfo(nickName, userSex, signature);
            }
        }else {
            ToastUtils.makeText(this, R.string.activity_first_login_modify_user_info_notice, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 对图片进行压缩并上传
     */
    private void compressIconAndUpload(final String nickName, final int sex, final String signature) {
        // Without a path there is nothing to compress, so the method returns and no request is
        // made.
        if(tempUri.getPath() == null){
            return;
        }
        Luban.with(this)
                .load(tempUri.getPath())
                .ignoreBy(300)
                .setFocusAlpha(true)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path);
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadIconAndSave(file, nickName, sex, signature);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure falls back to uploading the uncropped original
                        // from tempUri.
                        uploadIconAndSave(new File(tempUri.getPath()), nickName, sex, signature);
                    }
                }).launch();
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(final String nickName, final int sex, final String signature) {
        // Final step of every submit; the values are written into loginInfo only after the server
        // accepts them.
        Call<ApiResult<ApiNoData>> call = ApiClient.api().modifyUserInfo(nickName, sex, signature);
        call.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
                loadingDialog.close();
                FirstUserInfoEditActivity.this.loginInfo.setSex(sex);
                FirstUserInfoEditActivity.this.loginInfo.setNickName(nickName);
                FirstUserInfoEditActivity.this.loginInfo.setSignature(signature);
                // Clearing the default-info flag marks the profile as edited once the save
                // succeeds.
                FirstUserInfoEditActivity.this.loginInfo.setDefUserInfo(false);

                infoSaved = true;
                sendUserInfoUpdateBroadcast();
                // Persisting after the broadcast still leaves receivers holding the updated
                // in-memory LoginInfo.
                UserSession.getInstance().saveLogin(FirstUserInfoEditActivity.this, FirstUserInfoEditActivity.this.loginInfo);
                GenerateUserSig.update(UserSession.getInstance().getLoginInfo().getIcon(), UserSession.getInstance().getLoginInfo().getNickName());
                // Closing the activity on success is the only exit a successful submit takes.
                finish();
            }

            @Override
            public void onFail(int errCode, @Nullable String msg) {
                loadingDialog.close();
                // STATUS_NOTICE_TOAST means the server message is meant for the user; any other
                // code shows a generic error.
                if(errCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(FirstUserInfoEditActivity.this, msg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(FirstUserInfoEditActivity.this, R.string.request_error_modify, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 上传用户头像信息
     */
    private void uploadIconAndSave(File file, final String nickName, final int sex, final String signature) {
        // A null file skips the icon upload but still saves the text fields.
        if(file == null) {
            saveUserInfo(nickName, sex, signature);
            return;
        }

        // The whole file is read into memory and sent as one unwrapped Base64 string.
        Call<ApiResult<IconUrlInfo>> call = ApiClient.api().uploadUserIcon(Base64.encodeToString(FileUtils.readBytes(file.getAbsolutePath()), Base64.NO_WRAP));
        call.enqueue(new ApiCallback<IconUrlInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<IconUrlInfo> result) {
                // The icon URL is saved to the session before the profile request is sent, so it
                // stays stored even if that later request fails.
                FirstUserInfoEditActivity.this.loginInfo.setIcon(result.getData().getIconUrl());
                FirstUserInfoEditActivity.this.loginInfo.setDefUserInfo(false);
                UserSession.getInstance().saveLogin(FirstUserInfoEditActivity.this, FirstUserInfoEditActivity.this.loginInfo);
                ImageLoader.loadBitmapNoCache(FirstUserInfoEditActivity.this, FirstUserInfoEditActivity.this.loginInfo.getIcon(), headIconView, R.drawable.room_ic_def_head_icon);
                sendUserInfoUpdateBroadcast();

                iconUploaded = true;
                GenerateUserSig.update(UserSession.getInstance().getLoginInfo().getIcon(), UserSession.getInstance().getLoginInfo().getNickName());
                // Chains into the profile save; the loading dialog stays open until that request
                // finishes.
                saveUserInfo(nickName, sex, signature);
            }
            @Override
            public void onFail(int errCode, @Nullable String msg) {
                // An icon upload failure still saves the text fields, and the error toast appears
                // alongside the save request.
                saveUserInfo(nickName, sex, signature);
                if(errCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(FirstUserInfoEditActivity.this, msg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(FirstUserInfoEditActivity.this, R.string.request_error_update_icon, Toast.LENGTH_SHORT).show();
                }
            }
        });
        addRequest(call);
    }

    /**
     * 发送用户信息变更广播
     */
    private void sendUserInfoUpdateBroadcast() {
        // Sent through LocalBroadcastManager, so only receivers inside this app registered for
        // this action string get it.
        Intent intent = new Intent("ACTION_LOCAL_BROADCAST_UPDATE_USER_INFO");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * 性别选择对话框
     */
    private void showSexDialog() {
        // Keeps the last choice made on this screen; before any choice, preselects the stored sex
        // when one is set.
        if(sex <= 0 && loginInfo.getSex() > 0)
            sex = loginInfo.getSex();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The checked index is sex - 1, so sex 0 passes -1 and no item is preselected; item 0 maps
        // to sex 1 and item 1 to sex 2.
        builder.setSingleChoiceItems(sexItems, sex - 1, (dialog, which) -> {
            int tempSex = which + 1;
            // Choosing the current value changes nothing.
            if (tempSex != sex) {
                sex = tempSex;
                if (tempSex == 1) {
                    sexTextView.setText(getString(R.string.activity_user_edit_man));
                } else if (tempSex == 2) {
                    sexTextView.setText(getString(R.string.activity_user_edit_women));
                }
            }

            // Every choice closes the dialog, whether or not the value changed.
            dialog.dismiss();
        });
        builder.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_edit_first);
        // loginInfo must be loaded before initViews, which reads it to fill the form.
        loginInfo = UserSession.getInstance().getLoginInfo();
        // Item order sets the sex codes: index 0 becomes 1, index 1 becomes 2.
        sexItems = new String[]{
                getString(R.string.activity_user_edit_man),
                getString(R.string.activity_user_edit_women),
        };
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userInfoEditHead:
                showHeadIconDialog();
                break;
            case R.id.skip:
                // Skip leaves without sending anything; the values typed in this form are not
                // saved.
                finish();
                break;
            case R.id.userInfoEditSex:
                showSexDialog();
                break;
            case R.id.user_edit_sure:
                submitUserInfo();
                break;
            // Clicks on the name and signature rows land here and do nothing; those fields are
            // edited directly.
            default:
                break;
        }
    }

    @Override
    public void onGallery() {
        String permission = STORAGE_PERMISSIONS[0];
        // When permission is missing, the request is started and the gallery is opened later from
        // onRequestPermissionsResult.
        if (!checkPermission(permission, PERMISSION_REQUEST_GALLERY, STORAGE_PERMISSIONS)) {
            return;
        }
        GalleryActivity.startForResult(this, REQUEST_CODE_GALLERY, 5, 0, HEAD_ICON_TEMP_FILE_NAME);
    }

    @Override
    public void onCamera() {
        String permission = CAMERA_PERMISSIONS[0];
        // Each missing permission triggers a request and returns; onRequestPermissionsResult opens
        // the camera once every requested permission is granted.
        if (!checkPermission(permission, PERMISSION_REQUEST_CAMERA, CAMERA_PERMISSIONS)) {
            return;
        }

        permission = CAMERA_PERMISSIONS[1];
        if (!checkPermission(permission, PERMISSION_REQUEST_CAMERA, CAMERA_PERMISSIONS)) {
            return;
        }

        openCamera();
    }

    //系统调用相机
    private void openCamera() {
        try {
            Intent take = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //设置Action为拍照
            take.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);//将拍取的照片保存到指定URI
            startActivityForResult(take, REQUEST_CODE_CAMERA);
        } catch (Exception e) {
            ToastUtils.makeText(this, "打开相机失败！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // Any denial ends the flow silently; the user must tap the camera option again.
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            openCamera();
        } else if (requestCode == PERMISSION_REQUEST_GALLERY) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            GalleryActivity.startForResult(this, REQUEST_CODE_GALLERY, 0, 0, HEAD_ICON_TEMP_FILE_NAME);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera, crop or gallery results leave the current icon and iconChanged as they
        // were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
           // 裁剪图片
            cropImage(tempUri, tempUri);
        } else if (requestCode == REQUEST_CODE_CROP) {
            if (tempUri != null) {
                // The result is read back from the file, so the crop must have written to tempUri;
                // the image loader's cache is skipped so the replaced file is shown.
                ImageLoader.loadBitmapNoCache(this, "file://" + tempUri.getPath(), headIconView, R.drawable.room_ic_def_head_icon);
                iconChanged = true;
            }
        } else if(requestCode == REQUEST_CODE_GALLERY) {
            if(tempUri != null) {
                ImageLoader.loadBitmapNoCache(this, "file://" + tempUri.getPath(), headIconView, R.drawable.room_ic_def_head_icon);
                iconChanged = true;
            }
        }
    }

    /**
     * 检查权限
     */
    public boolean checkPermission(String permission, int requestCode, String[] permissionArray) {
        // Below Android M permissions are granted at install time, so this returns true without a
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // Requests the whole array while only the single permission was checked; the answer
            // comes back in onRequestPermissionsResult with this request code.
            requestPermissions(permissionArray, requestCode);
            return false;
        } else {
            return true;
        }
    }

    //调用剪切功能
    private void cropImage(Uri inputUri, Uri outputUri) {
        if (inputUri == null || outputUri == null)
            return;

        // Missing external storage shows a toast and starts no crop.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }
        //设置intent的Action属性
        Intent intent = new Intent("com.android.camera.action.CROP");
        //设置数据uri和类型为图片类型
        intent.setDataAndType(inputUri, "image/*");
        //显示View为可裁剪的
        intent.putExtra("crop", "true");
        //裁剪的宽高的比例为1:1
        intent.putExtra("aspectX", 1);
        // A 1:1 ratio with a 512x512 output gives a square head icon.
        intent.putExtra("aspectY", 1);
        //裁剪的图片质量为512x512
        intent.putExtra("outputX", 512);
        intent.putExtra("outputY", 512);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("output", outputUri);
        // With return-data false the cropped image goes to the output Uri rather than into the
        // result intent, so large crops do not have to travel through the intent.
        intent.putExtra("return-data", false);

        try {
            startActivityForResult(intent, REQUEST_CODE_CROP);
        } catch (Exception e) {
            e.printStackTrace();
            // Without a crop app, the captured photo is used uncropped.
            ImageLoader.loadBitmapNoCache(this, "file://" + tempUri.getPath(), headIconView, R.drawable.room_ic_def_head_icon);
            // Marking the icon as changed here lets submit upload the uncropped photo.
            iconChanged = true;
        }
    }

    private void relaxFileUriPolicy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    private void showLoadingDialog() {
        // A new dialog is built on every submit and stored in loadingDialog so the save callbacks
        // can close it.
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

}
