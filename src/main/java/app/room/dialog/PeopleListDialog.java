/*
 * Lists room members in a full-screen bottom dialog and reacts to taps according to a mode. One
 * constructor serves mode 2 and keeps a mic seat, so a tapped user is offered for that seat
 * through PeopleListListener. The other serves mode 1 and keeps the own user, the list and a card
 * listener, so a tap opens that user's card. Both constructors set up the window, then initView
 * builds the toolbar count and the RecyclerView backed by SeatUserAdapter. refreshUsers swaps the
 * adapter's data and updates the count.
 */
package app.room.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.UserInfo;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import app.device.DensityUtils;
import app.device.FastClickUtils;
import app.room.adapter.SeatUserAdapter;
import recycler.selection.EdgeSpacingItemDecoration;

import java.util.List;

public class PeopleListDialog extends NoTitleDialog implements ToolbarView.Listener, SeatUserAdapter.OnUserClickListener {

    public Context context;
    public ToolbarView toolbar;
    public SeatUserAdapter adapter;
    public PeopleListListener listener;
    public MicSeatInfo micSeat;
    /**
     * Shown as the denominator of the member count; it comes from the constructor argument named
     * original.
     */
    public int memberLimit;

    public UserCardDialogs.UserCardListener optListener;
    public UserInfo selfInfo;
    public int mode;
    public List<UserInfo> users;

    private void initView(List<UserInfo> users) {
        toolbar = findViewById(R.id.dialogPeopleListToolbar);
        toolbar.setModeAndListener(ToolbarView.MODE_TITLE, this);
        toolbar.setTitle(R.string.room_people_list);
        // With 12 users and a limit of 50 it shows 12/50.
        toolbar.setOptTextOrIcon(true, (users == null ? 0 : users.size()) + "/" + memberLimit, -1);
        toolbar.applyTheme(R.color.white, R.drawable.ic_dialog_close_x, R.color.textTitle);
        toolbar.setStatusBarVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.dialogPeopleListRecycle);
        adapter = new SeatUserAdapter(users, context);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Item spacing is 15 dp, converted to pixels by DensityUtils.
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dpToPx(15), true));
    }

    public PeopleListDialog(@NonNull Context context, @NonNull List<UserInfo> users, int original, int mode, MicSeatInfo micSeat) {
        super(context);
        setContentView(R.layout.dialog_people_list);
        // 0. data
        this.context = context;
        this.mode = mode;
        this.memberLimit = original;
        // mode 2: choosing a user for a mic seat
        if (mode == 2) {
            this.micSeat = micSeat;
        }
        // 1. window
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(null);
            // The window background becomes transparent, so only the layout's own drawing shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setWindowAnimations(R.style.AnimBottomInOut);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // initView runs last because it needs the content view set and memberLimit assigned for
        // the count text.
        initView(users);
    }

    public PeopleListDialog(@NonNull Context context, @NonNull List<UserInfo> users, int original, int mode, UserInfo selfInfo,
                            UserCardDialogs.UserCardListener optListener) {
        super(context);
        setContentView(R.layout.dialog_people_list);
        this.context = context;
        this.mode = mode;
        this.memberLimit = original;
        this.selfInfo = selfInfo;
        this.users = users;
        this.optListener = optListener;
        // 1. window
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(null);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setWindowAnimations(R.style.AnimBottomInOut);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        initView(users);
    }

    public void setListener(PeopleListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackClick() {
        dismiss();
    }

    @Override
    public void onOptClick() {

    }

    public void refreshUsers(List<UserInfo> users) {
        adapter.replaceUsers(users);
        // The count is read from the adapter after the swap, so with 8 users and a limit of 50 it
        // reads 8/50.
        toolbar.setOptTextOrIcon(true, adapter.getItemCount() + "/" + memberLimit, -1);
    }

    @Override
    public void onUserClick(UserInfo user) {
        // mode 2: pick a user for the mic seat; mode 1: open the user card in the room
        if (mode == 2) {
            // Without a listener the tap is ignored and the dialog stays open, because dismiss
            // sits inside this check.
            if (listener != null) {
                listener.onMicSeatSelected(user.getId(), micSeat);
                dismiss();
            }
        } else if (mode == 1) {
            // Taps that FastClickUtils reports as too quick open no card.
            if (FastClickUtils.isFastClick()) {
                return;
            }
            // true marks the card as opened inside a live room, so UserCardDialogs picks a
            // role-based dialog; users lets it flag whether the tapped user is in this list.
            Dialog optionDialog = UserCardDialogs.createDialogWithList(context, selfInfo, user, true, optListener, users);
            if (optionDialog != null) {
                optionDialog.show();
            }
        }
    }

    public interface PeopleListListener {
        void onUserSelected(int userId, UserInfo info);

        void onMicSeatSelected(int userId, MicSeatInfo mic);
    }

}
