/*
 * Wraps one int user id passed in at construction.
 */
package com.obleza.liveroom.room.bean;

public class UserIdInfo
{
    public int userId;

    public UserIdInfo(int userId)
    {
        this.userId = userId;
    }

    public int getUserId()
    {
        return userId;
    }
}
