/*
 * Base class for the pager's fragments. onCreate reads launch settings from the argument Bundle
 * that the static create methods build. onCreateView inflates the subclass layout, and
 * onViewCreated hands the root view to initViews and then registers a connectivity receiver that
 * stays registered until onDestroyView. Each connectivity broadcast after the first is passed to
 * onNetworkChanged, and onResume calls onVisible, so subclasses react by overriding those hooks.
 * Retrofit calls given to addRequest are kept until onDestroy, which cancels each one that is not
 * already cancelled.
 */
package app.cardlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

import app.device.NetworkUtils;
import retrofit2.Call;

public abstract class BaseFragment extends Fragment {

    /**
     * Returning 0 makes onCreateView return null, so the fragment has no view, onViewCreated does
     * not run, and neither initViews nor the connectivity receiver is set up.
     */
    public abstract int getLayoutId();

    public abstract void initViews(View rootView);

    private boolean resumedFlag = true;

    private int dialogType;
    protected int type;
    private String tabId;
    private String from;
    private String extra;
    private ConnectivityReceiver receiver;
    /**
     * Calls stay here until removeRequest drops them; onDestroy walks whatever is still listed.
     */
    private List<Call> pendingRequests = new LinkedList<>();
    /**
     * False until the receiver has taken its first broadcast; nothing in this class sets it back
     * to false, so a receiver registered for a later view forwards every broadcast it gets.
     */
    private boolean networkReady = false;

    public static Bundle createBundle(int from, int type) {
        Bundle bundle = new Bundle();
        // from is stored as text, so createBundle(3, 1) gives getFrom() "3" and getType() 1.
        bundle.putString(KEY_FROM, String.valueOf(from));
        bundle.putInt(KEY_TYPE, type);
        return bundle;
    }

    public static Bundle createBundleWithExtra(int from, int type, String extra) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FROM, String.valueOf(from));
        bundle.putInt(KEY_TYPE, type);
        bundle.putString(KEY_EXTRA, extra);
        return bundle;
    }

    /**
     * Carries no from or type, so onCreate falls back to "-1" and -1 for those two.
     */
    public static Bundle createTabBundle(String tabId, int dialogType, String extra) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAB_ID, tabId);
        bundle.putInt(KEY_DIALOG_TYPE, dialogType);
        bundle.putString(KEY_EXTRA, extra);
        return bundle;
    }

    public static final String KEY_FROM = "from";
    public static final String KEY_TYPE = "type";
    public static final String KEY_EXTRA = "extra";
    public static final String KEY_DIALOG_TYPE = "dialogType";
    public static final String KEY_TAB_ID = "tabId";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle fragmentArgs = getArguments();
        // With no arguments set, every field keeps its Java default: from, extra and tabId stay
        // null and type and dialogType stay 0, not the fallbacks used below.
        if (fragmentArgs != null) {
            from = fragmentArgs.getString(KEY_FROM, "-1");
            type = fragmentArgs.getInt(KEY_TYPE, -1);
            extra = fragmentArgs.getString(KEY_EXTRA, "");
            tabId = fragmentArgs.getString(KEY_TAB_ID, "");
            dialogType = fragmentArgs.getInt(KEY_DIALOG_TYPE, 0);
        }
    }
    
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getFrom() {
        return from;
    }

    public String getTabId() {
        return tabId;
    }

    public int getDialogType() {
        return dialogType;
    }

    public int getType() {
        return type;
    }

    /**
     * True when isAdded() is false, or after onDestroyView has run since the view was last inflated.
     */
    public boolean isReadyToShow() {
        return !isAdded() || resumedFlag;
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        
        if (getLayoutId() != 0) {
            resumedFlag = false;
            return inflater.inflate(getLayoutId(), container, false);
        } else {
            return null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Runs after initViews for each new view; onDestroyView unregisters it, so registration
        // follows the view's lifetime rather than the fragment's.
        registerNetworkReceiver(getContext());
    }

    @Override
    public void onDestroy() {
        // Only calls still in the list are cancelled; calls already passed to removeRequest are
        // left alone.
        for (Call pendingRequest : pendingRequests) {
            cancelRequest(pendingRequest);
        }
        super.onDestroy();
    }

    public void onNetworkChanged(boolean connected) {
        // no-op
    }

    /**
     * Called when this page becomes the pager's current page (from onResume, since the pagers
     * resume only the current page).
     */
    public void onVisible() {
        // no-op
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    public void addRequest(Call request) {
        // The contains check keeps one entry per call, so adding the same call twice does not list
        // it twice.
        if (pendingRequests != null && !pendingRequests.contains(request)) {
            pendingRequests.add(request);
        }
    }

    public void cancelRequest(Call request) {
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
    }

    public void removeRequest(Call request) {
        if (pendingRequests != null) {
            pendingRequests.remove(request);
        }
    }

    @Override
    public void onDestroyView() {
        resumedFlag = true;
        unregisterNetworkReceiver(getContext());
        super.onDestroyView();
    }

    private void registerNetworkReceiver(Context context) {
        if (context == null) {
            return;
        }
        if (receiver == null) {
            receiver = new ConnectivityReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver gets the current state right
        // after this call; that delivery is the one ConnectivityReceiver skips.
        context.registerReceiver(receiver, filter);
    }

    private void unregisterNetworkReceiver(Context context) {
        if (context == null) {
            return;
        }
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Clearing the field makes a repeat unregister do nothing and makes the next
            // registration build a new receiver.
            receiver = null;
        }
    }

    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignore the first broadcast delivered right after registering.
            if (!isNetworkReady(BaseFragment.this)) {
                setNetworkReady(BaseFragment.this, true);
                return;
            }

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // Reports the result of NetworkUtils.isConnected for the delivering context, not
                // anything carried in the intent.
                onNetworkChanged(NetworkUtils.isConnected(context));
            }
        }
    }

    /**
     * Static accessors let code holding only a fragment reference read and set its private flag;
     * the setter returns the value it stored.
     */
    public static boolean setNetworkReady(BaseFragment fragment, boolean status) {
        fragment.networkReady = status;
        return status;
    }

    public static boolean isNetworkReady(BaseFragment fragment) {
        return fragment.networkReady;
    }
}
