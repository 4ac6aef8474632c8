/*
 * Launches a QQ wallet payment from a server-prepared order. The constructor gets an IOpenApi for
 * the app id. pay first checks that mobile QQ is installed and supports the pay API, then copies
 * the QQ pre-pay fields from PayOrderInfo into a PayApi. It executes the PayApi only when
 * checkParams accepts it. Nothing here receives the payment result; the request only names a
 * callback scheme.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.PayOrderInfo;

import app.device.Logger;
import app.device.ToastUtils;

/**
 * QQ支付
 */
public class QqPayManager {

    public static final String TAG = "QQPay";

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    public IOpenApi openApi;
    public Activity activity;

    public QqPayManager(Activity activity) {
        openApi = OpenApiFactory.getInstance(activity, QQ_APP_ID);
        this.activity = activity;
    }

    /**
     * The checks run in order, installed first and pay-API support second, and stop at the first
     * miss with a long toast and a report; true means both passed.
     */
    public boolean checkQqInstalled(String orderId, int platform, int type) {
        // 检查环境
        if (!openApi.isMobileQQInstalled()) {
            ToastUtils.makeText(activity, R.string.pay_qq_no_install, Toast.LENGTH_LONG).show();
            reportPayError(type, platform, orderId, activity.getResources().getString(R.string.pay_qq_no_install));
            return false;
        }

        if (!openApi.isMobileQQSupportApi("pay")) {
            ToastUtils.makeText(activity, R.string.pay_qq_no_support, Toast.LENGTH_LONG).show();
            reportPayError(type, platform, orderId, activity.getResources().getString(R.string.pay_qq_no_support));
            return false;
        }
        return true;
    }

    private void reportPayError(int platform, int type, String orderId, String msg) {
    }

    public void pay(PayOrderInfo payOrderInfo, String orderId, int platform, int type) {
        if (!checkQqInstalled(orderId, platform, type)) {
            return;
        }

        // getQqPrePayOrder() must return non-null here, since every field below dereferences it.
        if (null != openApi && null != payOrderInfo) {
            PayApi payApi = new PayApi();
            payApi.serialNumber = payOrderInfo.getQqPrePayOrder().getSerialNumber();
            // The scheme is "qwallet" followed by the app id, so an app id of 123 gives
            // qwallet123.
            payApi.callbackScheme = "qwallet" + QQ_APP_ID;
            payApi.appId = QQ_APP_ID;
            payApi.nonce = payOrderInfo.getQqPrePayOrder().getNonce();
            // The timestamp string must be a plain decimal long; otherwise Long.parseLong throws
            // NumberFormatException, which nothing in this method catches.
            payApi.timeStamp = Long.parseLong(payOrderInfo.getQqPrePayOrder().getTimeStamp());
            payApi.tokenId = payOrderInfo.getQqPrePayOrder().getTokenId();
            payApi.bargainorId = payOrderInfo.getQqPrePayOrder().getBargainorId();
            payApi.sig = payOrderInfo.getQqPrePayOrder().getSig();
            payApi.sigType = payOrderInfo.getQqPrePayOrder().getSigType();
            // Both optional fields turn null or empty into "", so the PayApi never receives null
            // for them.
            payApi.pubAccHint = TextUtils.isEmpty(payOrderInfo.getQqPrePayOrder().getPubAccHint()) ? "" : payOrderInfo.getQqPrePayOrder().getPubAccHint();
            payApi.pubAcc = !TextUtils.isEmpty(payOrderInfo.getQqPrePayOrder().getPubAcc()) ? payOrderInfo.getQqPrePayOrder().getPubAcc() : "";

            // If checkParams rejects the request, execApi is skipped without feedback and the log
            // below still runs.
            if (payApi.checkParams())
                openApi.execApi(payApi);

            Logger.info(TAG, "QQPayApiParams：\n" +
                    "orderId=" + orderId + "\n" +
                    "payApi.serialNumber=" + payApi.serialNumber + "\n" +
                    "payApi.callbackScheme=" + payApi.callbackScheme + "\n" +
                    "payApi.appId=" + payApi.appId + "\n" +
                    "payApi.nonce=" + payApi.nonce + "\n" +
                    "payApi.timeStamp=" + payApi.timeStamp + "\n" +
                    "payApi.tokenId=" + payApi.tokenId + "\n" +
                    "payApi.bargainorId=" + payApi.bargainorId + "\n" +
                    "payApi.sig=" + payApi.sig + "\n" +
                    "payApi.sigType=" + payApi.sigType + "\n" +
                    "payApi.pubAccHint=" + payApi.pubAccHint + "\n" +
                    "payApi.pubAcc=" + payApi.pubAcc);
        }
    }
}
