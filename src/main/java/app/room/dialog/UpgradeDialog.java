/*
 * Presents an app update and drives its download and install. Construction fills in the version
 * and HTML notes from UpgradeInfo. By type, an optional update can be dismissed, while a forced
 * one hides the back button and ignores outside touches. Tapping update registers this dialog as
 * the listener of the UpgradeManager singleton and starts the download. Progress callbacks fill
 * the bar and percent text; a finished download turns the update button into an install button for
 * the file, and a failure restores the button and shows a toast.
 */
package app.room.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.UpgradeInfo;

import app.device.ApkInstaller;
import app.device.UpgradeManager;

import java.io.File;

public class UpgradeDialog extends NoTitleDialog implements OnClickListener, UpgradeManager.UpgradeListener {
    /**
     * These are compared with UpgradeInfo.getType(); any other value leaves the default cancel
     * behaviour and the back button's layout visibility.
     */
    public static final int TYPE_OPTIONAL = 0;
    public static final int TYPE_FORCED = 1;

    public Context context;
    public RelativeLayout progressLayout;
    public TextView installButton;
    public TextView updateButton;
    public TextView contentText;
    public UpgradeInfo upgradeInfo;
    public ProgressBar progressBar;
    public TextView progressNum;

    public UpgradeDialog(Context context, UpgradeInfo upgradeInfo) {
        super(context);
        this.context = context;
        this.upgradeInfo = upgradeInfo;
        setContentView(R.layout.dialog_version_update);
        initViews();
    }

    public void initViews() {
        progressBar = findViewById(R.id.updateProgress);
        ImageView back = findViewById(R.id.back);
        progressNum = findViewById(R.id.updateProgressNum);
        TextView versionText = findViewById(R.id.versionTv);
        if (upgradeInfo != null) {
            versionText.setText(context.getString(R.string.dialog_update_new_version, upgradeInfo.getVersionName()));
        }
        progressLayout = findViewById(R.id.updateProgressLayout);
        updateButton = findViewById(R.id.dialogUpdateBtnUpdate);
        installButton = findViewById(R.id.dialogUpdateBtnInstall);
        contentText = findViewById(R.id.updateContent);
        // The scrolling movement method lets long notes scroll inside the text view.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (upgradeInfo != null && !TextUtils.isEmpty(upgradeInfo.getContent())) {
            // The content is parsed as HTML so its markup renders as styled text.
            contentText.setText(Html.fromHtml(upgradeInfo.getContent()));
        }

        back.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        installButton.setOnClickListener(this);
        if (upgradeInfo != null) {
            if (upgradeInfo.getType() == TYPE_OPTIONAL) {
                setCanceledOnTouchOutside(true);
                back.setVisibility(View.VISIBLE);
            } else if (upgradeInfo.getType() == TYPE_FORCED) {
                setCanceledOnTouchOutside(false);
                back.setVisibility(View.GONE);
            }
        }
    }

    public void startDownload() {
        // The progress row replaces the update button while downloading, so the download can't be
        // started twice from it.
        progressLayout.setVisibility(View.VISIBLE);
        updateButton.setVisibility(View.GONE);
        UpgradeManager.getInstance().setListener(this);
        UpgradeManager.getInstance().startDownload(upgradeInfo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.dialogUpdateBtnUpdate:
                startDownload();
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgress(int progress) {
        progressBar.setProgress(progress);
        // For example, progress 42 shows 42% beside the bar.
        progressNum.setText(progress + "%");
    }

    @Override
    public void onDownloaded(final File file) {
        progressLayout.setVisibility(View.GONE);
        updateButton.setVisibility(View.VISIBLE);
        updateButton.setText(context.getString(R.string.dialog_update_install));
        // The new listener makes later taps on the update button install the downloaded file
        // rather than download again.
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApkInstaller.install(context, file);
            }
        });
    }

    @Override
    public void onFailed() {
        progressLayout.setVisibility(View.GONE);
        updateButton.setVisibility(View.VISIBLE);
        // The update button comes back with its listener unchanged, so the user can start the
        // download again.
        Toast.makeText(context, context.getString(R.string.dialog_update_download_fail), Toast.LENGTH_SHORT).show();
    }
}
