/*
 * Runs one room visit. onCreate reads the room id, RoomConnectInfo and current user from the
 * intent, builds the per-seat view arrays and adapters, then connects a RoomController that
 * reports back through RoomEventListener and SeatEventListener. Those callbacks rewrite shared
 * state (micSeats, onlineUsers, selfInfo, roomAttributes, playType, giftCounts, seatQueue) and
 * redraw from it through showSeat, showOnlineUsers and addPublicScreen. Taps on seats, menus and
 * dialogs become RoomController or ApiClient calls whose effects come back the same way. leaveRoom
 * and release both release the controller and set it to null, so either may run first.
 */
package com.obleza.liveroom.activity;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hwangjr.rxbus.RxBus;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.AccountInfo;
import com.obleza.liveroom.bean.CoinsInfo;
import com.obleza.liveroom.bean.MicEmojiInfo;
import com.obleza.liveroom.bean.ShareInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.http.body.BodySendGift;
import com.obleza.liveroom.room.bean.GameInfo;
import com.obleza.liveroom.room.bean.GameSeatInfo;
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.MovieInfo;
import com.obleza.liveroom.room.bean.PlayTimeUpdateInfo;
import com.obleza.liveroom.room.bean.PlayUpdateInfo;
import com.obleza.liveroom.room.bean.PlayVideoInfo;
import com.obleza.liveroom.room.bean.PublicScreenInfo;
import com.obleza.liveroom.room.bean.RoomAttributesInfo;
import com.obleza.liveroom.room.bean.RoomConnectInfo;
import com.obleza.liveroom.room.bean.RoomMessage;
import com.obleza.liveroom.room.bean.SendGiftInfo;
import com.obleza.liveroom.room.bean.UserInfo;
import com.obleza.liveroom.widgets.GiftPanelView;
import com.obleza.liveroom.widgets.LoadingView;
import com.obleza.liveroom.widgets.SceneSwitchView;
import com.obleza.liveroom.widgets.TwinkleImageView;
import com.obleza.liveroom.widgets.ZennoRioView;
import com.obleza.liveroom.widgets.customview.MovieView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import app.device.DelayIndicator;
import app.device.ToastUtils;
import app.device.UserSession;
import app.game.event.GameEvents;
import app.image.ImageLoader;
import app.messaging.RoomCallbacks;
import app.messaging.RoomController;
import app.room.adapter.MicEmojiAdapter;
import app.room.adapter.PublicScreenAdapter;
import app.room.adapter.TopOnlineAdapter;
import app.room.base.BaseRoomActivity;
import app.room.dialog.GiftRecordDialog;
import app.room.dialog.MicEmojiDialog;
import app.room.dialog.MicSeatDialogFactory;
import app.room.dialog.NoticeDialog;
import app.room.dialog.PeopleListDialog;
import app.room.dialog.PlayTimeBuyDialog;
import app.room.dialog.RoomMoreOptDialog;
import app.room.dialog.SelectTabDialog;
import app.room.dialog.UserCardDialogs;
import app.room.dialog.ZennoRioPermissionDialog;
import app.ui.binding.ActivityRoomBinding;
import app.ui.binding.MoreMenuPopwindowBinding;
import app.ui.binding.SharePopwindowBinding;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The room screen. It connects to the room of its RoomConnectInfo through RoomController, shows the
 * room, its seats, online users and public screen, and turns taps into RoomController calls. All
 * room state comes from the server's messages; nothing is changed locally before the server
 * answers.
 */
public class RoomActivity extends BaseRoomActivity implements RoomCallbacks.RoomEventListener,
        RoomCallbacks.SeatEventListener, MicSeatDialogFactory.OptionListener,
        UserCardDialogs.UserCardListener, PeopleListDialog.PeopleListListener,
        RoomMoreOptDialog.OptionListener, GiftPanelView.GiftPanelListener,
        SceneSwitchView.SceneSwitchListener, MicEmojiAdapter.OnMicEmojiClickListener,
        TopOnlineAdapter.OnUserClickListener, SelectTabDialog.PlayTimeListener, View.OnClickListener,
        ConversationManagerKit.MessageUnreadWatcher {
    /**
     * Intent keys that start writes and onCreate reads back; the connect info and the user travel
     * as Parcelables.
     */
    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_CONNECT_INFO = "connectInfo";
    public static final String EXTRA_SELF_INFO = "selfInfo";
    /**
     * RoomSearchFragment refreshes its room lists when it receives this.
     */
    public static final String ACTION_EXIT_ROOM = "ACTION_LOCAL_BROADCAST_EXIT_ROOM";
    /**
     * Length of every per-seat array. Positions 0 to 10 index micSeats and the view arrays alike,
     * and onMicSeatsUpdated skips any position outside that range.
     */
    public static final int SEAT_COUNT = 11;
    /**
     * Passed to TopOnlineAdapter as the number of users its strip shows.
     */
    public static final int TOP_ONLINE_COUNT = 3;
    /**
     * Request code for RoomInfoActivity; onActivityResult acts on it only with RESULT_OK and
     * non-null data.
     */
    public static final int REQUEST_ROOM_INFO = 0x31;
    /**
     * playType values as PlayUpdateInfo reports them. onOptionChosen passes RoomMoreOptDialog's
     * play codes straight to onSceneSelected, which compares them with these, so the two sets must
     * stay equal.
     */
    public static final int PLAY_TYPE_CHAT = 1;
    public static final int PLAY_TYPE_GAME = 2;
    public static final int PLAY_TYPE_MOVIE = 3;
    public static final int PLAY_TYPE_CLOUD_GAME = 4;
    /**
     * How long a mic emoji stays up; a newer emoji on the same seat restarts the wait.
     */
    public static final long MIC_EMOJI_MILLIS = 3000;

    public ActivityRoomBinding binding;
    public String roomId;
    public RoomConnectInfo connectInfo;
    public UserInfo selfInfo;
    /**
     * Created in onCreate after the views are built; leaveRoom and release release it and set it
     * to null.
     */
    public RoomController roomController;
    /**
     * The last attributes seen, null until the connect info or the server supplies them. Readers
     * treat null as "feature off", except the public screen, which counts as open.
     */
    public RoomAttributesInfo roomAttributes;

    /**
     * One entry per seat position. GiftPanelView holds the same array, so seats are replaced in
     * place and the panel always sees the current occupants.
     */
    public MicSeatInfo[] micSeats = new MicSeatInfo[SEAT_COUNT];
    /**
     * Parallel view arrays indexed by seat position, filled in one fixed order by initSeats.
     */
    public View[] seatViews;
    public ImageView[] seatIcons;
    public TextView[] seatNames;
    public TextView[] seatGiftCounts;
    public TwinkleImageView[] seatVolumes;
    public ImageView[] seatLabels;
    public ImageView[] seatEmojis;
    public View[] seatEmojiBgs;
    /**
     * The pending hide of each seat's mic emoji.
     */
    private final Runnable[] emojiHides = new Runnable[SEAT_COUNT];

    /**
     * Shared by reference with the adapters and the people and gift-record dialogs. It is changed
     * in place with clear, addAll, set, add and remove, and is never reassigned.
     */
    public List<UserInfo> onlineUsers = new ArrayList<>();
    /**
     * The public screen's rows, shared with PublicScreenAdapter; rows are only appended, through
     * addPublicScreen.
     */
    public List<PublicScreenInfo> messages = new LinkedList<>();
    public PublicScreenAdapter publicScreenAdapter;
    public TopOnlineAdapter topOnlineAdapter;
    /**
     * Chat until the first onPlayUpdated says otherwise. It decides which play view shows and
     * which one is ended on a change.
     */
    public int playType = PLAY_TYPE_CHAT;
    /**
     * What the room plays now, as the picker marks it: a game's id or a movie's url.
     */
    public String playingId = "";
    /**
     * Seeded from the connect info and replaced by each play or play-time update. onSceneSelected
     * hands it to the picker as millis; at 0 or below outside chat, onPlayTimeUpdated stops the
     * play.
     */
    public long remainPlayTime;
    /**
     * Set by onGiftCounterToggled and onGiftCountsUpdated; it is read only to show the
     * more-options dialog's toggle.
     */
    public boolean giftCounterOn;
    /**
     * The last gift counts by receiver id; seats show them while the counter is on.
     */
    public Map<String, Integer> giftCounts = new HashMap<>();
    /**
     * The seat queue's user ids in order, kept for managers who seat people from it.
     */
    public List<Integer> seatQueue = new ArrayList<>();
    /**
     * Mirrors the favor button's selected state; showFavor sets both together.
     */
    public boolean favor;
    /**
     * Set by the first leaveRoom so that later calls do nothing.
     */
    public boolean leaving;
    /**
     * The seats as the cloud game sees them, with who holds control.
     */
    public List<GameSeatInfo> gameSeats = new ArrayList<>();
    /**
     * The people lists last opened: the room's users, a seat's invite list, the cloud-game permissions.
     */
    public PeopleListDialog peopleList, inviteList;
    /**
     * Kept so that refreshPeopleLists can feed the dialog new users while it shows.
     */
    public ZennoRioPermissionDialog permissionList;

    /**
     * Packs the three extras into an intent for this activity; launch and startRoom only forward
     * here.
     */
    public static void start(Context context, String roomId, RoomConnectInfo info, UserInfo self) {
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_CONNECT_INFO, info);
        intent.putExtra(EXTRA_SELF_INFO, self);
        context.startActivity(intent);
    }

    /** The name MainActivity enters a room by. */
    public static void launch(Context context, String roomId, RoomConnectInfo info, UserInfo self) {
        start(context, roomId, info, self);
    }

    /** The name RoomEntryHelper enters a room by. */
    public static void startRoom(Activity activity, String roomId, RoomConnectInfo info, UserInfo self) {
        start(activity, roomId, info, self);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any of these may be absent; the check below ends the screen if the room or the user is
        // missing.
        roomId = getIntent().getStringExtra(EXTRA_ROOM_ID);
        connectInfo = getIntent().getParcelableExtra(EXTRA_CONNECT_INFO);
        selfInfo = getIntent().getParcelableExtra(EXTRA_SELF_INFO);
        // Started without room data (e.g. by a stale intent): there is no room to show.
        if (connectInfo == null || connectInfo.getRoom() == null || selfInfo == null) {
            finish();
            return;
        }
        binding = ActivityRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters. initSeats fills micSeats through setSeats before initViews calls
        // showOnlineUsers, which draws every seat from that array. initViews also builds the
        // adapter that addPublicScreen below needs.
        initSeats();
        initViews();
        // roomController is still null here, so showRoomAttributes leaves the video toggle alone.
        showRoomAttributes(connectInfo.getRoom().getAttributes());
        if (!TextUtils.isEmpty(connectInfo.getGlobalNotice())) {
            addPublicScreen(new PublicScreenInfo(PublicScreenInfo.TYPE_GLOBAL_NOTICE, connectInfo.getGlobalNotice()));
        }
        // Later replaced by onPlayUpdated and onPlayTimeUpdated.
        remainPlayTime = connectInfo.getRemainPlayTime();

        roomController = new RoomController();
        // Both listeners are set before connect, so callbacks raised while connecting have
        // somewhere to go.
        roomController.setListener(this);
        roomController.setControlListener(this);
        roomController.connect(this, connectInfo, selfInfo);
    }

    /**
     * Builds the seat view arrays in position order, so index i means the same seat in each of
     * them, then draws every seat empty with its emoji hidden.
     */
    private void initSeats() {
        ActivityRoomBinding b = binding;
        seatViews = new View[]{b.micSeat0, b.micSeat1Bg, b.micSeat2Bg, b.micSeat3, b.micSeat4, b.micSeat5,
                b.micSeat6, b.micSeat7, b.micSeat8, b.micSeat9, b.micSeat10};
        seatIcons = new ImageView[]{b.micSeat0, b.micSeat1UserIcon, b.micSeat2UserIcon, b.micSeat3, b.micSeat4,
                b.micSeat5, b.micSeat6, b.micSeat7, b.micSeat8, b.micSeat9, b.micSeat10};
        seatNames = new TextView[]{b.micSeat0UserName, b.micSeat1UserName, b.micSeat2UserName, b.micSeat3UserName,
                b.micSeat4UserName, b.micSeat5UserName, b.micSeat6UserName, b.micSeat7UserName, b.micSeat8UserName,
                b.micSeat9UserName, b.micSeat10UserName};
        seatGiftCounts = new TextView[]{b.micSeat0GiftCount, b.micSeat1GiftCount, b.micSeat2GiftCount,
                b.micSeat3GiftCount, b.micSeat4GiftCount, b.micSeat5GiftCount, b.micSeat6GiftCount,
                b.micSeat7GiftCount, b.micSeat8GiftCount, b.micSeat9GiftCount, b.micSeat10GiftCount};
        seatVolumes = new TwinkleImageView[]{b.micSeat0Volume, b.micSeat1Volume, b.micSeat2Volume, b.micSeat3Volume,
                b.micSeat4Volume, b.micSeat5Volume, b.micSeat6Volume, b.micSeat7Volume, b.micSeat8Volume,
                b.micSeat9Volume, b.micSeat10Volume};
        seatLabels = new ImageView[]{b.micSeat0UserLabel, b.micSeat1UserLabel, b.micSeat2UserLabel, b.micSeat3UserLabel,
                b.micSeat4UserLabel, b.micSeat5UserLabel, b.micSeat6UserLabel, b.micSeat7UserLabel, b.micSeat8UserLabel,
                b.micSeat9UserLabel, b.micSeat10UserLabel};
        seatEmojis = new ImageView[]{b.micEmoji0, b.micEmoji1, b.micEmoji2, b.micEmoji3, b.micEmoji4, b.micEmoji5,
                b.micEmoji6, b.micEmoji7, b.micEmoji8, b.micEmoji9, b.micEmoji10};
        seatEmojiBgs = new View[]{b.micEmoji0BG, b.micEmoji1BG, b.micEmoji2BG, b.micEmoji3BG, b.micEmoji4BG,
                b.micEmoji5BG, b.micEmoji6BG, b.micEmoji7BG, b.micEmoji8BG, b.micEmoji9BG, b.micEmoji10BG};
        // setSeats fills every slot with an empty seat of its position.
        binding.giftPanel.setSeats(micSeats, seatViews);
        for (int i = 0; i < SEAT_COUNT; i++) {
            final int position = i;
            // Each listener captures its own position, so a tap acts on that seat.
            seatViews[i].setOnClickListener(v -> onSeatClick(position));
            showMicEmoji(i, false);
            showSeat(i);
        }
    }

    /**
     * Wires adapters, listeners and starting visibilities. The adapters receive the activity's own
     * lists, so later in-place changes need only a notify or a redraw.
     */
    private void initViews() {
        publicScreenAdapter = new PublicScreenAdapter(this, messages);
        publicScreenAdapter.setUserData(selfInfo, onlineUsers);
        publicScreenAdapter.setListener(this);
        binding.publicScreen.setLayoutManager(new LinearLayoutManager(this));
        binding.publicScreen.setAdapter(publicScreenAdapter);

        topOnlineAdapter = new TopOnlineAdapter(onlineUsers, TOP_ONLINE_COUNT);
        topOnlineAdapter.setListener(this);
        binding.topOnLineUserList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.topOnLineUserList.setAdapter(topOnlineAdapter);

        binding.roomId.setText(getString(R.string.card_room_id, roomId));
        // The gift panel keeps the id of the user as they entered.
        binding.giftPanel.setCurUserId(selfInfo.getId());
        binding.giftPanel.setGiftPanelListener(this);
        // The mask over the room shows and goes with the panel, whichever way it opens or closes.
        binding.giftPanel.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> binding.giftPanelMask.setVisibility(binding.giftPanel.getVisibility()));
        binding.sceneSwitch.setSceneSwitchListener(this);
        // The server tells only a play other than chat: until then the switch's button shows chat.
        binding.sceneSwitch.setCurrentScene(playType);
        // Movie actions: choosing reopens the movie picker, expand and collapse switch the size,
        // and stop and finish hand the space back to the room.
        binding.movieView.setMovieListener(new MovieView.MovieListener() {
            @Override
            public void onPlayInfoUpdate(PlayVideoInfo movieInfo) {
                // The controlling user's player drives everyone else's.
                roomController.setVideoProgress(movieInfo);
            }

            @Override
            public void onAction(int action) {
                switch (action) {
                    case MovieView.ACTION_CHOOSE_CENTER:
                    case MovieView.ACTION_CHOOSE_RIGHT:
                        onSceneSelected(PLAY_TYPE_MOVIE);
                        break;
                    case MovieView.ACTION_EXPAND:
                        showMovie(MovieView.STATUS_FULLSCREEN);
                        break;
                    case MovieView.ACTION_COLLAPSE:
                    case MovieView.ACTION_BACK:
                        showMovie(MovieView.STATUS_SMALL);
                        break;
                    case MovieView.ACTION_STOP:
                    case MovieView.ACTION_FINISH:
                        // The film stopped or ended while full screen: the room takes its place back.
                        fillRoom(binding.movieContainer, false);
                        break;
                }
            }
        });
        binding.zennoRioView.setOnZennoRioListener(new ZennoRioView.ZennoRioListener() {
            @Override
            public void onSessionReady(String sessionId) {
                // The cloud game's session id reaches the room through the controller.
                roomController.reportZennoRioSession(sessionId);
            }

            @Override
            public void onOrientationChanged(boolean portrait) {
                // Orientation and full-screen changes both re-run followCloudGame, which reads the
                // view's current state.
                followCloudGame();
            }

            @Override
            public void onFullScreenChanged(boolean isFullScreen) {
                followCloudGame();
            }

            @Override
            public void onNetworkDelayUpdated(int delayMills) {
                // Shown as the float bar shows it: coloured by quality, kept to three digits.
                binding.zennoRioDelayGroup.setVisibility(View.VISIBLE);
                binding.zennoRioDelay.setImageResource(DelayIndicator.getDelayIcon(delayMills));
                binding.zennoRioDelayTv.setTextColor(DelayIndicator.getDelayColor(delayMills));
                binding.zennoRioDelayTv.setText(getString(R.string.cloud_game_delay, DelayIndicator.clampDelay(delayMills)));
            }
        });
        // gameSeats is still empty, so this only hides every control icon.
        showGameSeats();
        binding.optChatInputLayout.setVisibility(View.GONE);
        // Shown until the room's socket connects (onRefreshRequested).
        binding.loadingView.setState(LoadingView.STATE_LOADING);
        binding.giftAnim.setVisibility(View.GONE);
        // The favor state starts from the connect info; toggleFavor changes it only after the
        // server agrees.
        showFavor(connectInfo.getRoom().isFavor());

        // All these views share onClick, which tells them apart by identity.
        View[] clickable = {binding.optChat, binding.optChatSend, binding.optGift, binding.optManage,
                binding.optMessage, binding.optMicEmoji, binding.onlineUserBg, binding.onlineUserNum,
                binding.roomCover, binding.roomName, binding.more, binding.giftPanelMask,
                binding.publicScreenUp, binding.publicScreenDown, binding.zennoRioManage, binding.favor,
                binding.giftNum, binding.zennoRioBack, binding.zennoRioZoom};
        for (View view : clickable) {
            view.setOnClickListener(this);
        }
        // The mic starts off (RTC joins with it closed); the toggles act for a seated user once RTC has joined.
        binding.optVoiceToggle.setOnCheckedChangeListener((v, checked) -> roomController.enableLocalAudio(checked && seatOf(selfInfo.getId()) >= 0));
        binding.optVideoToggle.setOnCheckedChangeListener((v, checked) -> roomController.enableLocalVideo(checked && seatOf(selfInfo.getId()) >= 0 && videoSeatsOn()));
        // Checked means the room's sound is heard, so the mute flag is its opposite.
        binding.optAudioToggle.setOnCheckedChangeListener((v, checked) -> roomController.setPlaybackMuted(!checked));
        showOnlineUsers();
        // The watcher is removed again in release.
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
    }

    /**
     * Badge rules: 0 hides it, 1 to 99 show as they are, and 150 shows "99+".
     */
    @Override
    public void updateUnread(int count) {
        binding.msgTotalUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.msgTotalUnread.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.optChat) {
            binding.optChatInputLayout.setVisibility(View.VISIBLE);
            binding.optChatInput.requestFocus();
        } else if (v == binding.optChatSend) {
            sendChat();
        } else if (v == binding.optGift) {
            // TARGET_NONE opens the panel with no receiver chosen in advance.
            binding.giftPanel.showPanel(GiftPanelView.TARGET_NONE);
        } else if (v == binding.giftPanelMask) {
            binding.giftPanel.hide();
        } else if (v == binding.optManage) {
            showMoreOptions();
        } else if (v == binding.optMessage) {
            ConversationDialogActivity.start(this, fromSource);
        } else if (v == binding.optMicEmoji) {
            showMicEmojis();
        } else if (v == binding.giftNum) {
            new GiftRecordDialog(this, this, selfInfo, onlineUsers).show();
        } else if (v == binding.onlineUserBg || v == binding.onlineUserNum) {
            // The list's cap is the room's max users or, without attributes, the current count.
            int max = roomAttributes != null ? roomAttributes.getMaxUsers() : onlineUsers.size();
            // Stored in peopleList so refreshPeopleLists can update it while it shows.
            peopleList = new PeopleListDialog(this, onlineUsers, max, 1, selfInfo, this);
            peopleList.show();
        } else if (v == binding.roomCover || v == binding.roomName) {
            Intent intent = new Intent(this, RoomInfoActivity.class);
            intent.putExtra(RoomInfoActivity.EXTRA_ROOM_INFO, roomAttributes);
            intent.putExtra(RoomInfoActivity.EXTRA_ROOM_ID, roomId);
            intent.putExtra(RoomInfoActivity.EXTRA_SELF_INFO, selfInfo);
            // A copy goes into the intent, as the ArrayList the extra requires.
            intent.putParcelableArrayListExtra(RoomInfoActivity.EXTRA_ONLINE_USER_LIST, new ArrayList<>(onlineUsers));
            // The result returns through onActivityResult under REQUEST_ROOM_INFO.
            startActivityForResult(intent, REQUEST_ROOM_INFO);
        } else if (v == binding.more) {
            showMoreMenu();
        } else if (v == binding.favor) {
            toggleFavor();
        } else if (v == binding.publicScreenUp) {
            binding.publicScreen.scrollToPosition(0);
        } else if (v == binding.publicScreenDown) {
            scrollPublicScreenToEnd();
        } else if (v == binding.zennoRioManage) {
            // A new dialog is built on each tap; the field keeps the latest one for
            // refreshPeopleLists.
            permissionList = new ZennoRioPermissionDialog(this, onlineUsers, selfInfo);
            // The value given is the user's current one, so it is flipped.
            permissionList.setPermissionListener((userId, current) -> {
                if (current == UserInfo.USER_CLOUD_GAME_PERMISSION_ON) {
                    roomController.revokeControlZennoRio(userId);
                } else {
                    roomController.grantControlZennoRio(userId);
                }
            });
            permissionList.show();
        } else if (v == binding.zennoRioBack) {
            // Back ends the cloud game: for the room when a manager taps it, on this screen for anyone.
            if (selfInfo.hasManagePermission()) {
                roomController.setPlayChat();
            }
            binding.zennoRioView.release();
        } else if (v == binding.zennoRioZoom && binding.zennoRioView.player != null) {
            // Zoom toggles full screen once the game has a player, whose view setFullScreen works on.
            binding.zennoRioView.setFullScreen(!binding.zennoRioView.isFullScreen());
        }
    }

    /**
     * The room follows the cloud game: full screen gives it the whole room, turned the way its
     * picture is; otherwise it keeps its place and the screen turns freely again.
     */
    private void followCloudGame() {
        ZennoRioView view = binding.zennoRioView;
        fillRoom(binding.zennoRioContainer, view.isFullScreen());
        // For example, a full-screen game with a portrait picture locks portrait, and leaving full
        // screen hands orientation back with UNSPECIFIED.
        setRequestedOrientation(!view.isFullScreen() ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                : view.isPortrait() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Sets the film's status; full screen gives its container the whole room.
     */
    private void showMovie(int status) {
        binding.movieView.setStatus(status);
        // Any status other than full screen gives the container its normal height again.
        fillRoom(binding.movieContainer, status == MovieView.STATUS_FULLSCREEN);
    }

    /**
     * Full screen: a scene's container covers the room, above its other views; otherwise it has
     * its own height again.
     */
    private void fillRoom(View container, boolean full) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // The normal height is the room_scene_height dimension, the same for the movie and the
        // cloud game.
        params.height = full ? ViewGroup.LayoutParams.MATCH_PARENT : getResources().getDimensionPixelSize(R.dimen.room_scene_height);
        container.setLayoutParams(params);
        // A Z of 1 lifts the container above siblings left at 0; 0 restores the usual stacking.
        container.setTranslationZ(full ? 1 : 0);
    }

    private void sendChat() {
        // The text is trimmed, and blank input sends nothing and keeps the input open.
        String text = binding.optChatInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The line is shown when the server echoes it back as onMessage.
        roomController.sendMessage(text, selfInfo.getNickName());
        // The input is cleared and hidden right after the send call, before any echo arrives.
        binding.optChatInput.setText("");
        binding.optChatInputLayout.setVisibility(View.GONE);
    }

    /**
     * The top-right menu: exit, report the room, share it.
     */
    private void showMoreMenu() {
        MoreMenuPopwindowBinding menu = MoreMenuPopwindowBinding.inflate(getLayoutInflater());
        // A focusable popup shown below the more button; each item dismisses it before acting.
        PopupWindow popup = new PopupWindow(menu.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.exitLayout.setOnClickListener(v -> {
            popup.dismiss();
            leaveRoom();
        });
        menu.reportLayout.setOnClickListener(v -> {
            popup.dismiss();
            ReportActivity.start(this, fromSource, roomId, ReportActivity.TYPE_ROOM);
        });
        menu.shareLayout.setOnClickListener(v -> {
            popup.dismiss();
            showSharePopup();
        });
        popup.showAsDropDown(binding.more);
    }

    private void showSharePopup() {
        SharePopwindowBinding share = SharePopwindowBinding.inflate(getLayoutInflater());
        // Full width at the bottom of the screen; the three icons differ only in platform.
        PopupWindow popup = new PopupWindow(share.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        share.shareIconWx.setOnClickListener(v -> shareRoom(popup, SHARE_MEDIA.WEIXIN));
        share.shareIconPyq.setOnClickListener(v -> shareRoom(popup, SHARE_MEDIA.WEIXIN_CIRCLE));
        share.shareIconQq.setOnClickListener(v -> shareRoom(popup, SHARE_MEDIA.QQ));
        popup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The room's link comes from the server; the platform's app shares it when it is installed.
     */
    private void shareRoom(PopupWindow popup, SHARE_MEDIA platform) {
        // The popup closes before the request, so a failure shows only as a toast.
        popup.dismiss();
        retrofit2.Call<ApiResult<ShareInfo>> call = ApiClient.api().shareInfo(roomId);
        addRequest(call);
        call.enqueue(new ApiCallback<ShareInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ShareInfo> result) {
                ShareInfo info = result.getData();
                // A reply without data ends silently.
                if (info == null) {
                    return;
                }
                if (!UMShareAPI.get(RoomActivity.this).isInstall(RoomActivity.this, platform)) {
                    // QQ gets its own not-installed message; both WeChat targets share the other
                    // one.
                    ToastUtils.makeText(RoomActivity.this, platform == SHARE_MEDIA.QQ ? R.string.login_qq_no_install
                            : R.string.login_weixin_no_install, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The share card is a web link built from the server's url, title and content.
                UMWeb web = new UMWeb(info.url);
                web.setTitle(info.title);
                web.setDescription(info.content);
                new ShareAction(RoomActivity.this).setPlatform(platform).withMedia(web).share();
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                ToastUtils.makeText(RoomActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showMoreOptions() {
        // The dialog receives the current seats and toggle states, so it shows each toggle as it
        // is now.
        RoomMoreOptDialog dialog = new RoomMoreOptDialog(this, micSeats, videoSeatsOn(), isPublicScreenOpen(),
                giftCounterOn, selfInfo.getRole());
        dialog.setListener(this);
        dialog.show();
    }

    private void showMicEmojis() {
        // The emoji list is fetched on every open. The dialog appears only if data came back and
        // the screen is not finishing.
        retrofit2.Call<ApiResult<List<MicEmojiInfo>>> call = ApiClient.api().micEmojiList();
        addRequest(call);
        call.enqueue(new ApiCallback<List<MicEmojiInfo>>() {
            @Override
            public void onSuccess(@NonNull ApiResult<List<MicEmojiInfo>> result) {
                if (result.getData() != null && !isFinishing()) {
                    new MicEmojiDialog(RoomActivity.this, result.getData(), RoomActivity.this).show();
                }
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                ToastUtils.makeText(RoomActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Collects the room, or cancels the collection; the view changes once the server agrees.
     */
    private void toggleFavor() {
        // collect is fixed at tap time and the callback shows that value, so a late reply still
        // sets the state it asked for.
        boolean collect = !favor;
        retrofit2.Call<ApiResult<ApiNoData>> call = collect ? ApiClient.api().collect(roomId) : ApiClient.api().cancelCollect(roomId);
        addRequest(call);
        call.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
                showFavor(collect);
                // Only cancelling is confirmed with a toast.
                if (!collect) {
                    ToastUtils.makeText(RoomActivity.this, R.string.room_un_collect_success, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                ToastUtils.makeText(RoomActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showFavor(boolean isFavor) {
        favor = isFavor;
        binding.favor.setSelected(isFavor);
    }

    private boolean isPublicScreenOpen() {
        // Absent means the room never closed it.
        return roomAttributes == null || !Boolean.FALSE.equals(roomAttributes.getEnablePublicScreen());
    }

    // region room display

    private void showRoomAttributes(RoomAttributesInfo info) {
        // A null update keeps the previous attributes and display.
        if (info == null) {
            return;
        }
        roomAttributes = info;
        binding.roomName.setText(info.getName());
        binding.topic.setText(info.getTopic());
        // The cover is given the default head icon as its fallback image.
        ImageLoader.load(this, info.getIcon(), binding.roomCover, R.drawable.room_ic_def_head_icon);
        // An empty background leaves the current one in place.
        if (!TextUtils.isEmpty(info.getBackground())) {
            ImageLoader.load(this, info.getBackground(), binding.roomBg);
        }
        // Video seats 1 and 2 show while the room has them on; turning them off stops the camera (the toggle's listener does).
        boolean videoSeat = videoSeatsOn();
        for (View view : new View[]{binding.micSeat1Container, binding.micSeat2Container, binding.micSeat1VideoIcon,
                binding.micSeat2VideoIcon}) {
            view.setVisibility(videoSeat ? View.VISIBLE : View.GONE);
        }
        // The null check skips this during onCreate, before the controller exists.
        if (!videoSeat && roomController != null) {
            binding.optVideoToggle.setChecked(false);
        }
    }

    /**
     * Redraws one seat from micSeats[position] and the user lists: a found occupant's name and
     * icon, otherwise the seat's own name and no icon, then the gift count and label.
     */
    private void showSeat(int position) {
        MicSeatInfo seat = micSeats[position];
        // A seat held for an invited user shows as free until they accept.
        UserInfo user = seat.isEmpty() || seat.isPassive() ? null : findUser(seat.getUserId());
        if (user != null) {
            seatNames[position].setText(user.getNickName());
            ImageLoader.load(this, user.getIcon(), seatIcons[position], R.drawable.room_ic_def_head_icon);
        } else {
            // Also used when the occupant's id is not among the known users.
            seatNames[position].setText(seat.getName(this));
            seatIcons[position].setImageDrawable(null);
        }
        // Counts are keyed by the id as a string, so user 42 with {"42": 5} shows "5"; no entry
        // shows an empty count.
        Integer count = user != null ? giftCounts.get(String.valueOf(user.getId())) : null;
        seatGiftCounts[position].setText(count != null ? String.valueOf(count) : "");
        // The seated user's first label, hidden when there is none.
        boolean labelled = user != null && user.getLabels() != null && !user.getLabels().isEmpty();
        seatLabels[position].setVisibility(labelled ? View.VISIBLE : View.GONE);
        if (labelled) {
            ImageLoader.load(this, user.getLabels().get(0), seatLabels[position]);
        }
    }

    /**
     * Every seat is redrawn because names and icons come from the user lists, and the manage
     * button follows selfInfo's permission.
     */
    private void showOnlineUsers() {
        binding.onlineUserNum.setText(String.valueOf(onlineUsers.size()));
        binding.optManage.setVisibility(selfInfo.hasManagePermission() ? View.VISIBLE : View.GONE);
        topOnlineAdapter.setUsers(onlineUsers);
        for (int i = 0; i < SEAT_COUNT; i++) {
            showSeat(i);
        }
        refreshPeopleLists();
    }

    /**
     * Open people lists follow the room's users, its queue and its seats.
     */
    private void refreshPeopleLists() {
        if (peopleList != null && peopleList.isShowing()) {
            peopleList.refreshUsers(onlineUsers);
        }
        if (inviteList != null && inviteList.isShowing()) {
            // The invite list gets the seat candidates, not all users.
            inviteList.refreshUsers(seatCandidates());
        }
        if (permissionList != null && permissionList.isShowing()) {
            permissionList.refreshUsers(onlineUsers);
        }
    }

    /**
     * Who may be put on a seat: the room's users, or in a queue room its queue.
     */
    private List<UserInfo> seatCandidates() {
        // Queue order is kept and ids not found among the users are skipped, so queue [7, 3] with
        // user 3 gone yields only user 7.
        if (roomAttributes == null || !roomAttributes.isEnableQueueMicSeat()) {
            return onlineUsers;
        }
        List<UserInfo> users = new ArrayList<>();
        for (int id : seatQueue) {
            UserInfo user = findUser(id);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    private void addPublicScreen(PublicScreenInfo info) {
        // Appends, notifies only the new row, then scrolls to it.
        messages.add(info);
        publicScreenAdapter.notifyItemInserted(messages.size() - 1);
        scrollPublicScreenToEnd();
    }

    private void scrollPublicScreenToEnd() {
        // An empty list has no last row to scroll to.
        if (!messages.isEmpty()) {
            binding.publicScreen.scrollToPosition(messages.size() - 1);
        }
    }

    @Nullable
    private UserInfo findUser(int userId) {
        // The current user is checked first, then the online list; an unknown id gives null.
        if (selfInfo.getId() == userId) {
            return selfInfo;
        }
        for (UserInfo user : onlineUsers) {
            if (user.getId() == userId) {
                return user;
            }
        }
        return null;
    }

    private boolean videoSeatsOn() {
        // Only an explicit TRUE turns the video seats on; null counts as off.
        return roomAttributes != null && Boolean.TRUE.equals(roomAttributes.getEnableVideoSeat());
    }

    /**
     * Returns -1 when the user holds no seat.
     */
    private int seatOf(int userId) {
        for (int i = 0; i < SEAT_COUNT; i++) {
            // Passive seats, held for an invited user who has not accepted, do not count; the
            // lowest matching position wins.
            if (!micSeats[i].isEmpty() && !micSeats[i].isPassive() && micSeats[i].isHoldBy(userId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Actions on the public screen need a non-null actor; server actions carry none.
     */
    private UserInfo orEmpty(UserInfo user) {
        // A fresh empty UserInfo replaces null.
        return user != null ? user : new UserInfo();
    }

    // endregion

    // region taps

    private void onSeatClick(int position) {
        MicSeatInfo seat = micSeats[position];
        // Unlike showSeat, this also looks up a passive seat's invited user and hands them to the
        // dialog factory.
        UserInfo user = seat.isEmpty() ? null : findUser(seat.getUserId());
        Dialog dialog = MicSeatDialogFactory.create(this, seat, user, selfInfo, false, this);
        // A null dialog means the factory offers nothing for this seat and user; only then do the
        // empty-seat fallbacks below apply.
        if (dialog != null) {
            dialog.show();
        } else if (seat.isEmpty() && roomAttributes != null && roomAttributes.isEnableQueueMicSeat()) {
            // Only managers get a dialog for an empty seat; anyone else queues where the room has a seat queue
            onOptionSelected(MicSeatDialogFactory.OPT_REQUEST_MIC_SEAT, seat);
        } else if (seat.isEmpty()) {
            // and just sits down where it has none.
            roomController.upMicSeatSelf(position);
        }
    }

    @Override
    public void onOptionSelected(int opt, MicSeatInfo micSeat) {
        // Every branch works on the seat's position or its occupant.
        int position = micSeat.getPosition();
        switch (opt) {
            case MicSeatDialogFactory.OPT_SWAP_MIC_SEAT:
                // Only the empty-seat dialog sends 101, for "sit here myself": swapping is off here.
                roomController.upMicSeatSelf(position);
                break;
            case MicSeatDialogFactory.OPT_DOWN_MIC_SEAT_SELF:
                roomController.downMicSeatSelf(position);
                break;
            case MicSeatDialogFactory.OPT_UP_MIC_SEAT:
                // From the empty-seat dialog: pick someone to put on the seat.
                inviteList = new PeopleListDialog(this, seatCandidates(), SEAT_COUNT, 2, micSeat);
                inviteList.setListener(this);
                inviteList.show();
                break;
            case MicSeatDialogFactory.OPT_DOWN_MIC_SEAT:
                // Takes the named occupant off this position.
                roomController.downMicSeat(position, micSeat.getUserId());
                break;
            case MicSeatDialogFactory.OPT_CLOSE_MIC_SEAT:
                roomController.closeMicSeat(position);
                break;
            case MicSeatDialogFactory.OPT_OPEN_MIC_SEAT:
                roomController.openMicSeat(position);
                break;
            case MicSeatDialogFactory.OPT_LOCK_MIC_SEAT:
                roomController.lockMicSeat(position);
                break;
            case MicSeatDialogFactory.OPT_UNLOCK_MIC_SEAT:
                roomController.unlockMicSeat(position);
                break;
            // Leads to the queue dialog, the same place an empty-seat tap in a queue room goes.
            case MicSeatDialogFactory.OPT_REQUEST_MIC_SEAT:
                askSeatQueue();
                break;
            case MicSeatDialogFactory.OPT_NONE:
                break;
            default:
                // Any other code is a user operation on the occupant, handled by onUserOpt;
                // nothing happens when the occupant is unknown.
                UserInfo user = findUser(micSeat.getUserId());
                if (user != null) {
                    onUserOpt(opt, user);
                }
                break;
        }
    }

    /**
     * A viewer in a queue room asks for a seat, or leaves the queue they are in.
     */
    private void askSeatQueue() {
        // -1 when the user is not queued; otherwise the index is shown one-based, so index 0 reads
        // as place 1.
        int place = seatQueue.indexOf(selfInfo.getId());
        NoticeDialog dialog = new NoticeDialog(this);
        dialog.setTitle(R.string.dialog_title_notice);
        dialog.setMessage(place >= 0 ? getString(R.string.room_queue_in, place + 1) : getString(R.string.room_queue_ask));
        dialog.setCancelButton(R.string.cancel, v -> dialog.dismiss());
        // place is fixed when the dialog is built, so confirming leaves or joins exactly as the
        // dialog said.
        dialog.setConfirmButton(place >= 0 ? R.string.room_queue_leave : R.string.room_queue_join, v -> {
            dialog.dismiss();
            if (place >= 0) {
                roomController.leaveQueueMicSeat();
            } else {
                roomController.joinQueueMicSeat();
            }
        });
        dialog.show();
    }

    /**
     * A manager holds a seat for this user, who accepts it or gives it back.
     */
    private void showSeatInvitation(MicSeatInfo seat, UserInfo sender) {
        NoticeDialog dialog = new NoticeDialog(this);
        dialog.setTitle(R.string.dialog_title_notice);
        // The sender may be null, so orEmpty supplies a nameless user for the message.
        dialog.setMessage(getString(R.string.room_seat_invitation, orEmpty(sender).getNickName(), seat.getName(this)));
        dialog.setCancelButton(R.string.room_seat_invitation_decline, v -> {
            dialog.dismiss();
            // Declining gives the held seat back through the same call used for standing up.
            roomController.downMicSeatSelf(seat.getPosition());
        });
        dialog.setConfirmButton(R.string.room_seat_invitation_accept, v -> {
            dialog.dismiss();
            // Accepting turns the hold into a real seat; the change returns through
            // onMicSeatsUpdated.
            roomController.acceptUpMicSeat(seat.getPosition());
        });
        dialog.show();
    }

    @Override
    public void onUserOpt(int opt, UserInfo user) {
        // Codes not listed here do nothing.
        switch (opt) {
            case MicSeatDialogFactory.OPT_SET_ADMIN:
                roomController.addAdmin(roomId, user.getId());
                break;
            case MicSeatDialogFactory.OPT_UNSET_ADMIN:
                roomController.removeAdmin(roomId, user.getId());
                break;
            case MicSeatDialogFactory.OPT_ENABLE_CHAT:
                roomController.enableUserChat(user.getId());
                break;
            case MicSeatDialogFactory.OPT_DISABLE_CHAT:
                roomController.disableUserChat(user.getId());
                break;
            case MicSeatDialogFactory.OPT_SEND_GIFT:
                // A seated receiver opens the panel on their seat; anyone else becomes the panel's
                // target user.
                int seat = seatOf(user.getId());
                if (seat >= 0) {
                    binding.giftPanel.showPanel(seat);
                } else {
                    binding.giftPanel.setTargetUser(user);
                }
                break;
            case MicSeatDialogFactory.OPT_SAY_HELLO:
                ChatDialogActivity.startWithUser(this, user);
                break;
            case MicSeatDialogFactory.OPT_KICK:
                roomController.kickUser(user.getId());
                break;
            case MicSeatDialogFactory.OPT_REPORT:
                ReportActivity.start(this, fromSource, String.valueOf(user.getId()), ReportActivity.TYPE_USER);
                break;
        }
    }

    @Override
    public void onUserClick(UserInfo user) {
        // The card also gets the online list.
        UserCardDialogs.createDialogWithList(this, selfInfo, user, true, this, onlineUsers).show();
    }

    @Override
    public void onUserSelected(int userId, UserInfo info) {
        // Not called: the people list opens user cards itself.
    }

    @Override
    public void onMicSeatSelected(int userId, MicSeatInfo mic) {
        // Seats the user picked in the invite list on the seat that list was opened for.
        roomController.upMicSeat(mic.getPosition(), userId);
    }

    @Override
    public void onOptionChosen(int opt, Object payload) {
        // Positions 0 to 10, for the commands that act on every seat at once.
        List<Integer> all = new ArrayList<>();
        for (int i = 0; i < SEAT_COUNT; i++) {
            all.add(i);
        }
        switch (opt) {
            case RoomMoreOptDialog.PLAY_TYPE_CHAT:
            case RoomMoreOptDialog.PLAY_TYPE_GAME:
            case RoomMoreOptDialog.PLAY_TYPE_MOVIE:
                // The three play codes go down the same path as the scene switch.
                onSceneSelected(opt);
                break;
            // The dialog sends a toggle's state as it was shown when tapped; the tap turns it over.
            case RoomMoreOptDialog.PUBLIC_SCREEN_CLOSE:
                roomController.modifyPublicScreen(true);
                break;
            case RoomMoreOptDialog.PUBLIC_SCREEN_OPEN:
                roomController.modifyPublicScreen(false);
                break;
            case RoomMoreOptDialog.MIC_LOCK_ALL:
                roomController.unlockMicSeat(all);
                break;
            case RoomMoreOptDialog.MIC_UNLOCK_ALL:
                roomController.lockMicSeat(all);
                break;
            case RoomMoreOptDialog.MIC_CLOSE_ALL:
                roomController.openMicSeat(all);
                break;
            case RoomMoreOptDialog.MIC_OPEN_ALL:
                roomController.closeMicSeat(all);
                break;
            case RoomMoreOptDialog.VIDEO_MIC_ON:
                roomController.modifyVideoSeat(false);
                break;
            case RoomMoreOptDialog.VIDEO_MIC_OFF:
                roomController.modifyVideoSeat(true);
                break;
            case RoomMoreOptDialog.ROOM_MANAGE:
                // The manage page gets the room id and the current attributes.
                Intent intent = new Intent(this, RoomManageActivity.class);
                intent.putExtra(RoomManageActivity.ROOM_ID_EXTRA, roomId);
                intent.putExtra(RoomManageActivity.ROOM_INFO_EXTRA, roomAttributes);
                startActivity(intent);
                break;
            case RoomMoreOptDialog.GIFT_COUNTER_ON:
                roomController.closeGiftCounter();
                break;
            case RoomMoreOptDialog.GIFT_COUNTER_OFF:
                roomController.openGiftCounter();
                break;
        }
    }

    @Override
    public void onSceneSelected(int scene) {
        binding.sceneSwitch.collapseIfExpanded();
        if (scene == PLAY_TYPE_CHAT) {
            // Chat needs no picker and is requested at once.
            roomController.setPlayChat();
            return;
        }
        // 1 lists games, 2 lists movies. Both run on the room's play time (mode 2).
        int type = scene == PLAY_TYPE_GAME ? 1 : 2;
        // playingId lets the picker mark what is already playing.
        SelectTabDialog dialog = new SelectTabDialog(this, type, roomId, true, playingId, 2);
        dialog.setDialogTitle(connectInfo.getPlayTimesDesc());
        dialog.setPlayTimeMillis(remainPlayTime);
        dialog.setListener(this);
        // The "selectTab" tag lets onPlayTimeUpdated find this dialog while it is open.
        dialog.show(getSupportFragmentManager(), "selectTab");
    }

    @Override
    public void onSelected(Object object) {
        if (object instanceof GameInfo) {
            GameInfo game = (GameInfo) object;
            // Cloud games and ordinary games use different controller calls; movies go by id.
            if (game.getType() == GameInfo.TYPE_CLOUD_GAME) {
                roomController.setPlayZennoRio(game.getId());
            } else {
                roomController.setPlayGame(game.getId());
            }
        } else if (object instanceof MovieInfo) {
            roomController.setPlayVideo(((MovieInfo) object).getId());
        }
    }

    @Override
    public void onBuyClick() {
        // Also opened by onPlayTimeUpdated when the room's time runs out.
        new PlayTimeBuyDialog(this, roomId).show();
    }

    @Override
    public void sendGift(int giftId, int giftNum, List<Integer> userIdList, String type) {
        // With no receiver, nothing is requested.
        if (userIdList == null || userIdList.isEmpty()) {
            ToastUtils.makeText(this, R.string.room_send_gift_fail_no_user, Toast.LENGTH_SHORT).show();
            return;
        }
        retrofit2.Call<ApiResult<CoinsInfo>> call = ApiClient.api().sendGift(new BodySendGift(giftId, giftNum, userIdList, type));
        addRequest(call);
        call.enqueue(new ApiCallback<CoinsInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<CoinsInfo> result) {
                // The room sees the gift through onSendGift; here only the balance changes.
                if (result.getData() != null) {
                    // The reply carries the new balance, which replaces the account info and
                    // refreshes the panel's coins.
                    UserSession.getInstance().setAccountInfo(new AccountInfo(result.getData().getCoins()));
                    binding.giftPanel.refreshCoins();
                }
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                // Too few coins also opens the recharge page; the server's message is shown on
                // every failure.
                if (code == ApiResult.STATUS_COINS_NOT_ENOUGH) {
                    onRechargeClick();
                }
                ToastUtils.makeText(RoomActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRechargeClick() {
        PayActivity.launch(this, fromSource, PayActivity.PAY_TYPE_DEFAULT);
    }

    @Override
    public void onEmojiClick(MicEmojiInfo emoji) {
        // Sent from a seat only; no command carries a mic emoji to the others, so it shows on this screen only.
        int seat = seatOf(selfInfo.getId());
        if (seat < 0) {
            ToastUtils.makeText(this, R.string.room_mic_emoji_need_seat, Toast.LENGTH_SHORT).show();
            return;
        }
        ImageLoader.load(this, emoji.getIcon(), seatEmojis[seat]);
        showMicEmoji(seat, true);
        // Cancelling the previous hide restarts the timer: emojis at 0 ms and 2000 ms on one seat
        // hide at 5000 ms, not 3000.
        seatEmojis[seat].removeCallbacks(emojiHides[seat]);
        emojiHides[seat] = () -> showMicEmoji(seat, false);
        seatEmojis[seat].postDelayed(emojiHides[seat], MIC_EMOJI_MILLIS);
        // The line is added locally with the current user as actor.
        PublicScreenInfo<MicEmojiInfo> info = new PublicScreenInfo<>(PublicScreenInfo.TYPE_MIC_EMOJI, "", selfInfo);
        info.data = emoji;
        addPublicScreen(info);
    }

    private void showMicEmoji(int seat, boolean show) {
        seatEmojis[seat].setVisibility(show ? View.VISIBLE : View.GONE);
        seatEmojiBgs[seat].setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RoomInfoActivity hands back an operation on a user, handled like a user card's.
        if (requestCode == REQUEST_ROOM_INFO && resultCode == RESULT_OK && data != null) {
            UserInfo user = data.getParcelableExtra(RoomInfoActivity.EXTRA_USER_INFO);
            onUserOpt(data.getIntExtra(RoomInfoActivity.EXTRA_OPT_CODE, 0), user);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String bgUrl = intent.getStringExtra(SelectBackgroundActivity.EXTRA_BG_URL);
        // binding is null when onCreate ended early; an empty url changes nothing.
        if (!TextUtils.isEmpty(bgUrl) && binding != null) {
            ImageLoader.load(this, bgUrl, binding.roomBg);
        }
    }

    @Override
    public void onBackPressed() {
        // An open gift panel closes first; a second back then leaves.
        if (binding != null && binding.giftPanel.isShowing()) {
            binding.giftPanel.hide();
            return;
        }
        leaveRoom();
    }

    /**
     * Leaves once: the controller says goodbye to the room, the room lists are told to refresh.
     */
    private void leaveRoom() {
        // Several paths lead here (back, menu, kick, ban, socket close, state reset); the flag
        // lets only the first one act.
        if (leaving) {
            return;
        }
        leaving = true;
        if (roomController != null) {
            // Because the controller is released and cleared here, release later finds null and
            // skips it.
            roomController.release();
            roomController = null;
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_EXIT_ROOM));
        finish();
    }

    /**
     * Detaches the unread watcher and frees both play views before the controller. The null checks
     * cover a screen that ended in onCreate and a controller already cleared by leaveRoom.
     */
    @Override
    public void release() {
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        if (binding != null) {
            binding.gameView.release();
            binding.zennoRioView.release();
        }
        if (roomController != null) {
            roomController.release();
            roomController = null;
        }
    }

    // endregion

    // region RoomEventListener

    @Override
    public void onRefreshRequested() {
        // The socket has connected, so the loading view shown since initViews goes away.
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onStateReset() {
        // A reset ends the visit with an entry-error toast.
        ToastUtils.makeText(this, R.string.room_enter_error, Toast.LENGTH_SHORT).show();
        leaveRoom();
    }

    @Override
    public void onSocketClosed(int code, String reason) {
        // The room closed the socket (kicked, banned, entered elsewhere): the room is over here.
        if (!TextUtils.isEmpty(reason)) {
            ToastUtils.makeText(this, reason, Toast.LENGTH_SHORT).show();
        }
        leaveRoom();
    }

    @Override
    public void onErrorNotify(int code, String message) {
        // Empty messages are dropped; the code itself is never shown.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCodeReceived(int code) {
    }

    @Override
    public void onRoomMessage(@NonNull RoomMessage message, UserInfo sender) {
        // Chat lines without a known sender are dropped.
        if (sender == null) {
            return;
        }
        addPublicScreen(new PublicScreenInfo(PublicScreenInfo.TYPE_CHAT, message.getMessage(), sender));
    }

    @Override
    public void onUserJoined(@NonNull UserInfo user) {
        // replaceUser runs first, so the user is present for the enter line and the redraw.
        replaceUser(user);
        if (user.getId() == selfInfo.getId()) {
            // For the current user's own entry, the notice and welcome appear before the enter
            // line.
            if (roomAttributes != null && !TextUtils.isEmpty(roomAttributes.getNotice())) {
                addPublicScreen(new PublicScreenInfo(PublicScreenInfo.TYPE_ROOM_NOTICE, roomAttributes.getNotice()));
            }
            if (roomAttributes != null && !TextUtils.isEmpty(roomAttributes.getWelcomeMsg())) {
                addPublicScreen(new PublicScreenInfo(PublicScreenInfo.TYPE_WELCOME, roomAttributes.getWelcomeMsg()));
            }
        }
        addPublicScreen(new PublicScreenInfo(PublicScreenInfo.TYPE_OPT_USER_ENTER, "", user));
        showOnlineUsers();
    }

    @Override
    public void onUserLeft(UserInfo user) {
        // Only the first row with the id is removed; an unknown user changes nothing but the
        // redraw.
        for (int i = 0; i < onlineUsers.size(); i++) {
            if (onlineUsers.get(i).getId() == user.getId()) {
                onlineUsers.remove(i);
                break;
            }
        }
        showOnlineUsers();
    }

    @Override
    public void onOnlineUsersUpdated(@NonNull List<UserInfo> users) {
        // Changed in place because the adapters hold this list; selfInfo follows the copy in the
        // new list.
        onlineUsers.clear();
        onlineUsers.addAll(users);
        for (UserInfo user : users) {
            if (user.getId() == selfInfo.getId()) {
                selfInfo = user;
                publicScreenAdapter.setUserData(selfInfo, onlineUsers);
            }
        }
        showOnlineUsers();
    }

    @Override
    public void onUserListUpdated(@NonNull List<UserInfo> users, UserInfo sender) {
        for (UserInfo user : users) {
            // The old copy is read before replaceUser overwrites it. A user not yet known produces
            // no line but is still added.
            UserInfo old = findUser(user.getId());
            if (old != null && old.getRole() != user.getRole()) {
                // A role change to admin writes SET_ADMIN; any other role change writes
                // CANCEL_ADMIN.
                int type = user.isAdmin() ? PublicScreenInfo.TYPE_OPT_USER_SET_ADMIN : PublicScreenInfo.TYPE_OPT_USER_CANCEL_ADMIN;
                addPublicScreen(new PublicScreenInfo(type, orEmpty(sender), user));
            }
            if (old != null && old.isEnableChat() != user.isEnableChat()) {
                int type = user.isEnableChat() ? PublicScreenInfo.TYPE_OPT_USER_CANCEL_UNABLE_CHAT : PublicScreenInfo.TYPE_OPT_USER_SET_UNABLE_CHAT;
                addPublicScreen(new PublicScreenInfo(type, orEmpty(sender), user));
            }
            replaceUser(user);
        }
        showOnlineUsers();
    }

    private void replaceUser(UserInfo user) {
        // Replaces the first row with the same id, or appends; when it is the current user,
        // selfInfo and the adapter follow.
        boolean found = false;
        for (int i = 0; i < onlineUsers.size(); i++) {
            if (onlineUsers.get(i).getId() == user.getId()) {
                onlineUsers.set(i, user);
                found = true;
                break;
            }
        }
        if (!found) {
            onlineUsers.add(user);
        }
        if (user.getId() == selfInfo.getId()) {
            selfInfo = user;
            publicScreenAdapter.setUserData(selfInfo, onlineUsers);
        }
    }

    @Override
    public void onRoomAttributesChanged(@NonNull RoomAttributesInfo info, UserInfo sender) {
        RoomAttributesInfo old = roomAttributes;
        // Read before showRoomAttributes replaces roomAttributes.
        boolean wasOpen = isPublicScreenOpen();
        showRoomAttributes(info);
        // The first attributes and changes without a sender make no lines. Only opening the public
        // screen is announced, not closing it.
        if (old != null && sender != null) {
            if (!wasOpen && isPublicScreenOpen()) {
                addPublicScreen(new PublicScreenInfo(PublicScreenInfo.TYPE_OPT_ROOM_OPEN_PUBLIC_SCREEN, "", sender));
            }
            // The video seat flags are compared as explicit TRUE, so null and FALSE count as the
            // same.
            if (Boolean.TRUE.equals(old.getEnableVideoSeat()) != Boolean.TRUE.equals(info.getEnableVideoSeat())) {
                int type = Boolean.TRUE.equals(info.getEnableVideoSeat()) ? PublicScreenInfo.TYPE_OPT_ROOM_OPEN_VIDEO_MIC_SEAT
                        : PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_VIDEO_MIC_SEAT;
                addPublicScreen(new PublicScreenInfo(type, "", sender));
            }
        }
    }

    @Override
    public void onMicSeatsUpdated(@NonNull List<MicSeatInfo> seats, String tag, UserInfo sender) {
        // Taken before the array changes, so sitting down or standing up can be detected below.
        boolean wasSeated = seatOf(selfInfo.getId()) >= 0;
        // a video seat's mark is its occupant's: a member who moves keeps theirs, a new occupant starts without one
        List<Integer> marked = new ArrayList<>();
        for (MicSeatInfo seat : micSeats) {
            // Collected before the array changes; these ids are matched against the new occupants
            // below.
            if (seat.isVideo() && videoMark(seat.getPosition()).isSelected()) {
                marked.add(seat.getUserId());
            }
        }
        for (MicSeatInfo seat : seats) {
            int position = seat.getPosition();
            // Positions outside 0 to 10 are ignored.
            if (position < 0 || position >= SEAT_COUNT) {
                continue;
            }
            MicSeatInfo old = micSeats[position];
            // A seat that becomes empty tells the gift panel.
            if (!old.isEmpty() && seat.isEmpty()) {
                binding.giftPanel.onSeatLeft(position);
            }
            // Replaced in place, so the gift panel's shared array sees the change.
            micSeats[position] = seat;
            showSeat(position);
            // Example: user 9's video on seat 1 was marked and 9 moves to seat 2. Because 9 is in
            // marked, seat 2 becomes marked; a new user there would start unmarked, and a passive
            // seat never is.
            if (seat.isVideo() && (old.getUserId() != seat.getUserId() || old.isPassive() != seat.isPassive())) {
                videoMark(position).setSelected(!seat.isPassive() && marked.contains(seat.getUserId()));
            }
            // Only a newly passive hold for the current user prompts, so repeated updates of the
            // same hold do not prompt again.
            if (seat.isPassive() && seat.isHoldBy(selfInfo.getId()) && !(old.isPassive() && old.isHoldBy(selfInfo.getId()))) {
                showSeatInvitation(seat, sender);
            }
        }
        // Seated users carry their seat (the cloud-game permission list shows only them).
        for (UserInfo user : onlineUsers) {
            int seat = seatOf(user.getId());
            user.setMicSeatInfo(seat >= 0 ? micSeats[seat] : null);
        }
        refreshPeopleLists();
        boolean seated = seatOf(selfInfo.getId()) >= 0;
        // Sitting down opens the mic and camera as the toggles say; standing up closes them.
        if (seated != wasSeated) {
            roomController.enableLocalAudio(seated && binding.optVoiceToggle.isChecked());
            roomController.enableLocalVideo(seated && binding.optVideoToggle.isChecked() && videoSeatsOn());
            // GameView tells the game page whether this user is on a seat.
            RxBus.get().post(GameEvents.micSeatChange, seated);
        }
        int type = 0;
        // Only the four all-seat tags make a line; any other tag makes none.
        if (MicSeatInfo.TAG_ALL_LOCK.equals(tag)) {
            type = PublicScreenInfo.TYPE_OPT_ROOM_LOCK_ALL_MIC_SEAT;
        } else if (MicSeatInfo.TAG_ALL_UNLOCK.equals(tag)) {
            type = PublicScreenInfo.TYPE_OPT_ROOM_UNLOCK_ALL_MIC_SEAT;
        } else if (MicSeatInfo.TAG_ALL_CLOSE.equals(tag)) {
            type = PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_ALL_MIC_SEAT;
        } else if (MicSeatInfo.TAG_ALL_OPEN.equals(tag)) {
            type = PublicScreenInfo.TYPE_OPT_ROOM_OPEN_ALL_MIC_SEAT;
        }
        if (type != 0) {
            addPublicScreen(new PublicScreenInfo(type, "", orEmpty(sender)));
        }
    }

    @Override
    public void onSeatQueueUpdated(@NonNull List<Integer> userIds) {
        // The list is taken as given and replaces the previous reference.
        seatQueue = userIds;
        refreshPeopleLists();
    }

    @Override
    public void onGameSeatsUpdated(@NonNull List<GameSeatInfo> seats) {
        gameSeats = seats;
        showGameSeats();
    }

    /**
     * In the cloud-game scene a seat's icon shows that its user holds control of the game.
     */
    private void showGameSeats() {
        ActivityRoomBinding b = binding;
        ImageView[] icons = {b.micSeatZennoRioIcon0, b.micSeatZennoRioIcon1, b.micSeatZennoRioIcon2, b.micSeatZennoRioIcon3,
                b.micSeatZennoRioIcon4, b.micSeatZennoRioIcon5, b.micSeatZennoRioIcon6, b.micSeatZennoRioIcon7,
                b.micSeatZennoRioIcon8, b.micSeatZennoRioIcon9, b.micSeatZennoRioIcon10};
        // Every icon hides first. A seat's icon then shows only in the cloud-game scene, with a
        // user present and permission on; icons are indexed by the seat's position.
        for (ImageView icon : icons) {
            icon.setVisibility(View.GONE);
        }
        for (GameSeatInfo seat : gameSeats) {
            if (playType == PLAY_TYPE_CLOUD_GAME && seat.getUserId() != 0
                    && seat.getRolePermission() == UserInfo.USER_CLOUD_GAME_PERMISSION_ON) {
                icons[seat.getPosition()].setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGiftSent(SendGiftInfo gift, String tag, UserInfo sender) {
        // The animation and the marquee run for every gift, before the lines.
        playGiftAnim(gift.getUrl());
        if (gift.getSendGiftNoticeInfo() != null) {
            binding.giftNoticeMarquee.setGiftNotice(gift.getSendGiftNoticeInfo());
        }
        // An all-seat gift, or one without a receiver list, makes one line; otherwise each
        // receiver gets a line, so three receivers make three.
        boolean all = MicSeatInfo.TAG_ALL_SEND_GIFT.equals(tag);
        if (all || gift.getReceiveUserList() == null) {
            PublicScreenInfo<SendGiftInfo> info = new PublicScreenInfo<>(PublicScreenInfo.TYPE_SEND_ALL_GIFT, "", sender);
            info.data = gift;
            addPublicScreen(info);
            return;
        }
        for (UserInfo receiver : gift.getReceiveUserList()) {
            PublicScreenInfo<SendGiftInfo> info = new PublicScreenInfo<>(PublicScreenInfo.TYPE_SEND_GIFT, sender, receiver);
            info.data = gift;
            addPublicScreen(info);
        }
    }

    /**
     * Plays the gift's SVGA once; a newer gift replaces the one playing.
     */
    private void playGiftAnim(String url) {
        // A blank or malformed url plays nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        URL svga;
        try {
            svga = new URL(url);
        } catch (MalformedURLException e) {
            return;
        }
        new SVGAParser(this).decodeFromURL(svga, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // The parse finishes later; a finishing screen skips playing.
                if (isFinishing()) {
                    return;
                }
                binding.giftAnim.setVisibility(View.VISIBLE);
                // Plays one loop; onFinished hides the view again.
                binding.giftAnim.setLoops(1);
                binding.giftAnim.setVideoItem(videoItem);
                binding.giftAnim.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onFinished() {
                        binding.giftAnim.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }
                });
                binding.giftAnim.startAnimation();
            }

            // A failed parse shows nothing.
            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void onGiftCounterToggled(boolean on, UserInfo sender) {
        giftCounterOn = on;
        // Turning the counter off clears the counts and redraws the seats; turning it on waits for
        // onGiftCountsUpdated.
        if (!on) {
            giftCounts.clear();
            for (int i = 0; i < SEAT_COUNT; i++) {
                showSeat(i);
            }
        }
        int type = on ? PublicScreenInfo.TYPE_OPT_ROOM_OPEN_GIFT_COUNTER : PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_GIFT_COUNTER;
        addPublicScreen(new PublicScreenInfo(type, "", orEmpty(sender)));
    }

    /**
     * The counts are keyed by the receiving user's id.
     */
    @Override
    public void onGiftCountsUpdated(Map<String, Integer> counts, UserInfo sender) {
        // Receiving counts also means the counter is on.
        giftCounterOn = true;
        giftCounts = counts;
        for (int i = 0; i < SEAT_COUNT; i++) {
            showSeat(i);
        }
    }

    @Override
    public void onUserKicked(UserInfo target, UserInfo actor) {
        // A kicked current user leaves; another user's kick becomes a line.
        if (target.getId() == selfInfo.getId()) {
            ToastUtils.makeText(this, R.string.room_kicked_out, Toast.LENGTH_SHORT).show();
            leaveRoom();
            return;
        }
        addPublicScreen(new PublicScreenInfo(PublicScreenInfo.TYPE_OPT_USER_KICKED_OUT, orEmpty(actor), target));
    }

    @Override
    public void onUserBanned(UserInfo user) {
        // Bans of other users make no line.
        if (user.getId() == selfInfo.getId()) {
            ToastUtils.makeText(this, R.string.request_error_account_banned, Toast.LENGTH_SHORT).show();
            leaveRoom();
        }
    }

    @Override
    public void onPlayUpdated(@NonNull PlayUpdateInfo update, UserInfo sender) {
        // A change of play ends the old one the way its view offers.
        if (playType == PLAY_TYPE_GAME && update.getPlayType() != PLAY_TYPE_GAME) {
            binding.gameView.resetGame();
        } else if (playType == PLAY_TYPE_MOVIE && update.getPlayType() != PLAY_TYPE_MOVIE) {
            showMovie(MovieView.STATUS_IDLE);
        } else if (playType == PLAY_TYPE_CLOUD_GAME && update.getPlayType() != PLAY_TYPE_CLOUD_GAME) {
            binding.zennoRioView.release();
        }
        playType = update.getPlayType();
        // Every play update carries the remaining time, which replaces the kept value.
        remainPlayTime = update.getRemainPlayTime();
        binding.sceneSwitch.setCurrentScene(playType);
        // A play that starts, or goes on, has time again.
        binding.gameView.hideTimeOver();
        binding.movieView.hideTimeOverView();
        binding.zennoRioView.hideTimeOverView();
        // Only the current play's container shows; chat hides all three.
        binding.playContainer.setVisibility(playType == PLAY_TYPE_GAME ? View.VISIBLE : View.GONE);
        binding.movieContainer.setVisibility(playType == PLAY_TYPE_MOVIE ? View.VISIBLE : View.GONE);
        binding.zennoRioContainer.setVisibility(playType == PLAY_TYPE_CLOUD_GAME ? View.VISIBLE : View.GONE);
        binding.zennoRioControlGroup.setVisibility(playType == PLAY_TYPE_CLOUD_GAME ? View.VISIBLE : View.GONE);
        // The delay shows again with the new play's first report.
        binding.zennoRioDelayGroup.setVisibility(View.GONE);
        showGameSeats();
        int type = PublicScreenInfo.TYPE_OPT_ROOM_CHAT;
        // Cleared first, so a play update missing its object leaves nothing marked and the line
        // stays the chat type.
        playingId = "";
        if (playType == PLAY_TYPE_GAME && update.getPlayGame() != null) {
            playingId = String.valueOf(update.getPlayGame().getId());
            // The game loads with the room's session id and the current user's name and icon.
            binding.gameView.loadGame(update.getPlayGame(), connectInfo.getRoom().getSessionId(),
                    selfInfo.getNickName(), selfInfo.getIcon());
            type = PublicScreenInfo.TYPE_OPT_ROOM_PLAY;
        } else if (playType == PLAY_TYPE_MOVIE && update.getPlayVideo() != null) {
            playingId = update.getPlayVideo().getUrl();
            binding.movieView.setMovieInfo(update.getPlayVideo());
            // Managers drive the film; the small status starts playback.
            binding.movieView.setIsAdmin(selfInfo.hasManagePermission());
            showMovie(MovieView.STATUS_SMALL);
            type = PublicScreenInfo.TYPE_OPT_ROOM_MOVIE;
            // A joiner asks where the film is now.
            if (sender == null) {
                roomController.syncPlayVideo();
            }
        } else if (playType == PLAY_TYPE_CLOUD_GAME && update.getPlayZennoRio() != null) {
            playingId = String.valueOf(update.getPlayZennoRio().getId());
            // Without cloud-game data in the connect info, the token is null.
            String token = connectInfo.getZennoRio() != null ? connectInfo.getZennoRio().getToken() : null;
            binding.zennoRioView.play(this, update.getPlayZennoRio(), token);
            type = PublicScreenInfo.TYPE_OPT_ROOM_PLAY;
        }
        // The state sent on entry has no sender and is not news.
        if (sender != null) {
            addPublicScreen(new PublicScreenInfo(type, "", sender));
        }
    }

    @Override
    public void onPlayTimeUpdated(@NonNull PlayTimeUpdateInfo info, UserInfo sender) {
        remainPlayTime = info.getRemainPlayTime();
        // An open picker shows the new time at once.
        if (getSupportFragmentManager().findFragmentByTag("selectTab") instanceof SelectTabDialog) {
            ((SelectTabDialog) getSupportFragmentManager().findFragmentByTag("selectTab")).setPlayTimeMillis(remainPlayTime);
        }
        if (sender != null) {
            // The line carries the bought time; updates without a sender make none.
            addPublicScreen(new PublicScreenInfo(PublicScreenInfo.TYPE_BUY_PLAY_TIME, info.getBuyPlayTime(), sender));
        }
        // The room's time is up: what plays stops under its time-over view, and more time is offered.
        if (remainPlayTime <= 0 && playType != PLAY_TYPE_CHAT) {
            if (playType == PLAY_TYPE_GAME) {
                // Each play is stopped first, then its time-over view is shown; the buy dialog
                // opens after.
                binding.gameView.quitGame();
                binding.gameView.showTimeOver();
            } else if (playType == PLAY_TYPE_MOVIE) {
                binding.movieView.stopPlayback();
                binding.movieView.showTimeOverView();
            } else {
                binding.zennoRioView.stopPlay();
                binding.zennoRioView.showTimeOverView();
            }
            onBuyClick();
        }
    }

    @Override
    public void onPlayVideoReceived(PlayVideoInfo video, UserInfo sender) {
        // Everyone's film follows the server's answer, the sender's too (a drag only reports its position).
        binding.movieView.setMovieInfo(video);
        binding.movieView.syncPlayState();
        binding.movieView.seekToSavedPosition();
    }

    // endregion

    // region SeatEventListener (RTC)

    @Override
    public void onRtcJoined() {
        // RTC has joined: a seated user's mic follows the voice toggle.
        if (seatOf(selfInfo.getId()) >= 0) {
            roomController.enableLocalAudio(binding.optVoiceToggle.isChecked());
        }
    }

    @Override
    public void onSpeakersChanged(@NonNull List<Integer> speakerUids) {
        // Speaker uids are user ids, and those without a seat are ignored. Each seat found has its
        // volume twinkle for 1000 with a second argument of 0.
        for (int uid : speakerUids) {
            int seat = seatOf(uid);
            if (seat >= 0) {
                seatVolumes[seat].twinkleFor(1000, 0);
            }
        }
    }

    @Override
    public void onRtcError(int error) {
    }

    /**
     * The uid (a user id) joined RTC; its video has not started yet.
     */
    @Override
    public void onRemoteUserJoined(int uid) {
        // Joining or leaving RTC clears the mark; muting and unmuting set it.
        markVideoSeat(uid, false);
    }

    @Override
    public void onRemoteUserLeft(int uid) {
        markVideoSeat(uid, false);
    }

    @Override
    public void onRemoteVideoMuted(int uid, boolean muted) {
        markVideoSeat(uid, !muted);
    }

    @Override
    public void onSeatLocked(int index) {
    }

    @Override
    public void onSeatVideoReady(int uid) {
        markVideoSeat(uid, true);
    }

    /**
     * A video seat's video icon is selected while its user's video plays (no video is drawn here).
     */
    private void markVideoSeat(int uid, boolean playing) {
        // Only a seated user on a video seat is marked.
        int seat = seatOf(uid);
        if (seat >= 0 && micSeats[seat].isVideo()) {
            videoMark(seat).setSelected(playing);
        }
    }

    /** The video icon of video seat 1 or 2. */
    private View videoMark(int seat) {
        // Positions other than VIDEO_START_INDEX map to seat 2's icon; callers pass only video
        // seats.
        return seat == MicSeatInfo.VIDEO_START_INDEX ? binding.micSeat1VideoIcon : binding.micSeat2VideoIcon;
    }

    // endregion
}
