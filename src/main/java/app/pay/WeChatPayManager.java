/*
 * Launches a WeChat payment from a server-prepared order. The constructor creates the IWXAPI and
 * registers the app id. pay checks that WeChat is installed and new enough, copies the pre-pay
 * fields into a PayReq and sends it. Nothing here receives the payment result.
 */
package app.pay;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.PayOrderInfo;

import app.device.Logger;
import app.device.ToastUtils;

/**
 * 微信支付
 */
public class WeChatPayManager {

    public static final String TAG = "WeiXinPay";

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public IWXAPI wxApi;
    public Activity activity;

    public WeChatPayManager(Activity activity) {
        // IWXAPI 是第三方app和微信通信的openApi接口
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        // 将该app注册到微信
        wxApi.registerApp(WECHAT_APP_ID);
        this.activity = activity;
    }

    /**
     * Both failure paths show a long toast and call reportPayError before returning false.
     */
    public boolean checkWeChatInstalled(String orderId, int platform, int type) {
        // 检查环境
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.makeText(activity, R.string.pay_weixin_no_install, Toast.LENGTH_LONG).show();
            reportPayError(type, platform, orderId, activity.getResources().getString(R.string.pay_weixin_no_install));
            return false;
        }else if (wxApi.getWXAppSupportAPI() < 570425345) {

            ToastUtils.makeText(activity, R.string.pay_weixin_no_support, Toast.LENGTH_LONG).show();
            reportPayError(type, platform, orderId, activity.getResources().getString(R.string.pay_weixin_no_support));
            return false;
        }
        return true;
    }

    private void reportPayError(int platform, int type, String orderId, String msg) {
    }

    public void pay(PayOrderInfo payOrderInfo, String orderId, int platform, int type) {
        if (!checkWeChatInstalled(orderId, platform, type)) {
            return;
        }

        if (null != wxApi && null != payOrderInfo) {
            PayReq payReq = new PayReq();
            payReq.appId = WECHAT_APP_ID;
            // getPrePayOrder() must be non-null, since each field below reads from it.
            payReq.partnerId = payOrderInfo.getPrePayOrder().getPartnerId();
            payReq.prepayId = payOrderInfo.getPrePayOrder().getPrepayId();
            payReq.nonceStr = payOrderInfo.getPrePayOrder().getNonceStr();
            payReq.timeStamp = payOrderInfo.getPrePayOrder().getTimeStamp();
            payReq.packageValue = payOrderInfo.getPrePayOrder().getPackageValue();
            payReq.sign = payOrderInfo.getPrePayOrder().getSign();
            // extData carries this app's orderId with the request, separate from the prepayId
            // issued for the order.
            payReq.extData = orderId;

            // 在支付之前，将应用唯一标识注册给微信
            // 此调用在初始化时已调用过一次
            if (wxApi.registerApp(WECHAT_APP_ID)) {
                boolean issend = wxApi.sendReq(payReq);
                // A true from sendReq only means the request was handed to WeChat, not that the
                // payment succeeded.
                if (issend) {
                    Logger.info(TAG, "sendReq ok，正常调起支付");
                } else {
                    Logger.info(TAG, "sendReq error");
                    reportPayError(type, platform, orderId, "sendReq error");
                }
            }

            Logger.info(TAG, "PayReq：\n" +
                    "payReq.appId=" + payReq.appId + "\n" +
                    "payReq.partnerId=" + payReq.partnerId + "\n" +
                    "payReq.prepayId=" + payReq.prepayId + "\n" +
                    "payReq.nonceStr=" + payReq.nonceStr + "\n" +
                    "payReq.timeStamp=" + payReq.timeStamp + "\n" +
                    "payReq.packageValue=" + payReq.packageValue + "\n" +
                    "payReq.sign=" + payReq.sign + "\n" +
                    "payReq.extData=" + payReq.extData);
        }
    }

}
