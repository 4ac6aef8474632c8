/*
 * Pairs an int version with a list of integer user ids, both exposed as stored through getters.
 */
package com.obleza.liveroom.room.bean;

import java.util.List;

public class QueueMicSeatListUpdateInfo
{
    public int version;

    public List<Integer> userIds;

    public List<Integer> getUserIds()
    {
        return userIds;
    }

    public int getVersion()
    {
        return version;
    }
}
