/*
 * Holds one payment order: the order id, a title, the payment platform code and three prepay
 * payloads. Two payloads are named for Ali and QQ, and the third, PrePayOrder, carries no platform
 * prefix. payPlatform takes one of the WX_PAY, ALI_PAY or QQ_PAY codes. Nothing here links the
 * code to a particular payload, so callers choose which getter to read.
 */
package com.obleza.liveroom.bean;

public class PayOrderInfo {
    /**
     * Codes meant for payPlatform. The field is a plain int, so any other value is stored
     * unchecked.
     */
    public static final int WX_PAY = 1;
    public static final int ALI_PAY = 2;
    public static final int QQ_PAY = 3;


    public String orderId;
    public int payPlatform;
    /**
     * The three payloads are separate fields, and none of the setters clears the others, so one
     * instance can hold several payloads at once.
     */
    public PrePayOrder prePayOrder;
    public AliPrePayOrder aliPrePayOrder;
    public QqPrePayOrder qqPrePayOrder;
    public String title;

    /**
     * Leaves every field null or zero. payPlatform therefore starts at 0, which matches none of
     * the three codes until it is set.
     */
    public PayOrderInfo() {
    }

    public AliPrePayOrder getAliPrePayOrder() {
        return aliPrePayOrder;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPayPlatform() {
        return payPlatform;
    }

    public PrePayOrder getPrePayOrder() {
        return prePayOrder;
    }

    public QqPrePayOrder getQqPrePayOrder() {
        return qqPrePayOrder;
    }

    public String getTitle() {
        return title;
    }

    public void setAliPrePayOrder(AliPrePayOrder aliPrePayOrder) {
        this.aliPrePayOrder = aliPrePayOrder;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayPlatform(int payPlatform) {
        this.payPlatform = payPlatform;
    }

    public void setPrePayOrder(PrePayOrder prePayOrder) {
        this.prePayOrder = prePayOrder;
    }

    public void setQqPrePayOrder(QqPrePayOrder qqPrePayOrder) {
        this.qqPrePayOrder = qqPrePayOrder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * An unprefixed prepay payload of six strings: nonce, package value, partner id, prepay id,
     * signature and timestamp. timeStamp is a String, so no numeric conversion happens here.
     */
    public static class PrePayOrder {
        public String nonceStr;
        public String packageValue;
        public String partnerId;
        public String prepayId;
        public String sign;
        public String timeStamp;

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }
    }

    /**
     * The Ali payload is a single orderInfo string; nothing in this class parses or splits it.
     */
    public static class AliPrePayOrder {
        public String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }
    }

    /**
     * The QQ payload holds its own nonce, a signature with its signature type, a timestamp, a
     * token id, a serial number, a bargainor id, and the pubAcc and pubAccHint values. All of them
     * are Strings stored without validation.
     */
    public static class QqPrePayOrder {
        public String bargainorId;
        public String nonce;
        public String pubAcc;
        public String pubAccHint;
        public String serialNumber;
        public String sig;
        public String sigType;
        /**
         * Shares its name with PrePayOrder.timeStamp, but the two classes have no common base
         * type, so code handling both payloads must treat them separately.
         */
        public String timeStamp;
        public String tokenId;

        public String getBargainorId() {
            return bargainorId;
        }

        public String getNonce() {
            return nonce;
        }

        public String getPubAcc() {
            return pubAcc;
        }

        public String getPubAccHint() {
            return pubAccHint;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getSig() {
            return sig;
        }

        public String getSigType() {
            return sigType;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setBargainorId(String bargainorId) {
            this.bargainorId = bargainorId;
        }

        public void setNonce(String nonce) {
            this.nonce = nonce;
        }

        public void setPubAcc(String pubAcc) {
            this.pubAcc = pubAcc;
        }

        public void setPubAccHint(String pubAccHint) {
            this.pubAccHint = pubAccHint;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setSig(String sig) {
            this.sig = sig;
        }

        public void setSigType(String sigType) {
            this.sigType = sigType;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }
    }
}
