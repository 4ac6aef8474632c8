package com.tencent.qcloud.tim.bean;

/**
 * System message carried as UTF-8 JSON in a TIMCustomElem. type 1 draws a card (title, date,
 * image, HTML content, "more"), type 2 a plain bubble (title, image, HTML content). Clicks open
 * targetUrl through TIMMiddleActivity.
 */
public class CustomMessage {
    private int type;
    private String title;
    private String date;
    private String image;
    private String content;
    private String targetUrl;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
