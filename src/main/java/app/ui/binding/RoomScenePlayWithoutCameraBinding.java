/*
 * Holds typed references to the views of the room scene layout, so callers can reach each one
 * without repeated id lookups. An instance comes either from inflating the layout through one of
 * the inflate methods or from passing an already inflated tree to bind. Both paths end in bind,
 * which looks up each required view by id in a fixed order and passes them by position to the
 * constructor. If any id is absent, bind stops at the first miss and throws a NullPointerException
 * naming it, so an instance returned by bind has every field filled. All fields are final and are
 * set once, in the constructor.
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

import com.obleza.liveroom.widgets.ZennoRioView;
import com.obleza.liveroom.widgets.TwinkleImageView;

/**
 * Each public field mirrors one view of the layout and keeps the same name as that view's id.
 * Callers read the fields directly; there are no getters apart from getRoot. The binding holds
 * references only and stores no view state of its own, so any state lives in the views themselves.
 */
public final class RoomScenePlayWithoutCameraBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout. bind casts the tree it is given to ConstraintLayout,
     * so the layout's root element must be a ConstraintLayout or bind throws ClassCastException
     * before the constructor runs.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Group holds no drawing of its own. Setting its visibility or elevation is
     * applied to every view it references in the layout, so toggling this group can hide views
     * that are also reachable through their own fields here.
     */
    @NonNull
    public final Group zennoRioDelayGroup;

    /**
     * Typed as the custom ZennoRioView. The id lookup in bind is assigned to a variable of this
     * type, so the view with this id must be that class or a subclass.
     */
    @NonNull
    public final ZennoRioView zennoRioView;

    /**
     * Typed as LinearLayout, so callers can add or remove children without a cast.
     */
    @NonNull
    public final LinearLayout giftNotice;

    /**
     * Kept as a plain View; only the base View API is available through this field.
     */
    @NonNull
    public final View giftPanelMask;

    /**
     * A ConstraintLayout Guideline is a zero-size positioning helper that other views are
     * constrained to. Changing its position at run time moves every view anchored to it.
     */
    @NonNull
    public final Guideline guidelineH50;

    /**
     * Seats 0 and 3 through 10 each expose the same five views: the seat image itself, a gift
     * count text, a user label image, a user name text and a TwinkleImageView volume indicator.
     * Code that loops over these seats can rely on that shape. Seats 1 and 2 differ and are
     * handled separately below.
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
     * Each seat's volume indicator is a TwinkleImageView, not a plain ImageView, so the code can
     * call that widget's own methods on it without a cast.
     */
    @NonNull
    public final TwinkleImageView micSeat0Volume;

    /**
     * Seat 10 is placed directly after seat 0, both here and in the lookup order inside bind. The
     * ordering follows the id names rather than the seat numbers, so any code that maps seat
     * indexes to fields must not infer the index from a field's position in this class.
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
     * Seats 1 and 2 expose eight views each rather than five. They have a background View, a
     * FrameLayout container, a separate user icon image and a video icon image, and they have no
     * bare seat ImageView. Code treating all seats alike has to branch for these two.
     */
    @NonNull
    public final View micSeat1Bg;

    /**
     * FrameLayout container for seat 1. Callers can attach child views to it at run time through
     * addView.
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

    /**
     * Only seats 1 and 2 have a video icon image. None of the other seats has a matching field.
     */
    @NonNull
    public final ImageView micSeat1VideoIcon;

    @NonNull
    public final TwinkleImageView micSeat1Volume;

    @NonNull
    public final View micSeat2Bg;

    /**
     * Same role for seat 2 as micSeat1Container has for seat 1.
     */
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
     * From seat 3 through seat 9 the five-view pattern of seat 0 resumes, in the same field order:
     * seat image, gift count, label, name, volume.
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
     * Second ConstraintLayout Group in the layout. Its visibility applies to whichever views the
     * layout lists as its members, which may include several of the per-seat user name texts.
     */
    @NonNull
    public final Group micSeatUserNameGroup;

    /**
     * FrameLayout meant to receive child views at run time. This class adds nothing to it.
     */
    @NonNull
    public final FrameLayout movieContainer;

    /**
     * Another run-time container, separate from movieContainer; neither binding method places any
     * child into it.
     */
    @NonNull
    public final FrameLayout playContainer;

    /**
     * A RecyclerView draws nothing until a LayoutManager and an Adapter are attached. This class
     * sets neither, so the code that owns the binding must do that after bind returns.
     */
    @NonNull
    public final RecyclerView publicScreen;

    /**
     * Plain TextView. Its text comes from the layout until a caller sets it.
     */
    @NonNull
    public final TextView topic;

    /**
     * All arguments are positional and many share a type, such as the long runs of TextView and
     * ImageView. A call that swaps two same-typed arguments still compiles and silently wires the
     * wrong view to a field. The argument order here must stay in step with the single call in
     * bind. The constructor performs no checks, so nullness is guaranteed only when it is reached
     * through bind.
     */
    public RoomScenePlayWithoutCameraBinding(@NonNull ConstraintLayout rootView, @NonNull Group zennoRioDelayGroup,
            @NonNull ZennoRioView zennoRioView, @NonNull LinearLayout giftNotice,
            @NonNull View giftPanelMask, @NonNull Guideline guidelineH50, @NonNull ImageView micSeat0,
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
            @NonNull Group micSeatUserNameGroup, @NonNull FrameLayout movieContainer,
            @NonNull FrameLayout playContainer, @NonNull RecyclerView publicScreen,
            @NonNull TextView topic) {
        // The parameter is named rootView but is stored in the field root, which getRoot returns.
        this.root = rootView;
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
     * Satisfies the ViewBinding contract. It returns the same ConstraintLayout instance on every
     * call, typed more narrowly than the interface's View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Convenience overload with no parent. It delegates with a null parent and no attach, so the
     * returned root is detached and must be added to a hierarchy or set as content by the caller.
     */
    @NonNull
    public static RoomScenePlayWithoutCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, attaches it to parent only when asked, then binds. When attachToParent
     * is true, parent must be non-null, because addView is called on it. For example,
     * inflate(inflater, container, true) inflates, then calls container.addView(root), then binds.
     */
    @NonNull
    public static RoomScenePlayWithoutCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is passed here so the inflater never attaches the view itself. A non-null parent
        // still supplies the layout params used to resolve the root element's layout attributes.
        // With that attach argument, inflate returns the inflated layout root rather than parent,
        // which is what bind needs.
        View root = inflater.inflate(com.obleza.liveroom.R.layout.activity_room_scene_play_without_camera, parent, false);
        // Attachment is done by hand after inflation, so that the value passed to bind is always
        // the layout's own root and never the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing id in the freshly inflated layout surfaces here as the NullPointerException
        // thrown by bind.
        return bind(root);
    }

    /**
     * Accepts any view tree, for example one that was already inflated elsewhere. The tree must
     * contain every id looked up below, and rootView itself must be a ConstraintLayout. No partial
     * binding is ever returned: bind either gives back a fully filled instance or throws.
     */
    @NonNull
    public static RoomScenePlayWithoutCameraBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each step overwrites it before calling
        // findViewById.
        int id;
        // Name of the first view that could not be found, used in the exception message
        String missingId;
        // Labeled block used as a single exit for failures. Every failed lookup records a name and
        // breaks out past the return, landing on the throw at the end. Reaching the end of the
        // block normally is impossible, since the block ends in a return, so the throw runs only
        // after a break.
        missingId: {
            // Lookups run in a fixed order and stop at the first failure. If both
            // zennoRioDelayGroup and topic were missing, the message would name only
            // zennoRioDelayGroup, and after fixing it a second run would then report topic.
            id = com.obleza.liveroom.R.id.zennoRioDelayGroup;
            // findViewById searches rootView and all of its descendants. The result is assigned to
            // a typed local, so a view whose id matches but whose class does not throws
            // ClassCastException here rather than producing the missing-view message.
            Group zennoRioDelayGroup = rootView.findViewById(id);
            // A null result means no view in the tree carries this id. This happens for example
            // when bind is handed a tree inflated from a different layout.
            if (zennoRioDelayGroup == null) {
                missingId = "zennoRioDelayGroup";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.zennoRioView;
            ZennoRioView zennoRioView = rootView.findViewById(id);
            if (zennoRioView == null) {
                missingId = "zennoRioView";
                break missingId;
            }

            // The same find, check and break pattern repeats for every field, in the order the
            // constructor takes its arguments.
            id = com.obleza.liveroom.R.id.giftNotice;
            LinearLayout giftNotice = rootView.findViewById(id);
            if (giftNotice == null) {
                missingId = "giftNotice";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.giftPanelMask;
            View giftPanelMask = rootView.findViewById(id);
            if (giftPanelMask == null) {
                missingId = "giftPanelMask";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.guidelineH50;
            Guideline guidelineH50 = rootView.findViewById(id);
            if (guidelineH50 == null) {
                missingId = "guidelineH50";
                break missingId;
            }

            // Seat lookups start here. The order is 0, then 10, then 1 through 9, which matches
            // the field and constructor order above.
            id = com.obleza.liveroom.R.id.micSeat0;
            ImageView micSeat0 = rootView.findViewById(id);
            if (micSeat0 == null) {
                missingId = "micSeat0";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat0GiftCount;
            TextView micSeat0GiftCount = rootView.findViewById(id);
            if (micSeat0GiftCount == null) {
                missingId = "micSeat0GiftCount";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat0UserLabel;
            ImageView micSeat0UserLabel = rootView.findViewById(id);
            if (micSeat0UserLabel == null) {
                missingId = "micSeat0UserLabel";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat0UserName;
            TextView micSeat0UserName = rootView.findViewById(id);
            if (micSeat0UserName == null) {
                missingId = "micSeat0UserName";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat0Volume;
            TwinkleImageView micSeat0Volume = rootView.findViewById(id);
            if (micSeat0Volume == null) {
                missingId = "micSeat0Volume";
                break missingId;
            }

            // Seat 10 is looked up right after seat 0's five views, so a layout missing seat 10
            // fails before any check on seats 1 through 9.
            id = com.obleza.liveroom.R.id.micSeat10;
            ImageView micSeat10 = rootView.findViewById(id);
            if (micSeat10 == null) {
                missingId = "micSeat10";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat10GiftCount;
            TextView micSeat10GiftCount = rootView.findViewById(id);
            if (micSeat10GiftCount == null) {
                missingId = "micSeat10GiftCount";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat10UserLabel;
            ImageView micSeat10UserLabel = rootView.findViewById(id);
            if (micSeat10UserLabel == null) {
                missingId = "micSeat10UserLabel";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat10UserName;
            TextView micSeat10UserName = rootView.findViewById(id);
            if (micSeat10UserName == null) {
                missingId = "micSeat10UserName";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat10Volume;
            TwinkleImageView micSeat10Volume = rootView.findViewById(id);
            if (micSeat10Volume == null) {
                missingId = "micSeat10Volume";
                break missingId;
            }

            // Seat 1's eight views are looked up together in alphabetical order: Bg, Container,
            // GiftCount, UserIcon, UserLabel, UserName, VideoIcon, Volume.
            id = com.obleza.liveroom.R.id.micSeat1Bg;
            View micSeat1Bg = rootView.findViewById(id);
            if (micSeat1Bg == null) {
                missingId = "micSeat1Bg";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat1Container;
            FrameLayout micSeat1Container = rootView.findViewById(id);
            if (micSeat1Container == null) {
                missingId = "micSeat1Container";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat1GiftCount;
            TextView micSeat1GiftCount = rootView.findViewById(id);
            if (micSeat1GiftCount == null) {
                missingId = "micSeat1GiftCount";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat1UserIcon;
            ImageView micSeat1UserIcon = rootView.findViewById(id);
            if (micSeat1UserIcon == null) {
                missingId = "micSeat1UserIcon";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat1UserLabel;
            ImageView micSeat1UserLabel = rootView.findViewById(id);
            if (micSeat1UserLabel == null) {
                missingId = "micSeat1UserLabel";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat1UserName;
            TextView micSeat1UserName = rootView.findViewById(id);
            if (micSeat1UserName == null) {
                missingId = "micSeat1UserName";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat1VideoIcon;
            ImageView micSeat1VideoIcon = rootView.findViewById(id);
            if (micSeat1VideoIcon == null) {
                missingId = "micSeat1VideoIcon";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat1Volume;
            TwinkleImageView micSeat1Volume = rootView.findViewById(id);
            if (micSeat1Volume == null) {
                missingId = "micSeat1Volume";
                break missingId;
            }

            // Seat 2 follows the same eight-view order as seat 1.
            id = com.obleza.liveroom.R.id.micSeat2Bg;
            View micSeat2Bg = rootView.findViewById(id);
            if (micSeat2Bg == null) {
                missingId = "micSeat2Bg";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat2Container;
            FrameLayout micSeat2Container = rootView.findViewById(id);
            if (micSeat2Container == null) {
                missingId = "micSeat2Container";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat2GiftCount;
            TextView micSeat2GiftCount = rootView.findViewById(id);
            if (micSeat2GiftCount == null) {
                missingId = "micSeat2GiftCount";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat2UserIcon;
            ImageView micSeat2UserIcon = rootView.findViewById(id);
            if (micSeat2UserIcon == null) {
                missingId = "micSeat2UserIcon";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat2UserLabel;
            ImageView micSeat2UserLabel = rootView.findViewById(id);
            if (micSeat2UserLabel == null) {
                missingId = "micSeat2UserLabel";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat2UserName;
            TextView micSeat2UserName = rootView.findViewById(id);
            if (micSeat2UserName == null) {
                missingId = "micSeat2UserName";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat2VideoIcon;
            ImageView micSeat2VideoIcon = rootView.findViewById(id);
            if (micSeat2VideoIcon == null) {
                missingId = "micSeat2VideoIcon";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat2Volume;
            TwinkleImageView micSeat2Volume = rootView.findViewById(id);
            if (micSeat2Volume == null) {
                missingId = "micSeat2Volume";
                break missingId;
            }

            // Seats 3 through 9 each go through the five lookups: seat image, GiftCount,
            // UserLabel, UserName, Volume.
            id = com.obleza.liveroom.R.id.micSeat3;
            ImageView micSeat3 = rootView.findViewById(id);
            if (micSeat3 == null) {
                missingId = "micSeat3";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat3GiftCount;
            TextView micSeat3GiftCount = rootView.findViewById(id);
            if (micSeat3GiftCount == null) {
                missingId = "micSeat3GiftCount";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat3UserLabel;
            ImageView micSeat3UserLabel = rootView.findViewById(id);
            if (micSeat3UserLabel == null) {
                missingId = "micSeat3UserLabel";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat3UserName;
            TextView micSeat3UserName = rootView.findViewById(id);
            if (micSeat3UserName == null) {
                missingId = "micSeat3UserName";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat3Volume;
            TwinkleImageView micSeat3Volume = rootView.findViewById(id);
            if (micSeat3Volume == null) {
                missingId = "micSeat3Volume";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat4;
            ImageView micSeat4 = rootView.findViewById(id);
            if (micSeat4 == null) {
                missingId = "micSeat4";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat4GiftCount;
            TextView micSeat4GiftCount = rootView.findViewById(id);
            if (micSeat4GiftCount == null) {
                missingId = "micSeat4GiftCount";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat4UserLabel;
            ImageView micSeat4UserLabel = rootView.findViewById(id);
            if (micSeat4UserLabel == null) {
                missingId = "micSeat4UserLabel";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat4UserName;
            TextView micSeat4UserName = rootView.findViewById(id);
            if (micSeat4UserName == null) {
                missingId = "micSeat4UserName";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat4Volume;
            TwinkleImageView micSeat4Volume = rootView.findViewById(id);
            if (micSeat4Volume == null) {
                missingId = "micSeat4Volume";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat5;
            ImageView micSeat5 = rootView.findViewById(id);
            if (micSeat5 == null) {
                missingId = "micSeat5";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat5GiftCount;
            TextView micSeat5GiftCount = rootView.findViewById(id);
            if (micSeat5GiftCount == null) {
                missingId = "micSeat5GiftCount";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat5UserLabel;
            ImageView micSeat5UserLabel = rootView.findViewById(id);
            if (micSeat5UserLabel == null) {
                missingId = "micSeat5UserLabel";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat5UserName;
            TextView micSeat5UserName = rootView.findViewById(id);
            if (micSeat5UserName == null) {
                missingId = "micSeat5UserName";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat5Volume;
            TwinkleImageView micSeat5Volume = rootView.findViewById(id);
            if (micSeat5Volume == null) {
                missingId = "micSeat5Volume";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat6;
            ImageView micSeat6 = rootView.findViewById(id);
            if (micSeat6 == null) {
                missingId = "micSeat6";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat6GiftCount;
            TextView micSeat6GiftCount = rootView.findViewById(id);
            if (micSeat6GiftCount == null) {
                missingId = "micSeat6GiftCount";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat6UserLabel;
            ImageView micSeat6UserLabel = rootView.findViewById(id);
            if (micSeat6UserLabel == null) {
                missingId = "micSeat6UserLabel";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat6UserName;
            TextView micSeat6UserName = rootView.findViewById(id);
            if (micSeat6UserName == null) {
                missingId = "micSeat6UserName";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat6Volume;
            TwinkleImageView micSeat6Volume = rootView.findViewById(id);
            if (micSeat6Volume == null) {
                missingId = "micSeat6Volume";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat7;
            ImageView micSeat7 = rootView.findViewById(id);
            if (micSeat7 == null) {
                missingId = "micSeat7";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat7GiftCount;
            TextView micSeat7GiftCount = rootView.findViewById(id);
            if (micSeat7GiftCount == null) {
                missingId = "micSeat7GiftCount";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat7UserLabel;
            ImageView micSeat7UserLabel = rootView.findViewById(id);
            if (micSeat7UserLabel == null) {
                missingId = "micSeat7UserLabel";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat7UserName;
            TextView micSeat7UserName = rootView.findViewById(id);
            if (micSeat7UserName == null) {
                missingId = "micSeat7UserName";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat7Volume;
            TwinkleImageView micSeat7Volume = rootView.findViewById(id);
            if (micSeat7Volume == null) {
                missingId = "micSeat7Volume";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat8;
            ImageView micSeat8 = rootView.findViewById(id);
            if (micSeat8 == null) {
                missingId = "micSeat8";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat8GiftCount;
            TextView micSeat8GiftCount = rootView.findViewById(id);
            if (micSeat8GiftCount == null) {
                missingId = "micSeat8GiftCount";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat8UserLabel;
            ImageView micSeat8UserLabel = rootView.findViewById(id);
            if (micSeat8UserLabel == null) {
                missingId = "micSeat8UserLabel";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat8UserName;
            TextView micSeat8UserName = rootView.findViewById(id);
            if (micSeat8UserName == null) {
                missingId = "micSeat8UserName";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat8Volume;
            TwinkleImageView micSeat8Volume = rootView.findViewById(id);
            if (micSeat8Volume == null) {
                missingId = "micSeat8Volume";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat9;
            ImageView micSeat9 = rootView.findViewById(id);
            if (micSeat9 == null) {
                missingId = "micSeat9";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat9GiftCount;
            TextView micSeat9GiftCount = rootView.findViewById(id);
            if (micSeat9GiftCount == null) {
                missingId = "micSeat9GiftCount";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat9UserLabel;
            ImageView micSeat9UserLabel = rootView.findViewById(id);
            if (micSeat9UserLabel == null) {
                missingId = "micSeat9UserLabel";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat9UserName;
            TextView micSeat9UserName = rootView.findViewById(id);
            if (micSeat9UserName == null) {
                missingId = "micSeat9UserName";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.micSeat9Volume;
            TwinkleImageView micSeat9Volume = rootView.findViewById(id);
            if (micSeat9Volume == null) {
                missingId = "micSeat9Volume";
                break missingId;
            }

            // The remaining non-seat views are looked up last, so they are checked only after
            // every seat view has been found.
            id = com.obleza.liveroom.R.id.micSeatUserNameGroup;
            Group micSeatUserNameGroup = rootView.findViewById(id);
            if (micSeatUserNameGroup == null) {
                missingId = "micSeatUserNameGroup";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.movieContainer;
            FrameLayout movieContainer = rootView.findViewById(id);
            if (movieContainer == null) {
                missingId = "movieContainer";
                break missingId;
            }

            id = com.obleza.liveroom.R.id.playContainer;
            FrameLayout playContainer = rootView.findViewById(id);
            if (playContainer == null) {
                missingId = "playContainer";
                break missingId;
            }

            // The RecyclerView is found here but is not configured; the binding leaves it without
            // a LayoutManager or Adapter.
            id = com.obleza.liveroom.R.id.publicScreen;
            RecyclerView publicScreen = rootView.findViewById(id);
            if (publicScreen == null) {
                missingId = "publicScreen";
                break missingId;
            }

            // Final lookup. Passing this check means every required view was found, and control
            // falls through to the constructor call.
            id = com.obleza.liveroom.R.id.topic;
            TextView topic = rootView.findViewById(id);
            if (topic == null) {
                missingId = "topic";
                break missingId;
            }

            // Reached only when no break fired, so every argument is non-null. The arguments are
            // listed in the exact order of the constructor's parameters, and the cast of rootView
            // is the point where a non-ConstraintLayout root fails.
            return new RoomScenePlayWithoutCameraBinding((ConstraintLayout) rootView, zennoRioDelayGroup, zennoRioView,
                    giftNotice, giftPanelMask, guidelineH50, micSeat0, micSeat0GiftCount, micSeat0UserLabel,
                    micSeat0UserName, micSeat0Volume, micSeat10, micSeat10GiftCount, micSeat10UserLabel, micSeat10UserName,
                    micSeat10Volume, micSeat1Bg, micSeat1Container, micSeat1GiftCount, micSeat1UserIcon, micSeat1UserLabel,
                    micSeat1UserName, micSeat1VideoIcon, micSeat1Volume, micSeat2Bg, micSeat2Container, micSeat2GiftCount,
                    micSeat2UserIcon, micSeat2UserLabel, micSeat2UserName, micSeat2VideoIcon, micSeat2Volume, micSeat3,
                    micSeat3GiftCount, micSeat3UserLabel, micSeat3UserName, micSeat3Volume, micSeat4, micSeat4GiftCount,
                    micSeat4UserLabel, micSeat4UserName, micSeat4Volume, micSeat5, micSeat5GiftCount, micSeat5UserLabel,
                    micSeat5UserName, micSeat5Volume, micSeat6, micSeat6GiftCount, micSeat6UserLabel, micSeat6UserName,
                    micSeat6Volume, micSeat7, micSeat7GiftCount, micSeat7UserLabel, micSeat7UserName, micSeat7Volume,
                    micSeat8, micSeat8GiftCount, micSeat8UserLabel, micSeat8UserName, micSeat8Volume, micSeat9,
                    micSeat9GiftCount, micSeat9UserLabel, micSeat9UserName, micSeat9Volume, micSeatUserNameGroup,
                    movieContainer, playContainer, publicScreen, topic);
        }
        // Reached only through a break, so missingId is always assigned here. The message joins
        // the fixed prefix with the name recorded at the failed step, giving for example "Missing
        // required view with ID: micSeat0" when the seat 0 image is absent. The variable id is not
        // included in the text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
