/*
 * About screen. onCreate inflates the binding, styles the toolbar and shows the version name. Each
 * link's tap opens WebActivity with the link's own label as the title and a URL read from AppPrefs
 * at tap time, so a value saved after the page opened is still used.
 */
package com.obleza.liveroom.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import app.device.AppPrefs;
import app.device.DeviceInfo;
import app.room.base.BaseRoomActivity;
import app.ui.binding.AboutAppBinding;

/**
 * About page: the app's version and the links to the service agreement and the privacy policy.
 * The links are the ones the server sent in initConfig.
 */
public class AboutAppActivity extends BaseRoomActivity implements ToolbarView.Listener {

    public AboutAppBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        binding.toolBar.setModeAndListener(ToolbarView.MODE_TITLE, this);
        binding.toolBar.setTitle(R.string.activity_about_title);
        binding.toolBar.setBoldTitle();
        binding.toolBar.applyTheme(R.color.white, R.drawable.ic_back_black, R.color.textTitle);

        // The version name is formatted into a string resource, so the wording around it lives in
        // the resources.
        binding.activityAboutVersion.setText(getString(R.string.activity_setting_version_code, DeviceInfo.getAppVersionName(this)));
        // Both links pass the same 4001 to WebActivity and differ only in title and URL.
        binding.activityAboutAgreement.setOnClickListener(v -> WebActivity.start(this,
                binding.activityAboutAgreement.getText().toString(),
                AppPrefs.getInstance(this).getStringValue(AppPrefs.serviceAgreementUrl), 4001));
        binding.activityAboutPolicy.setOnClickListener(v -> WebActivity.start(this,
                binding.activityAboutPolicy.getText().toString(),
                AppPrefs.getInstance(this).getStringValue(AppPrefs.privacyAgreementUrl), 4001));
    }

    @Override
    public void onBackClick() {
        // Back only finishes the page.
        finish();
    }

    @Override
    public void onOptClick() {

    }
}
