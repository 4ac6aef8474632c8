/*
 * Shows a bottom sheet, six tenths of the screen tall, listing only the users who hold a mic seat,
 * each drawn by PermissionListAdapter. The full user list is kept in allUsers and filtered into
 * seatedUsers, both at construction and on every refreshUsers call. Either the list or an empty
 * message is shown, depending on whether anyone is seated. A tap on a user forwards that user's id
 * and current permission value to the PermissionChangeListener.
 */
package app.room.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.UserInfo;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import app.room.adapter.PermissionListAdapter;
import app.device.DensityUtils;
import recycler.selection.EdgeSpacingItemDecoration;

import java.util.LinkedList;
import java.util.List;

/**
 * 用户管理_游戏权限管理 弹框
 */
public class ZennoRioPermissionDialog extends NoTitleDialog implements ToolbarView.Listener, PermissionListAdapter.OnPermissionClickListener {

    public RecyclerView recyclerView;
    public TextView emptyView;

    public PermissionListAdapter adapter;
    public PermissionChangeListener listener;
    public Context context;
    public UserInfo currentUser;

    /**
     * These match the values read from getZennoRioPermission(). Any other value makes
     * onPermissionClick send no callback.
     */
    public static final int PERMISSION_GRANTED = 1;

    public static final int PERMISSION_DENIED = 0;

    /**
     * 所有人数据，包括下麦的
     */
    public List<UserInfo> allUsers = new LinkedList<>();
    /**
     * Subset of allUsers that have mic seat info. The adapter is given this same list object,
     * which filterSeatedUsers clears and refills in place.
     */
    public List<UserInfo> seatedUsers = new LinkedList<>();

    public ZennoRioPermissionDialog(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull List<UserInfo> users, UserInfo currentUser) {
        super(context);
        setContentView(R.layout.game_opt_list);
        this.context = context;
        this.currentUser = currentUser;
        // Copies the users into its own list, so later changes to the caller's list do not reach
        // the dialog until refreshUsers is called.
        allUsers.addAll(users);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(null);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setWindowAnimations(R.style.AnimBottomInOut);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Fixed height of six tenths of the screen, e.g. 1440 px on a 2400 px screen. The
            // multiplication happens before the integer division, so at most one pixel is lost to
            // rounding.
            lp.height = DensityUtils.getScreenHeight() * 6 / 10;
            window.setAttributes(lp);
        }
        this.initViews();
    }

    /**
     * A user counts as seated when getMicSeatInfo() is not null. The result is rebuilt from
     * scratch on each call, so seated users missing from the input disappear.
     */
    private void filterSeatedUsers(List<UserInfo> users) {
        seatedUsers.clear();
        for (UserInfo s : users) {
            if (s.getMicSeatInfo() != null) {
                seatedUsers.add(s);
            }
        }
    }

    private void initViews() {
        recyclerView = findViewById(R.id.dialogOptListRecycle);
        ToolbarView toolbarView = findViewById(R.id.toolBarView);
        emptyView = findViewById(R.id.dialogOptListNoData);

        toolbarView.setModeAndListener(ToolbarView.MODE_TITLE, this);
        toolbarView.setTitle(R.string.room_cloud_game_permission_manage_title);
        // 上麦的人和下麦的人混在一起了
        toolbarView.applyTheme(R.color.white, R.drawable.ic_dialog_close_x, R.color.textTitle);
        toolbarView.setStatusBarVisibility(View.GONE);

        // 现在要过滤下，只显示上麦的人
        filterSeatedUsers(allUsers);


        // Filtering runs first so the adapter starts with seated users only.
        adapter = new PermissionListAdapter(seatedUsers, context, currentUser);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dpToPx(15), true));

        if (seatedUsers.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void setPermissionListener(PermissionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackClick() {
        this.dismiss();
    }

    @Override
    public void onOptClick() {

    }

    /**
     * 使用最新的用户刷新列表
     *
     * @param users 最新的用户列表
     */
    public void refreshUsers(List<UserInfo> users) {
        // Replaces the stored users in full, then re-filters. setUsers is called only when at
        // least one user is seated; otherwise the list is hidden and the empty message shown.
        allUsers.clear();
        allUsers.addAll(users);
        // 只显示上麦的人，所以要过滤下
        filterSeatedUsers(allUsers);

        if (seatedUsers.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setUsers(seatedUsers);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPermissionClick(UserInfo user) {
        // Sends the user's id with the permission value the user currently holds, not an inverted
        // one; a user with 1 sends 1.
        if (user.getZennoRioPermission() == PERMISSION_GRANTED) {
            listener.onPermissionChanged(user.getId(), PERMISSION_GRANTED);
        } else if (user.getZennoRioPermission() == PERMISSION_DENIED) {
            listener.onPermissionChanged(user.getId(), PERMISSION_DENIED);
        }
    }

    public interface PermissionChangeListener {
        /**
         * hasPermission is PERMISSION_GRANTED or PERMISSION_DENIED, as read from the clicked user.
         */
        void onPermissionChanged(int userId, int hasPermission);
    }
}
