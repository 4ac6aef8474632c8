/*
 * Pairs a version number with the UserInfo list it describes, read through two getters.
 */
package com.obleza.liveroom.room.bean;

import java.util.List;

public class UserListUpdateInfo {
    public int version;
    public List<UserInfo> userList;

    public int getVersion() {
        return version;
    }

    public List<UserInfo> getUserList() {
        return userList;
    }
}
