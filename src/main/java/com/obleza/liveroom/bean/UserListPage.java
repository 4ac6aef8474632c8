/*
 * Same shape as UserInfoListPage, but the list is named userList; searchUser returns this type.
 */
package com.obleza.liveroom.bean;

import com.obleza.liveroom.room.bean.UserInfo;

import java.util.List;

public class UserListPage extends PageData {
    public List<UserInfo> userList;

    public List<UserInfo> getUserList() {
        return userList;
    }
}
