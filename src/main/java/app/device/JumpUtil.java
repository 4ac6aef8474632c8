package app.device;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obleza.liveroom.R;
import com.obleza.liveroom.activity.ServiceHelpActivity;
import com.obleza.liveroom.activity.WebActivity;

/**
 * Jumps out of a screen: a browser, an in-app web page, the official QQ group, customer service.
 */
public class JumpUtil {

    /** Customer service (Meiqia) keeps its pictures and voice on storage. */
    private static final String SERVICE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openWebPage(Activity activity, String title, String url, int from) {
        WebActivity.start(activity, title, url, from);
    }

    /** Opens QQ on the group whose key initConfig saved. */
    public static void joinQQGroup(Activity activity) {
        if (activity == null) {
            return;
        }
        String key = AppPrefs.getInstance(activity).getString(AppPrefs.officialQQGroupKey);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.makeText(activity, R.string.login_qq_no_install, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens customer service once the storage permission is granted; otherwise asks for it under
     * requestCode and the caller comes back here from onRequestPermissionsResult.
     * finish closes the (transient) calling screen after opening.
     */
    public static void openCustomerService(Activity activity, int requestCode, boolean finish) {
        if (ContextCompat.checkSelfPermission(activity, SERVICE_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{SERVICE_PERMISSION}, requestCode);
            return;
        }
        activity.startActivity(new Intent(activity, ServiceHelpActivity.class));
        if (finish) {
            activity.finish();
        }
    }

    public static void openServiceHelp(Fragment fragment, int requestCode, boolean finish) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, SERVICE_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{SERVICE_PERMISSION}, requestCode);
            return;
        }
        activity.startActivity(new Intent(activity, ServiceHelpActivity.class));
        if (finish) {
            activity.finish();
        }
    }
}
