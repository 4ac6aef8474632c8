/*
 * Holds one emoji entry; id has no getter, so it is read only as a public field.
 */
package com.obleza.liveroom.bean;

/**
 * An emoji of room/micEmojiList.
 */
public class MicEmojiInfo {
    public int id;
    public String name;
    public String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
