/*
 * Recharge-flow analytics events. Each method forwards to StatEvents.send with a fixed event id
 * and its arguments as named attributes, every value turned into a string. StatEvents.PayEvents
 * extends this class, so the same methods can be called through either name.
 */
package app.search.history;

/**
 * Recharge events (also reached as StatEvents.PayEvents).
 */
public class PayEvents {

    /**
     * Ids and prices pass through as given; a null argument is sent as the text "null".
     */
    public static void payCreateOrder(String commodityId, String price, String payType) {
        StatEvents.send("pay_create_order", "commodityId", commodityId, "price", price, "payType", payType);
    }

    public static void payStart() {
        StatEvents.send("pay_start");
    }

    public static void payOrderCancel(String orderId) {
        StatEvents.send("pay_order_cancel", "orderId", orderId);
    }

    /**
     * code and message are separate attributes, so an empty message is still sent as "" and its
     * key is kept.
     */
    public static void payOrderFailed(String orderId, String code, String message) {
        StatEvents.send("pay_order_failed", "orderId", orderId, "code", code, "message", message);
    }

    public static void payOrderPaid(String orderId) {
        StatEvents.send("pay_order_paid", "orderId", orderId);
    }

    public static void payError(String code, String message) {
        StatEvents.send("pay_error", "code", code, "message", message);
    }

    public static void onVerifySuccess(String orderId) {
        StatEvents.send("pay_verify_success", "orderId", orderId);
    }

    public static void onVerifyFailed(String orderId, String code, String message) {
        StatEvents.send("pay_verify_failed", "orderId", orderId, "code", code, "message", message);
    }

    /**
     * The int from is sent as its decimal string; for example, 3 becomes "3".
     */
    public static void payPageClose(int from) {
        StatEvents.send("pay_page_close", "from", from);
    }
}
