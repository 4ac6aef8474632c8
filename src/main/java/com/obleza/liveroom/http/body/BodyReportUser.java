/*
 * Request body for reporting a user, made of a report id, user id, image list and text content,
 * all stored exactly as passed.
 */
package com.obleza.liveroom.http.body;

import java.util.List;

//举报用户
public class BodyReportUser {
    public String id;
    public String userId;
    public List<String> images;
    public String content;

    public BodyReportUser(String id, String userId, List<String> images, String content){
        this.id = id;
        this.userId = userId;
        this.images = images;
        this.content = content;
    }
}
