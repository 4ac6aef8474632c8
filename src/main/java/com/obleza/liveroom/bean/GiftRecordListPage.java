/*
 * One page of gift records, with its paging state inherited from the page field in PageData.
 */
package com.obleza.liveroom.bean;

import java.util.List;

public class GiftRecordListPage extends PageData {
    public List<GiftRecordInfo> giftRecordList;

    public List<GiftRecordInfo> getGiftRecordList() {
        return giftRecordList;
    }
}
