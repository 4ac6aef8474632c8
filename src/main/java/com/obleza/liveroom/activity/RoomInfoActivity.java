/*
 * Shows a room's details. Cover, name and ID come from the launch intent and are drawn at once,
 * while the host, gift wall and admin list are fetched from the server by room ID and bound when
 * the response arrives. While loading or after a failure the loading view is shown, and its
 * refresh action repeats the fetch. Tapping an admin or the host opens a user card built with the
 * caller's own info and online user list. Choosing an action on that card returns the user and the
 * action code to the caller as the activity result and closes this screen.
 */
package com.obleza.liveroom.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.room.bean.RoomAttributesInfo;
import com.obleza.liveroom.room.bean.RoomGiftAndAdminInfo;
import com.obleza.liveroom.room.bean.UserInfo;
import com.obleza.liveroom.widgets.LoadingView;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import com.gyf.immersionbar.ImmersionBar;

import app.room.base.BaseRoomActivity;
import app.room.adapter.AdminAdapter;
import app.room.adapter.GiftWallAdapter;
import app.room.dialog.UserCardDialogs;
import app.device.DensityUtils;
import app.device.ToastUtils;
import app.image.ImageLoader;
import recycler.selection.GridSpacingItemDecoration;

import java.util.LinkedList;
import java.util.List;

/**
 * 房间信息页面
 */
public class RoomInfoActivity extends BaseRoomActivity implements AdminAdapter.OnAdminClickListener, ToolbarView.Listener, UserCardDialogs.UserCardListener {

    /**
     * Intent keys. The room info, room ID, self info and online list are read at launch, while the
     * user info and operation code are written into the result.
     */
    public static final String EXTRA_ROOM_INFO = "roomInfo";
    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_SELF_INFO = "selfInfo";
    public static final String EXTRA_USER_INFO = "userInfo";
    public static final String EXTRA_OPT_CODE = "optCode";    // 对用户的操作

    public static final String EXTRA_ONLINE_USER_LIST = "onlineUserList";

    public RecyclerView giftRecyclerView;
    public RecyclerView adminRecyclerView;
    public ImageView coverView;
    public ImageView hostHeadView;
    public TextView roomNameView, roomIdView, hostNameView, giftTotalNumView, giftNoDataView, adminNoDataView;
    public RoomGiftAndAdminInfo roomDetail;//包含了群主信息，管理员信息，礼物信息
    public RoomAttributesInfo roomInfo;   //包含了房间封面，房间名称
    public String roomId;   // 房间ID

    public LinearLayout contentLayout;

    public GiftWallAdapter giftAdapter;
    public AdminAdapter adminAdapter;

    public UserInfo selfInfo;    // 自己的信息

    /**
     * Passed to each user card built on this screen, together with selfInfo.
     */
    public List<UserInfo> onlineUsers;  //在房间中的用户列表
    public LoadingView loadingView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_info);
        initViews();
    }

    @Override
    public void onOptClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onUserClick(UserInfo user) {
        // createDialogWithList can return null, and in that case nothing is shown.
        Dialog dialog = UserCardDialogs.createDialogWithList(this, selfInfo, user, true, this, onlineUsers);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onUserOpt(int code, UserInfo user) {
        // The caller receives RESULT_OK with the chosen user under EXTRA_USER_INFO and the action
        // under EXTRA_OPT_CODE; this screen does not carry out the action itself.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EXTRA_USER_INFO, user);
        returnIntent.putExtra(EXTRA_OPT_CODE, code);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void initViews() {
        coverView = findViewById(R.id.roomInfoCover);
        roomNameView = findViewById(R.id.roomInfoName);
        roomIdView = findViewById(R.id.roomInfoId);
        hostHeadView = findViewById(R.id.roomInfoHostHead);
        hostNameView = findViewById(R.id.roomInfoHostName);
        giftRecyclerView = findViewById(R.id.roomInfoGiftRecycle);
        adminRecyclerView = findViewById(R.id.roomInfoAdminRecycle);
        giftTotalNumView = findViewById(R.id.roomInfoGiftTotNum);
        loadingView=findViewById(R.id.roomInfoNoNet);
        // The refresh action reruns the same request, so a failed load can be retried without
        // leaving the screen.
        loadingView.setOnRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRoomInfo();
            }
        });

        contentLayout=findViewById(R.id.activity_info_net_layout);
        giftNoDataView=findViewById(R.id.giftNoData);
        adminNoDataView=findViewById(R.id.adminNoData);



        roomInfo = getIntent().getParcelableExtra(EXTRA_ROOM_INFO);
        roomId = getIntent().getStringExtra(EXTRA_ROOM_ID);
        selfInfo = getIntent().getParcelableExtra(EXTRA_SELF_INFO);
        // getExtras() is dereferenced directly, so the launch intent must carry extras.
        onlineUsers = getIntent().getExtras().getParcelableArrayList(EXTRA_ONLINE_USER_LIST);

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ToolbarView toolBar = findViewById(R.id.toolBar);
        toolBar.setModeAndListener(ToolbarView.MODE_TITLE, this);

        toolBar.setTitle(R.string.room_info_title);
        toolBar.setBoldTitle();
        toolBar.applyTheme(R.color.white, R.drawable.ic_top_back, R.color.textTitle);

        // Intent data is shown right away. An empty name or ID leaves the layout's text unchanged,
        // and an empty icon falls back to the default cover.
        if (roomInfo != null) {
            //显示直播封面
            if (!TextUtils.isEmpty(roomInfo.getIcon())) {
                ImageLoader.loadPlaceholderRounded(this, roomInfo.getIcon(),
                        this.coverView, R.drawable.def_room_cover, DensityUtils.dp2px(8.0F));
            } else {
                this.coverView.setImageResource(R.drawable.def_room_cover);
            }

            if (!TextUtils.isEmpty(roomInfo.getName())) {
                this.roomNameView.setText(roomInfo.getName());
            }

            if (!TextUtils.isEmpty(roomId)) {
                this.roomIdView.setText(getResources().getString(R.string.room_info_id, roomId));
            }

        }

        //礼物
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        // Gifts are shown four per row, matching the span count given to the spacing decoration;
        // admins use five columns.
        giftAdapter = new GiftWallAdapter(this, new LinkedList<>(), GiftWallAdapter.MODE_ROOM);
        giftRecyclerView.setAdapter(giftAdapter);
        giftRecyclerView.setLayoutManager(manager);
        giftRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(-8.0F),
                DensityUtils.dp2px(-8.0F), false));

        //管理员
        GridLayoutManager adminManager = new GridLayoutManager(this, 5);
        adminAdapter = new AdminAdapter(this);
        adminAdapter.setListener(this);
        adminRecyclerView.setAdapter(adminAdapter);
        adminRecyclerView.setLayoutManager(adminManager);

        // The fetch starts only after both adapters exist, because the success path fills them.
        loadRoomInfo();
    }

    /**
     * 从服务器获取最新房间信息
     */
    private void loadRoomInfo() {
        loadingView.setState(LoadingView.STATE_LOADING);
        retrofit2.Call<ApiResult<RoomGiftAndAdminInfo>> call = ApiClient.api().roomInfo(roomId);
        call.enqueue(new ApiCallback<RoomGiftAndAdminInfo>() {
            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                // On failure the call is removed from the tracked requests, the content is hidden,
                // and the loading view switches to its error state, from which refresh retries.
                removeRequest(call);
                contentLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setState(LoadingView.STATE_ERROR);
                // A STATUS_NOTICE_TOAST error shows the server's message; any other error shows a
                // fixed room-info error text.
                if (errCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(RoomInfoActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RoomInfoActivity.this, R.string.request_error_get_room_info,
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<RoomGiftAndAdminInfo> result) {
                // The response replaces roomDetail, which the host click listener also reads later
                // when it is tapped.
                roomDetail = result.getData();
                contentLayout.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                bindRoomInfo();
            }
        });
        addRequest(call);
    }

    /**
     * 显示最新的房间信息
     */
    private void bindRoomInfo() {
        // Expects the response to include host info and gift info, since both are dereferenced
        // without null checks.
        if (!TextUtils.isEmpty(roomDetail.getHostInfo().getIcon())) {
            ImageLoader.loadBitmapWithPlaceholder(this, roomDetail.getHostInfo().getIcon(), this.hostHeadView,
                    R.drawable.room_ic_def_head_icon);
        } else {
            this.hostHeadView.setImageResource(R.drawable.room_ic_def_head_icon);
        }

        if (!TextUtils.isEmpty(roomDetail.getHostInfo().getNickName())) {
            hostNameView.setText(roomDetail.getHostInfo().getNickName());
        }

        // The header always shows the server's total count, even when the gift list itself is
        // empty.
        String str = getResources().getString(R.string.room_info_gift_tot_num, roomDetail.getRoomGiftInfo().getTotalNum());
        giftTotalNumView.setText(str);
        // A null or empty gift list shows the no-data text and hides the grid; the admin list
        // below follows the same rule.
        if (roomDetail.getRoomGiftInfo().getGiftList() != null &&
                roomDetail.getRoomGiftInfo().getGiftList().size() > 0) {
            giftAdapter.replaceGifts(roomDetail.getRoomGiftInfo().getGiftList());
            giftNoDataView.setVisibility(View.GONE);
            giftRecyclerView.setVisibility(View.VISIBLE);
        }else{
            giftNoDataView.setVisibility(View.VISIBLE);
            giftRecyclerView.setVisibility(View.GONE);
        }

        adminAdapter.setUsers(roomDetail.getAdminList());
        if(roomDetail.getAdminList()!=null && roomDetail.getAdminList().size() >0){
            adminAdapter.setUsers(roomDetail.getAdminList());
            adminNoDataView.setVisibility(View.GONE);
            adminRecyclerView.setVisibility(View.VISIBLE);
        }else{
            adminNoDataView.setVisibility(View.VISIBLE);
            adminRecyclerView.setVisibility(View.GONE);
        }

        // The host click listener is attached only once data has loaded. It reads roomDetail at
        // tap time, so after a refresh it opens the card for the newest host.
        hostHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo self = selfInfo;
                UserInfo user = roomDetail.getHostInfo();
                Dialog dialog = UserCardDialogs.createDialogWithList(RoomInfoActivity.this, self, user, true,RoomInfoActivity.this,onlineUsers);
                if (dialog != null) {
                    dialog.show();
                }
            }
        });

    }
}
