/*
 * Starts an Alipay payment for a server-prepared order and routes the outcome. pay stores the
 * order id, takes the order string out of PayOrderInfo and calls PayTask.payV2 on a new thread.
 * The result map comes back through PayHandler on the thread that built this manager.
 * handleMessage parses the map into a PayResult, then either hands the order to PayResultVerifier,
 * asks the server to cancel, or dispatches a failure with the memo. Static accessors such as
 * getActivity and getOrderId let the handler and the runnables read the manager's fields.
 */
package app.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.PayOrderInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.AppPrefs;
import app.device.Logger;
import app.device.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AliPayManager {

    public static final String TAG = "AliPay";
    /**
     * Handler() with no Looper argument binds to the constructing thread's Looper, so this manager
     * must be created on a thread that has one, normally the main thread; otherwise construction
     * throws.
     */
    public PayHandler handler = new PayHandler(this);
    public Activity activity;
    public String orderId;
    /**
     * Holds the manager only weakly, so a queued result does not keep the manager and its Activity
     * alive; once the manager is collected, handleMessage drops the result.
     */
    public static class PayHandler extends Handler {

        public final WeakReference<AliPayManager> managerRef;

        public PayHandler(AliPayManager manager) {
            managerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only messages sent with sendMessage arrive here; Runnables given to post, like the
            // toast in pay, are run directly by the Handler and skip handleMessage.
            AliPayManager manager = managerRef.get();
            if (manager == null) {
                return;
            }
            // A null map yields a PayResult with every field null; TextUtils.equals(null, "9000")
            // is false, so such a result falls through to the failure branch.
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Logger.info(TAG, "alipay success " + payResult);
                //验证支付结果
                new PayResultVerifier().queryPayResult(getActivity(manager), 5003, 206, getOrderId(manager));
            } else if (TextUtils.equals(resultStatus, "6001")) {
                // 用户已取消支付
                Logger.warn(TAG, "alipay canceled " + payResult);

                ToastUtils.makeText(getActivity(manager), R.string.pay_cancel, Toast.LENGTH_SHORT).show();

                // Cancellation goes through cancelPayOnServer, which looks the order id up in
                // AppPrefs rather than using this manager's orderId.
                cancelPay(manager);

            } else {
                Logger.warn(TAG, "alipay failed " + payResult);
                // 支付失败或其他情况
                dispatchResult(manager, getOrderId(manager), PayResult.memoOf(payResult));

                ToastUtils.makeText(getActivity(manager), R.string.pay_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void cancelPay(AliPayManager manager) {
        manager.cancelPayOnServer();
    }
    public AliPayManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * orderId is overwritten before the environment check, so a second pay started before the
     * first result arrives makes the handler use the newer id.
     */
    public void pay(PayOrderInfo payOrderInfo, String orderId, int platform, int type) {
        this.orderId = orderId;
        if (checkPayEnvironment(orderId, platform, type)) {
            String orderInfo = getOrderInfo(payOrderInfo);
            // Null here means there is nothing to pay: the toast is posted through the handler and
            // no payment thread starts.
            if (orderInfo == null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.makeText(getActivity(AliPayManager.this), R.string.pay_failed_by_pay_order, Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
            final String aliPayInfo = orderInfo;
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until Alipay returns a result, which is why it runs on its own
                    // thread and not the caller's.
                    PayTask alipay = new PayTask(getActivity(AliPayManager.this));
                    Map<String, String> result = alipay.payV2(aliPayInfo, true);
                    Logger.info(TAG, "result:" + result.toString());
                    // 结果需要在主线程中进行处理
                    Message msg = new Message();
                    msg.obj = result;
                    getHandler(AliPayManager.this).sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    public static Activity getActivity(AliPayManager manager) {
        return manager.activity;
    }

    public static String getOrderId(AliPayManager manager) {
        return manager.orderId;
    }

    public static PayHandler getHandler(AliPayManager manager) {
        return manager.handler;
    }

    public static void dispatchResult(AliPayManager manager, String orderId, String msg){
        manager.handleResult(orderId, msg);
    }

    /**
     * 支付宝检测
     */
    public boolean checkPayEnvironment(String orderId, int platform, int type) {
        return true;
    }

    private void reportPayError(int platform, int type, String orderId, String msg) {
    }

    /**
     * Returns null when payOrderInfo or its AliPrePayOrder is null; otherwise it returns the
     * stored order string, which may itself be null.
     */
    public static String getOrderInfo(PayOrderInfo payOrderInfo) {
        if (payOrderInfo == null) {
            return null;
        }
        PayOrderInfo.AliPrePayOrder aliPrePayOrder = payOrderInfo.getAliPrePayOrder();
        if (aliPrePayOrder == null) {
            return null;
        }
        return aliPrePayOrder.getOrderInfo();
    }

    private void cancelPayOnServer() {
        // Uses the order id saved in AppPrefs, not the orderId field set by pay; the 2 passed to
        // payCancel is the value this log line prints as the platform.
        String cancelOrderId = AppPrefs.getPayOrderId(activity);
        Logger.info(TAG, "cancelPay: platForm 2 orderId: " + cancelOrderId);
        // The request is enqueued and not awaited; a failure is only logged and success does
        // nothing, so the user sees no outcome of the cancel.
        ApiClient.api().payCancel(cancelOrderId, 2).enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onFail(int status, @Nullable String message) {
                Logger.info(TAG, "AliPayCancel onError: status = " + status + " message = " + message);
            }

            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
            }
        });
    }

    public static class PayResult {
        public String resultStatus;
        public String result;
        public String memo;

        public static String memoOf(PayResult payResult) {
            return payResult.memo;
        }

        /**
         * Only the keys resultStatus, result and memo are copied; other keys are ignored, and a
         * missing key leaves its field null.
         */
        public PayResult(Map<String, String> rawResult) {

            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @NonNull
        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }
    }

    private void handleResult(String orderId, String msg) {
        if (activity == null) {
        }
    }

}
