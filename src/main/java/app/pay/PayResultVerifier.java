/*
 * Asks the server whether an order was paid and updates the account and the screen from the
 * answer. queryPayResult shows a loading dialog and then enqueues the payResult request. On
 * failure it closes the dialog, logs a stat event and calls the message-carrying hook. On success
 * it updates the coin balance, may launch PayActivity and calls the plain hook. Both callbacks
 * finish the Activity passed in.
 */
package app.pay;

import android.app.Activity;
import android.widget.Toast;

import com.obleza.liveroom.R;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.obleza.liveroom.activity.PayActivity;
import com.obleza.liveroom.bean.AccountInfo;
import com.obleza.liveroom.bean.PayResultInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.AppPrefs;
import app.device.ToastUtils;
import app.device.UserSession;
import app.search.history.StatEvents;

public class PayResultVerifier {
    /**
     * 查询支付结果
     */
    public void queryPayResult(final Activity activity, final int result, final int result2, final String orderId) {
        // Only the dialog setup and the enqueue run inside this try; the callbacks run later, so
        // an exception thrown inside them is not caught here.
        try {
            final LoadingDialog loadingDialog = new LoadingDialog(activity);
            loadingDialog.setLoadingText(activity.getString(R.string.pay_wait_pay_result))
                    .setSuccessText(activity.getString(R.string.pay_success))
                    .setInterceptBack(true)
                    .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                    .closeSuccessAnim().setShowTime(1L).setRepeatCount(1).show();

            ApiClient.api().payResult(orderId).enqueue(new ApiCallback<PayResultInfo>() {
                @Override
                public void onFail(int status, @Nullable String message) {
                    loadingDialog.close();

                    ToastUtils.makeText(activity, R.string.pay_failed_and_retry, Toast.LENGTH_SHORT).show();

                    StatEvents.PayEvents.onVerifyFailed(orderId, String.valueOf(status), message);

                    // The message records the status and message received by onFail; result and
                    // result2 pass through unchanged.
                    retryPayCheckWithMessage(PayResultVerifier.this, activity, result, result2, orderId, "支付成功，后台验证失败, status is " + status + ", message is " + message);

                    activity.finish();
                }

                @Override
                public void onSuccess(@NonNull ApiResult<PayResultInfo> response) {
                    loadingDialog.loadSuccess();

                    PayResultInfo payResultInfo = response.getData();
                    // A positive remainCoins replaces the cached AccountInfo directly, while null
                    // data or a balance of 0 triggers a refresh; for example, remainCoins 50 sets
                    // 50, but 0 asks UserSession to reload.
                    if (payResultInfo != null && payResultInfo.getRemainCoins() > 0){
                        AccountInfo accountInfo = new AccountInfo(payResultInfo.getRemainCoins());
                        UserSession.getInstance().setAccountInfo(accountInfo);
                    } else {
                        UserSession.getInstance().refreshAccountInfo();
                    }

                    ToastUtils.makeText(activity, R.string.pay_success, Toast.LENGTH_SHORT).show();

                    // PayActivity is launched only when the stored pay type is 1; for any other
                    // value this Activity is just finished.
                    if (AppPrefs.getPayType(activity) == 1) {
                        PayActivity.launchForFinish(activity);
                    }

                    StatEvents.PayEvents.onVerifySuccess(orderId);

                    activity.finish();

                    // This hook runs after finish() is called; finish only requests teardown, so
                    // the Activity object handed on is still the one passed in.
                    retryPayCheck(PayResultVerifier.this, activity, result, result2, orderId);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void retryPayCheckWithMessage(PayResultVerifier payResultVerifier, Activity activity, int result, int result2, String orderId, String message) {
        payResultVerifier.handlePayCheckFailure(activity, result, result2, orderId, message);
    }

    private void handlePayCheckFailure(Activity activity, int result, int result2, String orderId, String message) {
    }

    public static void retryPayCheck(PayResultVerifier payResultVerifier, Activity activity, int result, int result2, String orderId) {
        payResultVerifier.handlePayCheckRetry(activity, result, result2, orderId);
    }

    private void handlePayCheckRetry(Activity activity, int result, int result2, String orderId) {
    }

    private void handlePayCheckSuccess(Activity activity, int result, int result2, String orderId) {
    }

}
