/*
 * Holds one tab's page id, title and icon resource id, set by the constructor and read back
 * through getters; the public fields stay writable.
 */
package com.obleza.liveroom.bean;

public class TabInfo {
    public int pageId;
    public String title;
    public int iconResId;

    public TabInfo(int pageId, String title, int iconResId) {
        this.pageId = pageId;
        this.title = title;
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getPageId() {
        return pageId;
    }

    public String getTitle() {
        return title;
    }
}
