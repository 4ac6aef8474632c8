/*
 * Wraps a single icon URL string behind a getter.
 */
package com.obleza.liveroom.bean;

public class IconUrlInfo {
    public String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }
}
