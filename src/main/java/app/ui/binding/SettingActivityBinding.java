/*
 * Binds the activity_setting layout to a holder of twelve children under a LinearLayout root: four
 * RelativeLayout rows, two Switch controls, four TextViews, a toolbar and a plain View. inflate
 * builds the tree detached and may attach it to a parent. bind resolves each child in a fixed
 * order and either builds the complete holder or throws, naming the first absent view. The
 * reported names mostly follow the field names rather than the layout ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

/**
 * Implements ViewBinding; getRoot returns the LinearLayout root, and every field is public and
 * final, so each view reference is fixed at construction.
 */
public final class SettingActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout checkVersionLayout;

    @NonNull
    public final RelativeLayout clearCacheLayout;

    @NonNull
    public final TextView clearCacheTv;

    @NonNull
    public final TextView currentVersion;

    @NonNull
    public final RelativeLayout netDataLayout;

    @NonNull
    public final Switch netDataSwitch;

    @NonNull
    public final RelativeLayout newMessageLayout;

    @NonNull
    public final Switch newMessageSwitch;

    /**
     * Typed only as View, so bind applies no cast to it and accepts any widget type under that id.
     */
    @NonNull
    public final View ovalNoticeVersion;

    @NonNull
    public final TextView settingLogout;

    @NonNull
    public final ToolbarView toolBar;

    @NonNull
    public final TextView versionTitle;

    /**
     * Assigns the references without checking them; bind is the path that ensures none are null.
     */
    public SettingActivityBinding(@NonNull LinearLayout rootView,
                                  @NonNull RelativeLayout checkVersionLayout,
                                  @NonNull RelativeLayout clearCacheLayout, @NonNull TextView clearCacheTv,
                                  @NonNull TextView currentVersion, @NonNull RelativeLayout netDataLayout,
                                  @NonNull Switch netDataSwitch, @NonNull RelativeLayout newMessageLayout,
                                  @NonNull Switch newMessageSwitch, @NonNull View ovalNoticeVersion,
                                  @NonNull TextView settingLogout, @NonNull ToolbarView toolBar,
                                  @NonNull TextView versionTitle) {
        this.rootView = rootView;
        this.checkVersionLayout = checkVersionLayout;
        this.clearCacheLayout = clearCacheLayout;
        this.clearCacheTv = clearCacheTv;
        this.currentVersion = currentVersion;
        this.netDataLayout = netDataLayout;
        this.netDataSwitch = netDataSwitch;
        this.newMessageLayout = newMessageLayout;
        this.newMessageSwitch = newMessageSwitch;
        this.ovalNoticeVersion = ovalNoticeVersion;
        this.settingLogout = settingLogout;
        this.toolBar = toolBar;
        this.versionTitle = versionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout parameters apply and the root is left
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; when attachToParent is true the root is added
        // here instead, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            // Lookups run top to bottom and stop at the first null, so a layout missing both
            // checkVersionLayout and versionTitle reports only checkVersionLayout.
            RelativeLayout checkVersionLayout = (RelativeLayout) rootView.findViewById(R.id.checkVersionLayout);
            if (checkVersionLayout == null) {
                missingId = "checkVersionLayout";
                break missingId;
            }

            RelativeLayout clearCacheLayout = (RelativeLayout) rootView.findViewById(R.id.clearCacheLayout);
            if (clearCacheLayout == null) {
                missingId = "clearCacheLayout";
                break missingId;
            }

            // Here the reported name is clearCaheTv, the id's spelling, not the field name
            // clearCacheTv, so search for both when tracing this error.
            TextView clearCacheTv = (TextView) rootView.findViewById(R.id.clearCaheTv);
            if (clearCacheTv == null) {
                missingId = "clearCaheTv";
                break missingId;
            }

            TextView currentVersion = (TextView) rootView.findViewById(R.id.currentVersion);
            if (currentVersion == null) {
                missingId = "currentVersion";
                break missingId;
            }

            // The id is net_data_layout but the message uses netDataLayout; the same holds for
            // new_message_layout, oval_notice_version and setting_logout below.
            RelativeLayout netDataLayout = (RelativeLayout) rootView.findViewById(R.id.net_data_layout);
            if (netDataLayout == null) {
                missingId = "netDataLayout";
                break missingId;
            }

            // A view with this id that is not a Switch fails on the cast with ClassCastException
            // rather than the missing-view exception.
            Switch netDataSwitch = (Switch) rootView.findViewById(R.id.netDataSwitch);
            if (netDataSwitch == null) {
                missingId = "netDataSwitch";
                break missingId;
            }

            RelativeLayout newMessageLayout = (RelativeLayout) rootView.findViewById(R.id.new_message_layout);
            if (newMessageLayout == null) {
                missingId = "newMessageLayout";
                break missingId;
            }

            Switch newMessageSwitch = (Switch) rootView.findViewById(R.id.newMessageSwitch);
            if (newMessageSwitch == null) {
                missingId = "newMessageSwitch";
                break missingId;
            }

            View ovalNoticeVersion = rootView.findViewById(R.id.oval_notice_version);
            if (ovalNoticeVersion == null) {
                missingId = "ovalNoticeVersion";
                break missingId;
            }

            TextView settingLogout = (TextView) rootView.findViewById(R.id.setting_logout);
            if (settingLogout == null) {
                missingId = "settingLogout";
                break missingId;
            }

            ToolbarView toolBar = (ToolbarView) rootView.findViewById(R.id.toolBar);
            if (toolBar == null) {
                missingId = "toolBar";
                break missingId;
            }

            TextView versionTitle = (TextView) rootView.findViewById(R.id.versionTitle);
            if (versionTitle == null) {
                missingId = "versionTitle";
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the root cast needs the
            // layout's top view to be a LinearLayout.
            return new SettingActivityBinding((LinearLayout) rootView, checkVersionLayout,
                    clearCacheLayout, clearCacheTv, currentVersion, netDataLayout, netDataSwitch,
                    newMessageLayout, newMessageSwitch, ovalNoticeVersion, settingLogout, toolBar,
                    versionTitle);
        }
        // missingId is always set here because only a break reaches this line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
