/*
 * Gives typed access to the views of the room layout, so callers can reach each one without doing
 * their own lookups. A caller gets an instance from either inflate method, which inflates
 * R.layout.activity_room and passes its top view to bind, or calls bind directly on a view tree
 * that is already inflated. bind searches that tree for each required id in a fixed order and
 * hands the results to the constructor, which stores them in final fields; getRoot then returns
 * the top view. bind never returns a binding with a missing view, because the first absent id
 * aborts it with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.ZennoRioView;
import com.obleza.liveroom.widgets.GameView;
import com.obleza.liveroom.widgets.GiftPanelView;
import com.obleza.liveroom.widgets.LoadingView;
import com.obleza.liveroom.widgets.MarqueeTextView;
import com.obleza.liveroom.widgets.SceneSwitchView;
import com.obleza.liveroom.widgets.TwinkleImageView;
import com.obleza.liveroom.widgets.customview.MovieView;
import com.obleza.liveroom.widgets.recyclerview.FadingEdgeTopRecyclerView;

/**
 * Implements the ViewBinding contract: getRoot exposes the top view, and every other member is a
 * final field set once in the constructor and never reassigned. The binding keeps no state beyond
 * these references and does no work after construction, so it stays useful only as long as the
 * views it points to. Adding a view means changing four places in matching positions: a field, a
 * constructor parameter with its assignment, a lookup in bind, and an argument in bind's
 * constructor call.
 */
public final class ActivityRoomBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot. bind fills it by casting the very view it was
     * given, not by looking up an id, so it is the same object the caller passed to bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This and the zennoRio fields that follow hold views found under ids of the same names. The
     * set mixes image views, a FrameLayout container, two ConstraintLayout Groups, a text view and
     * a custom ZennoRioView, and bind requires each one.
     */
    @NonNull
    public final ImageView zennoRioBack;

    /**
     * Typed as FrameLayout, so callers can add or remove child views at run time. Nothing in this
     * class adds any, so its content comes from the layout and from other code.
     */
    @NonNull
    public final FrameLayout zennoRioContainer;

    /**
     * A ConstraintLayout Group draws nothing of its own. Changing its visibility or elevation is
     * applied to the views it references, so hiding this group hides every view listed in its
     * layout definition at once.
     */
    @NonNull
    public final Group zennoRioControlGroup;

    @NonNull
    public final ImageView zennoRioDelay;

    /**
     * A second Group, separate from the control group above. Each group's visibility can therefore
     * change without touching the views referenced only by the other.
     */
    @NonNull
    public final Group zennoRioDelayGroup;

    @NonNull
    public final TextView zennoRioDelayTv;

    @NonNull
    public final ImageView zennoRioManage;

    /**
     * Typed as the custom ZennoRioView. The lookup in bind casts to this class, so a plain view
     * placed under this id in the layout fails that cast instead of being bound.
     */
    @NonNull
    public final ZennoRioView zennoRioView;

    @NonNull
    public final ImageView zennoRioZoom;

    @NonNull
    public final TextView favor;

    @NonNull
    public final GameView gameView;

    /**
     * SVGAImageView comes from the imported SVGA player library, which plays SVGA animation files.
     * The binding only holds the view; loading and starting an animation is left to callers.
     */
    @NonNull
    public final SVGAImageView giftAnim;

    /**
     * LinearLayout found by its own id. giftNoticeMarquee is looked up separately from the whole
     * tree, so the binding does not record whether the marquee sits inside this layout.
     */
    @NonNull
    public final LinearLayout giftNotice;

    @NonNull
    public final MarqueeTextView giftNoticeMarquee;

    @NonNull
    public final ImageView giftNum;

    @NonNull
    public final GiftPanelView giftPanel;

    /**
     * Typed as plain View, so the layout element under this id may be of any view class without a
     * failed cast in bind. Callers can use only View methods on it.
     */
    @NonNull
    public final View giftPanelMask;

    /**
     * ConstraintLayout Guideline, an invisible helper that other views constrain against. Moving
     * it at run time, for example with a new guide percent, shifts every view anchored to it.
     */
    @NonNull
    public final Guideline guidelineH50;

    @NonNull
    public final Guideline guidelineV50;

    @NonNull
    public final LoadingView loadingView;

    /**
     * micEmoji0 through micEmoji10 are SVGAImageView instances, indexed 0 to 10, and each has a
     * matching micEmojiNBG field. Only micEmoji0BG is declared as ImageView; micEmoji1BG to
     * micEmoji10BG are SVGAImageView. Code that treats all BG views alike can therefore rely only
     * on ImageView methods, which SVGAImageView inherits.
     */
    @NonNull
    public final SVGAImageView micEmoji0;

    /**
     * Declared ImageView, unlike the other BG fields, so its layout element may be a plain
     * ImageView. Passing it where an SVGAImageView is expected would not compile.
     */
    @NonNull
    public final ImageView micEmoji0BG;

    @NonNull
    public final SVGAImageView micEmoji1;

    /**
     * Names sort as strings, so micEmoji10 and its BG field come directly after micEmoji1 and
     * before micEmoji2. Constructor parameters and bind lookups follow the same order.
     */
    @NonNull
    public final SVGAImageView micEmoji10;

    @NonNull
    public final SVGAImageView micEmoji10BG;

    @NonNull
    public final SVGAImageView micEmoji1BG;

    @NonNull
    public final SVGAImageView micEmoji2;

    @NonNull
    public final SVGAImageView micEmoji2BG;

    @NonNull
    public final SVGAImageView micEmoji3;

    @NonNull
    public final SVGAImageView micEmoji3BG;

    @NonNull
    public final SVGAImageView micEmoji4;

    @NonNull
    public final SVGAImageView micEmoji4BG;

    @NonNull
    public final SVGAImageView micEmoji5;

    @NonNull
    public final SVGAImageView micEmoji5BG;

    @NonNull
    public final SVGAImageView micEmoji6;

    @NonNull
    public final SVGAImageView micEmoji6BG;

    @NonNull
    public final SVGAImageView micEmoji7;

    @NonNull
    public final SVGAImageView micEmoji7BG;

    @NonNull
    public final SVGAImageView micEmoji8;

    @NonNull
    public final SVGAImageView micEmoji8BG;

    @NonNull
    public final SVGAImageView micEmoji9;

    @NonNull
    public final SVGAImageView micEmoji9BG;

    /**
     * Seat 0 has five views: a base ImageView, a gift count text, a label image, a user name text
     * and a TwinkleImageView volume view. Seats 0 and 3 to 10 share this shape; seats 1 and 2 use
     * a different set.
     */
    @NonNull
    public final ImageView micSeat0;

    @NonNull
    public final TextView micSeat0GiftCount;

    @NonNull
    public final ImageView micSeat0UserLabel;

    @NonNull
    public final TextView micSeat0UserName;

    /**
     * TwinkleImageView is a custom class; bind requires the element under this id to be one. The
     * same type is used for the volume view of every seat from 0 to 10.
     */
    @NonNull
    public final TwinkleImageView micSeat0Volume;

    /**
     * In string order seat 10 follows seat 0, so in fields, parameters and bind's lookup order it
     * comes before seats 1 to 9.
     */
    @NonNull
    public final ImageView micSeat10;

    @NonNull
    public final TextView micSeat10GiftCount;

    @NonNull
    public final ImageView micSeat10UserLabel;

    @NonNull
    public final TextView micSeat10UserName;

    @NonNull
    public final TwinkleImageView micSeat10Volume;

    /**
     * Seats 1 and 2 have no base image field. Each has instead a plain View background, a
     * FrameLayout container, a user icon and a video icon, alongside the gift count, label, name
     * and volume views the other seats also have.
     */
    @NonNull
    public final View micSeat1Bg;

    /**
     * A FrameLayout, so child views can be inserted at run time. It is looked up from the whole
     * tree like every other field, not from inside the seat background.
     */
    @NonNull
    public final FrameLayout micSeat1Container;

    @NonNull
    public final TextView micSeat1GiftCount;

    @NonNull
    public final ImageView micSeat1UserIcon;

    @NonNull
    public final ImageView micSeat1UserLabel;

    @NonNull
    public final TextView micSeat1UserName;

    @NonNull
    public final ImageView micSeat1VideoIcon;

    @NonNull
    public final TwinkleImageView micSeat1Volume;

    /**
     * Seat 2 repeats seat 1's eight fields in the same order: background, container, gift count,
     * user icon, label, name, video icon, volume.
     */
    @NonNull
    public final View micSeat2Bg;

    @NonNull
    public final FrameLayout micSeat2Container;

    @NonNull
    public final TextView micSeat2GiftCount;

    @NonNull
    public final ImageView micSeat2UserIcon;

    @NonNull
    public final ImageView micSeat2UserLabel;

    @NonNull
    public final TextView micSeat2UserName;

    @NonNull
    public final ImageView micSeat2VideoIcon;

    @NonNull
    public final TwinkleImageView micSeat2Volume;

    /**
     * Seats 3 through 9 repeat seat 0's pattern, with each group's fields in the order base image,
     * gift count, label, name, volume.
     */
    @NonNull
    public final ImageView micSeat3;

    @NonNull
    public final TextView micSeat3GiftCount;

    @NonNull
    public final ImageView micSeat3UserLabel;

    @NonNull
    public final TextView micSeat3UserName;

    @NonNull
    public final TwinkleImageView micSeat3Volume;

    @NonNull
    public final ImageView micSeat4;

    @NonNull
    public final TextView micSeat4GiftCount;

    @NonNull
    public final ImageView micSeat4UserLabel;

    @NonNull
    public final TextView micSeat4UserName;

    @NonNull
    public final TwinkleImageView micSeat4Volume;

    @NonNull
    public final ImageView micSeat5;

    @NonNull
    public final TextView micSeat5GiftCount;

    @NonNull
    public final ImageView micSeat5UserLabel;

    @NonNull
    public final TextView micSeat5UserName;

    @NonNull
    public final TwinkleImageView micSeat5Volume;

    @NonNull
    public final ImageView micSeat6;

    @NonNull
    public final TextView micSeat6GiftCount;

    @NonNull
    public final ImageView micSeat6UserLabel;

    @NonNull
    public final TextView micSeat6UserName;

    @NonNull
    public final TwinkleImageView micSeat6Volume;

    @NonNull
    public final ImageView micSeat7;

    @NonNull
    public final TextView micSeat7GiftCount;

    @NonNull
    public final ImageView micSeat7UserLabel;

    @NonNull
    public final TextView micSeat7UserName;

    @NonNull
    public final TwinkleImageView micSeat7Volume;

    @NonNull
    public final ImageView micSeat8;

    @NonNull
    public final TextView micSeat8GiftCount;

    @NonNull
    public final ImageView micSeat8UserLabel;

    @NonNull
    public final TextView micSeat8UserName;

    @NonNull
    public final TwinkleImageView micSeat8Volume;

    @NonNull
    public final ImageView micSeat9;

    @NonNull
    public final TextView micSeat9GiftCount;

    @NonNull
    public final ImageView micSeat9UserLabel;

    @NonNull
    public final TextView micSeat9UserName;

    @NonNull
    public final TwinkleImageView micSeat9Volume;

    /**
     * One ImageView for each seat index from 0 to 10, again in string order: 0, 1, 10, 2 and on to
     * 9.
     */
    @NonNull
    public final ImageView micSeatZennoRioIcon0;

    @NonNull
    public final ImageView micSeatZennoRioIcon1;

    @NonNull
    public final ImageView micSeatZennoRioIcon10;

    @NonNull
    public final ImageView micSeatZennoRioIcon2;

    @NonNull
    public final ImageView micSeatZennoRioIcon3;

    @NonNull
    public final ImageView micSeatZennoRioIcon4;

    @NonNull
    public final ImageView micSeatZennoRioIcon5;

    @NonNull
    public final ImageView micSeatZennoRioIcon6;

    @NonNull
    public final ImageView micSeatZennoRioIcon7;

    @NonNull
    public final ImageView micSeatZennoRioIcon8;

    @NonNull
    public final ImageView micSeatZennoRioIcon9;

    /**
     * A single Group rather than one per seat, so changing its visibility affects all the views it
     * references at once, whichever seats those belong to.
     */
    @NonNull
    public final Group micSeatUserNameGroup;

    @NonNull
    public final ImageView more;

    @NonNull
    public final FrameLayout movieContainer;

    /**
     * Typed as the custom MovieView, with movieContainer above it as a separate FrameLayout field.
     * Both come from their own lookups, so the binding does not record whether one contains the
     * other.
     */
    @NonNull
    public final MovieView movieView;

    /**
     * Typed as the imported UnreadCountTextView; bind's cast requires the element under this id to
     * be of that class.
     */
    @NonNull
    public final UnreadCountTextView msgTotalUnread;

    @NonNull
    public final View onlineUserBg;

    @NonNull
    public final ImageView onlineUserIcon;

    @NonNull
    public final TextView onlineUserNum;

    /**
     * ToggleButton keeps a checked state that callers read with isChecked. The binding sets no
     * state on it, so its starting state comes from the layout; the same holds for the video and
     * voice toggles.
     */
    @NonNull
    public final ToggleButton optAudioToggle;

    @NonNull
    public final TextView optChat;

    /**
     * EditText for typed input. Its companion views optChatInputLayout and optChatSend are bound
     * separately, each under its own id.
     */
    @NonNull
    public final EditText optChatInput;

    @NonNull
    public final LinearLayout optChatInputLayout;

    @NonNull
    public final TextView optChatSend;

    @NonNull
    public final ImageView optGift;

    @NonNull
    public final ImageView optManage;

    @NonNull
    public final ImageView optMessage;

    @NonNull
    public final ImageView optMicEmoji;

    @NonNull
    public final ImageView optSetting;

    /**
     * Unlike the Group fields, this is a real LinearLayout container, so changing its visibility
     * covers only its own child views in the tree.
     */
    @NonNull
    public final LinearLayout optToggleGroup;

    @NonNull
    public final ToggleButton optVideoToggle;

    @NonNull
    public final ToggleButton optVoiceToggle;

    @NonNull
    public final FrameLayout playContainer;

    /**
     * Typed as the custom FadingEdgeTopRecyclerView. As with topOnLineUserList, the binding
     * attaches no adapter or layout manager to it.
     */
    @NonNull
    public final FadingEdgeTopRecyclerView publicScreen;

    @NonNull
    public final ImageView publicScreenDown;

    @NonNull
    public final ImageView publicScreenUp;

    @NonNull
    public final ImageView roomBg;

    @NonNull
    public final ImageView roomCover;

    @NonNull
    public final TextView roomId;

    @NonNull
    public final TextView roomName;

    /**
     * A ConstraintLayout found by R.id.root inside the tree, kept apart from rootView, which bind
     * takes straight from its argument.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SceneSwitchView sceneSwitch;

    /**
     * A RecyclerView shows no items until a caller sets a LayoutManager and an adapter; the
     * binding sets neither.
     */
    @NonNull
    public final RecyclerView topOnLineUserList;

    @NonNull
    public final TextView topic;

    public ActivityRoomBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView zennoRioBack, @NonNull FrameLayout zennoRioContainer,
                                @NonNull Group zennoRioControlGroup, @NonNull ImageView zennoRioDelay,
                                @NonNull Group zennoRioDelayGroup, @NonNull TextView zennoRioDelayTv,
                                @NonNull ImageView zennoRioManage, @NonNull ZennoRioView zennoRioView,
                                @NonNull ImageView zennoRioZoom, @NonNull TextView favor, @NonNull GameView gameView,
                                @NonNull SVGAImageView giftAnim, @NonNull LinearLayout giftNotice,
                                @NonNull MarqueeTextView giftNoticeMarquee, @NonNull ImageView giftNum,
                                @NonNull GiftPanelView giftPanel, @NonNull View giftPanelMask,
                                @NonNull Guideline guidelineH50, @NonNull Guideline guidelineV50,
                                @NonNull LoadingView loadingView, @NonNull SVGAImageView micEmoji0,
                                @NonNull ImageView micEmoji0BG, @NonNull SVGAImageView micEmoji1,
                                @NonNull SVGAImageView micEmoji10, @NonNull SVGAImageView micEmoji10BG,
                                @NonNull SVGAImageView micEmoji1BG, @NonNull SVGAImageView micEmoji2,
                                @NonNull SVGAImageView micEmoji2BG, @NonNull SVGAImageView micEmoji3,
                                @NonNull SVGAImageView micEmoji3BG, @NonNull SVGAImageView micEmoji4,
                                @NonNull SVGAImageView micEmoji4BG, @NonNull SVGAImageView micEmoji5,
                                @NonNull SVGAImageView micEmoji5BG, @NonNull SVGAImageView micEmoji6,
                                @NonNull SVGAImageView micEmoji6BG, @NonNull SVGAImageView micEmoji7,
                                @NonNull SVGAImageView micEmoji7BG, @NonNull SVGAImageView micEmoji8,
                                @NonNull SVGAImageView micEmoji8BG, @NonNull SVGAImageView micEmoji9,
                                @NonNull SVGAImageView micEmoji9BG, @NonNull ImageView micSeat0,
                                @NonNull TextView micSeat0GiftCount, @NonNull ImageView micSeat0UserLabel,
                                @NonNull TextView micSeat0UserName, @NonNull TwinkleImageView micSeat0Volume,
                                @NonNull ImageView micSeat10, @NonNull TextView micSeat10GiftCount,
                                @NonNull ImageView micSeat10UserLabel, @NonNull TextView micSeat10UserName,
                                @NonNull TwinkleImageView micSeat10Volume, @NonNull View micSeat1Bg,
                                @NonNull FrameLayout micSeat1Container, @NonNull TextView micSeat1GiftCount,
                                @NonNull ImageView micSeat1UserIcon, @NonNull ImageView micSeat1UserLabel,
                                @NonNull TextView micSeat1UserName, @NonNull ImageView micSeat1VideoIcon,
                                @NonNull TwinkleImageView micSeat1Volume, @NonNull View micSeat2Bg,
                                @NonNull FrameLayout micSeat2Container, @NonNull TextView micSeat2GiftCount,
                                @NonNull ImageView micSeat2UserIcon, @NonNull ImageView micSeat2UserLabel,
                                @NonNull TextView micSeat2UserName, @NonNull ImageView micSeat2VideoIcon,
                                @NonNull TwinkleImageView micSeat2Volume, @NonNull ImageView micSeat3,
                                @NonNull TextView micSeat3GiftCount, @NonNull ImageView micSeat3UserLabel,
                                @NonNull TextView micSeat3UserName, @NonNull TwinkleImageView micSeat3Volume,
                                @NonNull ImageView micSeat4, @NonNull TextView micSeat4GiftCount,
                                @NonNull ImageView micSeat4UserLabel, @NonNull TextView micSeat4UserName,
                                @NonNull TwinkleImageView micSeat4Volume, @NonNull ImageView micSeat5,
                                @NonNull TextView micSeat5GiftCount, @NonNull ImageView micSeat5UserLabel,
                                @NonNull TextView micSeat5UserName, @NonNull TwinkleImageView micSeat5Volume,
                                @NonNull ImageView micSeat6, @NonNull TextView micSeat6GiftCount,
                                @NonNull ImageView micSeat6UserLabel, @NonNull TextView micSeat6UserName,
                                @NonNull TwinkleImageView micSeat6Volume, @NonNull ImageView micSeat7,
                                @NonNull TextView micSeat7GiftCount, @NonNull ImageView micSeat7UserLabel,
                                @NonNull TextView micSeat7UserName, @NonNull TwinkleImageView micSeat7Volume,
                                @NonNull ImageView micSeat8, @NonNull TextView micSeat8GiftCount,
                                @NonNull ImageView micSeat8UserLabel, @NonNull TextView micSeat8UserName,
                                @NonNull TwinkleImageView micSeat8Volume, @NonNull ImageView micSeat9,
                                @NonNull TextView micSeat9GiftCount, @NonNull ImageView micSeat9UserLabel,
                                @NonNull TextView micSeat9UserName, @NonNull TwinkleImageView micSeat9Volume,
                                @NonNull ImageView micSeatZennoRioIcon0,
                                @NonNull ImageView micSeatZennoRioIcon1, @NonNull ImageView micSeatZennoRioIcon10,
                                @NonNull ImageView micSeatZennoRioIcon2, @NonNull ImageView micSeatZennoRioIcon3,
                                @NonNull ImageView micSeatZennoRioIcon4, @NonNull ImageView micSeatZennoRioIcon5,
                                @NonNull ImageView micSeatZennoRioIcon6, @NonNull ImageView micSeatZennoRioIcon7,
                                @NonNull ImageView micSeatZennoRioIcon8, @NonNull ImageView micSeatZennoRioIcon9,
                                @NonNull Group micSeatUserNameGroup, @NonNull ImageView more,
                                @NonNull FrameLayout movieContainer, @NonNull MovieView movieView,
                                @NonNull UnreadCountTextView msgTotalUnread, @NonNull View onlineUserBg,
                                @NonNull ImageView onlineUserIcon, @NonNull TextView onlineUserNum,
                                @NonNull ToggleButton optAudioToggle, @NonNull TextView optChat,
                                @NonNull EditText optChatInput, @NonNull LinearLayout optChatInputLayout,
                                @NonNull TextView optChatSend, @NonNull ImageView optGift,
                                @NonNull ImageView optManage, @NonNull ImageView optMessage,
                                @NonNull ImageView optMicEmoji, @NonNull ImageView optSetting,
                                @NonNull LinearLayout optToggleGroup, @NonNull ToggleButton optVideoToggle,
                                @NonNull ToggleButton optVoiceToggle, @NonNull FrameLayout playContainer,
                                @NonNull FadingEdgeTopRecyclerView publicScreen,
                                @NonNull ImageView publicScreenDown, @NonNull ImageView publicScreenUp,
                                @NonNull ImageView roomBg, @NonNull ImageView roomCover, @NonNull TextView roomId,
                                @NonNull TextView roomName, @NonNull ConstraintLayout root,
                                @NonNull SceneSwitchView sceneSwitch, @NonNull RecyclerView topOnLineUserList,
                                @NonNull TextView topic) {
        // Assignments follow declaration order. Because every field is final, each must be
        // assigned exactly once here or the class does not compile.
        this.rootView = rootView;
        this.zennoRioBack = zennoRioBack;
        this.zennoRioContainer = zennoRioContainer;
        this.zennoRioControlGroup = zennoRioControlGroup;
        this.zennoRioDelay = zennoRioDelay;
        this.zennoRioDelayGroup = zennoRioDelayGroup;
        this.zennoRioDelayTv = zennoRioDelayTv;
        this.zennoRioManage = zennoRioManage;
        this.zennoRioView = zennoRioView;
        this.zennoRioZoom = zennoRioZoom;
        this.favor = favor;
        this.gameView = gameView;
        this.giftAnim = giftAnim;
        this.giftNotice = giftNotice;
        this.giftNoticeMarquee = giftNoticeMarquee;
        this.giftNum = giftNum;
        this.giftPanel = giftPanel;
        this.giftPanelMask = giftPanelMask;
        this.guidelineH50 = guidelineH50;
        this.guidelineV50 = guidelineV50;
        this.loadingView = loadingView;
        this.micEmoji0 = micEmoji0;
        this.micEmoji0BG = micEmoji0BG;
        this.micEmoji1 = micEmoji1;
        this.micEmoji10 = micEmoji10;
        this.micEmoji10BG = micEmoji10BG;
        this.micEmoji1BG = micEmoji1BG;
        this.micEmoji2 = micEmoji2;
        this.micEmoji2BG = micEmoji2BG;
        this.micEmoji3 = micEmoji3;
        this.micEmoji3BG = micEmoji3BG;
        this.micEmoji4 = micEmoji4;
        this.micEmoji4BG = micEmoji4BG;
        this.micEmoji5 = micEmoji5;
        this.micEmoji5BG = micEmoji5BG;
        this.micEmoji6 = micEmoji6;
        this.micEmoji6BG = micEmoji6BG;
        this.micEmoji7 = micEmoji7;
        this.micEmoji7BG = micEmoji7BG;
        this.micEmoji8 = micEmoji8;
        this.micEmoji8BG = micEmoji8BG;
        this.micEmoji9 = micEmoji9;
        this.micEmoji9BG = micEmoji9BG;
        this.micSeat0 = micSeat0;
        this.micSeat0GiftCount = micSeat0GiftCount;
        this.micSeat0UserLabel = micSeat0UserLabel;
        this.micSeat0UserName = micSeat0UserName;
        this.micSeat0Volume = micSeat0Volume;
        this.micSeat10 = micSeat10;
        this.micSeat10GiftCount = micSeat10GiftCount;
        this.micSeat10UserLabel = micSeat10UserLabel;
        this.micSeat10UserName = micSeat10UserName;
        this.micSeat10Volume = micSeat10Volume;
        this.micSeat1Bg = micSeat1Bg;
        this.micSeat1Container = micSeat1Container;
        this.micSeat1GiftCount = micSeat1GiftCount;
        this.micSeat1UserIcon = micSeat1UserIcon;
        this.micSeat1UserLabel = micSeat1UserLabel;
        this.micSeat1UserName = micSeat1UserName;
        this.micSeat1VideoIcon = micSeat1VideoIcon;
        this.micSeat1Volume = micSeat1Volume;
        this.micSeat2Bg = micSeat2Bg;
        this.micSeat2Container = micSeat2Container;
        this.micSeat2GiftCount = micSeat2GiftCount;
        this.micSeat2UserIcon = micSeat2UserIcon;
        this.micSeat2UserLabel = micSeat2UserLabel;
        this.micSeat2UserName = micSeat2UserName;
        this.micSeat2VideoIcon = micSeat2VideoIcon;
        this.micSeat2Volume = micSeat2Volume;
        this.micSeat3 = micSeat3;
        this.micSeat3GiftCount = micSeat3GiftCount;
        this.micSeat3UserLabel = micSeat3UserLabel;
        this.micSeat3UserName = micSeat3UserName;
        this.micSeat3Volume = micSeat3Volume;
        this.micSeat4 = micSeat4;
        this.micSeat4GiftCount = micSeat4GiftCount;
        this.micSeat4UserLabel = micSeat4UserLabel;
        this.micSeat4UserName = micSeat4UserName;
        this.micSeat4Volume = micSeat4Volume;
        this.micSeat5 = micSeat5;
        this.micSeat5GiftCount = micSeat5GiftCount;
        this.micSeat5UserLabel = micSeat5UserLabel;
        this.micSeat5UserName = micSeat5UserName;
        this.micSeat5Volume = micSeat5Volume;
        this.micSeat6 = micSeat6;
        this.micSeat6GiftCount = micSeat6GiftCount;
        this.micSeat6UserLabel = micSeat6UserLabel;
        this.micSeat6UserName = micSeat6UserName;
        this.micSeat6Volume = micSeat6Volume;
        this.micSeat7 = micSeat7;
        this.micSeat7GiftCount = micSeat7GiftCount;
        this.micSeat7UserLabel = micSeat7UserLabel;
        this.micSeat7UserName = micSeat7UserName;
        this.micSeat7Volume = micSeat7Volume;
        this.micSeat8 = micSeat8;
        this.micSeat8GiftCount = micSeat8GiftCount;
        this.micSeat8UserLabel = micSeat8UserLabel;
        this.micSeat8UserName = micSeat8UserName;
        this.micSeat8Volume = micSeat8Volume;
        this.micSeat9 = micSeat9;
        this.micSeat9GiftCount = micSeat9GiftCount;
        this.micSeat9UserLabel = micSeat9UserLabel;
        this.micSeat9UserName = micSeat9UserName;
        this.micSeat9Volume = micSeat9Volume;
        this.micSeatZennoRioIcon0 = micSeatZennoRioIcon0;
        this.micSeatZennoRioIcon1 = micSeatZennoRioIcon1;
        this.micSeatZennoRioIcon10 = micSeatZennoRioIcon10;
        this.micSeatZennoRioIcon2 = micSeatZennoRioIcon2;
        this.micSeatZennoRioIcon3 = micSeatZennoRioIcon3;
        this.micSeatZennoRioIcon4 = micSeatZennoRioIcon4;
        this.micSeatZennoRioIcon5 = micSeatZennoRioIcon5;
        this.micSeatZennoRioIcon6 = micSeatZennoRioIcon6;
        this.micSeatZennoRioIcon7 = micSeatZennoRioIcon7;
        this.micSeatZennoRioIcon8 = micSeatZennoRioIcon8;
        this.micSeatZennoRioIcon9 = micSeatZennoRioIcon9;
        this.micSeatUserNameGroup = micSeatUserNameGroup;
        this.more = more;
        this.movieContainer = movieContainer;
        this.movieView = movieView;
        this.msgTotalUnread = msgTotalUnread;
        this.onlineUserBg = onlineUserBg;
        this.onlineUserIcon = onlineUserIcon;
        this.onlineUserNum = onlineUserNum;
        this.optAudioToggle = optAudioToggle;
        this.optChat = optChat;
        this.optChatInput = optChatInput;
        this.optChatInputLayout = optChatInputLayout;
        this.optChatSend = optChatSend;
        this.optGift = optGift;
        this.optManage = optManage;
        this.optMessage = optMessage;
        this.optMicEmoji = optMicEmoji;
        this.optSetting = optSetting;
        this.optToggleGroup = optToggleGroup;
        this.optVideoToggle = optVideoToggle;
        this.optVoiceToggle = optVoiceToggle;
        this.playContainer = playContainer;
        this.publicScreen = publicScreen;
        this.publicScreenDown = publicScreenDown;
        this.publicScreenUp = publicScreenUp;
        this.roomBg = roomBg;
        this.roomCover = roomCover;
        this.roomId = roomId;
        this.roomName = roomName;
        this.root = root;
        this.sceneSwitch = sceneSwitch;
        this.topOnLineUserList = topOnLineUserList;
        this.topic = topic;
    }

    /**
     * Returns the stored top view, the same object bind received. The return type narrows
     * ViewBinding's View to ConstraintLayout, which Java allows for an overriding method.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching. The top element's layout_ attributes then have no
     * parent to turn them into LayoutParams, and the caller must place the returned root itself,
     * for example with setContentView or addView.
     */
    @NonNull
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the addView call below
     * dereferences it. When attachToParent is false, parent may be null or may serve only to
     * supply LayoutParams.
     */
    @NonNull
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot forced to false lets parent build LayoutParams from the
        // layout's attributes, and makes inflate return the layout's own top view. With true it
        // would return parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_room, parent, false);
        // Attaching happens after inflation, so the view joins parent as its last child and keeps
        // the LayoutParams set during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached. If a lookup fails, the exception propagates but
        // the inflated view stays attached to parent.
        return bind(root);
    }

    /**
     * Accepts any view but returns only if rootView is a ConstraintLayout whose tree holds every
     * required id with a view of the declared class. A failure shows up either as a
     * NullPointerException naming the first absent id, or as a ClassCastException, raised where a
     * found view's class does not match its variable or at the final cast of rootView.
     */
    @NonNull
    public static ActivityRoomBinding bind(@NonNull View rootView) {
        // Looks up every required view in order; the first one missing ends the lookup.
        String missingId;
        // A labeled block used as a forward jump: each failed lookup breaks out of it to the throw
        // at the end, while the success path returns from inside. Code after the block therefore
        // runs only on failure. The label and the variable share a name, which Java allows because
        // labels and variables live in separate namespaces.
        missingId: {
            // missingId is set before each lookup, so at any break it holds the string written for
            // the lookup that just failed.
            missingId = "zennoRioBack";
            // findViewById checks rootView itself and then its descendants depth first, returning
            // the first match or null. If two views share an id, the first one found is the one
            // bound.
            ImageView zennoRioBack = rootView.findViewById(R.id.zennoRioBack);
            if (zennoRioBack == null) {
                break missingId;
            }

            missingId = "zennoRioContainer";
            // findViewById is generic, so Java inserts a cast to FrameLayout at this assignment. A
            // view of another class under this id throws ClassCastException here instead of
            // reaching the null check.
            FrameLayout zennoRioContainer = rootView.findViewById(R.id.zennoRioContainer);
            if (zennoRioContainer == null) {
                break missingId;
            }

            missingId = "zennoRioControlGroup";
            // bind checks only that the Group itself exists. The views it references are not
            // looked up or verified here.
            Group zennoRioControlGroup = rootView.findViewById(R.id.zennoRioControlGroup);
            if (zennoRioControlGroup == null) {
                break missingId;
            }

            missingId = "zennoRioDelay";
            ImageView zennoRioDelay = rootView.findViewById(R.id.zennoRioDelay);
            if (zennoRioDelay == null) {
                break missingId;
            }

            missingId = "zennoRioDelayGroup";
            Group zennoRioDelayGroup = rootView.findViewById(R.id.zennoRioDelayGroup);
            if (zennoRioDelayGroup == null) {
                break missingId;
            }

            missingId = "zennoRioDelayTv";
            TextView zennoRioDelayTv = rootView.findViewById(R.id.zennoRioDelayTv);
            if (zennoRioDelayTv == null) {
                break missingId;
            }

            missingId = "zennoRioManage";
            ImageView zennoRioManage = rootView.findViewById(R.id.zennoRioManage);
            if (zennoRioManage == null) {
                break missingId;
            }

            missingId = "zennoRioView";
            // The cast to the custom ZennoRioView is checked here; an element of a different class
            // under this id ends bind with ClassCastException.
            ZennoRioView zennoRioView = rootView.findViewById(R.id.zennoRioView);
            if (zennoRioView == null) {
                break missingId;
            }

            missingId = "zennoRioZoom";
            ImageView zennoRioZoom = rootView.findViewById(R.id.zennoRioZoom);
            if (zennoRioZoom == null) {
                break missingId;
            }

            missingId = "favor";
            TextView favor = rootView.findViewById(R.id.favor);
            if (favor == null) {
                break missingId;
            }

            missingId = "gameView";
            GameView gameView = rootView.findViewById(R.id.gameView);
            if (gameView == null) {
                break missingId;
            }

            missingId = "giftAnim";
            SVGAImageView giftAnim = rootView.findViewById(R.id.giftAnim);
            if (giftAnim == null) {
                break missingId;
            }

            missingId = "giftNotice";
            LinearLayout giftNotice = rootView.findViewById(R.id.giftNotice);
            if (giftNotice == null) {
                break missingId;
            }

            missingId = "giftNoticeMarquee";
            MarqueeTextView giftNoticeMarquee = rootView.findViewById(R.id.giftNoticeMarquee);
            if (giftNoticeMarquee == null) {
                break missingId;
            }

            missingId = "giftNum";
            ImageView giftNum = rootView.findViewById(R.id.giftNum);
            if (giftNum == null) {
                break missingId;
            }

            missingId = "giftPanel";
            GiftPanelView giftPanel = rootView.findViewById(R.id.giftPanel);
            if (giftPanel == null) {
                break missingId;
            }

            missingId = "giftPanelMask";
            // Looked up as plain View, so no cast can fail at this step; only absence stops bind.
            View giftPanelMask = rootView.findViewById(R.id.giftPanelMask);
            if (giftPanelMask == null) {
                break missingId;
            }

            missingId = "guidelineH50";
            // Guidelines are found like any other view. A layout that drops a guideline fails here
            // even if no other bound view is constrained to it.
            Guideline guidelineH50 = rootView.findViewById(R.id.guidelineH50);
            if (guidelineH50 == null) {
                break missingId;
            }

            missingId = "guidelineV50";
            Guideline guidelineV50 = rootView.findViewById(R.id.guidelineV50);
            if (guidelineV50 == null) {
                break missingId;
            }

            missingId = "loadingView";
            LoadingView loadingView = rootView.findViewById(R.id.loadingView);
            if (loadingView == null) {
                break missingId;
            }

            missingId = "micEmoji0";
            SVGAImageView micEmoji0 = rootView.findViewById(R.id.micEmoji0);
            if (micEmoji0 == null) {
                break missingId;
            }

            missingId = "micEmoji0BG";
            // The cast here is to ImageView, the only BG lookup that does not require
            // SVGAImageView. A plain ImageView under this id passes, while one under micEmoji1BG
            // would fail its cast.
            ImageView micEmoji0BG = rootView.findViewById(R.id.micEmoji0BG);
            if (micEmoji0BG == null) {
                break missingId;
            }

            missingId = "micEmoji1";
            SVGAImageView micEmoji1 = rootView.findViewById(R.id.micEmoji1);
            if (micEmoji1 == null) {
                break missingId;
            }

            missingId = "micEmoji10";
            // Lookup order mirrors field order, with index 10 right after 1. A layout missing both
            // micEmoji2 and micEmoji10 reports micEmoji10, because that id is checked first.
            SVGAImageView micEmoji10 = rootView.findViewById(R.id.micEmoji10);
            if (micEmoji10 == null) {
                break missingId;
            }

            missingId = "micEmoji10BG";
            SVGAImageView micEmoji10BG = rootView.findViewById(R.id.micEmoji10BG);
            if (micEmoji10BG == null) {
                break missingId;
            }

            missingId = "micEmoji1BG";
            SVGAImageView micEmoji1BG = rootView.findViewById(R.id.micEmoji1BG);
            if (micEmoji1BG == null) {
                break missingId;
            }

            missingId = "micEmoji2";
            SVGAImageView micEmoji2 = rootView.findViewById(R.id.micEmoji2);
            if (micEmoji2 == null) {
                break missingId;
            }

            missingId = "micEmoji2BG";
            SVGAImageView micEmoji2BG = rootView.findViewById(R.id.micEmoji2BG);
            if (micEmoji2BG == null) {
                break missingId;
            }

            missingId = "micEmoji3";
            SVGAImageView micEmoji3 = rootView.findViewById(R.id.micEmoji3);
            if (micEmoji3 == null) {
                break missingId;
            }

            missingId = "micEmoji3BG";
            SVGAImageView micEmoji3BG = rootView.findViewById(R.id.micEmoji3BG);
            if (micEmoji3BG == null) {
                break missingId;
            }

            missingId = "micEmoji4";
            SVGAImageView micEmoji4 = rootView.findViewById(R.id.micEmoji4);
            if (micEmoji4 == null) {
                break missingId;
            }

            missingId = "micEmoji4BG";
            SVGAImageView micEmoji4BG = rootView.findViewById(R.id.micEmoji4BG);
            if (micEmoji4BG == null) {
                break missingId;
            }

            missingId = "micEmoji5";
            SVGAImageView micEmoji5 = rootView.findViewById(R.id.micEmoji5);
            if (micEmoji5 == null) {
                break missingId;
            }

            missingId = "micEmoji5BG";
            SVGAImageView micEmoji5BG = rootView.findViewById(R.id.micEmoji5BG);
            if (micEmoji5BG == null) {
                break missingId;
            }

            missingId = "micEmoji6";
            SVGAImageView micEmoji6 = rootView.findViewById(R.id.micEmoji6);
            if (micEmoji6 == null) {
                break missingId;
            }

            missingId = "micEmoji6BG";
            SVGAImageView micEmoji6BG = rootView.findViewById(R.id.micEmoji6BG);
            if (micEmoji6BG == null) {
                break missingId;
            }

            missingId = "micEmoji7";
            SVGAImageView micEmoji7 = rootView.findViewById(R.id.micEmoji7);
            if (micEmoji7 == null) {
                break missingId;
            }

            missingId = "micEmoji7BG";
            SVGAImageView micEmoji7BG = rootView.findViewById(R.id.micEmoji7BG);
            if (micEmoji7BG == null) {
                break missingId;
            }

            missingId = "micEmoji8";
            SVGAImageView micEmoji8 = rootView.findViewById(R.id.micEmoji8);
            if (micEmoji8 == null) {
                break missingId;
            }

            missingId = "micEmoji8BG";
            SVGAImageView micEmoji8BG = rootView.findViewById(R.id.micEmoji8BG);
            if (micEmoji8BG == null) {
                break missingId;
            }

            missingId = "micEmoji9";
            SVGAImageView micEmoji9 = rootView.findViewById(R.id.micEmoji9);
            if (micEmoji9 == null) {
                break missingId;
            }

            missingId = "micEmoji9BG";
            SVGAImageView micEmoji9BG = rootView.findViewById(R.id.micEmoji9BG);
            if (micEmoji9BG == null) {
                break missingId;
            }

            missingId = "micSeat0";
            // Start of the seat lookups, which run seat by seat in string order: 0, 10, 1, 2, 3
            // and on to 9, each seat's views in field order.
            ImageView micSeat0 = rootView.findViewById(R.id.micSeat0);
            if (micSeat0 == null) {
                break missingId;
            }

            missingId = "micSeat0GiftCount";
            TextView micSeat0GiftCount = rootView.findViewById(R.id.micSeat0GiftCount);
            if (micSeat0GiftCount == null) {
                break missingId;
            }

            missingId = "micSeat0UserLabel";
            ImageView micSeat0UserLabel = rootView.findViewById(R.id.micSeat0UserLabel);
            if (micSeat0UserLabel == null) {
                break missingId;
            }

            missingId = "micSeat0UserName";
            TextView micSeat0UserName = rootView.findViewById(R.id.micSeat0UserName);
            if (micSeat0UserName == null) {
                break missingId;
            }

            missingId = "micSeat0Volume";
            TwinkleImageView micSeat0Volume = rootView.findViewById(R.id.micSeat0Volume);
            if (micSeat0Volume == null) {
                break missingId;
            }

            missingId = "micSeat10";
            // Example: a layout lacking both micSeat10 and micSeat3 reports micSeat10, since seat
            // 10 is searched before seat 3.
            ImageView micSeat10 = rootView.findViewById(R.id.micSeat10);
            if (micSeat10 == null) {
                break missingId;
            }

            missingId = "micSeat10GiftCount";
            TextView micSeat10GiftCount = rootView.findViewById(R.id.micSeat10GiftCount);
            if (micSeat10GiftCount == null) {
                break missingId;
            }

            missingId = "micSeat10UserLabel";
            ImageView micSeat10UserLabel = rootView.findViewById(R.id.micSeat10UserLabel);
            if (micSeat10UserLabel == null) {
                break missingId;
            }

            missingId = "micSeat10UserName";
            TextView micSeat10UserName = rootView.findViewById(R.id.micSeat10UserName);
            if (micSeat10UserName == null) {
                break missingId;
            }

            missingId = "micSeat10Volume";
            TwinkleImageView micSeat10Volume = rootView.findViewById(R.id.micSeat10Volume);
            if (micSeat10Volume == null) {
                break missingId;
            }

            missingId = "micSeat1Bg";
            // Seat 1's lookups ask for no micSeat1 id at all. A base image added to the layout for
            // this seat would stay unbound until a field, a parameter and a lookup for it are
            // added.
            View micSeat1Bg = rootView.findViewById(R.id.micSeat1Bg);
            if (micSeat1Bg == null) {
                break missingId;
            }

            missingId = "micSeat1Container";
            FrameLayout micSeat1Container = rootView.findViewById(R.id.micSeat1Container);
            if (micSeat1Container == null) {
                break missingId;
            }

            missingId = "micSeat1GiftCount";
            TextView micSeat1GiftCount = rootView.findViewById(R.id.micSeat1GiftCount);
            if (micSeat1GiftCount == null) {
                break missingId;
            }

            missingId = "micSeat1UserIcon";
            ImageView micSeat1UserIcon = rootView.findViewById(R.id.micSeat1UserIcon);
            if (micSeat1UserIcon == null) {
                break missingId;
            }

            missingId = "micSeat1UserLabel";
            ImageView micSeat1UserLabel = rootView.findViewById(R.id.micSeat1UserLabel);
            if (micSeat1UserLabel == null) {
                break missingId;
            }

            missingId = "micSeat1UserName";
            TextView micSeat1UserName = rootView.findViewById(R.id.micSeat1UserName);
            if (micSeat1UserName == null) {
                break missingId;
            }

            missingId = "micSeat1VideoIcon";
            ImageView micSeat1VideoIcon = rootView.findViewById(R.id.micSeat1VideoIcon);
            if (micSeat1VideoIcon == null) {
                break missingId;
            }

            missingId = "micSeat1Volume";
            TwinkleImageView micSeat1Volume = rootView.findViewById(R.id.micSeat1Volume);
            if (micSeat1Volume == null) {
                break missingId;
            }

            missingId = "micSeat2Bg";
            // Seat 2 is searched with the same eight ids as seat 1, just with index 2.
            View micSeat2Bg = rootView.findViewById(R.id.micSeat2Bg);
            if (micSeat2Bg == null) {
                break missingId;
            }

            missingId = "micSeat2Container";
            FrameLayout micSeat2Container = rootView.findViewById(R.id.micSeat2Container);
            if (micSeat2Container == null) {
                break missingId;
            }

            missingId = "micSeat2GiftCount";
            TextView micSeat2GiftCount = rootView.findViewById(R.id.micSeat2GiftCount);
            if (micSeat2GiftCount == null) {
                break missingId;
            }

            missingId = "micSeat2UserIcon";
            ImageView micSeat2UserIcon = rootView.findViewById(R.id.micSeat2UserIcon);
            if (micSeat2UserIcon == null) {
                break missingId;
            }

            missingId = "micSeat2UserLabel";
            ImageView micSeat2UserLabel = rootView.findViewById(R.id.micSeat2UserLabel);
            if (micSeat2UserLabel == null) {
                break missingId;
            }

            missingId = "micSeat2UserName";
            TextView micSeat2UserName = rootView.findViewById(R.id.micSeat2UserName);
            if (micSeat2UserName == null) {
                break missingId;
            }

            missingId = "micSeat2VideoIcon";
            ImageView micSeat2VideoIcon = rootView.findViewById(R.id.micSeat2VideoIcon);
            if (micSeat2VideoIcon == null) {
                break missingId;
            }

            missingId = "micSeat2Volume";
            TwinkleImageView micSeat2Volume = rootView.findViewById(R.id.micSeat2Volume);
            if (micSeat2Volume == null) {
                break missingId;
            }

            missingId = "micSeat3";
            // From seat 3 on, each seat is searched with the five-view pattern again, ending with
            // seat 9's volume view before the per-seat icon lookups begin.
            ImageView micSeat3 = rootView.findViewById(R.id.micSeat3);
            if (micSeat3 == null) {
                break missingId;
            }

            missingId = "micSeat3GiftCount";
            TextView micSeat3GiftCount = rootView.findViewById(R.id.micSeat3GiftCount);
            if (micSeat3GiftCount == null) {
                break missingId;
            }

            missingId = "micSeat3UserLabel";
            ImageView micSeat3UserLabel = rootView.findViewById(R.id.micSeat3UserLabel);
            if (micSeat3UserLabel == null) {
                break missingId;
            }

            missingId = "micSeat3UserName";
            TextView micSeat3UserName = rootView.findViewById(R.id.micSeat3UserName);
            if (micSeat3UserName == null) {
                break missingId;
            }

            missingId = "micSeat3Volume";
            TwinkleImageView micSeat3Volume = rootView.findViewById(R.id.micSeat3Volume);
            if (micSeat3Volume == null) {
                break missingId;
            }

            missingId = "micSeat4";
            ImageView micSeat4 = rootView.findViewById(R.id.micSeat4);
            if (micSeat4 == null) {
                break missingId;
            }

            missingId = "micSeat4GiftCount";
            TextView micSeat4GiftCount = rootView.findViewById(R.id.micSeat4GiftCount);
            if (micSeat4GiftCount == null) {
                break missingId;
            }

            missingId = "micSeat4UserLabel";
            ImageView micSeat4UserLabel = rootView.findViewById(R.id.micSeat4UserLabel);
            if (micSeat4UserLabel == null) {
                break missingId;
            }

            missingId = "micSeat4UserName";
            TextView micSeat4UserName = rootView.findViewById(R.id.micSeat4UserName);
            if (micSeat4UserName == null) {
                break missingId;
            }

            missingId = "micSeat4Volume";
            TwinkleImageView micSeat4Volume = rootView.findViewById(R.id.micSeat4Volume);
            if (micSeat4Volume == null) {
                break missingId;
            }

            missingId = "micSeat5";
            ImageView micSeat5 = rootView.findViewById(R.id.micSeat5);
            if (micSeat5 == null) {
                break missingId;
            }

            missingId = "micSeat5GiftCount";
            TextView micSeat5GiftCount = rootView.findViewById(R.id.micSeat5GiftCount);
            if (micSeat5GiftCount == null) {
                break missingId;
            }

            missingId = "micSeat5UserLabel";
            ImageView micSeat5UserLabel = rootView.findViewById(R.id.micSeat5UserLabel);
            if (micSeat5UserLabel == null) {
                break missingId;
            }

            missingId = "micSeat5UserName";
            TextView micSeat5UserName = rootView.findViewById(R.id.micSeat5UserName);
            if (micSeat5UserName == null) {
                break missingId;
            }

            missingId = "micSeat5Volume";
            TwinkleImageView micSeat5Volume = rootView.findViewById(R.id.micSeat5Volume);
            if (micSeat5Volume == null) {
                break missingId;
            }

            missingId = "micSeat6";
            ImageView micSeat6 = rootView.findViewById(R.id.micSeat6);
            if (micSeat6 == null) {
                break missingId;
            }

            missingId = "micSeat6GiftCount";
            TextView micSeat6GiftCount = rootView.findViewById(R.id.micSeat6GiftCount);
            if (micSeat6GiftCount == null) {
                break missingId;
            }

            missingId = "micSeat6UserLabel";
            ImageView micSeat6UserLabel = rootView.findViewById(R.id.micSeat6UserLabel);
            if (micSeat6UserLabel == null) {
                break missingId;
            }

            missingId = "micSeat6UserName";
            TextView micSeat6UserName = rootView.findViewById(R.id.micSeat6UserName);
            if (micSeat6UserName == null) {
                break missingId;
            }

            missingId = "micSeat6Volume";
            TwinkleImageView micSeat6Volume = rootView.findViewById(R.id.micSeat6Volume);
            if (micSeat6Volume == null) {
                break missingId;
            }

            missingId = "micSeat7";
            ImageView micSeat7 = rootView.findViewById(R.id.micSeat7);
            if (micSeat7 == null) {
                break missingId;
            }

            missingId = "micSeat7GiftCount";
            TextView micSeat7GiftCount = rootView.findViewById(R.id.micSeat7GiftCount);
            if (micSeat7GiftCount == null) {
                break missingId;
            }

            missingId = "micSeat7UserLabel";
            ImageView micSeat7UserLabel = rootView.findViewById(R.id.micSeat7UserLabel);
            if (micSeat7UserLabel == null) {
                break missingId;
            }

            missingId = "micSeat7UserName";
            TextView micSeat7UserName = rootView.findViewById(R.id.micSeat7UserName);
            if (micSeat7UserName == null) {
                break missingId;
            }

            missingId = "micSeat7Volume";
            TwinkleImageView micSeat7Volume = rootView.findViewById(R.id.micSeat7Volume);
            if (micSeat7Volume == null) {
                break missingId;
            }

            missingId = "micSeat8";
            ImageView micSeat8 = rootView.findViewById(R.id.micSeat8);
            if (micSeat8 == null) {
                break missingId;
            }

            missingId = "micSeat8GiftCount";
            TextView micSeat8GiftCount = rootView.findViewById(R.id.micSeat8GiftCount);
            if (micSeat8GiftCount == null) {
                break missingId;
            }

            missingId = "micSeat8UserLabel";
            ImageView micSeat8UserLabel = rootView.findViewById(R.id.micSeat8UserLabel);
            if (micSeat8UserLabel == null) {
                break missingId;
            }

            missingId = "micSeat8UserName";
            TextView micSeat8UserName = rootView.findViewById(R.id.micSeat8UserName);
            if (micSeat8UserName == null) {
                break missingId;
            }

            missingId = "micSeat8Volume";
            TwinkleImageView micSeat8Volume = rootView.findViewById(R.id.micSeat8Volume);
            if (micSeat8Volume == null) {
                break missingId;
            }

            missingId = "micSeat9";
            ImageView micSeat9 = rootView.findViewById(R.id.micSeat9);
            if (micSeat9 == null) {
                break missingId;
            }

            missingId = "micSeat9GiftCount";
            TextView micSeat9GiftCount = rootView.findViewById(R.id.micSeat9GiftCount);
            if (micSeat9GiftCount == null) {
                break missingId;
            }

            missingId = "micSeat9UserLabel";
            ImageView micSeat9UserLabel = rootView.findViewById(R.id.micSeat9UserLabel);
            if (micSeat9UserLabel == null) {
                break missingId;
            }

            missingId = "micSeat9UserName";
            TextView micSeat9UserName = rootView.findViewById(R.id.micSeat9UserName);
            if (micSeat9UserName == null) {
                break missingId;
            }

            missingId = "micSeat9Volume";
            TwinkleImageView micSeat9Volume = rootView.findViewById(R.id.micSeat9Volume);
            if (micSeat9Volume == null) {
                break missingId;
            }

            missingId = "micSeatCloudGameIcon0";
            ImageView micSeatZennoRioIcon0 = rootView.findViewById(R.id.micSeatZennoRioIcon0);
            if (micSeatZennoRioIcon0 == null) {
                break missingId;
            }

            missingId = "micSeatCloudGameIcon1";
            ImageView micSeatZennoRioIcon1 = rootView.findViewById(R.id.micSeatZennoRioIcon1);
            if (micSeatZennoRioIcon1 == null) {
                break missingId;
            }

            missingId = "micSeatCloudGameIcon10";
            // As with the other indexed groups, index 10 is checked between 1 and 2.
            ImageView micSeatZennoRioIcon10 = rootView.findViewById(R.id.micSeatZennoRioIcon10);
            if (micSeatZennoRioIcon10 == null) {
                break missingId;
            }

            missingId = "micSeatCloudGameIcon2";
            ImageView micSeatZennoRioIcon2 = rootView.findViewById(R.id.micSeatZennoRioIcon2);
            if (micSeatZennoRioIcon2 == null) {
                break missingId;
            }

            missingId = "micSeatCloudGameIcon3";
            ImageView micSeatZennoRioIcon3 = rootView.findViewById(R.id.micSeatZennoRioIcon3);
            if (micSeatZennoRioIcon3 == null) {
                break missingId;
            }

            missingId = "micSeatCloudGameIcon4";
            ImageView micSeatZennoRioIcon4 = rootView.findViewById(R.id.micSeatZennoRioIcon4);
            if (micSeatZennoRioIcon4 == null) {
                break missingId;
            }

            missingId = "micSeatCloudGameIcon5";
            ImageView micSeatZennoRioIcon5 = rootView.findViewById(R.id.micSeatZennoRioIcon5);
            if (micSeatZennoRioIcon5 == null) {
                break missingId;
            }

            missingId = "micSeatCloudGameIcon6";
            ImageView micSeatZennoRioIcon6 = rootView.findViewById(R.id.micSeatZennoRioIcon6);
            if (micSeatZennoRioIcon6 == null) {
                break missingId;
            }

            missingId = "micSeatCloudGameIcon7";
            ImageView micSeatZennoRioIcon7 = rootView.findViewById(R.id.micSeatZennoRioIcon7);
            if (micSeatZennoRioIcon7 == null) {
                break missingId;
            }

            missingId = "micSeatCloudGameIcon8";
            ImageView micSeatZennoRioIcon8 = rootView.findViewById(R.id.micSeatZennoRioIcon8);
            if (micSeatZennoRioIcon8 == null) {
                break missingId;
            }

            missingId = "micSeatCloudGameIcon9";
            ImageView micSeatZennoRioIcon9 = rootView.findViewById(R.id.micSeatZennoRioIcon9);
            if (micSeatZennoRioIcon9 == null) {
                break missingId;
            }

            missingId = "micSeatUserNameGroup";
            // One Group for all seats, searched once after every per-seat lookup has succeeded.
            Group micSeatUserNameGroup = rootView.findViewById(R.id.micSeatUserNameGroup);
            if (micSeatUserNameGroup == null) {
                break missingId;
            }

            missingId = "more";
            ImageView more = rootView.findViewById(R.id.more);
            if (more == null) {
                break missingId;
            }

            missingId = "movieContainer";
            FrameLayout movieContainer = rootView.findViewById(R.id.movieContainer);
            if (movieContainer == null) {
                break missingId;
            }

            missingId = "movieView";
            // The cast to the custom MovieView is checked here, after its container has been
            // found.
            MovieView movieView = rootView.findViewById(R.id.movieView);
            if (movieView == null) {
                break missingId;
            }

            missingId = "msgTotalUnread";
            UnreadCountTextView msgTotalUnread = rootView.findViewById(R.id.msgTotalUnread);
            if (msgTotalUnread == null) {
                break missingId;
            }

            missingId = "onlineUserBg";
            View onlineUserBg = rootView.findViewById(R.id.onlineUserBg);
            if (onlineUserBg == null) {
                break missingId;
            }

            missingId = "onlineUserIcon";
            ImageView onlineUserIcon = rootView.findViewById(R.id.onlineUserIcon);
            if (onlineUserIcon == null) {
                break missingId;
            }

            missingId = "onlineUserNum";
            TextView onlineUserNum = rootView.findViewById(R.id.onlineUserNum);
            if (onlineUserNum == null) {
                break missingId;
            }

            missingId = "optAudioToggle";
            // The three toggles are found one by one: audio first, the video and voice toggles
            // later after the option image views, all in string order of their ids.
            ToggleButton optAudioToggle = rootView.findViewById(R.id.optAudioToggle);
            if (optAudioToggle == null) {
                break missingId;
            }

            missingId = "optChat";
            TextView optChat = rootView.findViewById(R.id.optChat);
            if (optChat == null) {
                break missingId;
            }

            missingId = "optChatInput";
            EditText optChatInput = rootView.findViewById(R.id.optChatInput);
            if (optChatInput == null) {
                break missingId;
            }

            missingId = "optChatInputLayout";
            LinearLayout optChatInputLayout = rootView.findViewById(R.id.optChatInputLayout);
            if (optChatInputLayout == null) {
                break missingId;
            }

            missingId = "optChatSend";
            TextView optChatSend = rootView.findViewById(R.id.optChatSend);
            if (optChatSend == null) {
                break missingId;
            }

            missingId = "optGift";
            ImageView optGift = rootView.findViewById(R.id.optGift);
            if (optGift == null) {
                break missingId;
            }

            missingId = "optManage";
            ImageView optManage = rootView.findViewById(R.id.optManage);
            if (optManage == null) {
                break missingId;
            }

            missingId = "optMessage";
            ImageView optMessage = rootView.findViewById(R.id.optMessage);
            if (optMessage == null) {
                break missingId;
            }

            missingId = "optMicEmoji";
            ImageView optMicEmoji = rootView.findViewById(R.id.optMicEmoji);
            if (optMicEmoji == null) {
                break missingId;
            }

            missingId = "optSetting";
            ImageView optSetting = rootView.findViewById(R.id.optSetting);
            if (optSetting == null) {
                break missingId;
            }

            missingId = "optToggleGroup";
            LinearLayout optToggleGroup = rootView.findViewById(R.id.optToggleGroup);
            if (optToggleGroup == null) {
                break missingId;
            }

            missingId = "optVideoToggle";
            ToggleButton optVideoToggle = rootView.findViewById(R.id.optVideoToggle);
            if (optVideoToggle == null) {
                break missingId;
            }

            missingId = "optVoiceToggle";
            ToggleButton optVoiceToggle = rootView.findViewById(R.id.optVoiceToggle);
            if (optVoiceToggle == null) {
                break missingId;
            }

            missingId = "playContainer";
            FrameLayout playContainer = rootView.findViewById(R.id.playContainer);
            if (playContainer == null) {
                break missingId;
            }

            missingId = "publicScreen";
            // The cast to the custom FadingEdgeTopRecyclerView is checked here; a plain
            // RecyclerView under this id would fail the cast.
            FadingEdgeTopRecyclerView publicScreen = rootView.findViewById(R.id.publicScreen);
            if (publicScreen == null) {
                break missingId;
            }

            missingId = "publicScreenDown";
            ImageView publicScreenDown = rootView.findViewById(R.id.publicScreenDown);
            if (publicScreenDown == null) {
                break missingId;
            }

            missingId = "publicScreenUp";
            ImageView publicScreenUp = rootView.findViewById(R.id.publicScreenUp);
            if (publicScreenUp == null) {
                break missingId;
            }

            missingId = "roomBg";
            ImageView roomBg = rootView.findViewById(R.id.roomBg);
            if (roomBg == null) {
                break missingId;
            }

            missingId = "roomCover";
            ImageView roomCover = rootView.findViewById(R.id.roomCover);
            if (roomCover == null) {
                break missingId;
            }

            missingId = "roomId";
            TextView roomId = rootView.findViewById(R.id.roomId);
            if (roomId == null) {
                break missingId;
            }

            missingId = "roomName";
            TextView roomName = rootView.findViewById(R.id.roomName);
            if (roomName == null) {
                break missingId;
            }

            missingId = "root";
            // Searched like every other id, so if the top element itself carries R.id.root this
            // returns rootView, and root and rootView then refer to one object.
            ConstraintLayout root = rootView.findViewById(R.id.root);
            if (root == null) {
                break missingId;
            }

            missingId = "sceneSwitch";
            SceneSwitchView sceneSwitch = rootView.findViewById(R.id.sceneSwitch);
            if (sceneSwitch == null) {
                break missingId;
            }

            missingId = "topOnLineUserList";
            RecyclerView topOnLineUserList = rootView.findViewById(R.id.topOnLineUserList);
            if (topOnLineUserList == null) {
                break missingId;
            }

            missingId = "topic";
            // Last lookup; reaching the return below means every earlier null check passed.
            TextView topic = rootView.findViewById(R.id.topic);
            if (topic == null) {
                break missingId;
            }

            // rootView is cast only after all lookups succeed. A non-ConstraintLayout root with a
            // complete tree therefore throws ClassCastException here, while one that also lacks an
            // id throws the missing-view exception first. Argument order must match the
            // constructor's parameter list exactly, because several neighbouring parameters share
            // a type.
            return new ActivityRoomBinding((ConstraintLayout) rootView, zennoRioBack,
                    zennoRioContainer, zennoRioControlGroup, zennoRioDelay, zennoRioDelayGroup,
                    zennoRioDelayTv, zennoRioManage, zennoRioView, zennoRioZoom, favor, gameView,
                    giftAnim, giftNotice, giftNoticeMarquee, giftNum, giftPanel, giftPanelMask,
                    guidelineH50, guidelineV50, loadingView, micEmoji0, micEmoji0BG, micEmoji1,
                    micEmoji10, micEmoji10BG, micEmoji1BG, micEmoji2, micEmoji2BG, micEmoji3,
                    micEmoji3BG, micEmoji4, micEmoji4BG, micEmoji5, micEmoji5BG, micEmoji6,
                    micEmoji6BG, micEmoji7, micEmoji7BG, micEmoji8, micEmoji8BG, micEmoji9,
                    micEmoji9BG, micSeat0, micSeat0GiftCount, micSeat0UserLabel, micSeat0UserName,
                    micSeat0Volume, micSeat10, micSeat10GiftCount, micSeat10UserLabel,
                    micSeat10UserName, micSeat10Volume, micSeat1Bg, micSeat1Container,
                    micSeat1GiftCount, micSeat1UserIcon, micSeat1UserLabel, micSeat1UserName,
                    micSeat1VideoIcon, micSeat1Volume, micSeat2Bg, micSeat2Container,
                    micSeat2GiftCount, micSeat2UserIcon, micSeat2UserLabel, micSeat2UserName,
                    micSeat2VideoIcon, micSeat2Volume, micSeat3, micSeat3GiftCount,
                    micSeat3UserLabel, micSeat3UserName, micSeat3Volume, micSeat4, micSeat4GiftCount,
                    micSeat4UserLabel, micSeat4UserName, micSeat4Volume, micSeat5, micSeat5GiftCount,
                    micSeat5UserLabel, micSeat5UserName, micSeat5Volume, micSeat6, micSeat6GiftCount,
                    micSeat6UserLabel, micSeat6UserName, micSeat6Volume, micSeat7, micSeat7GiftCount,
                    micSeat7UserLabel, micSeat7UserName, micSeat7Volume, micSeat8, micSeat8GiftCount,
                    micSeat8UserLabel, micSeat8UserName, micSeat8Volume, micSeat9, micSeat9GiftCount,
                    micSeat9UserLabel, micSeat9UserName, micSeat9Volume, micSeatZennoRioIcon0,
                    micSeatZennoRioIcon1, micSeatZennoRioIcon10, micSeatZennoRioIcon2,
                    micSeatZennoRioIcon3, micSeatZennoRioIcon4, micSeatZennoRioIcon5,
                    micSeatZennoRioIcon6, micSeatZennoRioIcon7, micSeatZennoRioIcon8,
                    micSeatZennoRioIcon9, micSeatUserNameGroup, more, movieContainer, movieView,
                    msgTotalUnread, onlineUserBg, onlineUserIcon, onlineUserNum, optAudioToggle,
                    optChat, optChatInput, optChatInputLayout, optChatSend, optGift, optManage,
                    optMessage, optMicEmoji, optSetting, optToggleGroup, optVideoToggle,
                    optVoiceToggle, playContainer, publicScreen, publicScreenDown, publicScreenUp,
                    roomBg, roomCover, roomId, roomName, root, sceneSwitch, topOnLineUserList, topic);
        }
        // Only reached through a break, with missingId naming the first absent view in lookup
        // order. For example, a layout without zennoRioBack gives "Missing required view with ID:
        // zennoRioBack". Later missing views are not reported until this one is present.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
