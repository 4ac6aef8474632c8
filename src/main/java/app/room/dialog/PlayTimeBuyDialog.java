/*
 * Shows a bottom sheet where the user picks a play-time package for a room, compares its price
 * with their coin balance and buys it. On create the views are built, then the balance is shown
 * and the package list is fetched; the list callback marks one entry selected and prints its
 * price. The selection lives in the list entries themselves, and selectedIndex remembers the
 * chosen position so that a reload keeps it. Both network calls are held in fields so dismiss can
 * cancel them, and a successful purchase writes the remaining coins back to the shared user
 * session.
 */
package app.room.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.activity.PayActivity;
import com.obleza.liveroom.bean.AccountInfo;
import com.obleza.liveroom.bean.PlayTimeBuyResultInfo;
import com.obleza.liveroom.bean.PlayTimeCommodityInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.widgets.LoadingView;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import app.device.DensityUtils;
import app.device.FontTagHandler;
import app.device.ToastUtils;
import app.device.UserSession;
import app.image.ImageLoader;
import recycler.selection.GridSpacingItemDecoration;
import app.room.adapter.PlayTimeCommodityAdapter;
import app.search.history.StatEvents;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.List;

public class PlayTimeBuyDialog extends NoTitleDialog implements View.OnClickListener, PlayTimeCommodityAdapter.OnCommodityClickListener,
        LoadingView.OnRefreshListener {

    public PlayTimeCommodityAdapter adapter;
    public LoadingView loadingView;
    public TextView myCoins;
    public TextView buyPrice;
    public TextView offerTips;

    /**
     * Spinner shown while a purchase runs; it is replaced on each buy and closed on dismiss.
     */
    public LoadingDialog progressDialog;

    /**
     * Position of the package last bought or attempted. buy() sets it, and each list load reads it
     * to reselect that entry, falling back to the first entry when the new list is too short.
     */
    public int selectedIndex;

    /**
     * Kept so dismiss() can cancel an in-flight list or purchase request.
     */
    public retrofit2.Call<ApiResult<PlayTimeCommodityInfo>> queryCall;
    public retrofit2.Call<ApiResult<PlayTimeBuyResultInfo>> buyCall;

    /**
     * Sent as the first argument of each purchase request.
     */
    public String roomId;

    public PlayTimeBuyDialog(@NonNull Context context, String roomId) {
        super(context);
        this.roomId = roomId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_play_time_buy);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Turns the window into a full-width sheet docked to the bottom, with its height following
        // the content; this is skipped if the dialog has no window.
        Window w = getWindow();
        if (w != null) {
            // 更改当前window的属性
            w.setGravity(Gravity.BOTTOM); // 底部
            w.setBackgroundDrawable(null);
            w.setWindowAnimations(R.style.AnimBottomInOut);
            WindowManager.LayoutParams params = w.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽占满屏幕
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            w.setAttributes(params);
        }

        // Views must exist first because setup() writes into myCoins and the loading view.
        initViews();
        setup();
    }

    private void setup() {
        refreshCoins();
        loadCommodities();
    }

    /**
     * The balance comes from the session's cached account info and shows 0 when none is cached; no
     * network call is made.
     */
    public void refreshCoins() {
        if (UserSession.getInstance().getAccountInfo() != null) {
            AccountInfo info = UserSession.getInstance().getAccountInfo();
            myCoins.setText(String.valueOf(info.getCoins()));
        } else {
            myCoins.setText("0");
        }
    }

    private void loadCommodities() {
        // The loading view shows its loading state until the callback switches it to error or
        // hidden.
        loadingView.setState(LoadingView.STATE_LOADING);
        queryCall = ApiClient.api().playTimeCommodityList();
        queryCall.enqueue(new ApiCallback<PlayTimeCommodityInfo>() {
            @Override
            public void onFail(int code, @Nullable String msg) {
                loadingView.setState(LoadingView.STATE_ERROR, getContext().getString(R.string.play_time_get_data_failed), "");
            }

            @Override
            public void onSuccess(@NonNull ApiResult<PlayTimeCommodityInfo> data) {
                // A missing body or list counts as failure, so the retry view appears instead of
                // an empty grid.
                if (null == data.getData() || data.getData().getCommodityInfoList() == null) {
                    loadingView.setState(LoadingView.STATE_ERROR, getContext().getString(R.string.play_time_get_data_failed), "");
                    return;
                }
                loadingView.setState(LoadingView.STATE_HIDDEN);
                PlayTimeCommodityInfo newData = data.getData();
                List<PlayTimeCommodityInfo.CommodityInfo> list = newData.getCommodityInfoList();
                // An empty list hides the loader but leaves the adapter's previous items and price
                // untouched. Otherwise one entry is marked selected before the list goes to the
                // adapter: with selectedIndex 2 and five entries, entry 2 is chosen; with two
                // entries, entry 0 is chosen.
                if (list.size() > 0) {
                    if (list.size() > selectedIndex) {
                        PlayTimeCommodityInfo.CommodityInfo commodity = list.get(selectedIndex);
                        commodity.setSelected(true);
                        updatePrice(PlayTimeBuyDialog.this, commodity.getRealCoins());
                    } else {
                        PlayTimeCommodityInfo.CommodityInfo commodity = list.get(0);
                        commodity.setSelected(true);
                        updatePrice(PlayTimeBuyDialog.this, commodity.getRealCoins());
                    }
                    adapter.setCommodities(list);
                }
                // Offer text is replaced only when the server sends some, so an empty value keeps
                // whatever was shown before; font tags in the HTML go through the FontTagHandler.
                if (!TextUtils.isEmpty(newData.getOfferTips())) {
                    offerTips.setText(Html.fromHtml(newData.getOfferTips(), null, new FontTagHandler("myfont")));
                }
            }
        });
    }

    private void initViews() {
        ToolbarView toolbar = findViewById(R.id.toolBarView);
        toolbar.setModeAndListener(ToolbarView.MODE_TITLE, null);
        toolbar.setTitle(R.string.play_time_commodity_dialog_title);
        toolbar.setBoldTitle();
        toolbar.applyTheme(R.color.white, 0, R.color.textTitle);
        toolbar.setStatusBarVisibility(View.GONE);

        loadingView = findViewById(R.id.loading);
        loadingView.setOnRefreshListener(this);

        ImageView offerTipsBg = findViewById(R.id.offerTipsBg);
        // The background image is loaded with 6 dp rounded corners.
        int cornerRadius = DensityUtils.dp(6.0F);
        ImageLoader.loadResourceRounded(getContext(), R.drawable.bg_play_time_offer_tips, offerTipsBg, cornerRadius);
        offerTips = findViewById(R.id.offerTips);

        RecyclerView recyclerView = findViewById(R.id.commodityRecyclerView);
        int horizontalSpacing = DensityUtils.dp(7.0F);
        int verticalSpacing = DensityUtils.dp(8.0F);
        // Item spacing for a three-column grid: 7 dp across and 8 dp down.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, horizontalSpacing, verticalSpacing, false));
        adapter = new PlayTimeCommodityAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);

        // Fixes the list height to two rows. The width left after 44 dp is split into three
        // columns, each row is 12/11 of a column width, and 15 dp is added. At density 3 on a 1080
        // px screen: 1080-132=948, 948/3=316, 316/11=28, 28*12=336, 2*336+45=717 px. The division
        // by 11 happens before the multiply, so row height drops in steps of 12.
        int totalWidth = DensityUtils.getScreenWidth() - DensityUtils.dp(44.0F);
        int itemWidth = totalWidth / 3;
        int itemHeight = itemWidth / 11 * 12;
        itemHeight = itemHeight * 2 + DensityUtils.dp(15.0F);
        recyclerView.getLayoutParams().height = itemHeight;

        myCoins = findViewById(R.id.my_coins);
        buyPrice = findViewById(R.id.buyPrice);
        findViewById(R.id.recharge).setOnClickListener(this);
        findViewById(R.id.buy).setOnClickListener(this);
    }

    /**
     * Bolds the price digits in the formatted text and sets them to 20 dp, on the basis that the
     * digits start at character offset 4. A price of 120 has 3 digits, so characters 4 to 7, end
     * exclusive, are styled.
     */
    private void setPriceText(int price) {
        int length = String.valueOf(price).length();
        String buy = getContext().getString(R.string.play_time_buy_price, price);

        SpannableString spannableString = new SpannableString(buy);
        StyleSpan boldSpanIncoming = new StyleSpan(Typeface.BOLD);
        int start = 4;
        int end = start + length;
        spannableString.setSpan(boldSpanIncoming, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        buyPrice.setText(spannableString);
    }

    private void openRecharge() {
        PayActivity.launch(getContext(), 8002, 1);
    }


    @Override
    public void dismiss() {
        // Pending requests are cancelled after the dismiss, but only those that exist and are
        // not already cancelled.
        super.dismiss();
        cancelRequest(queryCall);
        cancelRequest(buyCall);
        if (progressDialog != null) {
            progressDialog.close();
        }
    }

    private void cancelRequest(retrofit2.Call request) {
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge:
                openRecharge();
                break;
            case R.id.buy:
                buy();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the selection from the adapter's entries rather than from a field, and stops silently
     * when there is no adapter, no list or no selected entry.
     */
    private void buy() {
        if (adapter == null) {
            return;
        }
        List<PlayTimeCommodityInfo.CommodityInfo> commodities = adapter.getCommodities();
        if (commodities == null) {
            return;
        }
        PlayTimeCommodityInfo.CommodityInfo selected = null;
        for (int i = 0; i < commodities.size(); i++) {
            PlayTimeCommodityInfo.CommodityInfo commodity = commodities.get(i);
            if (commodity.isSelected()) {
                selected = commodity;
                // Remembered so that a reload after an expired package keeps the same position
                // selected.
                selectedIndex = i;
                break;
            }
        }
        if (selected == null) {
            return;
        }
        // The balance is checked locally before any request. With 50 coins and a price of 80, a
        // toast is shown and nothing is sent; having no cached account counts as not enough coins.
        if (UserSession.getInstance().getAccountInfo() == null || UserSession.getInstance().getAccountInfo().getCoins() < selected.getRealCoins()) {
            ToastUtils.makeText(getContext(), R.string.play_time_buy_failed_by_coins_not_enough, Toast.LENGTH_SHORT).show();
            return;
        }

        // Any earlier progress dialog is closed before it is replaced.
        if (progressDialog != null) {
            progressDialog.close();
        }

        // The spinner intercepts back presses while the purchase is pending.
        progressDialog = new LoadingDialog(getContext());
        progressDialog.setLoadingText(getContext().getString(R.string.play_time_buy_wait))
                .setSuccessText(getContext().getString(R.string.play_time_buy_success))
                .setInterceptBack(true)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .closeSuccessAnim()
                .setShowTime(1L)
                .setRepeatCount(1)
                .show();

        // Sends the room and the selected entry's id, price and play time.
        buyCall = ApiClient.api().buyPlayTime(roomId, selected.getId(), selected.getRealCoins(), selected.getPlayTime());
        buyCall.enqueue(new ApiCallback<PlayTimeBuyResultInfo>() {
            @Override
            public void onFail(int code, @Nullable String message) {
                // Code 499 shows the server's own message. Code 416 shows the expired-package
                // message and reloads the list, which reselects selectedIndex. Any other code
                // shows a generic failure. Every failure is also logged as a pay error.
                progressDialog.close();
                switch (code) {
                    case 499:
                        ToastUtils.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        break;
                    case 416:
                        ToastUtils.makeText(getContext(), R.string.play_time_buy_failed_by_commodity_expire, Toast.LENGTH_SHORT).show();
                        reloadCommodities(PlayTimeBuyDialog.this);
                        break;
                    default:
                        ToastUtils.makeText(getContext(), R.string.play_time_buy_failed, Toast.LENGTH_SHORT).show();
                        break;
                }
                StatEvents.PayEvents.payError(String.valueOf(code), message);
            }

            @Override
            public void onSuccess(@NonNull ApiResult<PlayTimeBuyResultInfo> data) {
                // On success, the session's account is replaced by one built from the reported
                // remaining coins, the shown balance is updated and the sheet closes. If the body
                // has no data, the old balance stays.
                progressDialog.loadSuccess();
                PlayTimeBuyResultInfo response = data.getData();
                if (response != null) {
                    AccountInfo accountInfo = new AccountInfo(response.getRemainCoins());
                    UserSession.getInstance().setAccountInfo(accountInfo);
                    myCoins.setText(String.valueOf(accountInfo.getCoins()));
                }
                ToastUtils.makeText(getContext(), R.string.play_time_buy_success, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }

    /**
     * Marks the tapped entry selected, clears every other selected flag and prints the entry's
     * price. The adapter is redrawn only when the flag asks for it. A position outside the list
     * clears all flags but selects nothing.
     */
    @Override
    public void onCommodityClick(int position, PlayTimeCommodityInfo.CommodityInfo data, boolean shouldNotifyDataSetChanged) {
        if (adapter == null) {
            return;
        }
        List<PlayTimeCommodityInfo.CommodityInfo> commodities = adapter.getCommodities();
        if (commodities == null) {
            return;
        }
        for (int i = 0; i < commodities.size(); i++) {
            PlayTimeCommodityInfo.CommodityInfo commodity = commodities.get(i);
            if (position == i) {
                data.setSelected(true);
                setPriceText(data.getRealCoins());
                continue;
            }
            if (commodity.isSelected()) {
                commodity.setSelected(false);
            }
        }
        if (shouldNotifyDataSetChanged) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The loading view's retry action fetches the list again.
     */
    @Override
    public void onRefresh() {
        loadCommodities();
    }

    /**
     * Static wrappers that reach private members and fields from outside the instance; updatePrice
     * and reloadCommodities are the ones the network callbacks call.
     */
    public static void updatePrice(PlayTimeBuyDialog dialog, int price) {
        dialog.setPriceText(price);
    }

    public static void reloadCommodities(PlayTimeBuyDialog dialog) {
        dialog.loadCommodities();
    }

    public static LoadingView getLoadingView(PlayTimeBuyDialog dialog) {
        return dialog.loadingView;
    }

    public static int getSelectedIndex(PlayTimeBuyDialog dialog) {
        return dialog.selectedIndex;
    }

    public static PlayTimeCommodityAdapter getAdapter(PlayTimeBuyDialog dialog) {
        return dialog.adapter;
    }

    public static TextView getOfferTips(PlayTimeBuyDialog dialog) {
        return dialog.offerTips;
    }

    public static LoadingDialog getProgressDialog(PlayTimeBuyDialog dialog) {
        return dialog.progressDialog;
    }

    public static TextView getMyCoins(PlayTimeBuyDialog dialog) {
        return dialog.myCoins;
    }
}
