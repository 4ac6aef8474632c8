package com.obleza.liveroom.room.bean;

import java.util.List;

/**
 * Answer of giftWall: every gift with how many the user received, and how many kinds there are.
 */
public class GiftWallInfo {
    public int totalNum;
    public List<GiftListBean> giftList;

    public int getTotalNum() {
        return totalNum;
    }

    public List<GiftListBean> getGiftList() {
        return giftList;
    }

    public static class GiftListBean {
        public String name;
        public String icon;
        public int num;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getNum() {
            return num;
        }
    }
}
