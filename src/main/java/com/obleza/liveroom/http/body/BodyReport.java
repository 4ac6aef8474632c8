/*
 * Request body for reporting a room, made of a report id, room id, image list and text content,
 * all stored exactly as passed.
 */
package com.obleza.liveroom.http.body;

import java.util.List;

//举报房间
public class BodyReport {
    public String id;
    public String roomId;
    public List<String> images;
    public String content;

    public BodyReport(String id, String roomId, List<String> images, String content){
        this.id = id;
        this.roomId = roomId;
        this.images = images;
        this.content = content;
    }
}
