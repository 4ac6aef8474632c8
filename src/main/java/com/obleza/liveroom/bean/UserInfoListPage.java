/*
 * Adds a list of UserInfo entries to the paging data inherited from PageData.
 */
package com.obleza.liveroom.bean;

import com.obleza.liveroom.room.bean.UserInfo;

import java.util.List;

public class UserInfoListPage extends PageData {
    public List<UserInfo> userInfoList;

    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }
}
