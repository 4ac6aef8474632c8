/*
 * Builds a typed holder of direct references to the views of one ConstraintLayout screen, so
 * callers use fields instead of repeated id lookups. The two inflate overloads inflate the layout,
 * optionally attach it to a parent, and pass the new root to bind. bind looks up 77 child views by
 * id and checks each one for null, in a fixed order. It then calls the constructor, which only
 * copies the references into final fields. If any required view is missing, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled binding.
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

/// `activity_room_scene_cloud_game_h_without_camera` 布局的 view binding。
public final class RoomSceneZennoRioHBinding implements ViewBinding {
    /**
     * The inflated layout root, also returned by getRoot. It is never null, because bind casts the
     * non-null rootView it was given instead of looking it up by id, so a root of another class
     * fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * These three views, like every other field here, are assigned once in the constructor and
     * never replaced. A binding therefore always points at the views of the one inflated tree it
     * was built from. To reach a fresh tree, a new binding must be created through inflate or
     * bind.
     */
    @NonNull public final TextView topic;
    @NonNull public final LinearLayout giftNotice;
    @NonNull public final View giftPanelMask;

    // 云游戏容器
    @NonNull public final FrameLayout zennoRioContainer;
    /**
     * The ZennoRioView type's behaviour is not defined here. bind only finds it by id and requires
     * it to be present, so a layout that drops or renames this view makes bind throw with
     * "zennoRioView" in the message.
     */
    @NonNull public final ZennoRioView zennoRioView;
    @NonNull public final ImageView zennoRioManage;
    @NonNull public final ImageView zennoRioZoom;
    @NonNull public final ImageView zennoRioBack;
    /**
     * The delay icon, its Group and its TextView are separate fields. Code that updates the text
     * still needs zennoRioDelayTv even when the whole set is shown or hidden through
     * zennoRioDelayGroup.
     */
    @NonNull public final ImageView zennoRioDelay;
    @NonNull public final Group zennoRioDelayGroup;
    @NonNull public final TextView zennoRioDelayTv;

    /**
     * Both containers are plain FrameLayouts that bind only locates and checks for null. Whatever
     * content they hold is added by callers after the binding exists, not by this class.
     */
    @NonNull public final FrameLayout movieContainer;
    @NonNull public final FrameLayout playContainer;

    // 公屏 RecyclerView
    @NonNull public final RecyclerView publicScreen;

    // 麦位 0-10
    @NonNull public final ImageView micSeat0;
    /**
     * Seat 0 uses a single ImageView named after the seat, plus a label, name, gift count and
     * TwinkleImageView. Seats 3 to 10 repeat this same five-view shape with their own index. Code
     * that loops over seats can treat those nine seats alike.
     */
    @NonNull public final ImageView micSeat0UserLabel;
    @NonNull public final TextView micSeat0UserName;
    @NonNull public final TextView micSeat0GiftCount;
    @NonNull public final TwinkleImageView micSeat0Volume;

    /**
     * Seats 1 and 2 differ from the others. They have no single micSeat1 or micSeat2 ImageView.
     * Instead each has a FrameLayout container, a background View, a user icon and a video icon,
     * plus the shared label, name, gift count and volume views. That is eight views per seat
     * rather than five, so seat-generic code must special-case these two indices.
     */
    @NonNull public final FrameLayout micSeat1Container;
    @NonNull public final View micSeat1Bg;
    @NonNull public final ImageView micSeat1UserIcon;
    @NonNull public final ImageView micSeat1VideoIcon;
    @NonNull public final ImageView micSeat1UserLabel;
    @NonNull public final TextView micSeat1UserName;
    @NonNull public final TextView micSeat1GiftCount;
    @NonNull public final TwinkleImageView micSeat1Volume;

    /**
     * Mirrors seat 1 view for view. The two seats have the same eight fields, and bind checks them
     * in the same relative order.
     */
    @NonNull public final FrameLayout micSeat2Container;
    @NonNull public final View micSeat2Bg;
    @NonNull public final ImageView micSeat2UserIcon;
    @NonNull public final ImageView micSeat2VideoIcon;
    @NonNull public final ImageView micSeat2UserLabel;
    @NonNull public final TextView micSeat2UserName;
    @NonNull public final TextView micSeat2GiftCount;
    @NonNull public final TwinkleImageView micSeat2Volume;

    /**
     * Seat 3 starts the run of five-view seats that continues through seat 10. Every one of seats
     * 3 to 10 declares the same five suffixes: none, UserLabel, UserName, GiftCount and Volume.
     */
    @NonNull public final ImageView micSeat3;
    @NonNull public final ImageView micSeat3UserLabel;
    @NonNull public final TextView micSeat3UserName;
    @NonNull public final TextView micSeat3GiftCount;
    @NonNull public final TwinkleImageView micSeat3Volume;

    @NonNull public final ImageView micSeat4;
    @NonNull public final ImageView micSeat4UserLabel;
    @NonNull public final TextView micSeat4UserName;
    @NonNull public final TextView micSeat4GiftCount;
    @NonNull public final TwinkleImageView micSeat4Volume;

    @NonNull public final ImageView micSeat5;
    @NonNull public final ImageView micSeat5UserLabel;
    @NonNull public final TextView micSeat5UserName;
    @NonNull public final TextView micSeat5GiftCount;
    @NonNull public final TwinkleImageView micSeat5Volume;

    @NonNull public final ImageView micSeat6;
    @NonNull public final ImageView micSeat6UserLabel;
    @NonNull public final TextView micSeat6UserName;
    @NonNull public final TextView micSeat6GiftCount;
    @NonNull public final TwinkleImageView micSeat6Volume;

    @NonNull public final ImageView micSeat7;
    @NonNull public final ImageView micSeat7UserLabel;
    @NonNull public final TextView micSeat7UserName;
    @NonNull public final TextView micSeat7GiftCount;
    @NonNull public final TwinkleImageView micSeat7Volume;

    @NonNull public final ImageView micSeat8;
    @NonNull public final ImageView micSeat8UserLabel;
    @NonNull public final TextView micSeat8UserName;
    @NonNull public final TextView micSeat8GiftCount;
    @NonNull public final TwinkleImageView micSeat8Volume;

    @NonNull public final ImageView micSeat9;
    @NonNull public final ImageView micSeat9UserLabel;
    @NonNull public final TextView micSeat9UserName;
    @NonNull public final TextView micSeat9GiftCount;
    @NonNull public final TwinkleImageView micSeat9Volume;

    /**
     * Seat 10 is declared last here. In the constructor parameters and the null-check order of
     * bind, however, it comes right after seat 0, because "micSeat10" sorts before "micSeat1Bg".
     */
    @NonNull public final ImageView micSeat10;
    @NonNull public final ImageView micSeat10UserLabel;
    @NonNull public final TextView micSeat10UserName;
    @NonNull public final TextView micSeat10GiftCount;
    @NonNull public final TwinkleImageView micSeat10Volume;

    /**
     * Like zennoRioDelayGroup, toggling this Group's visibility affects all the views it
     * references rather than a single view.
     */
    @NonNull public final Group micSeatUserNameGroup;
    /**
     * A Guideline is a ConstraintLayout helper that is never drawn. Holding a reference lets code
     * change its position at runtime, which moves every view constrained to it.
     */
    @NonNull public final Guideline guidelineH50;

    /**
     * The parameter order differs from the field declaration order. It starts with root, then the
     * zennoRio views, then giftNotice, giftPanelMask and guidelineH50, then the micSeat views in
     * string order of their ids, and ends with the group, the containers, publicScreen and topic.
     * Many neighbouring parameters share a type, such as micSeat0GiftCount and micSeat0UserName,
     * which are both TextViews. Swapping two of them in a call still compiles and silently wires
     * the wrong views.
     */
    public RoomSceneZennoRioHBinding(
            @NonNull ConstraintLayout root,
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
            @NonNull TextView topic
    ) {
        // The constructor does no null checks of its own. The @NonNull promise on the fields holds
        // only because bind rejects every null before calling it, so any other caller must give
        // the same guarantee.
        this.root = root;
        this.topic = topic;
        this.giftNotice = giftNotice;
        this.giftPanelMask = giftPanelMask;
        this.zennoRioContainer = zennoRioContainer;
        this.zennoRioView = zennoRioView;
        this.zennoRioManage = zennoRioManage;
        this.zennoRioZoom = zennoRioZoom;
        this.zennoRioBack = zennoRioBack;
        this.zennoRioDelay = zennoRioDelay;
        this.zennoRioDelayGroup = zennoRioDelayGroup;
        this.zennoRioDelayTv = zennoRioDelayTv;
        this.movieContainer = movieContainer;
        this.playContainer = playContainer;
        this.publicScreen = publicScreen;
        this.micSeat0 = micSeat0;
        this.micSeat0UserLabel = micSeat0UserLabel;
        this.micSeat0UserName = micSeat0UserName;
        this.micSeat0GiftCount = micSeat0GiftCount;
        this.micSeat0Volume = micSeat0Volume;
        this.micSeat1Container = micSeat1Container;
        this.micSeat1Bg = micSeat1Bg;
        this.micSeat1UserIcon = micSeat1UserIcon;
        this.micSeat1VideoIcon = micSeat1VideoIcon;
        this.micSeat1UserLabel = micSeat1UserLabel;
        this.micSeat1UserName = micSeat1UserName;
        this.micSeat1GiftCount = micSeat1GiftCount;
        this.micSeat1Volume = micSeat1Volume;
        this.micSeat2Container = micSeat2Container;
        this.micSeat2Bg = micSeat2Bg;
        this.micSeat2UserIcon = micSeat2UserIcon;
        this.micSeat2VideoIcon = micSeat2VideoIcon;
        this.micSeat2UserLabel = micSeat2UserLabel;
        this.micSeat2UserName = micSeat2UserName;
        this.micSeat2GiftCount = micSeat2GiftCount;
        this.micSeat2Volume = micSeat2Volume;
        this.micSeat3 = micSeat3;
        this.micSeat3UserLabel = micSeat3UserLabel;
        this.micSeat3UserName = micSeat3UserName;
        this.micSeat3GiftCount = micSeat3GiftCount;
        this.micSeat3Volume = micSeat3Volume;
        this.micSeat4 = micSeat4;
        this.micSeat4UserLabel = micSeat4UserLabel;
        this.micSeat4UserName = micSeat4UserName;
        this.micSeat4GiftCount = micSeat4GiftCount;
        this.micSeat4Volume = micSeat4Volume;
        this.micSeat5 = micSeat5;
        this.micSeat5UserLabel = micSeat5UserLabel;
        this.micSeat5UserName = micSeat5UserName;
        this.micSeat5GiftCount = micSeat5GiftCount;
        this.micSeat5Volume = micSeat5Volume;
        this.micSeat6 = micSeat6;
        this.micSeat6UserLabel = micSeat6UserLabel;
        this.micSeat6UserName = micSeat6UserName;
        this.micSeat6GiftCount = micSeat6GiftCount;
        this.micSeat6Volume = micSeat6Volume;
        this.micSeat7 = micSeat7;
        this.micSeat7UserLabel = micSeat7UserLabel;
        this.micSeat7UserName = micSeat7UserName;
        this.micSeat7GiftCount = micSeat7GiftCount;
        this.micSeat7Volume = micSeat7Volume;
        this.micSeat8 = micSeat8;
        this.micSeat8UserLabel = micSeat8UserLabel;
        this.micSeat8UserName = micSeat8UserName;
        this.micSeat8GiftCount = micSeat8GiftCount;
        this.micSeat8Volume = micSeat8Volume;
        this.micSeat9 = micSeat9;
        this.micSeat9UserLabel = micSeat9UserLabel;
        this.micSeat9UserName = micSeat9UserName;
        this.micSeat9GiftCount = micSeat9GiftCount;
        this.micSeat9Volume = micSeat9Volume;
        this.micSeat10 = micSeat10;
        this.micSeat10UserLabel = micSeat10UserLabel;
        this.micSeat10UserName = micSeat10UserName;
        this.micSeat10GiftCount = micSeat10GiftCount;
        this.micSeat10Volume = micSeat10Volume;
        this.micSeatUserNameGroup = micSeatUserNameGroup;
        this.guidelineH50 = guidelineH50;
    }

    /**
     * Satisfies the ViewBinding contract with the covariant return type ConstraintLayout. Callers
     * can use the root's ConstraintLayout API without a cast, and each call returns the same root
     * object.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Convenience overload for a detached tree, for example one a caller passes later to
     * setContentView.
     */
    @NonNull
    public static RoomSceneZennoRioHBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the layout root gets no LayoutParams from any
        // parent. It keeps only what the layout declares until it is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null but attachToParent is false, the parent is used only so the inflater
     * can build LayoutParams of the parent's type for the new root. The root is not added to it.
     */
    @NonNull
    public static RoomSceneZennoRioHBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always asked not to attach, even when the caller wants attachment.
        // Attachment is done explicitly below with addView, so inflate here returns the layout
        // root itself and not the parent.
        View root = inflater.inflate(
                com.obleza.liveroom.R.layout.activity_room_scene_cloud_game_h_without_camera,
                parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. The view is added before bind runs, so it stays attached to the parent even if
        // bind then throws for a missing view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflating and binding share one code path. A binding made through inflate is checked
        // exactly like one made by calling bind on an existing view.
        return bind(root);
    }

    /**
     * Requires rootView to be the layout root, a ConstraintLayout, and to contain all 77 ids.
     * Every lookup runs before any check, and the first failing check ends the method. No binding
     * is returned unless all 77 views were found.
     */
    @NonNull
    public static RoomSceneZennoRioHBinding bind(@NonNull View rootView) {
        // 从 root 找所有字段
        TextView topic = rootView.findViewById(com.obleza.liveroom.R.id.topic);
        LinearLayout giftNotice = rootView.findViewById(com.obleza.liveroom.R.id.giftNotice);
        View giftPanelMask = rootView.findViewById(com.obleza.liveroom.R.id.giftPanelMask);

        FrameLayout zennoRioContainer = rootView.findViewById(com.obleza.liveroom.R.id.zennoRioContainer);
        // The declared type ZennoRioView makes the lookup cast to that class. A plain View placed
        // under this id in the layout would throw here.
        ZennoRioView zennoRioView = rootView.findViewById(com.obleza.liveroom.R.id.zennoRioView);
        ImageView zennoRioManage = rootView.findViewById(com.obleza.liveroom.R.id.zennoRioManage);
        ImageView zennoRioZoom = rootView.findViewById(com.obleza.liveroom.R.id.zennoRioZoom);
        ImageView zennoRioBack = rootView.findViewById(com.obleza.liveroom.R.id.zennoRioBack);
        ImageView zennoRioDelay = rootView.findViewById(com.obleza.liveroom.R.id.zennoRioDelay);
        Group zennoRioDelayGroup = rootView.findViewById(com.obleza.liveroom.R.id.zennoRioDelayGroup);
        TextView zennoRioDelayTv = rootView.findViewById(com.obleza.liveroom.R.id.zennoRioDelayTv);

        FrameLayout movieContainer = rootView.findViewById(com.obleza.liveroom.R.id.movieContainer);
        FrameLayout playContainer = rootView.findViewById(com.obleza.liveroom.R.id.playContainer);
        RecyclerView publicScreen = rootView.findViewById(com.obleza.liveroom.R.id.publicScreen);

        // The seat lookups follow seat index order, 0 through 10. The null checks below use a
        // different order, so the order of these statements has no effect on which id is reported.
        ImageView micSeat0 = rootView.findViewById(com.obleza.liveroom.R.id.micSeat0);
        ImageView micSeat0UserLabel = rootView.findViewById(com.obleza.liveroom.R.id.micSeat0UserLabel);
        TextView micSeat0UserName = rootView.findViewById(com.obleza.liveroom.R.id.micSeat0UserName);
        TextView micSeat0GiftCount = rootView.findViewById(com.obleza.liveroom.R.id.micSeat0GiftCount);
        TwinkleImageView micSeat0Volume = rootView.findViewById(com.obleza.liveroom.R.id.micSeat0Volume);

        // Seats 1 and 2 need eight lookups each, against five for the other seats, matching their
        // extra container, background, user icon and video icon fields.
        FrameLayout micSeat1Container = rootView.findViewById(com.obleza.liveroom.R.id.micSeat1Container);
        View micSeat1Bg = rootView.findViewById(com.obleza.liveroom.R.id.micSeat1Bg);
        ImageView micSeat1UserIcon = rootView.findViewById(com.obleza.liveroom.R.id.micSeat1UserIcon);
        ImageView micSeat1VideoIcon = rootView.findViewById(com.obleza.liveroom.R.id.micSeat1VideoIcon);
        ImageView micSeat1UserLabel = rootView.findViewById(com.obleza.liveroom.R.id.micSeat1UserLabel);
        TextView micSeat1UserName = rootView.findViewById(com.obleza.liveroom.R.id.micSeat1UserName);
        TextView micSeat1GiftCount = rootView.findViewById(com.obleza.liveroom.R.id.micSeat1GiftCount);
        TwinkleImageView micSeat1Volume = rootView.findViewById(com.obleza.liveroom.R.id.micSeat1Volume);

        FrameLayout micSeat2Container = rootView.findViewById(com.obleza.liveroom.R.id.micSeat2Container);
        View micSeat2Bg = rootView.findViewById(com.obleza.liveroom.R.id.micSeat2Bg);
        ImageView micSeat2UserIcon = rootView.findViewById(com.obleza.liveroom.R.id.micSeat2UserIcon);
        ImageView micSeat2VideoIcon = rootView.findViewById(com.obleza.liveroom.R.id.micSeat2VideoIcon);
        ImageView micSeat2UserLabel = rootView.findViewById(com.obleza.liveroom.R.id.micSeat2UserLabel);
        TextView micSeat2UserName = rootView.findViewById(com.obleza.liveroom.R.id.micSeat2UserName);
        TextView micSeat2GiftCount = rootView.findViewById(com.obleza.liveroom.R.id.micSeat2GiftCount);
        TwinkleImageView micSeat2Volume = rootView.findViewById(com.obleza.liveroom.R.id.micSeat2Volume);

        ImageView micSeat3 = rootView.findViewById(com.obleza.liveroom.R.id.micSeat3);
        ImageView micSeat3UserLabel = rootView.findViewById(com.obleza.liveroom.R.id.micSeat3UserLabel);
        TextView micSeat3UserName = rootView.findViewById(com.obleza.liveroom.R.id.micSeat3UserName);
        TextView micSeat3GiftCount = rootView.findViewById(com.obleza.liveroom.R.id.micSeat3GiftCount);
        TwinkleImageView micSeat3Volume = rootView.findViewById(com.obleza.liveroom.R.id.micSeat3Volume);

        ImageView micSeat4 = rootView.findViewById(com.obleza.liveroom.R.id.micSeat4);
        ImageView micSeat4UserLabel = rootView.findViewById(com.obleza.liveroom.R.id.micSeat4UserLabel);
        TextView micSeat4UserName = rootView.findViewById(com.obleza.liveroom.R.id.micSeat4UserName);
        TextView micSeat4GiftCount = rootView.findViewById(com.obleza.liveroom.R.id.micSeat4GiftCount);
        TwinkleImageView micSeat4Volume = rootView.findViewById(com.obleza.liveroom.R.id.micSeat4Volume);

        ImageView micSeat5 = rootView.findViewById(com.obleza.liveroom.R.id.micSeat5);
        ImageView micSeat5UserLabel = rootView.findViewById(com.obleza.liveroom.R.id.micSeat5UserLabel);
        TextView micSeat5UserName = rootView.findViewById(com.obleza.liveroom.R.id.micSeat5UserName);
        TextView micSeat5GiftCount = rootView.findViewById(com.obleza.liveroom.R.id.micSeat5GiftCount);
        TwinkleImageView micSeat5Volume = rootView.findViewById(com.obleza.liveroom.R.id.micSeat5Volume);

        ImageView micSeat6 = rootView.findViewById(com.obleza.liveroom.R.id.micSeat6);
        ImageView micSeat6UserLabel = rootView.findViewById(com.obleza.liveroom.R.id.micSeat6UserLabel);
        TextView micSeat6UserName = rootView.findViewById(com.obleza.liveroom.R.id.micSeat6UserName);
        TextView micSeat6GiftCount = rootView.findViewById(com.obleza.liveroom.R.id.micSeat6GiftCount);
        TwinkleImageView micSeat6Volume = rootView.findViewById(com.obleza.liveroom.R.id.micSeat6Volume);

        ImageView micSeat7 = rootView.findViewById(com.obleza.liveroom.R.id.micSeat7);
        ImageView micSeat7UserLabel = rootView.findViewById(com.obleza.liveroom.R.id.micSeat7UserLabel);
        TextView micSeat7UserName = rootView.findViewById(com.obleza.liveroom.R.id.micSeat7UserName);
        TextView micSeat7GiftCount = rootView.findViewById(com.obleza.liveroom.R.id.micSeat7GiftCount);
        TwinkleImageView micSeat7Volume = rootView.findViewById(com.obleza.liveroom.R.id.micSeat7Volume);

        ImageView micSeat8 = rootView.findViewById(com.obleza.liveroom.R.id.micSeat8);
        ImageView micSeat8UserLabel = rootView.findViewById(com.obleza.liveroom.R.id.micSeat8UserLabel);
        TextView micSeat8UserName = rootView.findViewById(com.obleza.liveroom.R.id.micSeat8UserName);
        TextView micSeat8GiftCount = rootView.findViewById(com.obleza.liveroom.R.id.micSeat8GiftCount);
        TwinkleImageView micSeat8Volume = rootView.findViewById(com.obleza.liveroom.R.id.micSeat8Volume);

        ImageView micSeat9 = rootView.findViewById(com.obleza.liveroom.R.id.micSeat9);
        ImageView micSeat9UserLabel = rootView.findViewById(com.obleza.liveroom.R.id.micSeat9UserLabel);
        TextView micSeat9UserName = rootView.findViewById(com.obleza.liveroom.R.id.micSeat9UserName);
        TextView micSeat9GiftCount = rootView.findViewById(com.obleza.liveroom.R.id.micSeat9GiftCount);
        TwinkleImageView micSeat9Volume = rootView.findViewById(com.obleza.liveroom.R.id.micSeat9Volume);

        ImageView micSeat10 = rootView.findViewById(com.obleza.liveroom.R.id.micSeat10);
        ImageView micSeat10UserLabel = rootView.findViewById(com.obleza.liveroom.R.id.micSeat10UserLabel);
        TextView micSeat10UserName = rootView.findViewById(com.obleza.liveroom.R.id.micSeat10UserName);
        TextView micSeat10GiftCount = rootView.findViewById(com.obleza.liveroom.R.id.micSeat10GiftCount);
        TwinkleImageView micSeat10Volume = rootView.findViewById(com.obleza.liveroom.R.id.micSeat10Volume);

        // The Group and the Guideline are ordinary entries in the view tree, so findViewById finds
        // them and the same null check covers them, even though neither draws anything.
        Group micSeatUserNameGroup = rootView.findViewById(com.obleza.liveroom.R.id.micSeatUserNameGroup);
        Guideline guidelineH50 = rootView.findViewById(com.obleza.liveroom.R.id.guidelineH50);

        // 所有 view 都是必需的;按 id 顺序报出第一个缺失的 view
        String missingId;
        // The chain tests the views in constructor parameter order and stops at the first null.
        // For example, if both micSeat1Bg and topic are missing, the message names only
        // micSeat1Bg. Fixing that and re-running then reports topic.
        if (zennoRioBack == null) {
            missingId = "zennoRioBack";
        } else if (zennoRioContainer == null) {
            missingId = "zennoRioContainer";
        } else if (zennoRioDelay == null) {
            missingId = "zennoRioDelay";
        } else if (zennoRioDelayGroup == null) {
            missingId = "zennoRioDelayGroup";
        } else if (zennoRioDelayTv == null) {
            missingId = "zennoRioDelayTv";
        } else if (zennoRioManage == null) {
            missingId = "zennoRioManage";
        } else if (zennoRioView == null) {
            missingId = "zennoRioView";
        } else if (zennoRioZoom == null) {
            missingId = "zennoRioZoom";
        } else if (giftNotice == null) {
            missingId = "giftNotice";
        } else if (giftPanelMask == null) {
            missingId = "giftPanelMask";
        } else if (guidelineH50 == null) {
            missingId = "guidelineH50";
        } else if (micSeat0 == null) {
            missingId = "micSeat0";
        } else if (micSeat0GiftCount == null) {
            missingId = "micSeat0GiftCount";
        } else if (micSeat0UserLabel == null) {
            missingId = "micSeat0UserLabel";
        } else if (micSeat0UserName == null) {
            missingId = "micSeat0UserName";
        } else if (micSeat0Volume == null) {
            missingId = "micSeat0Volume";
        } else if (micSeat10 == null) {
            missingId = "micSeat10";
        } else if (micSeat10GiftCount == null) {
            missingId = "micSeat10GiftCount";
        } else if (micSeat10UserLabel == null) {
            missingId = "micSeat10UserLabel";
        } else if (micSeat10UserName == null) {
            missingId = "micSeat10UserName";
        } else if (micSeat10Volume == null) {
            missingId = "micSeat10Volume";
        } else if (micSeat1Bg == null) {
            missingId = "micSeat1Bg";
        } else if (micSeat1Container == null) {
            missingId = "micSeat1Container";
        } else if (micSeat1GiftCount == null) {
            missingId = "micSeat1GiftCount";
        } else if (micSeat1UserIcon == null) {
            missingId = "micSeat1UserIcon";
        } else if (micSeat1UserLabel == null) {
            missingId = "micSeat1UserLabel";
        } else if (micSeat1UserName == null) {
            missingId = "micSeat1UserName";
        } else if (micSeat1VideoIcon == null) {
            missingId = "micSeat1VideoIcon";
        } else if (micSeat1Volume == null) {
            missingId = "micSeat1Volume";
        } else if (micSeat2Bg == null) {
            missingId = "micSeat2Bg";
        } else if (micSeat2Container == null) {
            missingId = "micSeat2Container";
        } else if (micSeat2GiftCount == null) {
            missingId = "micSeat2GiftCount";
        } else if (micSeat2UserIcon == null) {
            missingId = "micSeat2UserIcon";
        } else if (micSeat2UserLabel == null) {
            missingId = "micSeat2UserLabel";
        } else if (micSeat2UserName == null) {
            missingId = "micSeat2UserName";
        } else if (micSeat2VideoIcon == null) {
            missingId = "micSeat2VideoIcon";
        } else if (micSeat2Volume == null) {
            missingId = "micSeat2Volume";
        } else if (micSeat3 == null) {
            missingId = "micSeat3";
        } else if (micSeat3GiftCount == null) {
            missingId = "micSeat3GiftCount";
        } else if (micSeat3UserLabel == null) {
            missingId = "micSeat3UserLabel";
        } else if (micSeat3UserName == null) {
            missingId = "micSeat3UserName";
        } else if (micSeat3Volume == null) {
            missingId = "micSeat3Volume";
        } else if (micSeat4 == null) {
            missingId = "micSeat4";
        } else if (micSeat4GiftCount == null) {
            missingId = "micSeat4GiftCount";
        } else if (micSeat4UserLabel == null) {
            missingId = "micSeat4UserLabel";
        } else if (micSeat4UserName == null) {
            missingId = "micSeat4UserName";
        } else if (micSeat4Volume == null) {
            missingId = "micSeat4Volume";
        } else if (micSeat5 == null) {
            missingId = "micSeat5";
        } else if (micSeat5GiftCount == null) {
            missingId = "micSeat5GiftCount";
        } else if (micSeat5UserLabel == null) {
            missingId = "micSeat5UserLabel";
        } else if (micSeat5UserName == null) {
            missingId = "micSeat5UserName";
        } else if (micSeat5Volume == null) {
            missingId = "micSeat5Volume";
        } else if (micSeat6 == null) {
            missingId = "micSeat6";
        } else if (micSeat6GiftCount == null) {
            missingId = "micSeat6GiftCount";
        } else if (micSeat6UserLabel == null) {
            missingId = "micSeat6UserLabel";
        } else if (micSeat6UserName == null) {
            missingId = "micSeat6UserName";
        } else if (micSeat6Volume == null) {
            missingId = "micSeat6Volume";
        } else if (micSeat7 == null) {
            missingId = "micSeat7";
        } else if (micSeat7GiftCount == null) {
            missingId = "micSeat7GiftCount";
        } else if (micSeat7UserLabel == null) {
            missingId = "micSeat7UserLabel";
        } else if (micSeat7UserName == null) {
            missingId = "micSeat7UserName";
        } else if (micSeat7Volume == null) {
            missingId = "micSeat7Volume";
        } else if (micSeat8 == null) {
            missingId = "micSeat8";
        } else if (micSeat8GiftCount == null) {
            missingId = "micSeat8GiftCount";
        } else if (micSeat8UserLabel == null) {
            missingId = "micSeat8UserLabel";
        } else if (micSeat8UserName == null) {
            missingId = "micSeat8UserName";
        } else if (micSeat8Volume == null) {
            missingId = "micSeat8Volume";
        } else if (micSeat9 == null) {
            missingId = "micSeat9";
        } else if (micSeat9GiftCount == null) {
            missingId = "micSeat9GiftCount";
        } else if (micSeat9UserLabel == null) {
            missingId = "micSeat9UserLabel";
        } else if (micSeat9UserName == null) {
            missingId = "micSeat9UserName";
        } else if (micSeat9Volume == null) {
            missingId = "micSeat9Volume";
        } else if (micSeatUserNameGroup == null) {
            missingId = "micSeatUserNameGroup";
        } else if (movieContainer == null) {
            missingId = "movieContainer";
        } else if (playContainer == null) {
            missingId = "playContainer";
        } else if (publicScreen == null) {
            missingId = "publicScreen";
        } else if (topic == null) {
            // topic is tested last, so its absence is reported only when every other view was
            // found.
            missingId = "topic";
        } else {
            // Reached only when all 77 lookups returned non-null views. The cast needs rootView to
            // be a ConstraintLayout, and arguments are passed by position in the same order as the
            // constructor parameters. If a parameter is added or moved in the constructor, this
            // call and the null-check chain must change with it.
            return new RoomSceneZennoRioHBinding(
                    (ConstraintLayout) rootView, zennoRioBack,
                    zennoRioContainer, zennoRioDelay, zennoRioDelayGroup, zennoRioDelayTv,
                    zennoRioManage, zennoRioView, zennoRioZoom,
                    giftNotice, giftPanelMask, guidelineH50,
                    micSeat0, micSeat0GiftCount, micSeat0UserLabel, micSeat0UserName, micSeat0Volume,
                    micSeat10, micSeat10GiftCount, micSeat10UserLabel, micSeat10UserName, micSeat10Volume,
                    micSeat1Bg, micSeat1Container, micSeat1GiftCount, micSeat1UserIcon,
                    micSeat1UserLabel, micSeat1UserName, micSeat1VideoIcon, micSeat1Volume,
                    micSeat2Bg, micSeat2Container, micSeat2GiftCount, micSeat2UserIcon,
                    micSeat2UserLabel, micSeat2UserName, micSeat2VideoIcon, micSeat2Volume,
                    micSeat3, micSeat3GiftCount, micSeat3UserLabel, micSeat3UserName, micSeat3Volume,
                    micSeat4, micSeat4GiftCount, micSeat4UserLabel, micSeat4UserName, micSeat4Volume,
                    micSeat5, micSeat5GiftCount, micSeat5UserLabel, micSeat5UserName, micSeat5Volume,
                    micSeat6, micSeat6GiftCount, micSeat6UserLabel, micSeat6UserName, micSeat6Volume,
                    micSeat7, micSeat7GiftCount, micSeat7UserLabel, micSeat7UserName, micSeat7Volume,
                    micSeat8, micSeat8GiftCount, micSeat8UserLabel, micSeat8UserName, micSeat8Volume,
                    micSeat9, micSeat9GiftCount, micSeat9UserLabel, micSeat9UserName, micSeat9Volume,
                    micSeatUserNameGroup, movieContainer, playContainer,
                    publicScreen, topic
            );
        }
        // Every branch except the final else sets missingId and falls through to here, so the
        // message always names exactly one id. For example, a layout without the publicScreen view
        // gives "Missing required view with ID: publicScreen".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
