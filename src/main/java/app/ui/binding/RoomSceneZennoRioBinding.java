/*
 * Holds direct references to the views of one inflated screen layout, so callers can reach them as
 * typed fields instead of repeating lookups. The static inflate overloads build the view tree from
 * the layout resource and hand its root to bind. bind looks up each required view by ID in a fixed
 * order, stops at the first one that is absent, and throws a NullPointerException naming it. When
 * every lookup succeeds, bind passes the root and all found views to the constructor, which only
 * stores them in final fields. The object holds no other state and does no work after
 * construction.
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
 * 横屏「云游戏」容器的 ViewBinding。
 *
 * <p>layout 文件：{@code res/layout/activity_room_scene_cloud_game_h.xml}。
 */
public final class RoomSceneZennoRioBinding implements ViewBinding {

    /**
     * The layout's top-level view, stored after bind casts it to ConstraintLayout. getRoot returns
     * this same object, so placing this binding's content on a screen means adding this view.
     * Every other field is a descendant found under it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * This field and the zennoRio fields after it are set from lookups of IDs with the same names.
     * None of them is ever reassigned, because every field is final and written once in the
     * constructor.
     */
    @NonNull
    public final ImageView zennoRioBack;
    @NonNull
    public final FrameLayout zennoRioContainer;
    @NonNull
    public final ImageView zennoRioDelay;
    /**
     * A ConstraintLayout Group is a helper view that draws nothing itself. Setting its visibility
     * changes the visibility of the views it references, and none of those views is named anywhere
     * in this class.
     */
    @NonNull
    public final Group zennoRioDelayGroup;
    @NonNull
    public final TextView zennoRioDelayTv;
    @NonNull
    public final ImageView zennoRioManage;
    /**
     * Typed as the custom ZennoRioView rather than a platform class, so bind asks findViewById for
     * that type. A view with this ID but another class fails at the assignment with a
     * ClassCastException; it does not take the missing-view path.
     */
    @NonNull
    public final ZennoRioView zennoRioView;
    @NonNull
    public final ImageView zennoRioZoom;
    /**
     * giftNotice is a LinearLayout and giftPanelMask only a plain View. Both are required like
     * every other field, so bind fails if either ID is absent from the tree.
     */
    @NonNull
    public final LinearLayout giftNotice;
    @NonNull
    public final View giftPanelMask;
    /**
     * A Guideline is a zero-size ConstraintLayout helper that only serves as an anchor for
     * constraints. It is still kept as a field and must exist in the layout, or bind fails on it.
     */
    @NonNull
    public final Guideline guidelineH50;
    /**
     * Seat 0 uses five views: the seat image, a gift count, a user label, a user name and a volume
     * view. Seats 3 to 10 have the same five. Seats 1 and 2 replace the seat image with a
     * background, a container, a user icon and a video icon.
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
     * Each seat's Volume field has the custom TwinkleImageView type, so the matching lookup in
     * bind requests that class rather than a plain ImageView.
     */
    @NonNull
    public final TwinkleImageView micSeat0Volume;
    /**
     * micSeat10 sits between micSeat0 and micSeat1 because the seat fields are ordered by name as
     * text, and "micSeat10" sorts before "micSeat1Bg". The constructor parameters, the bind
     * lookups and bind's final constructor call all keep this same order.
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
     * Seat 1 has no plain micSeat1 image. Its background is held only as View, so through this
     * field only base View methods are available without a cast.
     */
    @NonNull
    public final View micSeat1Bg;
    /**
     * A FrameLayout, so content for this seat can be added to it as children at runtime. Nothing
     * in this class adds any.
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
     * Seat 2 repeats seat 1's eight-view shape field for field, so code handling both seats can
     * pair each micSeat1 field with its micSeat2 counterpart.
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
     * Seats 3 through 9 return to seat 0's five-view shape.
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
     * Another Group helper. Like zennoRioDelayGroup, it is a View rather than a ViewGroup, and the
     * views it controls are not named in this class.
     */
    @NonNull
    public final Group micSeatUserNameGroup;
    /**
     * movieContainer and playContainer are only found here. Nothing in this class adds children to
     * them, so whatever they show is put there by other code.
     */
    @NonNull
    public final FrameLayout movieContainer;
    @NonNull
    public final FrameLayout playContainer;
    /**
     * bind sets neither a layout manager nor an adapter on publicScreen. Any such setup comes from
     * the layout attributes or from callers.
     */
    @NonNull
    public final RecyclerView publicScreen;
    /**
     * topic is the last field and also the last lookup in bind, so it is the final view whose
     * absence bind can report.
     */
    @NonNull
    public final TextView topic;

    public RoomSceneZennoRioBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView zennoRioBack,
                                     @NonNull FrameLayout zennoRioContainer,
                                     @NonNull ImageView zennoRioDelay,
                                     @NonNull Group zennoRioDelayGroup,
                                     @NonNull TextView zennoRioDelayTv,
                                     @NonNull ImageView zennoRioManage,
                                     @NonNull ZennoRioView zennoRioView,
                                     @NonNull ImageView zennoRioZoom,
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
        // Each parameter is copied into the field of the same name. These are the only writes to
        // the fields, as all of them are final.
        this.rootView = rootView;
        this.zennoRioBack = zennoRioBack;
        this.zennoRioContainer = zennoRioContainer;
        this.zennoRioDelay = zennoRioDelay;
        this.zennoRioDelayGroup = zennoRioDelayGroup;
        this.zennoRioDelayTv = zennoRioDelayTv;
        this.zennoRioManage = zennoRioManage;
        this.zennoRioView = zennoRioView;
        this.zennoRioZoom = zennoRioZoom;
        this.giftNotice = giftNotice;
        this.giftPanelMask = giftPanelMask;
        this.guidelineH50 = guidelineH50;
        // Seat 0's five views, then seat 10's, following the text order of the field names.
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
        // Seat 1's eight views, including the background and container that the five-view seats
        // lack.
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
        // The remaining non-seat views, set last to match the parameter order.
        this.micSeatUserNameGroup = micSeatUserNameGroup;
        this.movieContainer = movieContainer;
        this.playContainer = playContainer;
        this.publicScreen = publicScreen;
        this.topic = topic;
    }

    /**
     * Meets the ViewBinding contract by returning the root view. The return type is narrowed to
     * ConstraintLayout, so callers get the concrete layout class without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree. With no parent, the inflater has nothing to derive LayoutParams
     * from, so the root's layout_ attributes such as size and margins are not applied to it. The
     * caller has to supply params when adding the root somewhere.
     */
    @NonNull
    public static RoomSceneZennoRioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds its root to parent, then binds it. When attachToParent
     * is true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static RoomSceneZennoRioBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false here, even when attaching, keeps the returned view as the inflated root.
        // With true, LayoutInflater returns the parent instead, and bind would then search under
        // the parent and cast the parent to ConstraintLayout. Passing parent still lets the
        // inflater give the root LayoutParams of the parent's type.
        View view = inflater.inflate(R.layout.activity_room_scene_cloud_game_h, parent, false);
        if (attachToParent) {
            // addView without explicit params uses the LayoutParams the inflater already set on
            // view from parent.
            parent.addView(view);
        }
        // bind runs after attaching, so if a required view is missing, the exception is thrown
        // with the root already added to parent.
        return bind(view);
    }

    /**
     * Works on any view tree whose root is a ConstraintLayout and which contains every listed ID,
     * whether it came from inflate or from elsewhere. Each view is looked up once, in field order.
     * The first lookup that returns null ends the search, and only that ID is reported. The
     * suppression covers the IDE's constant-condition inspection for this method.
     */
    @NonNull
    @SuppressWarnings("ConstantConditions")
    public static RoomSceneZennoRioBinding bind(@NonNull View rootView) {
        // Name of the view ID whose lookup failed, reported in the exception below
        String id;
        // A labeled block serves as a single failure exit. Each break missingId skips the rest of
        // the block, including the return, and lands on the throw after it. On the success path
        // the block always returns, so the throw is reached only through a break.
        missingId: {
            // id is updated before each lookup rather than after a failure. At any break it
            // therefore already holds the name of the lookup that just returned null.
            id = "zennoRioBack";
            // findViewById searches rootView and all its descendants; if two views share an ID,
            // the first one met in the search is taken. Its generic result is cast to the declared
            // type on assignment, so a view with the right ID but an incompatible class raises
            // ClassCastException here instead of being reported as missing.
            ImageView zennoRioBack = rootView.findViewById(R.id.zennoRioBack);
            if (zennoRioBack == null) {
                break missingId;
            }

            id = "zennoRioContainer";
            FrameLayout zennoRioContainer = rootView.findViewById(R.id.zennoRioContainer);
            if (zennoRioContainer == null) {
                break missingId;
            }

            id = "zennoRioDelay";
            ImageView zennoRioDelay = rootView.findViewById(R.id.zennoRioDelay);
            if (zennoRioDelay == null) {
                break missingId;
            }

            id = "zennoRioDelayGroup";
            Group zennoRioDelayGroup = rootView.findViewById(R.id.zennoRioDelayGroup);
            if (zennoRioDelayGroup == null) {
                break missingId;
            }

            id = "zennoRioDelayTv";
            TextView zennoRioDelayTv = rootView.findViewById(R.id.zennoRioDelayTv);
            if (zennoRioDelayTv == null) {
                break missingId;
            }

            id = "zennoRioManage";
            ImageView zennoRioManage = rootView.findViewById(R.id.zennoRioManage);
            if (zennoRioManage == null) {
                break missingId;
            }

            id = "zennoRioView";
            ZennoRioView zennoRioView = rootView.findViewById(R.id.zennoRioView);
            if (zennoRioView == null) {
                break missingId;
            }

            id = "zennoRioZoom";
            ImageView zennoRioZoom = rootView.findViewById(R.id.zennoRioZoom);
            if (zennoRioZoom == null) {
                break missingId;
            }

            id = "giftNotice";
            LinearLayout giftNotice = rootView.findViewById(R.id.giftNotice);
            if (giftNotice == null) {
                break missingId;
            }

            id = "giftPanelMask";
            View giftPanelMask = rootView.findViewById(R.id.giftPanelMask);
            if (giftPanelMask == null) {
                break missingId;
            }

            // The Guideline is looked up and required like a visible view. If it is removed from
            // the layout, every bind of this layout fails with ID guidelineH50.
            id = "guidelineH50";
            Guideline guidelineH50 = rootView.findViewById(R.id.guidelineH50);
            if (guidelineH50 == null) {
                break missingId;
            }

            // Seat lookups begin here and follow the field order.
            id = "micSeat0";
            ImageView micSeat0 = rootView.findViewById(R.id.micSeat0);
            if (micSeat0 == null) {
                break missingId;
            }

            id = "micSeat0GiftCount";
            TextView micSeat0GiftCount = rootView.findViewById(R.id.micSeat0GiftCount);
            if (micSeat0GiftCount == null) {
                break missingId;
            }

            id = "micSeat0UserLabel";
            ImageView micSeat0UserLabel = rootView.findViewById(R.id.micSeat0UserLabel);
            if (micSeat0UserLabel == null) {
                break missingId;
            }

            id = "micSeat0UserName";
            TextView micSeat0UserName = rootView.findViewById(R.id.micSeat0UserName);
            if (micSeat0UserName == null) {
                break missingId;
            }

            id = "micSeat0Volume";
            TwinkleImageView micSeat0Volume = rootView.findViewById(R.id.micSeat0Volume);
            if (micSeat0Volume == null) {
                break missingId;
            }

            // Seat 10's lookups come right after seat 0's. A tree missing seat 10 fails here
            // before any of seats 1 to 9 is checked.
            id = "micSeat10";
            ImageView micSeat10 = rootView.findViewById(R.id.micSeat10);
            if (micSeat10 == null) {
                break missingId;
            }

            id = "micSeat10GiftCount";
            TextView micSeat10GiftCount = rootView.findViewById(R.id.micSeat10GiftCount);
            if (micSeat10GiftCount == null) {
                break missingId;
            }

            id = "micSeat10UserLabel";
            ImageView micSeat10UserLabel = rootView.findViewById(R.id.micSeat10UserLabel);
            if (micSeat10UserLabel == null) {
                break missingId;
            }

            id = "micSeat10UserName";
            TextView micSeat10UserName = rootView.findViewById(R.id.micSeat10UserName);
            if (micSeat10UserName == null) {
                break missingId;
            }

            id = "micSeat10Volume";
            TwinkleImageView micSeat10Volume = rootView.findViewById(R.id.micSeat10Volume);
            if (micSeat10Volume == null) {
                break missingId;
            }

            // Seat 1 starts with its background view. If only this view is missing, the message
            // names micSeat1Bg even though all of seat 0 and seat 10 were found.
            id = "micSeat1Bg";
            View micSeat1Bg = rootView.findViewById(R.id.micSeat1Bg);
            if (micSeat1Bg == null) {
                break missingId;
            }

            id = "micSeat1Container";
            FrameLayout micSeat1Container = rootView.findViewById(R.id.micSeat1Container);
            if (micSeat1Container == null) {
                break missingId;
            }

            id = "micSeat1GiftCount";
            TextView micSeat1GiftCount = rootView.findViewById(R.id.micSeat1GiftCount);
            if (micSeat1GiftCount == null) {
                break missingId;
            }

            id = "micSeat1UserIcon";
            ImageView micSeat1UserIcon = rootView.findViewById(R.id.micSeat1UserIcon);
            if (micSeat1UserIcon == null) {
                break missingId;
            }

            id = "micSeat1UserLabel";
            ImageView micSeat1UserLabel = rootView.findViewById(R.id.micSeat1UserLabel);
            if (micSeat1UserLabel == null) {
                break missingId;
            }

            id = "micSeat1UserName";
            TextView micSeat1UserName = rootView.findViewById(R.id.micSeat1UserName);
            if (micSeat1UserName == null) {
                break missingId;
            }

            id = "micSeat1VideoIcon";
            ImageView micSeat1VideoIcon = rootView.findViewById(R.id.micSeat1VideoIcon);
            if (micSeat1VideoIcon == null) {
                break missingId;
            }

            id = "micSeat1Volume";
            TwinkleImageView micSeat1Volume = rootView.findViewById(R.id.micSeat1Volume);
            if (micSeat1Volume == null) {
                break missingId;
            }

            id = "micSeat2Bg";
            View micSeat2Bg = rootView.findViewById(R.id.micSeat2Bg);
            if (micSeat2Bg == null) {
                break missingId;
            }

            id = "micSeat2Container";
            FrameLayout micSeat2Container = rootView.findViewById(R.id.micSeat2Container);
            if (micSeat2Container == null) {
                break missingId;
            }

            id = "micSeat2GiftCount";
            TextView micSeat2GiftCount = rootView.findViewById(R.id.micSeat2GiftCount);
            if (micSeat2GiftCount == null) {
                break missingId;
            }

            id = "micSeat2UserIcon";
            ImageView micSeat2UserIcon = rootView.findViewById(R.id.micSeat2UserIcon);
            if (micSeat2UserIcon == null) {
                break missingId;
            }

            id = "micSeat2UserLabel";
            ImageView micSeat2UserLabel = rootView.findViewById(R.id.micSeat2UserLabel);
            if (micSeat2UserLabel == null) {
                break missingId;
            }

            id = "micSeat2UserName";
            TextView micSeat2UserName = rootView.findViewById(R.id.micSeat2UserName);
            if (micSeat2UserName == null) {
                break missingId;
            }

            id = "micSeat2VideoIcon";
            ImageView micSeat2VideoIcon = rootView.findViewById(R.id.micSeat2VideoIcon);
            if (micSeat2VideoIcon == null) {
                break missingId;
            }

            id = "micSeat2Volume";
            TwinkleImageView micSeat2Volume = rootView.findViewById(R.id.micSeat2Volume);
            if (micSeat2Volume == null) {
                break missingId;
            }

            // Seats 3 to 9 need five lookups each, always in the order seat image, gift count,
            // user label, user name and volume.
            id = "micSeat3";
            ImageView micSeat3 = rootView.findViewById(R.id.micSeat3);
            if (micSeat3 == null) {
                break missingId;
            }

            id = "micSeat3GiftCount";
            TextView micSeat3GiftCount = rootView.findViewById(R.id.micSeat3GiftCount);
            if (micSeat3GiftCount == null) {
                break missingId;
            }

            id = "micSeat3UserLabel";
            ImageView micSeat3UserLabel = rootView.findViewById(R.id.micSeat3UserLabel);
            if (micSeat3UserLabel == null) {
                break missingId;
            }

            id = "micSeat3UserName";
            TextView micSeat3UserName = rootView.findViewById(R.id.micSeat3UserName);
            if (micSeat3UserName == null) {
                break missingId;
            }

            id = "micSeat3Volume";
            TwinkleImageView micSeat3Volume = rootView.findViewById(R.id.micSeat3Volume);
            if (micSeat3Volume == null) {
                break missingId;
            }

            id = "micSeat4";
            ImageView micSeat4 = rootView.findViewById(R.id.micSeat4);
            if (micSeat4 == null) {
                break missingId;
            }

            id = "micSeat4GiftCount";
            TextView micSeat4GiftCount = rootView.findViewById(R.id.micSeat4GiftCount);
            if (micSeat4GiftCount == null) {
                break missingId;
            }

            id = "micSeat4UserLabel";
            ImageView micSeat4UserLabel = rootView.findViewById(R.id.micSeat4UserLabel);
            if (micSeat4UserLabel == null) {
                break missingId;
            }

            id = "micSeat4UserName";
            TextView micSeat4UserName = rootView.findViewById(R.id.micSeat4UserName);
            if (micSeat4UserName == null) {
                break missingId;
            }

            id = "micSeat4Volume";
            TwinkleImageView micSeat4Volume = rootView.findViewById(R.id.micSeat4Volume);
            if (micSeat4Volume == null) {
                break missingId;
            }

            id = "micSeat5";
            ImageView micSeat5 = rootView.findViewById(R.id.micSeat5);
            if (micSeat5 == null) {
                break missingId;
            }

            id = "micSeat5GiftCount";
            TextView micSeat5GiftCount = rootView.findViewById(R.id.micSeat5GiftCount);
            if (micSeat5GiftCount == null) {
                break missingId;
            }

            id = "micSeat5UserLabel";
            ImageView micSeat5UserLabel = rootView.findViewById(R.id.micSeat5UserLabel);
            if (micSeat5UserLabel == null) {
                break missingId;
            }

            id = "micSeat5UserName";
            TextView micSeat5UserName = rootView.findViewById(R.id.micSeat5UserName);
            if (micSeat5UserName == null) {
                break missingId;
            }

            id = "micSeat5Volume";
            TwinkleImageView micSeat5Volume = rootView.findViewById(R.id.micSeat5Volume);
            if (micSeat5Volume == null) {
                break missingId;
            }

            id = "micSeat6";
            ImageView micSeat6 = rootView.findViewById(R.id.micSeat6);
            if (micSeat6 == null) {
                break missingId;
            }

            id = "micSeat6GiftCount";
            TextView micSeat6GiftCount = rootView.findViewById(R.id.micSeat6GiftCount);
            if (micSeat6GiftCount == null) {
                break missingId;
            }

            id = "micSeat6UserLabel";
            ImageView micSeat6UserLabel = rootView.findViewById(R.id.micSeat6UserLabel);
            if (micSeat6UserLabel == null) {
                break missingId;
            }

            id = "micSeat6UserName";
            TextView micSeat6UserName = rootView.findViewById(R.id.micSeat6UserName);
            if (micSeat6UserName == null) {
                break missingId;
            }

            id = "micSeat6Volume";
            TwinkleImageView micSeat6Volume = rootView.findViewById(R.id.micSeat6Volume);
            if (micSeat6Volume == null) {
                break missingId;
            }

            id = "micSeat7";
            ImageView micSeat7 = rootView.findViewById(R.id.micSeat7);
            if (micSeat7 == null) {
                break missingId;
            }

            id = "micSeat7GiftCount";
            TextView micSeat7GiftCount = rootView.findViewById(R.id.micSeat7GiftCount);
            if (micSeat7GiftCount == null) {
                break missingId;
            }

            id = "micSeat7UserLabel";
            ImageView micSeat7UserLabel = rootView.findViewById(R.id.micSeat7UserLabel);
            if (micSeat7UserLabel == null) {
                break missingId;
            }

            id = "micSeat7UserName";
            TextView micSeat7UserName = rootView.findViewById(R.id.micSeat7UserName);
            if (micSeat7UserName == null) {
                break missingId;
            }

            id = "micSeat7Volume";
            TwinkleImageView micSeat7Volume = rootView.findViewById(R.id.micSeat7Volume);
            if (micSeat7Volume == null) {
                break missingId;
            }

            id = "micSeat8";
            ImageView micSeat8 = rootView.findViewById(R.id.micSeat8);
            if (micSeat8 == null) {
                break missingId;
            }

            id = "micSeat8GiftCount";
            TextView micSeat8GiftCount = rootView.findViewById(R.id.micSeat8GiftCount);
            if (micSeat8GiftCount == null) {
                break missingId;
            }

            id = "micSeat8UserLabel";
            ImageView micSeat8UserLabel = rootView.findViewById(R.id.micSeat8UserLabel);
            if (micSeat8UserLabel == null) {
                break missingId;
            }

            id = "micSeat8UserName";
            TextView micSeat8UserName = rootView.findViewById(R.id.micSeat8UserName);
            if (micSeat8UserName == null) {
                break missingId;
            }

            id = "micSeat8Volume";
            TwinkleImageView micSeat8Volume = rootView.findViewById(R.id.micSeat8Volume);
            if (micSeat8Volume == null) {
                break missingId;
            }

            id = "micSeat9";
            ImageView micSeat9 = rootView.findViewById(R.id.micSeat9);
            if (micSeat9 == null) {
                break missingId;
            }

            id = "micSeat9GiftCount";
            TextView micSeat9GiftCount = rootView.findViewById(R.id.micSeat9GiftCount);
            if (micSeat9GiftCount == null) {
                break missingId;
            }

            id = "micSeat9UserLabel";
            ImageView micSeat9UserLabel = rootView.findViewById(R.id.micSeat9UserLabel);
            if (micSeat9UserLabel == null) {
                break missingId;
            }

            id = "micSeat9UserName";
            TextView micSeat9UserName = rootView.findViewById(R.id.micSeat9UserName);
            if (micSeat9UserName == null) {
                break missingId;
            }

            id = "micSeat9Volume";
            TwinkleImageView micSeat9Volume = rootView.findViewById(R.id.micSeat9Volume);
            if (micSeat9Volume == null) {
                break missingId;
            }

            // Group helpers are found with findViewById like ordinary views and are just as
            // required.
            id = "micSeatUserNameGroup";
            Group micSeatUserNameGroup = rootView.findViewById(R.id.micSeatUserNameGroup);
            if (micSeatUserNameGroup == null) {
                break missingId;
            }

            id = "movieContainer";
            FrameLayout movieContainer = rootView.findViewById(R.id.movieContainer);
            if (movieContainer == null) {
                break missingId;
            }

            id = "playContainer";
            FrameLayout playContainer = rootView.findViewById(R.id.playContainer);
            if (playContainer == null) {
                break missingId;
            }

            // Worked example: if every view up to playContainer is present but publicScreen is
            // absent, this break fires with id equal to "publicScreen". topic is never looked up,
            // and the message reads "Missing required view with ID: publicScreen".
            id = "publicScreen";
            RecyclerView publicScreen = rootView.findViewById(R.id.publicScreen);
            if (publicScreen == null) {
                break missingId;
            }

            // Last lookup. Passing this check means every required view was found.
            id = "topic";
            TextView topic = rootView.findViewById(R.id.topic);
            if (topic == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout. A root of any other class raises
            // ClassCastException here, after all lookups have already succeeded. The argument
            // order must mirror the constructor's parameter order exactly.
            return new RoomSceneZennoRioBinding((ConstraintLayout) rootView, zennoRioBack,
                    zennoRioContainer, zennoRioDelay, zennoRioDelayGroup, zennoRioDelayTv,
                    zennoRioManage, zennoRioView, zennoRioZoom, giftNotice, giftPanelMask,
                    guidelineH50, micSeat0, micSeat0GiftCount, micSeat0UserLabel,
                    micSeat0UserName, micSeat0Volume, micSeat10, micSeat10GiftCount,
                    micSeat10UserLabel, micSeat10UserName, micSeat10Volume, micSeat1Bg,
                    micSeat1Container, micSeat1GiftCount, micSeat1UserIcon, micSeat1UserLabel,
                    micSeat1UserName, micSeat1VideoIcon, micSeat1Volume, micSeat2Bg,
                    micSeat2Container, micSeat2GiftCount, micSeat2UserIcon, micSeat2UserLabel,
                    micSeat2UserName, micSeat2VideoIcon, micSeat2Volume, micSeat3, micSeat3GiftCount,
                    micSeat3UserLabel, micSeat3UserName, micSeat3Volume, micSeat4, micSeat4GiftCount,
                    micSeat4UserLabel, micSeat4UserName, micSeat4Volume, micSeat5, micSeat5GiftCount,
                    micSeat5UserLabel, micSeat5UserName, micSeat5Volume, micSeat6, micSeat6GiftCount,
                    micSeat6UserLabel, micSeat6UserName, micSeat6Volume, micSeat7, micSeat7GiftCount,
                    micSeat7UserLabel, micSeat7UserName, micSeat7Volume, micSeat8, micSeat8GiftCount,
                    micSeat8UserLabel, micSeat8UserName, micSeat8Volume, micSeat9, micSeat9GiftCount,
                    micSeat9UserLabel, micSeat9UserName, micSeat9Volume, micSeatUserNameGroup,
                    movieContainer, playContainer, publicScreen, topic);
        }
        // Reached only via break missingId. An exception is thrown rather than returning null, in
        // keeping with the @NonNull return. The message is built with String.concat, so for id
        // "topic" it reads "Missing required view with ID: topic".
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
