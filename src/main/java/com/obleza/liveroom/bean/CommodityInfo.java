/*
 * One purchasable item: the coins it grants, an integer price, a display price string, a label, a
 * title and a selected flag. Every field has a matching getter and setter.
 */
package com.obleza.liveroom.bean;

public class CommodityInfo {
    public int coins;
    public String id;
    public String label;
    /**
     * price and showPrice are separate fields, so setting one never updates the other; callers
     * must keep them consistent.
     */
    public int price;
    /**
     * Toggled through setSelected. Nothing here clears the flag on other items, so any
     * single-selection rule lives with the caller.
     */
    public boolean selected;
    public String showPrice;
    public String title;

    public int getCoins() {
        return coins;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getPrice() {
        return price;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }


    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
