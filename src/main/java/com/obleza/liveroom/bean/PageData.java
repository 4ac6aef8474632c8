/*
 * Base for paged results such as CardListPage and GiftRecordListPage, which add their own list
 * beside this shared page field.
 */
package com.obleza.liveroom.bean;

/**
 * 关联PageInfo
 */
public class PageData {
    public PageInfo page;

    public PageInfo getPage() {
        return page;
    }
}
