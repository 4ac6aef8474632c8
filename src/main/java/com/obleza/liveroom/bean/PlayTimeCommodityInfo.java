/*
 * Lists the play-time packages on offer together with an offer-tips string. The nested
 * CommodityInfo shadows the top-level bean CommodityInfo inside this file, so getCommodityInfoList
 * returns the nested type. That type has originalCoins and realCoins in place of coins and price.
 * Code that uses both types must qualify one of them.
 */
package com.obleza.liveroom.bean;

import java.util.List;

public class PlayTimeCommodityInfo {
    public List<CommodityInfo> commodityList;
    public String offerTips;


    public List<CommodityInfo> getCommodityInfoList() {
        return commodityList;
    }

    public String getOfferTips() {
        return offerTips;
    }

    /**
     * A play-time package: an id, a label, the play time as an int with separate display text, two
     * coin figures and a selected flag, each with a getter and a setter.
     */
    public static class CommodityInfo {
        public String id;
        public String label;
        /**
         * Stores two coin figures and computes nothing from them. A caller wanting the difference
         * subtracts them itself; for example, 100 and 80 give 20.
         */
        public int originalCoins;
        /**
         * playTime and showPlayTime are set independently, so this class does not derive the
         * display text from the number.
         */
        public int playTime;
        public int realCoins;
        public boolean selected;
        public String showPlayTime;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getOriginalCoins() {
            return originalCoins;
        }

        public int getPlayTime() {
            return playTime;
        }

        public int getRealCoins() {
            return realCoins;
        }

        public String getShowPlayTime() {
            return showPlayTime;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setOriginalCoins(int originalCoins) {
            this.originalCoins = originalCoins;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public void setRealCoins(int realCoins) {
            this.realCoins = realCoins;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setShowPlayTime(String showPlayTime) {
            this.showPlayTime = showPlayTime;
        }
    }
}
