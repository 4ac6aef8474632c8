/*
 * Shows the coin recharge screen: it loads the commodity list from the server, lets the user pick
 * one commodity and a payment platform, and creates an order that is handed to the WeChat, Alipay
 * or QQ payment manager. Commodity selection lives in the CommodityAdapter's list items, and
 * selectedCommodityIndex keeps the chosen slot across reloads. The displayed coin balance comes
 * from UserSession and is refreshed whenever a local account-update broadcast arrives. The
 * receiver is registered in onCreate and removed in onDestroy. The screen can be closed from
 * outside by relaunching it with PAY_FINISH_EXTRA.
 */
package com.obleza.liveroom.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.obleza.liveroom.bean.AccountInfo;
import com.obleza.liveroom.bean.CommodityInfo;
import com.obleza.liveroom.bean.PayCommodityInfo;
import com.obleza.liveroom.bean.PayOrderInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.widgets.LoadingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

import app.room.adapter.CommodityAdapter;
import app.room.base.BaseRoomActivity;
import app.device.AppPrefs;
import app.device.DensityUtils;
import app.device.ToastUtils;
import app.device.UserSession;
import app.pay.AliPayManager;
import app.pay.QqPayManager;
import app.pay.WeChatPayManager;
import recycler.selection.GridSpacingItemDecoration;
import app.search.history.PayEvents;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 充值界面
 */
public class PayActivity extends BaseRoomActivity implements View.OnClickListener, CommodityAdapter.OnCommodityClickListener,
        LoadingView.OnRefreshListener {

    /**
     * Intent key for the int extra that onCreate reads into payType.
     */
    public static final String PAY_TYPE_EXTRA = "pay_type";

    /**
     * Intent key for a boolean extra; onNewIntent finishes the screen when it is true.
     * launchForFinish sets it.
     */
    public static final String PAY_FINISH_EXTRA = "pay_finish";

    /**
     * Value payType keeps when the launch intent carries no PAY_TYPE_EXTRA.
     */
    public static final int PAY_TYPE_UNSET = 0;

    public static final int PAY_TYPE_DEFAULT = 1;

    public static final int PAY_TYPE_WX = 1;

    /**
     * Read from the launch intent in onCreate. After an order is created it is written to AppPrefs
     * together with the order id.
     */
    public int payType = PAY_TYPE_UNSET;

    public TextView coinsView;

    public ScrollView scrollView;

    public RecyclerView commodityRecyclerView;

    public CommodityAdapter commodityAdapter;

    public ImageView noCommodityIcon;

    public TextView noCommodityDestView;

    public RadioGroup platformRadioGroup;

    public LoadingView loadingView;

    public TextView submitPayView;

    public CheckBox policyCheckBox;

    /**
     * Created lazily by registerAccountReceiver and reused if it already exists, so the same
     * instance is unregistered in onDestroy.
     */
    public AccountUpdateReceiver accountUpdateReceiver;

    /**
     * Position of the commodity last submitted for payment. It starts at 0, so the first load
     * selects the first item, and a reload selects the same slot again when the new list is long
     * enough.
     */
    public int selectedCommodityIndex;

    /**
     * Each payment manager is created on first use, either by the environment check in
     * startPayment or by the order callback, and is then reused for later payments.
     */
    public WeChatPayManager wxPayHelper;

    public QqPayManager qqPayHelper;

    public AliPayManager aliPayHelper;

    /**
     * Binds views and listeners, then starts loading. loadCommodities runs last because it toggles
     * the loading view, scroll view, submit button and checkbox that are looked up here.
     */
    public void initViews() {
        findViewById(R.id.back).setOnClickListener(this);
        coinsView = findViewById(R.id.coins);
        refreshCoinsView();
        findViewById(R.id.tradeCenter).setOnClickListener(this);
        scrollView = findViewById(R.id.scrollView);
        commodityRecyclerView = findViewById(R.id.commodityRecyclerView);
        // Spacing is given in dp and converted to pixels for a three-column grid, with 8dp between
        // items and 3dp between rows.
        int margin = DensityUtils.dp2px(8f);
        int vSpace = DensityUtils.dp2px(3f);
        commodityRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, margin, vSpace, false));
        commodityAdapter = new CommodityAdapter(this);
        commodityRecyclerView.setAdapter(commodityAdapter);
        commodityAdapter.setListener(this);
        noCommodityIcon = findViewById(R.id.payNoCommodityIcon);
        noCommodityDestView = findViewById(R.id.payNoCommodityDest);
        platformRadioGroup = findViewById(R.id.payPlatformRadioGroup);
        // Only the WeChat and Alipay codes are mapped to a radio button. Any other stored mode
        // leaves whatever check the layout declares.
        int defaultMode = AppPrefs.getPayModeDefault(this);
        switch (defaultMode) {
            case PayOrderInfo.WX_PAY:
                platformRadioGroup.check(R.id.wx_pay_rb);
                break;
            case PayOrderInfo.ALI_PAY:
                platformRadioGroup.check(R.id.ali_pay_rb);
                break;
        }
        loadingView = findViewById(R.id.loading);
        loadingView.setOnRefreshListener(this);
        submitPayView = findViewById(R.id.submitPay);
        submitPayView.setOnClickListener(this);
        policyCheckBox = findViewById(R.id.payPolicy);
        // LinkMovementMethod is required for the ClickableSpan in the policy text to receive taps.
        // Without it the highlighted text is coloured but not clickable.
        policyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        policyCheckBox.setText(buildPolicyText());
        TextView mPolicyMinor = findViewById(R.id.payPolicyMinor);
        mPolicyMinor.setMovementMethod(LinkMovementMethod.getInstance());
        mPolicyMinor.setText(buildMinorPolicyText());
        loadCommodities();
    }

    /**
     * 购买协议样式
     */
    private CharSequence buildPolicyText() {
        // Builds the purchase policy text. Every match of the pattern from pay_policy_match in
        // pay_policy_content is coloured and made clickable to open the agreement page.
        String content = this.getString(R.string.pay_policy_content);
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        String matchPolicy = this.getString(R.string.pay_policy_match);
        // The match string is compiled as a regular expression, so any regex metacharacters in
        // that resource are interpreted, not matched literally.
        Pattern pattern = Pattern.compile(matchPolicy);
        Matcher matcher = pattern.matcher(sb);
        while (matcher.find()) {
            final int start = matcher.start();
            final int end = matcher.end();
            final ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the agreement page in WebActivity with an empty title, passing the
                    // same 5000 value that launch puts under "type".
                    WebActivity.start(PayActivity.this, "",
                            "http://agreement.example/pay-agreement.html", 5000);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Suppresses the default link underline. The colour comes from the separate
                    // ForegroundColorSpan.
                    ds.setUnderlineText(false);
                }
            };
            sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textTitle)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The clickable span is inclusive at its end, while the colour span is exclusive at
            // both ends.
            sb.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return sb;
    }

    /**
     * Returns the minor policy text without any spans, even though its view also has
     * LinkMovementMethod set.
     */
    private CharSequence buildMinorPolicyText() {
        String content = this.getString(R.string.pay_policy_minor_content);
        return new SpannableStringBuilder(content);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            // 返回键
            finish();
        } else if (id == R.id.submitPay) {
            // 提交支付
            submitPay();
        } else if (id == R.id.tradeCenter) {
            // 交易中心
            Intent intent = new Intent(this, TradeRecordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Hides the content, submit button and policy checkbox while the request runs, and shows the
     * loading view. Both callbacks restore or replace that state, and onRefresh calls this again
     * to retry.
     */
    private void loadCommodities() {
        loadingView.setState(LoadingView.STATE_LOADING);
        scrollView.setVisibility(View.GONE);
        submitPayView.setVisibility(View.GONE);
        policyCheckBox.setVisibility(View.GONE);
        retrofit2.Call<ApiResult<PayCommodityInfo>> call = ApiClient.api().payCommodityList();
        call.enqueue(new ApiCallback<PayCommodityInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<PayCommodityInfo> result) {
                // The content is shown again before the list is checked. If the list is empty,
                // showEmptyState then hides the grid and disables submit.
                loadingView.setState(LoadingView.STATE_HIDDEN);
                scrollView.setVisibility(View.VISIBLE);
                submitPayView.setVisibility(View.VISIBLE);
                policyCheckBox.setVisibility(View.VISIBLE);
                PayCommodityInfo payCommodityInfo = result.getData();
                if (payCommodityInfo == null) {
                    showEmptyState();
                } else {
                    List<CommodityInfo> commodityList = payCommodityInfo.getCommodityInfoList();
                    if (commodityList != null && commodityList.size() > 0) {
                        hideEmptyState();
                        // Restores the previous selection when it still exists. For example, with
                        // selectedCommodityIndex 4 and a new list of 3 items, the first item is
                        // selected instead.
                        if (commodityList.size() > selectedCommodityIndex) {
                            commodityList.get(selectedCommodityIndex).setSelected(true);
                        } else {
                            commodityList.get(0).setSelected(true);
                        }
                        commodityAdapter.setCommodities(commodityList);
                    } else {
                        showEmptyState();
                    }
                }
            }

            @Override
            public void onFail(int responseCode, @Nullable String message) {
                // On failure the empty state is prepared behind the error state of the loading
                // view, whose refresh action calls onRefresh.
                showEmptyState();
                loadingView.setState(LoadingView.STATE_ERROR, getString(R.string.request_error_get_data_failed), "");
            }
        });
        addRequest(call);
    }

    /**
     * Submit is disabled, and the grid is set to GONE, which submitPay also checks before doing
     * anything.
     */
    private void showEmptyState() {
        commodityRecyclerView.setVisibility(View.GONE);
        noCommodityIcon.setVisibility(View.VISIBLE);
        noCommodityDestView.setVisibility(View.VISIBLE);
        submitPayView.setEnabled(false);
    }

    private void hideEmptyState() {
        commodityRecyclerView.setVisibility(View.VISIBLE);
        noCommodityIcon.setVisibility(View.GONE);
        noCommodityDestView.setVisibility(View.GONE);
        submitPayView.setEnabled(true);
    }

    /**
     * Guards run in order: the policy must be accepted, then the commodity grid must be visible,
     * then a platform group must exist. Only then are the platform and the selected commodity
     * read.
     */
    private void submitPay() {
        if (!policyCheckBox.isChecked()) {
            ToastUtils.fromRes(this, R.string.pay_policy_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        if (commodityRecyclerView.getVisibility() == View.GONE) {
            return;
        }
        if (platformRadioGroup == null) {
            return;
        }
        // The checked button's tag holds the platform code as a String. A non-String tag falls
        // back to the WeChat code.
        RadioButton rb = findViewById(platformRadioGroup.getCheckedRadioButtonId());
        Object tagPayType = rb.getTag();
        String payType = String.valueOf(PayOrderInfo.WX_PAY);
        if (tagPayType instanceof String) {
            payType = (String) tagPayType;
        }
        if (commodityAdapter == null || commodityAdapter.getCommodities() == null) {
            return;
        }
        List<CommodityInfo> commodities = commodityAdapter.getCommodities();
        // The first selected commodity is paid for and its position remembered. The create-order
        // event is logged after startPayment returns, including when it returned early on a failed
        // environment check.
        for (int i = 0; i < commodities.size(); i++) {
            CommodityInfo commodity = commodities.get(i);
            if (commodity.isSelected()) {
                selectedCommodityIndex = i;
                startPayment(commodity, payType);
                PayEvents.payCreateOrder(commodity.getId(), String.valueOf(commodity.getPrice()), payType);
                break;
            }
        }
    }

    /**
     * 支付行为
     *
     * @param commodity 金额信息
     * @param payMethod 支付平台编号
     */
    private void startPayment(final CommodityInfo commodity, final String payMethod) {
        // The platform string is parsed to an int. A code that matches none of the three branches
        // skips every environment check and goes straight to the order request.
        int payPlatform = Integer.parseInt(payMethod);
        if (payPlatform == PayOrderInfo.WX_PAY) {
            if (wxPayHelper == null) {
                wxPayHelper = new WeChatPayManager(this);
            }
            // When the check reports false, no order is requested. The check receives the
            // commodity id, fromSource and roomType.
            boolean weChatInstalled = wxPayHelper.checkWeChatInstalled(
                    commodity.getId(), fromSource, roomType);
            if (!weChatInstalled) {
                return;
            }
        } else if (payPlatform == PayOrderInfo.QQ_PAY) {
            if (qqPayHelper == null) {
                qqPayHelper = new QqPayManager(this);
            }
            boolean qqInstalled = qqPayHelper.checkQqInstalled(
                    commodity.getId(), fromSource, roomType);
            if (!qqInstalled) {
                return;
            }
        } else if (payPlatform == PayOrderInfo.ALI_PAY) {
            if (aliPayHelper == null) {
                aliPayHelper = new AliPayManager(this);

            }
            boolean aliPayReady = aliPayHelper.checkPayEnvironment(
                    commodity.getId(), fromSource, roomType);
            if (!aliPayReady) {
                return;
            }
        }
        // The dialog intercepts back while the order request runs. It is ended by loadSuccess on
        // success or by close on failure.
        final LoadingDialog waitDialog = new LoadingDialog(this);
        waitDialog.setLoadingText(getResources().getString(R.string.pay_wait_pay_order))
                .setSuccessText(getResources().getString(R.string.pay_order_success)).setInterceptBack(true)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .closeSuccessAnim().setShowTime(1L).setRepeatCount(1).show();
        // The order request sends the commodity id, price, coins and the numeric platform.
        retrofit2.Call<ApiResult<PayOrderInfo>> call = ApiClient.api().payOrder(
                commodity.getId(), commodity.getPrice(), commodity.getCoins(), payPlatform);
        call.enqueue(new ApiCallback<PayOrderInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<PayOrderInfo> result) {
                waitDialog.loadSuccess();
                PayOrderInfo payOrderInfo = result.getData();
                // A missing order or order id counts as a failure: a toast is shown and an error
                // event is logged with the code "200".
                if (payOrderInfo == null || payOrderInfo.getOrderId() == null) {
                    ToastUtils.fromRes(PayActivity.this, R.string.pay_failed_by_get_order, Toast.LENGTH_SHORT).show();
                    PayEvents.payError("200", "payOrderInfo or getOrderId is null");
                    return;
                }
                // Stores the payType field from the launch intent and the new order id before the
                // payment SDK takes over.
                AppPrefs.setPayType(PayActivity.this, payType);
                AppPrefs.setPayOrderId(PayActivity.this, payOrderInfo.getOrderId());
                PayEvents.payOrderCancel(payOrderInfo.getOrderId());
                // The payment manager is chosen by the platform returned in the order, not by the
                // radio selection. A value matching none of the cases launches nothing.
                int payPlatform = payOrderInfo.getPayPlatform();
                switch (payPlatform) {
                    case PayOrderInfo.WX_PAY:
                        if (wxPayHelper == null) {
                            wxPayHelper = new WeChatPayManager(PayActivity.this);
                        }
                        wxPayHelper.pay(payOrderInfo, payOrderInfo.getOrderId(), fromSource, roomType);
                        break;
                    case PayOrderInfo.ALI_PAY:
                        if (aliPayHelper == null) {
                            aliPayHelper = new AliPayManager(PayActivity.this);
                        }
                        aliPayHelper.pay(payOrderInfo, payOrderInfo.getOrderId(), fromSource, roomType);
                        break;
                    case PayOrderInfo.QQ_PAY:
                        if (qqPayHelper == null) {
                            qqPayHelper = new QqPayManager(PayActivity.this);
                        }
                        qqPayHelper.pay(payOrderInfo, payOrderInfo.getOrderId(), fromSource, roomType);
                        break;
                }
            }

            @Override
            public void onFail(int responseCode, @Nullable String message) {
                waitDialog.close();
                // Code 416 shows the commodity-expired message and reloads the list, keeping
                // selectedCommodityIndex. Code 499 shows the server's own message. Any other code
                // shows the generic order failure.
                if (responseCode == 416) {
                    ToastUtils.fromRes(PayActivity.this, R.string.pay_failed_by_commodity_expire, Toast.LENGTH_SHORT).show();
                    loadCommodities();
                } else if (responseCode == 499) {
                    ToastUtils.fromText(PayActivity.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.fromRes(PayActivity.this, R.string.pay_failed_by_get_order, Toast.LENGTH_SHORT).show();
                }
                // Every failure is logged with its response code as a string.
                PayEvents.payError(String.valueOf(responseCode), message);
            }
        });
        addRequest(call);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pay);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        Intent intent = getIntent();
        payType = intent.getIntExtra(PAY_TYPE_EXTRA, PAY_TYPE_UNSET);
        initViews();
        // Reports a page event with fromSource, which is not declared here and so is inherited
        // from the base activity.
        PayEvents.payPageClose(fromSource);
        registerAccountReceiver();
    }

    private void registerAccountReceiver() {
        if (accountUpdateReceiver == null) {
            accountUpdateReceiver = new AccountUpdateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_LOCAL_BROADCAST_UPDATE_ACCOUNT");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(accountUpdateReceiver, filter);
    }

    private void unregisterAccountReceiver() {
        if (accountUpdateReceiver != null) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(accountUpdateReceiver);
        }
    }

    /**
     * Shows "0" when the session has no account info.
     */
    private void refreshCoinsView() {
        AccountInfo accountInfo = UserSession.getInstance().getAccountInfo();
        if (accountInfo != null) {
            coinsView.setText(String.valueOf(accountInfo.getCoins()));
        } else {
            coinsView.setText("0");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a relaunch that reaches this running instance through onNewIntent is closed this
        // way. A missing extra defaults to false.
        boolean payFinish = intent.getBooleanExtra(PAY_FINISH_EXTRA, false);
        if (payFinish) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCommodityClick(int position, CommodityInfo commodityInfo, boolean refresh) {
        if (commodityAdapter == null) {
            return;
        }
        List<CommodityInfo> commodities = commodityAdapter.getCommodities();
        if (commodities == null) {
            return;
        }
        for (int i = 0; i < commodities.size(); i++) {
            CommodityInfo info = commodities.get(i);
            if (position == i) {
                commodityInfo.setSelected(true);
            } else if (info.isSelected()) {
                info.setSelected(false);
            }
        }
        if (refresh) {
            commodityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts fromSource under "from", the fixed value 5000 under "type", and the pay type under
     * PAY_TYPE_EXTRA.
     */
    public static void launch(Activity activity, int fromSource, int payType) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("from", fromSource);
        intent.putExtra("type", 5000);
        intent.putExtra(PAY_TYPE_EXTRA, payType);
        activity.startActivity(intent);
    }

    /**
     * For a Context that is not an Activity, FLAG_ACTIVITY_NEW_TASK is added because Android needs
     * it to start an activity from outside an activity. Activity contexts are delegated to the
     * other overload.
     */
    public static void launch(Context context, int fromSource, int payType) {
        if (context instanceof Activity) {
            launch((Activity) context, fromSource, payType);
            return;
        }
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("from", fromSource);
        intent.putExtra("type", 5000);
        intent.putExtra(PAY_TYPE_EXTRA, payType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts this activity with only PAY_FINISH_EXTRA set, so a running instance that receives it
     * through onNewIntent finishes.
     */
    public static void launchForFinish(Activity activity) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra(PAY_FINISH_EXTRA, true);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate.
        unregisterAccountReceiver();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {
        loadCommodities();
    }

    /**
     * Updates the coin view when the account-update action arrives. It is registered with
     * LocalBroadcastManager, so it only gets broadcasts sent inside this app.
     */
    public class AccountUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("ACTION_LOCAL_BROADCAST_UPDATE_ACCOUNT".equals(action)) {
                refreshCoinsView();
            }
        }
    }
}
