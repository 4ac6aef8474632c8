/*
 * Groups one page of movies under category tabs. A title, a PageInfo cursor, the movie list and
 * the list of tabs travel together. Each tab pairs a key with a label.
 */
package com.obleza.liveroom.bean;

import com.obleza.liveroom.room.bean.MovieInfo;

import java.util.List;

/**
 * 带分类标签的影片列表
 */
public class MovieListWithTabInfo {


    public String title;
    /**
     * Carries the index and total of this page; PageInfo.hasNext decides whether another page of
     * movies can be requested.
     */
    public PageInfo page;
    public List<MovieInfo> movieList;
    public List<TabListBean> tabList;

    public List<MovieInfo> getMovieList() {
        return movieList;
    }

    public PageInfo getPage() {
        return page;
    }

    public List<TabListBean> getTabList() {
        return tabList;
    }

    public String getTitle() {
        return title;
    }

    public void setMovieList(List<MovieInfo> movieList) {
        this.movieList = movieList;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public void setTabList(List<TabListBean> tabList) {
        this.tabList = tabList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Pairs a tab's key with its label. It has the same shape as GameListWithTabInfo.TabListBean,
     * but it is a distinct type, so the two cannot be assigned to each other.
     */
    public static class TabListBean {
        public String key;
        public String label;

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
