/*
 * Holds typed references to the views of the activity_room_scene_chat layout, so callers reach
 * each view through a final field instead of looking it up by id every time. Both inflate
 * overloads create the layout and pass its root to bind, which can also be called directly on a
 * root that has already been inflated. bind looks up 71 child ids one after another and fails fast
 * with a NullPointerException naming the first id it cannot find. Once bind succeeds, every field
 * holds a view and the object never changes. The seat views follow one five-view pattern for seats
 * 0 and 3 through 10, while seats 1 and 2 each have eight views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.ZennoRioView;
import com.obleza.liveroom.widgets.TwinkleImageView;

/**
 * Implements ViewBinding, whose only method is getRoot. All state lives in 72 final fields, which
 * the constructor fills once and nothing reassigns. A binding therefore reflects the view tree as
 * it was when bind ran; views that are later removed or replaced in that tree are not tracked.
 */
public final class RoomSceneChatBinding implements ViewBinding {

    /**
     * The layout's root view. bind casts it to ConstraintLayout, getRoot returns it, and inflate
     * adds it to a parent when asked to attach.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group. That library applies a Group's own visibility to every view the
     * Group references, so changing the visibility of one member view directly can be overridden
     * on the next layout pass.
     */
    @NonNull
    public final Group zennoRioDelayGroup;

    /**
     * Typed as the app's ZennoRioView, so bind throws ClassCastException if the layout puts a
     * different view class under this id.
     */
    @NonNull
    public final ZennoRioView zennoRioView;

    @NonNull
    public final LinearLayout giftNotice;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View giftPanelMask;

    /**
     * A ConstraintLayout Guideline: an invisible reference line that other views constrain
     * against. It draws nothing itself.
     */
    @NonNull
    public final Guideline guidelineH50;

    /**
     * Opens seat 0's block of five views: a plain ImageView, a gift-count TextView, a user-label
     * ImageView, a user-name TextView and a TwinkleImageView for volume. Seats 3 through 10 use
     * the same five-field shape.
     */
    @NonNull
    public final ImageView micSeat0;

    @NonNull
    public final TextView micSeat0GiftCount;

    @NonNull
    public final ImageView micSeat0UserLabel;

    @NonNull
    public final TextView micSeat0UserName;

    @NonNull
    public final TwinkleImageView micSeat0Volume;

    /**
     * Seat 10's fields come right after seat 0's because fields are ordered by string sorting of
     * their names. After the shared prefix "micSeat1", the character '0' in "micSeat10" sorts
     * before 'B' in "micSeat1Bg", so all of seat 10 precedes seat 1.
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
     * Seat 1 has no bare micSeat1 image. Its block has eight views instead: a background View, a
     * FrameLayout container, a user icon and a video icon, plus the count, label, name and volume
     * views shared with the other seats.
     */
    @NonNull
    public final View micSeat1Bg;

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
     * Seat 2 has the same eight-view shape as seat 1, so code can handle both seats the same way.
     * The other nine seats have no background, container, user icon or video icon fields.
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
     * Seats 3 through 9 return to the five-view pattern of seat 0. Code that loops over seats must
     * treat the extra views of seats 1 and 2 separately.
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
     * A second ConstraintLayout Group. The layout XML, not this class, defines which views it
     * references.
     */
    @NonNull
    public final Group micSeatUserNameGroup;

    /**
     * Typed as FrameLayout, so callers can add or remove child views without a cast.
     */
    @NonNull
    public final FrameLayout movieContainer;

    @NonNull
    public final FrameLayout playContainer;

    /**
     * bind only finds this RecyclerView and sets no adapter on it. Wiring it up is left to the
     * code that uses this binding.
     */
    @NonNull
    public final RecyclerView publicScreen;

    @NonNull
    public final TextView topic;

    public RoomSceneChatBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Group zennoRioDelayGroup,
            @NonNull ZennoRioView zennoRioView,
            @NonNull LinearLayout giftNotice,
            @NonNull View giftPanelMask,
            @NonNull Guideline guidelineH50,
            @NonNull ImageView micSeat0,
            @NonNull TextView micSeat0GiftCount,
            @NonNull ImageView micSeat0UserLabel,
            @NonNull TextView micSeat0UserName,
            @NonNull TwinkleImageView micSeat0Volume,
            @NonNull ImageView micSeat10,
            @NonNull TextView micSeat10GiftCount,
            @NonNull ImageView micSeat10UserLabel,
            @NonNull TextView micSeat10UserName,
            @NonNull TwinkleImageView micSeat10Volume,
            @NonNull View micSeat1Bg,
            @NonNull FrameLayout micSeat1Container,
            @NonNull TextView micSeat1GiftCount,
            @NonNull ImageView micSeat1UserIcon,
            @NonNull ImageView micSeat1UserLabel,
            @NonNull TextView micSeat1UserName,
            @NonNull ImageView micSeat1VideoIcon,
            @NonNull TwinkleImageView micSeat1Volume,
            @NonNull View micSeat2Bg,
            @NonNull FrameLayout micSeat2Container,
            @NonNull TextView micSeat2GiftCount,
            @NonNull ImageView micSeat2UserIcon,
            @NonNull ImageView micSeat2UserLabel,
            @NonNull TextView micSeat2UserName,
            @NonNull ImageView micSeat2VideoIcon,
            @NonNull TwinkleImageView micSeat2Volume,
            @NonNull ImageView micSeat3,
            @NonNull TextView micSeat3GiftCount,
            @NonNull ImageView micSeat3UserLabel,
            @NonNull TextView micSeat3UserName,
            @NonNull TwinkleImageView micSeat3Volume,
            @NonNull ImageView micSeat4,
            @NonNull TextView micSeat4GiftCount,
            @NonNull ImageView micSeat4UserLabel,
            @NonNull TextView micSeat4UserName,
            @NonNull TwinkleImageView micSeat4Volume,
            @NonNull ImageView micSeat5,
            @NonNull TextView micSeat5GiftCount,
            @NonNull ImageView micSeat5UserLabel,
            @NonNull TextView micSeat5UserName,
            @NonNull TwinkleImageView micSeat5Volume,
            @NonNull ImageView micSeat6,
            @NonNull TextView micSeat6GiftCount,
            @NonNull ImageView micSeat6UserLabel,
            @NonNull TextView micSeat6UserName,
            @NonNull TwinkleImageView micSeat6Volume,
            @NonNull ImageView micSeat7,
            @NonNull TextView micSeat7GiftCount,
            @NonNull ImageView micSeat7UserLabel,
            @NonNull TextView micSeat7UserName,
            @NonNull TwinkleImageView micSeat7Volume,
            @NonNull ImageView micSeat8,
            @NonNull TextView micSeat8GiftCount,
            @NonNull ImageView micSeat8UserLabel,
            @NonNull TextView micSeat8UserName,
            @NonNull TwinkleImageView micSeat8Volume,
            @NonNull ImageView micSeat9,
            @NonNull TextView micSeat9GiftCount,
            @NonNull ImageView micSeat9UserLabel,
            @NonNull TextView micSeat9UserName,
            @NonNull TwinkleImageView micSeat9Volume,
            @NonNull Group micSeatUserNameGroup,
            @NonNull FrameLayout movieContainer,
            @NonNull FrameLayout playContainer,
            @NonNull RecyclerView publicScreen,
            @NonNull TextView topic) {
        // Each assignment copies the reference to a view that stays in the live hierarchy. Changes
        // made through these fields therefore show up on screen directly.
        this.rootView = rootView;
        this.zennoRioDelayGroup = zennoRioDelayGroup;
        this.zennoRioView = zennoRioView;
        this.giftNotice = giftNotice;
        this.giftPanelMask = giftPanelMask;
        this.guidelineH50 = guidelineH50;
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
        this.micSeatUserNameGroup = micSeatUserNameGroup;
        this.movieContainer = movieContainer;
        this.playContainer = playContainer;
        this.publicScreen = publicScreen;
        this.topic = topic;
    }

    /**
     * Overrides ViewBinding's View-returning getRoot with the narrower ConstraintLayout type, so
     * callers get the concrete root type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored field, so every call returns the same object that was passed to bind.
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching. Without a parent, the
     * inflater cannot turn the root's layout_ attributes into layout params, and the caller must
     * place getRoot() into a hierarchy itself.
     */
    @NonNull
    public static RoomSceneChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false together with a null parent keeps the attach branch in the longer overload
        // from running, so the null parent is never used.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static RoomSceneChatBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can create layout params for the root that fit the
        // parent's type. attachToRoot is always false here, because with true LayoutInflater would
        // return the parent instead of the layout's root, and bind would then search from the
        // wrong view.
        View root = inflater.inflate(R.layout.activity_room_scene_chat, parent, false);
        // Attaching happens by hand after inflation. This way the root gets the parent's layout
        // params and is still the view that bind receives.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching. If a required id is missing, the exception is thrown
        // after the root has already been added to parent, so the caller may need to remove it
        // again.
        return bind(root);
    }

    /**
     * findViewById searches rootView and all of its descendants. Because the lookups run one after
     * another, a layout missing several ids reports only the first missing one in this order.
     * rootView itself must be a ConstraintLayout, or the cast at the end throws ClassCastException
     * even after every lookup has succeeded.
     */
    @NonNull
    public static RoomSceneChatBinding bind(@NonNull View rootView) {

        // One id variable is reused for all lookups and holds only the current resource id. The
        // error messages use literal names instead, so each name must be kept in step with its
        // field when a view is renamed.
        int id = R.id.zennoRioDelayGroup;
        // findViewById is generic, so this assignment inserts a cast. A view of a different class
        // under this id throws ClassCastException here, before the null check below runs.
        Group zennoRioDelayGroup = rootView.findViewById(id);
        if (zennoRioDelayGroup == null) {
            // For example, if the layout had no zennoRioDelayGroup, bind would throw a
            // NullPointerException with the message "Missing required view with ID:
            // zennoRioDelayGroup" before looking up any other id.
            throw missingId("zennoRioDelayGroup");
        }
        id = R.id.zennoRioView;
        ZennoRioView zennoRioView = rootView.findViewById(id);
        if (zennoRioView == null) {
            throw missingId("zennoRioView");
        }
        id = R.id.giftNotice;
        LinearLayout giftNotice = rootView.findViewById(id);
        if (giftNotice == null) {
            throw missingId("giftNotice");
        }
        id = R.id.giftPanelMask;
        View giftPanelMask = rootView.findViewById(id);
        if (giftPanelMask == null) {
            throw missingId("giftPanelMask");
        }
        id = R.id.guidelineH50;
        Guideline guidelineH50 = rootView.findViewById(id);
        if (guidelineH50 == null) {
            throw missingId("guidelineH50");
        }
        // The seat lookups follow the same string-sorted order as the fields: seat 0, then 10,
        // then 1 through 9.
        id = R.id.micSeat0;
        ImageView micSeat0 = rootView.findViewById(id);
        if (micSeat0 == null) {
            throw missingId("micSeat0");
        }
        id = R.id.micSeat0GiftCount;
        TextView micSeat0GiftCount = rootView.findViewById(id);
        if (micSeat0GiftCount == null) {
            throw missingId("micSeat0GiftCount");
        }
        id = R.id.micSeat0UserLabel;
        ImageView micSeat0UserLabel = rootView.findViewById(id);
        if (micSeat0UserLabel == null) {
            throw missingId("micSeat0UserLabel");
        }
        id = R.id.micSeat0UserName;
        TextView micSeat0UserName = rootView.findViewById(id);
        if (micSeat0UserName == null) {
            throw missingId("micSeat0UserName");
        }
        id = R.id.micSeat0Volume;
        TwinkleImageView micSeat0Volume = rootView.findViewById(id);
        if (micSeat0Volume == null) {
            throw missingId("micSeat0Volume");
        }
        // Seat 10's lookups come before any of seat 1's. So a layout missing views from both seats
        // reports a seat 10 name first.
        id = R.id.micSeat10;
        ImageView micSeat10 = rootView.findViewById(id);
        if (micSeat10 == null) {
            throw missingId("micSeat10");
        }
        id = R.id.micSeat10GiftCount;
        TextView micSeat10GiftCount = rootView.findViewById(id);
        if (micSeat10GiftCount == null) {
            throw missingId("micSeat10GiftCount");
        }
        id = R.id.micSeat10UserLabel;
        ImageView micSeat10UserLabel = rootView.findViewById(id);
        if (micSeat10UserLabel == null) {
            throw missingId("micSeat10UserLabel");
        }
        id = R.id.micSeat10UserName;
        TextView micSeat10UserName = rootView.findViewById(id);
        if (micSeat10UserName == null) {
            throw missingId("micSeat10UserName");
        }
        id = R.id.micSeat10Volume;
        TwinkleImageView micSeat10Volume = rootView.findViewById(id);
        if (micSeat10Volume == null) {
            throw missingId("micSeat10Volume");
        }
        // Seat 1's extra views are required like all the others. A layout that leaves out its
        // background, container, user icon or video icon makes bind throw here.
        id = R.id.micSeat1Bg;
        View micSeat1Bg = rootView.findViewById(id);
        if (micSeat1Bg == null) {
            throw missingId("micSeat1Bg");
        }
        id = R.id.micSeat1Container;
        FrameLayout micSeat1Container = rootView.findViewById(id);
        if (micSeat1Container == null) {
            throw missingId("micSeat1Container");
        }
        id = R.id.micSeat1GiftCount;
        TextView micSeat1GiftCount = rootView.findViewById(id);
        if (micSeat1GiftCount == null) {
            throw missingId("micSeat1GiftCount");
        }
        id = R.id.micSeat1UserIcon;
        ImageView micSeat1UserIcon = rootView.findViewById(id);
        if (micSeat1UserIcon == null) {
            throw missingId("micSeat1UserIcon");
        }
        id = R.id.micSeat1UserLabel;
        ImageView micSeat1UserLabel = rootView.findViewById(id);
        if (micSeat1UserLabel == null) {
            throw missingId("micSeat1UserLabel");
        }
        id = R.id.micSeat1UserName;
        TextView micSeat1UserName = rootView.findViewById(id);
        if (micSeat1UserName == null) {
            throw missingId("micSeat1UserName");
        }
        id = R.id.micSeat1VideoIcon;
        ImageView micSeat1VideoIcon = rootView.findViewById(id);
        if (micSeat1VideoIcon == null) {
            throw missingId("micSeat1VideoIcon");
        }
        id = R.id.micSeat1Volume;
        TwinkleImageView micSeat1Volume = rootView.findViewById(id);
        if (micSeat1Volume == null) {
            throw missingId("micSeat1Volume");
        }
        // Seat 2 repeats seat 1's eight lookups, so any layout change that drops views from one of
        // these seats must also be matched here and in the constructor.
        id = R.id.micSeat2Bg;
        View micSeat2Bg = rootView.findViewById(id);
        if (micSeat2Bg == null) {
            throw missingId("micSeat2Bg");
        }
        id = R.id.micSeat2Container;
        FrameLayout micSeat2Container = rootView.findViewById(id);
        if (micSeat2Container == null) {
            throw missingId("micSeat2Container");
        }
        id = R.id.micSeat2GiftCount;
        TextView micSeat2GiftCount = rootView.findViewById(id);
        if (micSeat2GiftCount == null) {
            throw missingId("micSeat2GiftCount");
        }
        id = R.id.micSeat2UserIcon;
        ImageView micSeat2UserIcon = rootView.findViewById(id);
        if (micSeat2UserIcon == null) {
            throw missingId("micSeat2UserIcon");
        }
        id = R.id.micSeat2UserLabel;
        ImageView micSeat2UserLabel = rootView.findViewById(id);
        if (micSeat2UserLabel == null) {
            throw missingId("micSeat2UserLabel");
        }
        id = R.id.micSeat2UserName;
        TextView micSeat2UserName = rootView.findViewById(id);
        if (micSeat2UserName == null) {
            throw missingId("micSeat2UserName");
        }
        id = R.id.micSeat2VideoIcon;
        ImageView micSeat2VideoIcon = rootView.findViewById(id);
        if (micSeat2VideoIcon == null) {
            throw missingId("micSeat2VideoIcon");
        }
        id = R.id.micSeat2Volume;
        TwinkleImageView micSeat2Volume = rootView.findViewById(id);
        if (micSeat2Volume == null) {
            throw missingId("micSeat2Volume");
        }
        // From seat 3 onward each seat needs exactly five lookups, starting with a bare ImageView
        // under the seat's own id.
        id = R.id.micSeat3;
        ImageView micSeat3 = rootView.findViewById(id);
        if (micSeat3 == null) {
            throw missingId("micSeat3");
        }
        id = R.id.micSeat3GiftCount;
        TextView micSeat3GiftCount = rootView.findViewById(id);
        if (micSeat3GiftCount == null) {
            throw missingId("micSeat3GiftCount");
        }
        id = R.id.micSeat3UserLabel;
        ImageView micSeat3UserLabel = rootView.findViewById(id);
        if (micSeat3UserLabel == null) {
            throw missingId("micSeat3UserLabel");
        }
        id = R.id.micSeat3UserName;
        TextView micSeat3UserName = rootView.findViewById(id);
        if (micSeat3UserName == null) {
            throw missingId("micSeat3UserName");
        }
        id = R.id.micSeat3Volume;
        TwinkleImageView micSeat3Volume = rootView.findViewById(id);
        if (micSeat3Volume == null) {
            throw missingId("micSeat3Volume");
        }
        id = R.id.micSeat4;
        ImageView micSeat4 = rootView.findViewById(id);
        if (micSeat4 == null) {
            throw missingId("micSeat4");
        }
        id = R.id.micSeat4GiftCount;
        TextView micSeat4GiftCount = rootView.findViewById(id);
        if (micSeat4GiftCount == null) {
            throw missingId("micSeat4GiftCount");
        }
        id = R.id.micSeat4UserLabel;
        ImageView micSeat4UserLabel = rootView.findViewById(id);
        if (micSeat4UserLabel == null) {
            throw missingId("micSeat4UserLabel");
        }
        id = R.id.micSeat4UserName;
        TextView micSeat4UserName = rootView.findViewById(id);
        if (micSeat4UserName == null) {
            throw missingId("micSeat4UserName");
        }
        id = R.id.micSeat4Volume;
        TwinkleImageView micSeat4Volume = rootView.findViewById(id);
        if (micSeat4Volume == null) {
            throw missingId("micSeat4Volume");
        }
        id = R.id.micSeat5;
        ImageView micSeat5 = rootView.findViewById(id);
        if (micSeat5 == null) {
            throw missingId("micSeat5");
        }
        id = R.id.micSeat5GiftCount;
        TextView micSeat5GiftCount = rootView.findViewById(id);
        if (micSeat5GiftCount == null) {
            throw missingId("micSeat5GiftCount");
        }
        id = R.id.micSeat5UserLabel;
        ImageView micSeat5UserLabel = rootView.findViewById(id);
        if (micSeat5UserLabel == null) {
            throw missingId("micSeat5UserLabel");
        }
        id = R.id.micSeat5UserName;
        TextView micSeat5UserName = rootView.findViewById(id);
        if (micSeat5UserName == null) {
            throw missingId("micSeat5UserName");
        }
        id = R.id.micSeat5Volume;
        TwinkleImageView micSeat5Volume = rootView.findViewById(id);
        if (micSeat5Volume == null) {
            throw missingId("micSeat5Volume");
        }
        id = R.id.micSeat6;
        ImageView micSeat6 = rootView.findViewById(id);
        if (micSeat6 == null) {
            throw missingId("micSeat6");
        }
        id = R.id.micSeat6GiftCount;
        TextView micSeat6GiftCount = rootView.findViewById(id);
        if (micSeat6GiftCount == null) {
            throw missingId("micSeat6GiftCount");
        }
        id = R.id.micSeat6UserLabel;
        ImageView micSeat6UserLabel = rootView.findViewById(id);
        if (micSeat6UserLabel == null) {
            throw missingId("micSeat6UserLabel");
        }
        id = R.id.micSeat6UserName;
        TextView micSeat6UserName = rootView.findViewById(id);
        if (micSeat6UserName == null) {
            throw missingId("micSeat6UserName");
        }
        id = R.id.micSeat6Volume;
        TwinkleImageView micSeat6Volume = rootView.findViewById(id);
        if (micSeat6Volume == null) {
            throw missingId("micSeat6Volume");
        }
        id = R.id.micSeat7;
        ImageView micSeat7 = rootView.findViewById(id);
        if (micSeat7 == null) {
            throw missingId("micSeat7");
        }
        id = R.id.micSeat7GiftCount;
        TextView micSeat7GiftCount = rootView.findViewById(id);
        if (micSeat7GiftCount == null) {
            throw missingId("micSeat7GiftCount");
        }
        id = R.id.micSeat7UserLabel;
        ImageView micSeat7UserLabel = rootView.findViewById(id);
        if (micSeat7UserLabel == null) {
            throw missingId("micSeat7UserLabel");
        }
        id = R.id.micSeat7UserName;
        TextView micSeat7UserName = rootView.findViewById(id);
        if (micSeat7UserName == null) {
            throw missingId("micSeat7UserName");
        }
        id = R.id.micSeat7Volume;
        TwinkleImageView micSeat7Volume = rootView.findViewById(id);
        if (micSeat7Volume == null) {
            throw missingId("micSeat7Volume");
        }
        id = R.id.micSeat8;
        ImageView micSeat8 = rootView.findViewById(id);
        if (micSeat8 == null) {
            throw missingId("micSeat8");
        }
        id = R.id.micSeat8GiftCount;
        TextView micSeat8GiftCount = rootView.findViewById(id);
        if (micSeat8GiftCount == null) {
            throw missingId("micSeat8GiftCount");
        }
        id = R.id.micSeat8UserLabel;
        ImageView micSeat8UserLabel = rootView.findViewById(id);
        if (micSeat8UserLabel == null) {
            throw missingId("micSeat8UserLabel");
        }
        id = R.id.micSeat8UserName;
        TextView micSeat8UserName = rootView.findViewById(id);
        if (micSeat8UserName == null) {
            throw missingId("micSeat8UserName");
        }
        id = R.id.micSeat8Volume;
        TwinkleImageView micSeat8Volume = rootView.findViewById(id);
        if (micSeat8Volume == null) {
            throw missingId("micSeat8Volume");
        }
        id = R.id.micSeat9;
        ImageView micSeat9 = rootView.findViewById(id);
        if (micSeat9 == null) {
            throw missingId("micSeat9");
        }
        id = R.id.micSeat9GiftCount;
        TextView micSeat9GiftCount = rootView.findViewById(id);
        if (micSeat9GiftCount == null) {
            throw missingId("micSeat9GiftCount");
        }
        id = R.id.micSeat9UserLabel;
        ImageView micSeat9UserLabel = rootView.findViewById(id);
        if (micSeat9UserLabel == null) {
            throw missingId("micSeat9UserLabel");
        }
        id = R.id.micSeat9UserName;
        TextView micSeat9UserName = rootView.findViewById(id);
        if (micSeat9UserName == null) {
            throw missingId("micSeat9UserName");
        }
        id = R.id.micSeat9Volume;
        TwinkleImageView micSeat9Volume = rootView.findViewById(id);
        if (micSeat9Volume == null) {
            throw missingId("micSeat9Volume");
        }
        // The remaining lookups cover the second Group, the two FrameLayouts, the RecyclerView and
        // the topic text, still in name order.
        id = R.id.micSeatUserNameGroup;
        Group micSeatUserNameGroup = rootView.findViewById(id);
        if (micSeatUserNameGroup == null) {
            throw missingId("micSeatUserNameGroup");
        }
        id = R.id.movieContainer;
        FrameLayout movieContainer = rootView.findViewById(id);
        if (movieContainer == null) {
            throw missingId("movieContainer");
        }
        id = R.id.playContainer;
        FrameLayout playContainer = rootView.findViewById(id);
        if (playContainer == null) {
            throw missingId("playContainer");
        }
        id = R.id.publicScreen;
        RecyclerView publicScreen = rootView.findViewById(id);
        if (publicScreen == null) {
            throw missingId("publicScreen");
        }
        // The last required id. Reaching the constructor call means all 71 lookups returned a view
        // of the declared class.
        id = R.id.topic;
        TextView topic = rootView.findViewById(id);
        if (topic == null) {
            throw missingId("topic");
        }

        // The cast to ConstraintLayout happens here, after all lookups. The arguments are listed
        // in the constructor's parameter order, and the two lists must be changed together
        // whenever a view is added, removed or renamed.
        return new RoomSceneChatBinding((ConstraintLayout) rootView, zennoRioDelayGroup,
                zennoRioView, giftNotice, giftPanelMask, guidelineH50, micSeat0, micSeat0GiftCount,
                micSeat0UserLabel, micSeat0UserName, micSeat0Volume, micSeat10, micSeat10GiftCount,
                micSeat10UserLabel, micSeat10UserName, micSeat10Volume, micSeat1Bg,
                micSeat1Container, micSeat1GiftCount, micSeat1UserIcon, micSeat1UserLabel,
                micSeat1UserName, micSeat1VideoIcon, micSeat1Volume, micSeat2Bg, micSeat2Container,
                micSeat2GiftCount, micSeat2UserIcon, micSeat2UserLabel, micSeat2UserName,
                micSeat2VideoIcon, micSeat2Volume, micSeat3, micSeat3GiftCount, micSeat3UserLabel,
                micSeat3UserName, micSeat3Volume, micSeat4, micSeat4GiftCount, micSeat4UserLabel,
                micSeat4UserName, micSeat4Volume, micSeat5, micSeat5GiftCount, micSeat5UserLabel,
                micSeat5UserName, micSeat5Volume, micSeat6, micSeat6GiftCount, micSeat6UserLabel,
                micSeat6UserName, micSeat6Volume, micSeat7, micSeat7GiftCount, micSeat7UserLabel,
                micSeat7UserName, micSeat7Volume, micSeat8, micSeat8GiftCount, micSeat8UserLabel,
                micSeat8UserName, micSeat8Volume, micSeat9, micSeat9GiftCount, micSeat9UserLabel,
                micSeat9UserName, micSeat9Volume, micSeatUserNameGroup, movieContainer,
                playContainer, publicScreen, topic);
    }

    /**
     * Returns the exception instead of throwing it, so each call site reads throw missingId(...)
     * and visibly ends its branch at that statement.
     */
    private static NullPointerException missingId(String name) {
        // Builds the message by appending the name to a fixed prefix with String.concat. Every
        // call in bind passes a literal that matches the name of the field being looked up.
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
