/*
 * Shows the signed-in user's profile page: avatar, name, signature, coin balance and a horizontal
 * gift wall, plus buttons that open other screens. initViews fills the profile from UserSession,
 * starts the gift wall request and registers a local broadcast receiver. The receiver either
 * updates the profile views directly or sets needRefresh, which onResume reads to reload the gift
 * wall. The loading view shows the empty state when a load fails or returns no gifts, and its
 * refresh callback loads the gift wall again. onDestroy unregisters the receiver.
 */
package app.cardlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.activity.AboutAppActivity;
import com.obleza.liveroom.activity.BindPhoneActivity;
import com.obleza.liveroom.activity.CheckNameInfoActivity;
import com.obleza.liveroom.activity.GiftRecordActivity;
import com.obleza.liveroom.activity.PayActivity;
import com.obleza.liveroom.activity.RealNameInfoActivity;
import com.obleza.liveroom.activity.SettingActivity;
import com.obleza.liveroom.activity.UserInfoEditActivity;
import com.obleza.liveroom.bean.AccountInfo;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.room.bean.GiftWallInfo;
import com.obleza.liveroom.widgets.LoadingView;

import org.jetbrains.annotations.NotNull;

import app.image.ImageLoader;
import app.device.UserSession;
import app.device.FastClickUtils;
import app.device.JumpUtil;
import app.device.DensityUtils;
import app.room.adapter.GiftWallAdapter;

import retrofit2.Call;

import java.util.LinkedList;
import java.util.List;

public class MineFragment extends BaseFragment implements View.OnClickListener, LoadingView.RefreshListener {

    /**
     * Passed to openServiceHelp and compared against in onRequestPermissionsResult, so the help
     * screen is retried only for this fragment's own request.
     */
    public static final int REQUEST_CODE = 1;

    public LocalBroadcastManager broadcastManager;
    public TextView nameText;
    public TextView signatureText;
    public TextView coinNumText;
    public TextView giftTypeNumText;
    public TextView giftNumText;
    public RecyclerView giftRecycler;
    public ImageView headImage;
    /**
     * Set by the gift wall broadcast and cleared in onResume after the reload, so several
     * broadcasts while the page is hidden lead to a single request.
     */
    public boolean needRefresh;

    public View editNoticeView;
    public View realNameNoticeView;

    public LoadingView loadingView;
    public GiftWallAdapter giftAdapter;

    /**
     * Filled from UserSession in initViews and again when the user info broadcast arrives; it
     * stays null while no one is logged in.
     */
    public LoginInfo loginInfo;

    @Override
    public void onClick(View v) {
        // When isFastClick reports true the tap is ignored, so the branches below do not run for
        // that click.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.myInfoCoinCharge:
                PayActivity.launch(getActivity(), type, 0);
                break;
            case R.id.myInfoEditBtn:
                if (getActivity() != null) {
                    intent = new Intent(getActivity(), UserInfoEditActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            // The real-name row goes through three steps: without a phone number it opens phone
            // binding in real-name mode; with a phone but no ID card number it opens the name
            // check screen with intentFromType 2; with both it opens the read-only real-name info
            // screen. Nothing happens when no one is logged in.
            case R.id.myInfoRealNameLayout:
                if (getActivity() != null) {
                    if (!UserSession.getInstance().isLoggedIn()) {
                        return;
                    } else {
                        if (TextUtils.isEmpty(UserSession.getInstance().getLoginInfo().getPhoneNumber())) {
                            intent = new Intent(getActivity(), BindPhoneActivity.class);
                            intent.putExtra(BindPhoneActivity.EXTRA_INTENT_TYPE, BindPhoneActivity.TYPE_REAL_NAME);
                            getActivity().startActivity(intent);
                        } else if (TextUtils.isEmpty(UserSession.getInstance().getLoginInfo().getRealIdcard())) {
                            intent = new Intent(getActivity(), CheckNameInfoActivity.class);
                            intent.putExtra("intentFromType", 2);
                            getActivity().startActivity(intent);
                        } else {
                            intent = new Intent(getActivity(), RealNameInfoActivity.class);
                            getActivity().startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.myInfoServiceHelpLayout:
                // Passes this fragment and REQUEST_CODE, so a permission result for this request
                // comes back to onRequestPermissionsResult.
                JumpUtil.openServiceHelp(this, REQUEST_CODE, false);
                break;
            case R.id.myInfoAboutMeLayout:
                if (getActivity() != null) {
                    intent = new Intent(getActivity(), AboutAppActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.myInfoSettingLayout:
                if (getActivity() != null) {
                    intent = new Intent(getActivity(), SettingActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.myInfoAddGroupLayout:
                JumpUtil.joinQQGroup(getActivity());
                break;
            case R.id.myInfoGiftCenterLayout:
                if (getActivity() != null) {
                    intent = new Intent(getActivity(), GiftRecordActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_info;
    }

    @Override
    public void initViews(View view) {
        headImage = view.findViewById(R.id.myInfoHead);
        ImageView editButton = view.findViewById(R.id.myInfoEditBtn);
        ImageView coinChargeButton = view.findViewById(R.id.myInfoCoinCharge);

        editButton.setOnClickListener(this);
        coinChargeButton.setOnClickListener(this);

        editNoticeView = view.findViewById(R.id.oval_notice_edit);
        signatureText = view.findViewById(R.id.myInfoSignature);
        realNameNoticeView = view.findViewById(R.id.oval_notice_real_name);

        nameText = view.findViewById(R.id.myInfoName);
        TextView idText = view.findViewById(R.id.myInfoId);

        // When no one is logged in, the avatar, name, id and signature views keep what the layout
        // gives them.
        if (UserSession.getInstance().isLoggedIn()) {
            loginInfo = UserSession.getInstance().getLoginInfo();
            if (!TextUtils.isEmpty(loginInfo.getIcon())) {
                ImageLoader.loadBitmapWithPlaceholder(getContext(), loginInfo.getIcon(), headImage, R.drawable.room_ic_def_head_icon);
            }

            // The edit dot is shown when no phone number is bound or when the account still has
            // default profile info; it is hidden only when both are set.
            if (TextUtils.isEmpty(UserSession.getInstance().getLoginInfo().getPhoneNumber())) {
                editNoticeView.setVisibility(View.VISIBLE);
            } else {
                if (UserSession.getInstance().getLoginInfo() != null
                        && UserSession.getInstance().getLoginInfo().isDefUserInfo()) {
                    editNoticeView.setVisibility(View.VISIBLE);
                } else {
                    editNoticeView.setVisibility(View.GONE);
                }
            }

            // The real-name dot is shown until an ID card number is stored.
            if (TextUtils.isEmpty(UserSession.getInstance().getLoginInfo().getRealIdcard())) {
                realNameNoticeView.setVisibility(View.VISIBLE);
            } else {
                realNameNoticeView.setVisibility(View.GONE);
            }

            // Name and signature are only written when they are non-empty, so an empty value keeps
            // the layout's placeholder text.
            if (!TextUtils.isEmpty(loginInfo.getNickName())) {
                nameText.setText(loginInfo.getNickName());
            }
            idText.setText(getResources().getString(R.string.fragment_mine_id, loginInfo.getId()));
            if (!TextUtils.isEmpty(loginInfo.getSignature())) {
                signatureText.setText(loginInfo.getSignature());
            }
        }

        coinNumText = view.findViewById(R.id.myInfoCoinNum);
        giftTypeNumText = view.findViewById(R.id.myInfoGiftTypeNum);
        giftNumText = view.findViewById(R.id.myInfoGiftNum);

        View giftCenterLayout = view.findViewById(R.id.myInfoGiftCenterLayout);
        View realNameLayout = view.findViewById(R.id.myInfoRealNameLayout);
        View addGroupLayout = view.findViewById(R.id.myInfoAddGroupLayout);
        View serviceHelpLayout = view.findViewById(R.id.myInfoServiceHelpLayout);
        View aboutMeLayout = view.findViewById(R.id.myInfoAboutMeLayout);
        View settingLayout = view.findViewById(R.id.myInfoSettingLayout);
        giftCenterLayout.setOnClickListener(this);
        realNameLayout.setOnClickListener(this);
        addGroupLayout.setOnClickListener(this);
        serviceHelpLayout.setOnClickListener(this);
        aboutMeLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);

        loadingView = view.findViewById(R.id.myInfoGiftRecycleNoNet);
        loadingView.setOnRefreshListener(this);

        giftRecycler = view.findViewById(R.id.myInfoGiftRecycle);
        // The adapter starts with an empty list; loadGiftWall later replaces its contents.
        giftAdapter = new GiftWallAdapter(getActivity(), new LinkedList<>(), GiftWallAdapter.MODE_MINE);
        giftRecycler.setAdapter(giftAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        giftRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildPosition(view);
                // Overlap all items except the last one
                if (itemPosition != giftAdapter.getItemCount() - 1) {
                    // With four gifts, positions 0, 1 and 2 get a 20 dp negative right offset, so
                    // each one overlaps the next, and position 3 keeps its full width.
                    outRect.right = -DensityUtils.dpToPx(20.0F);
                }
            }
        });
        giftRecycler.setLayoutManager(layoutManager);

        // The first load starts before the receiver is registered; gift wall broadcasts only take
        // effect from registration onward.
        loadGiftWall();
        registerReceiver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked; if it is granted the help screen is opened again
        // with the same request code.
        if (requestCode == REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                JumpUtil.openServiceHelp(this, REQUEST_CODE, false);
            }
        }
    }

    @Override
    public void onRefresh() {
        loadGiftWall();
    }

    private void loadGiftWall() {
        // The loading state is shown first, so a failed or empty result later switches the same
        // view to the empty state.
        loadingView.setState(LoadingView.STATE_LOADING);
        Call<ApiResult<GiftWallInfo>> request = ApiClient.api().giftWall();
        request.enqueue(new ApiCallback<GiftWallInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<GiftWallInfo> result) {
                // The list is replaced, not appended, so a reload does not duplicate gifts.
                giftAdapter.replaceGifts(result.getData().getGiftList());
                giftAdapter.notifyDataSetChanged();
                // An empty list keeps the loading view visible in its empty state, which also
                // makes onNetworkChanged retry later.
                if (result.getData().getGiftList().size() > 0) {
                    loadingView.setVisibility(View.GONE);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.setState(LoadingView.STATE_EMPTY);
                }
                // The counters are updated even when the list is empty, for example showing 0/0.
                showGiftStats(result.getData());
            }

            @Override
            public void onFail(int code, @Nullable String message) {
                // A failure looks the same as an empty gift list, and the counters keep their
                // previous text.
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setState(LoadingView.STATE_EMPTY);
            }
        });
        addRequest(request);
    }

    private void showGiftStats(GiftWallInfo wall) {
        // The total comes from the server value, not from the list. The type counter counts gifts
        // whose num is above zero: nums 0, 2, 0, 1, 3 give "3/5".
        int totalGiftCount = wall.getTotalNum();
        List<GiftWallInfo.GiftListBean> giftList = wall.getGiftList();
        int availableGiftCount = 0;
        for (GiftWallInfo.GiftListBean gift : giftList) {
            if (gift.getNum() > 0) {
                availableGiftCount++;
            }
        }
        giftTypeNumText.setText(String.format("%d/%d", availableGiftCount, giftList.size()));
        giftNumText.setText(getResources().getString(R.string.fragment_mine_tot_gift_num, "" + totalGiftCount));
    }

    /**
     * Each action is handled differently: profile changes reload the header from UserSession, a
     * real-name update hides its dot, a gift wall update is put off until onResume, and an account
     * update redraws the coin count at once.
     */
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case "ACTION_LOCAL_BROADCAST_UPDATE_USER_INFO":
                    if (!UserSession.getInstance().isLoggedIn()) {
                        return;
                    } else {
                        loginInfo = UserSession.getInstance().getLoginInfo();
                        if (!TextUtils.isEmpty(loginInfo.getIcon())) {
                            ImageLoader.loadBitmapWithPlaceholder(getContext(), loginInfo.getIcon(), headImage, R.drawable.room_ic_def_head_icon);
                        }
                        if (!TextUtils.isEmpty(loginInfo.getNickName())) {
                            nameText.setText(loginInfo.getNickName());
                        }
                        if (!TextUtils.isEmpty(loginInfo.getSignature())) {
                            signatureText.setText(loginInfo.getSignature());
                        }
                        // The edit dot is hidden whenever the profile update arrives, without
                        // checking the phone number or default-info rules used in initViews.
                        editNoticeView.setVisibility(View.GONE);
                    }
                    break;
                case "ACTION_LOCAL_BROADCAST_UPDATE_REAL_NAME_STATUS":
                    realNameNoticeView.setVisibility(View.GONE);
                    break;
                case "ACTION_LOCAL_BROADCAST_UPDATE_GIFT_WALL":
                    // Only sets the flag; the request runs on the next onResume, so a hidden page
                    // does not reload.
                    needRefresh = true;
                    break;
                case "ACTION_LOCAL_BROADCAST_UPDATE_ACCOUNT":
                    refreshCoinNum();
                    break;
                default:
                    break;
            }
        }
    };

    private void registerReceiver() {
        // Registration is local to this app, and it must be undone in onDestroy.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_LOCAL_BROADCAST_UPDATE_USER_INFO");
        intentFilter.addAction("ACTION_LOCAL_BROADCAST_UPDATE_REAL_NAME_STATUS");
        intentFilter.addAction("ACTION_LOCAL_BROADCAST_UPDATE_GIFT_WALL");
        intentFilter.addAction("ACTION_LOCAL_BROADCAST_UPDATE_ACCOUNT");
        broadcastManager.registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // broadcastManager is set only by registerReceiver, so this check skips unregistering when
        // initViews never ran.
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(updateReceiver);
        }
        super.onDestroy();
    }

    private void refreshCoinNum() {
        // A missing account shows "0" rather than leaving the previous value.
        AccountInfo account = UserSession.getInstance().getAccountInfo();
        if (account != null) {
            coinNumText.setText(String.valueOf(account.getCoins()));
        } else {
            coinNumText.setText("0");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no cached account it only asks UserSession to refresh and leaves the coin text
        // unchanged; the account broadcast case calls refreshCoinNum.
        if (UserSession.getInstance().getAccountInfo() == null) {
            UserSession.getInstance().refreshAccountInfo();
        } else {
            refreshCoinNum();
        }
        // The flag is cleared after the request starts, so a failed load is not retried on the
        // next resume unless another broadcast arrives.
        if (needRefresh) {
            loadGiftWall();
            needRefresh = false;
        }
    }

    @Override
    public void onNetworkChanged(boolean available) {
        // Reloads only when the network comes back and the wall is empty; giftAdapter is null
        // until initViews has run.
        if (available) {
            if (giftAdapter != null && giftAdapter.getItemCount() == 0) {
                loadGiftWall();
            }
        }
    }
}
