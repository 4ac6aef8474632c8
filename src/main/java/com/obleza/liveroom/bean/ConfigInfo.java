/*
 * Bundles configuration strings: URLs for the consume, pay, send-gift and receive-gift records,
 * the privacy and service agreement URLs, and an official QQ group with its key. Each field is a
 * plain String with a getter and a setter. None of them is validated, so any may be null or empty
 * when read.
 */
package com.obleza.liveroom.bean;

public class ConfigInfo {
    public String consumeRecordUrl;
    /**
     * Paired by name with officialQQGroupKey, but the two are set independently, so one may be
     * present without the other.
     */
    public String officialQQGroup;
    public String officialQQGroupKey;
    public String payRecordUrl;
    public String privacyAgreementUrl;
    public String receiveGiftRecordUrl;
    public String sendGiftRecordUrl;
    public String serviceAgreementUrl;


    public String getConsumeRecordUrl() {
        return consumeRecordUrl;
    }

    public String getOfficialQQGroup() {
        return officialQQGroup;
    }

    public String getOfficialQQGroupKey() {
        return officialQQGroupKey;
    }

    public String getPayRecordUrl() {
        return payRecordUrl;
    }

    public String getPrivacyAgreementUrl() {
        return privacyAgreementUrl;
    }

    public String getReceiveGiftRecordUrl() {
        return receiveGiftRecordUrl;
    }

    public String getSendGiftRecordUrl() {
        return sendGiftRecordUrl;
    }

    public String getServiceAgreementUrl() {
        return serviceAgreementUrl;
    }

    /**
     * No setter here checks the format of its argument; each value is stored and later returned
     * exactly as given.
     */
    public void setConsumeRecordUrl(String consumeRecordUrl) {
        this.consumeRecordUrl = consumeRecordUrl;
    }

    public void setOfficialQQGroup(String officialQQGroup) {
        this.officialQQGroup = officialQQGroup;
    }

    public void setOfficialQQGroupKey(String officialQQGroupKey) {
        this.officialQQGroupKey = officialQQGroupKey;
    }

    public void setPayRecordUrl(String payRecordUrl) {
        this.payRecordUrl = payRecordUrl;
    }

    public void setPrivacyAgreementUrl(String privacyAgreementUrl) {
        this.privacyAgreementUrl = privacyAgreementUrl;
    }

    public void setReceiveGiftRecordUrl(String receiveGiftRecordUrl) {
        this.receiveGiftRecordUrl = receiveGiftRecordUrl;
    }

    public void setSendGiftRecordUrl(String sendGiftRecordUrl) {
        this.sendGiftRecordUrl = sendGiftRecordUrl;
    }

    public void setServiceAgreementUrl(String serviceAgreementUrl) {
        this.serviceAgreementUrl = serviceAgreementUrl;
    }
}
