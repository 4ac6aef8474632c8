/*
 * Runs the settings screen: two notice switches, showing and clearing the image disk cache,
 * checking for an upgrade, and logging out. initView binds the widgets, builds the reusable logout
 * dialog and starts the upgrade request. A successful request stores upgradeInfo and shows the
 * version dot, and checkVersion later reads that field to choose between the upgrade dialog and
 * the latest-version notice. The cacheCleared flag is shared by formatSize, which sets it when the
 * measured size is zero, and clearCache, which then only shows a toast. onDestroy dismisses
 * whichever dialogs are still showing.
 */
package com.obleza.liveroom.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.UpgradeInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

import app.room.base.BaseRoomActivity;
import app.room.dialog.NoticeDialog;
import app.room.dialog.UpgradeDialog;
import app.device.AppPrefs;
import app.device.DeviceInfo;
import app.device.Logger;
import app.device.ToastUtils;
import app.device.UpgradeManager;
import app.device.UserSession;
import app.search.history.StatEvents;

import java.io.File;
import java.math.BigDecimal;

public class SettingActivity extends BaseRoomActivity implements View.OnClickListener, ToolbarView.Listener{


    private static final String TAG = SettingActivity.class.getSimpleName();
    public static final String LOGOUT_ACTION = "log_out";
    private TextView cacheSizeText;
    private NoticeDialog clearCacheDialog;
    private NoticeDialog newVersionDialog;
    /**
     * Becomes true when the user confirms a clear or when the measured cache size is zero. Nothing
     * in this class resets it, so each later tap on the clear row only shows the already-cleared
     * toast.
     */
    private Boolean cacheCleared = false;
    private View versionNoticeView;
    /**
     * Stays null until requestUpgradeInfo succeeds with non-null data. After a failed request it
     * is still null, so checkVersion shows the latest-version notice.
     */
    private UpgradeInfo upgradeInfo;
    private UpgradeDialog upgradeDialog;
    private NoticeDialog logoutDialog;



    private void initView(){
        ToolbarView toolBar = this.findViewById(R.id.toolBar);
        toolBar.setModeAndListener(ToolbarView.MODE_TITLE,this);
        toolBar.setTitle(R.string.activity_setting_title);
        toolBar.applyTheme(R.color.white,R.drawable.ic_back_black,R.color.textTitle);
        ImmersionBar.with(this).navigationBarEnable(false).statusBarDarkFont(true).init();
        Switch newMessageSwitch = findViewById(R.id.newMessageSwitch);
        Switch netDataSwitch = findViewById(R.id.netDataSwitch);
        RelativeLayout clearCacheLayout = findViewById(R.id.clearCacheLayout);
        RelativeLayout checkVersionlayout = findViewById(R.id.checkVersionLayout);
        TextView logoutText = findViewById(R.id.setting_logout);
        TextView currentVersionText = findViewById(R.id.currentVersion);
        cacheSizeText = findViewById(R.id.clearCaheTv);
        // Measures the directory by walking it recursively on the calling thread while the screen
        // is being set up. An empty cache also sets cacheCleared here through formatSize.
        cacheSizeText.setText(getCacheSize(this));
        versionNoticeView = findViewById(R.id.oval_notice_version);
        currentVersionText.setText(getString(R.string.activity_setting_version_code,DeviceInfo.getAppVersionName(this)));
        clearCacheLayout.setOnClickListener(this);
        checkVersionlayout.setOnClickListener(this);
        logoutText.setOnClickListener(this);
        newMessageSwitch.setChecked(AppPrefs.isNewMessageNoticeOn(this));
        netDataSwitch.setChecked(AppPrefs.isNetDataNoticeOn(this));
        // Each switch writes its new checked state to AppPrefs right away. Both branches amount to
        // storing isChecked.
        newMessageSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)AppPrefs.setNewMessageNoticeOn(this,true);
            else AppPrefs.setNewMessageNoticeOn(this,false);
        });
        netDataSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)AppPrefs.setNetDataNoticeOn(this,true);
            else AppPrefs.setNetDataNoticeOn(this,false);
        });
        // Built once and reused for every logout tap. It is not cancelable, so only its two
        // buttons close it. Confirm dismisses the dialog before logout() runs, and logout()
        // finishes the activity.
        logoutDialog = new NoticeDialog(this);
        logoutDialog.setTitle(R.string.dialog_title_notice);
        logoutDialog.setMessage(R.string.dialog_notice_logout);
        logoutDialog.setCancelable(false);
        logoutDialog.setCancelButton(R.string.cancel,v->logoutDialog.dismiss());
        logoutDialog.setConfirmButton(R.string.sure,v->{
            logoutDialog.dismiss();
            logout();
        });
        // Issued last, so versionNoticeView is already bound when the callback changes its
        // visibility.
        requestUpgradeInfo();
    }
    public void checkVersion(){
        if (upgradeInfo!=null)showUpgradeDialog(upgradeInfo);
        else showLatestVersionDialog();
    }
    public void clearCache(){
        if (cacheCleared){
            ToastUtils.makeText(this,R.string.activity_setting_cache_already_clear,Toast.LENGTH_SHORT).show();
            return;
        }
        // Each call builds a new dialog and replaces the field, so onDestroy can only dismiss the
        // most recent one.
        clearCacheDialog= new NoticeDialog(this);
        clearCacheDialog.setTitle(R.string.dialog_title_notice);
        clearCacheDialog.setMessage(R.string.dialog_notice_clearCache);
        clearCacheDialog.setCancelable(false);
        clearCacheDialog.setCancelButton(R.string.cancel,v->
            clearCacheDialog.dismiss());
        clearCacheDialog.setConfirmButton(R.string.sure,v->{
            clearCacheDialog.dismiss();
            // The flag and the "0KB" label are set at once. When called on the main thread,
            // clearImageCache does its work on a separate thread, so the label can change before
            // the files are actually gone.
            cacheCleared =true;
            clearImageCache(this);
            cacheSizeText.setText("0KB");
        });
        clearCacheDialog.show();
    }
    public void requestUpgradeInfo(){
        retrofit2.Call<ApiResult<UpgradeInfo>> call = ApiClient.api().upgrade();
        call.enqueue(new ApiCallback<UpgradeInfo>() {
            @Override
            public void onFail(int errCode, @Nullable String message) {
                // With STATUS_NOTICE_TOAST the server's own message is shown. Any other error code
                // shows a fixed upgrade-error string instead.
                if (errCode==ApiResult.STATUS_NOTICE_TOAST){
                    Toast.makeText(SettingActivity.this, message, Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(SettingActivity.this, R.string.request_error_get_upgrade_info, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<UpgradeInfo> result) {
                // Null data means no upgrade is offered. The dot is hidden and upgradeInfo keeps
                // its previous value.
                if (result.getData()!=null){
                    upgradeInfo = result.getData();
                    versionNoticeView.setVisibility(View.VISIBLE);
                }
                else versionNoticeView.setVisibility(View.GONE);
            }
        });
        addRequest(call);
    }
    public void logout(){
        // The IM logout is asynchronous and a failure is only logged. An exception thrown here is
        // caught, so the local logout steps below always run.
        try {
            TIMManager.getInstance().logout(new TIMCallBack() {
                @Override
                public void onError(int code, String msg) {
                    Logger.error(TAG,"logout fail: " + code + "=" + msg);
                }

                @Override
                public void onSuccess() {
                }
            });
        }catch (Exception e){
           e.printStackTrace();
        }

        // The stored login is cleared first, then the login screen is opened. LOGOUT_ACTION is
        // then broadcast locally so that registered receivers can react. The stat event is
        // recorded and this screen finishes.
        UserSession.getInstance().clearLogin(this);
        LoginActivity.start(SettingActivity.this,4003);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(SettingActivity.this).sendBroadcast(new Intent(LOGOUT_ACTION));
        StatEvents.LoginEvents.loginAbort();
        finish();
    }
    public void showLatestVersionDialog(){
        newVersionDialog = new NoticeDialog(this);
        newVersionDialog.setTitle(R.string.dialog_title_notice);
        newVersionDialog.setMessage(R.string.dialog_update_is_new_version);
        newVersionDialog.setCancelable(false);
        newVersionDialog.setConfirmButton(R.string.sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newVersionDialog.dismiss();
            }
        });
        newVersionDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only these three ids are handled. Clicks from any other view are ignored.
        switch (v.getId()){
            case R.id.checkVersionLayout:
                checkVersion();
                break;
            case R.id.clearCacheLayout:
                clearCache();
                break;
            case R.id.setting_logout:
                logoutDialog.show();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    @Override
    public void onDestroy() {
        // Each dialog is dismissed only if it exists and is still showing, so no dialog window
        // stays attached after the activity is destroyed.
        if (newVersionDialog!=null&&newVersionDialog.isShowing())newVersionDialog.dismiss();
        if (clearCacheDialog!=null&&clearCacheDialog.isShowing())clearCacheDialog.dismiss();
        if (logoutDialog!=null&&logoutDialog.isShowing())logoutDialog.dismiss();
        if (upgradeDialog!=null&&upgradeDialog.isShowing())upgradeDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onOptClick() {

    }


    /**
     * The parameter shadows the field of the same name. The listeners below read the parameter.
     */
    private void showUpgradeDialog(UpgradeInfo upgradeInfo) {
        upgradeDialog = new UpgradeDialog(this, upgradeInfo);
        // Cancelling a forced upgrade closes this screen. Any other type just leaves the dialog
        // closed.
        upgradeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 强制升级时取消则关闭页面
                if (upgradeInfo.getType() == UpgradeDialog.TYPE_FORCED) {
                    finish();
                }
            }
        });
        upgradeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the UpgradeManager listener on every dismissal, whether the dialog was
                // cancelled or closed by a button.
                UpgradeManager.getInstance().setListener(null);
            }
        });
        upgradeDialog.show();
    }


    /**
     * Glide's clearDiskCache must run off the main thread. When called on the main looper, the
     * work is moved to a new thread; otherwise it runs inline. Exceptions are printed, not thrown.
     */
    public static void clearImageCache(final Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        com.bumptech.glide.Glide.get(context).clearDiskCache();
                    }
                });
                thread.start();
            } else {
                com.bumptech.glide.Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCacheSize(Context context) {
        try {
            // image_manager_disk_cache is Glide's default disk cache folder under the app cache
            // directory. Any exception returns an empty label.
            File dir = new File(context.getCacheDir()+"/image_manager_disk_cache");
            long size = calculateDirSize(dir);
            return formatSize(size);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * 计算文件夹大小
     */
    private long calculateDirSize(File file) throws Exception {
        // Adds up file lengths, recursing into subdirectories. If listFiles returns null (the
        // folder is missing or is not a directory), the exception is caught and the total so far
        // is returned, which is 0 in that case.
        long size = 0;
        try {
            File[] dirList = file.listFiles();
            for (int i = 0; i < dirList.length; i++) {
                if (dirList[i].isDirectory()) {
                    size = size + calculateDirSize(dirList[i]);
                } else {
                    size = size + dirList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    private String formatSize(double size) {
        // Divides by 1024 at each step until the value is below 1 of the next unit, then rounds
        // half-up to two decimals. For example, 1,572,864 bytes gives 1536 KB, then 1.5 MB, and
        // 1.5 is not below 1, so it gives 0.0015 GB; that is below 1, so the result is "1.50MB". A
        // size of 512 bytes gives "0.50KB".
        double kiloByte = size / 1024;
        // Only an exact zero reaches this branch. It also marks the cache as cleared, so
        // clearCache will not offer the dialog.
        if (kiloByte == 0) {
            cacheCleared = true;
            return "0KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // The BigDecimal is built from Double.toString, so the shortest decimal form of the
            // double is rounded rather than its binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }


}
