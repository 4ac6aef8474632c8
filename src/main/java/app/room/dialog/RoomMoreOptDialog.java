/*
 * Bottom-sheet grid of room tools. The constructor works out from the seats whether all mic seats
 * are locked or closed. It then builds a list of StatusInfo entries, which the adapter shows.
 * onCreate lays the entries out in a five-column grid, where some entries span a whole row.
 * Tapping an entry turns its string resource id and enabled flag into one of the OPT constants
 * below. That code and the entry's payload go to the listener, and the dialog then closes.
 */
package app.room.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.MicSeatInfo;

import app.room.adapter.MoreOptAdapter;
import app.state.StatusInfo;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间更多操作
 */
public class RoomMoreOptDialog extends NoTitleDialog implements MoreOptAdapter.OnOptClickListener {

    /**
     * Receives the chosen option code and the tapped entry's payload.
     */
    public interface OptionListener {
        void onOptionChosen(int opt, Object payload);
    }

    public final static int OPT_NONE = 0;

    public final static int PLAY_TYPE_CHAT = 1;
    public final static int PLAY_TYPE_GAME = 2;
    public final static int PLAY_TYPE_MOVIE = 3;

    public final static int PUBLIC_SCREEN_CLOSE = 4;
    public final static int PUBLIC_SCREEN_OPEN = 5;

    public final static int MIC_UNLOCK_ALL = 6;
    public final static int MIC_LOCK_ALL = 7;

    public final static int MIC_CLOSE_ALL = 8;
    public final static int MIC_OPEN_ALL = 9;

    public final static int VIDEO_MIC_OFF = 10;
    public final static int VIDEO_MIC_ON = 11;

    public final static int QUEUE_MIC_ON = 12;
    public final static int QUEUE_MIC_OFF = 13;

    public final static int ROOM_MANAGE = 14;

    public final static int GIFT_COUNTER_OFF = 15;
    public final static int GIFT_COUNTER_ON = 16;

    /**
     * Alias with the value 5, used when the public-screen entry is not enabled.
     */
    public final static int PUBLIC_SCREEN_OPEN_DEFAULT = PUBLIC_SCREEN_OPEN;

    public OptionListener listener;
    public boolean videoMicSeatEnabled = true;
    public boolean publicScreenOpen;
    /**
     * The two seat flags start true and are cleared by any seat that is not locked or not closed.
     * An empty seat array leaves both true.
     */
    public boolean allMicLocked = true;
    public boolean allMicClosed = true;
    public boolean giftCounterEnabled = false;
    /**
     * The same list instance is given to the adapter and read by the span lookup, so both see the
     * entries buildOptions creates.
     */
    public List<StatusInfo> options = new ArrayList<>();

    public MoreOptAdapter optionAdapter;

    public RoomMoreOptDialog(@NonNull Context context, MicSeatInfo[] seatInfoArray, boolean videoMicSeatEnabled,
                             boolean publicScreenOpen, boolean giftCounterEnabled, int rtmpMode) {
        super(context);
        // seatInfoArray must be non-null; the loop dereferences it.
        for (MicSeatInfo seatInfo : seatInfoArray) {
            if (!seatInfo.isLocked()) {
                allMicLocked = false;
            }
            if (!seatInfo.isClosed()) {
                allMicClosed = false;
            }
        }

        this.videoMicSeatEnabled = videoMicSeatEnabled;
        this.publicScreenOpen = publicScreenOpen;
        this.giftCounterEnabled = giftCounterEnabled;
        // Runs before the adapter is created because the adapter is constructed with this list.
        buildOptions(rtmpMode);
        optionAdapter = new MoreOptAdapter(options);
        optionAdapter.setListener(this);
    }

    private void buildOptions(int rtmpMode) {
        // Cleared first so a rebuild does not duplicate entries.
        if (options.size() > 0) {
            options.clear();
        }
        options.add(new StatusInfo(2, R.string.room_tool));
        // The last argument is the negation: true when the public screen is currently closed.
        options.add(new StatusInfo(1, R.string.room_opt_tool_close_public_screen, R.drawable.room_ic_opt_tool_close_public_screen, !publicScreenOpen));
        options.add(new StatusInfo(1, R.string.room_opt_tool_lock_all_mic_seat, R.drawable.room_ic_opt_tool_lock_all_mic_seat, allMicLocked));
        options.add(new StatusInfo(1, R.string.room_opt_tool_close_all_mic_seat, R.drawable.room_ic_opt_tool_close_all_mic_seat, allMicClosed));

        options.add(new StatusInfo(1, R.string.room_opt_tool_video_mic_seat, R.drawable.room_ic_opt_tool_video_mic_seat, videoMicSeatEnabled));
        // The room-manage entry is added only when rtmpMode is 1, 2 or 4. Otherwise it is left out
        // and the gift-counter entry follows video directly.
        if (rtmpMode == 1
                || rtmpMode == 2
                || rtmpMode == 4) {
            options.add(new StatusInfo(1, R.string.room_opt_tool_room_manage, R.drawable.room_ic_opt_tool_room_manage));
        }
        options.add(new StatusInfo(1, R.string.room_opt_tool_room_gift_counter, R.drawable.room_ic_opt_tool_gift_counter, giftCounterEnabled));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.dialog_room_more_opt, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(null);
            window.setWindowAnimations(R.style.AnimBottomInOut);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Five columns; getSpanSize below decides how many each entry takes.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Example: an entry whose getState is 2 or 3 returns 5 and fills its row alone.
                // Every other entry takes 1 column, so up to five fit per row.
                int state = options.get(position).getState();
                if (state == 2 || state == 3) {
                    // 类型 2、3 的条目占满一行
                    return 5;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(optionAdapter);
    }

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOptClick(StatusInfo info) {
        int opt = OPT_NONE;
        // getStartIndex is compared with string resource ids here. An id that matches no case
        // leaves OPT_NONE, and that value is still passed to the listener.
        switch (info.getStartIndex()) {
            case R.string.room_opt_play_type_chat:
                opt = PLAY_TYPE_CHAT;
                break;
            case R.string.room_opt_play_type_game:
                opt = PLAY_TYPE_GAME;
                break;
            case R.string.room_opt_play_type_movie:
                opt = PLAY_TYPE_MOVIE;
                break;
            case R.string.room_opt_tool_close_public_screen:
                // For each toggle, isEnabled picks between the pair. For example, an enabled
                // public-screen entry gives PUBLIC_SCREEN_CLOSE (4), and a disabled one gives 5.
                opt = info.isEnabled() ? PUBLIC_SCREEN_CLOSE : PUBLIC_SCREEN_OPEN_DEFAULT;
                break;
            case R.string.room_opt_tool_lock_all_mic_seat:
                opt = info.isEnabled() ? MIC_LOCK_ALL : MIC_UNLOCK_ALL;
                break;
            case R.string.room_opt_tool_close_all_mic_seat:
                opt = info.isEnabled() ? MIC_CLOSE_ALL : MIC_OPEN_ALL;
                break;
            case R.string.room_opt_tool_video_mic_seat:
                opt = info.isEnabled() ? VIDEO_MIC_ON : VIDEO_MIC_OFF;
                break;
            case R.string.room_opt_tool_queue_mic_seat:
                opt = info.isEnabled() ? QUEUE_MIC_ON : QUEUE_MIC_OFF;
                break;
            case R.string.room_opt_tool_room_manage:
                opt = ROOM_MANAGE;
                break;
            case R.string.room_opt_tool_room_gift_counter:
                opt = info.isEnabled() ? GIFT_COUNTER_ON : GIFT_COUNTER_OFF;
                break;
        }
        // The payload is forwarded exactly as the entry holds it, possibly null.
        Object obj = info.getPayload();
        if (listener != null) {
            listener.onOptionChosen(opt, obj);
        }
        // The dialog closes after every tap, whether or not a listener is set.
        dismiss();
    }

}
