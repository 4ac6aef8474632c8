/*
 * A titled list of purchasable CommodityInfo items. Its getter is getCommodityInfoList, although
 * the field is named commodityList.
 */
package com.obleza.liveroom.bean;

import java.util.List;

public class PayCommodityInfo {
    public String title;
    public List<CommodityInfo> commodityList;


    public List<CommodityInfo> getCommodityInfoList() {
        return commodityList;
    }

    public String getTitle() {
        return title;
    }
}
