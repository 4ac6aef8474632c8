/*
 * Paging cursor with a zero-based page index and a total page count.
 */
package com.obleza.liveroom.bean;

import androidx.annotation.NonNull;

/**
 * 分页数据
 */
public class PageInfo {

    public int index;
    public int total;

    public int getIndex() {
        return index;
    }

    /**
     * Adds one without consulting hasNext, so it can point past the last page.
     */
    public int getNext(){
        return index+1;
    }

    public int getTotal() {
        return total;
    }

    /**
     * With index 2 and total 3, the test is 2 < 2, which is false, so there is no next page. With
     * total 0, any index of 0 or more gives false.
     */
    public boolean hasNext(){
        return index < total-1;
    }

    @NonNull
    @Override
    public String toString() {
        return "PageInfo{" +
                "index=" + index +
                ", total=" + total +
                '}';
    }
}
