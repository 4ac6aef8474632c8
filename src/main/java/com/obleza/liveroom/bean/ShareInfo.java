package com.obleza.liveroom.bean;

/**
 * Answer of room/shareInfo: what a shared room link shows.
 */
public class ShareInfo {
    public String title;
    public String content;
    public String icon;
    public String url;
}
