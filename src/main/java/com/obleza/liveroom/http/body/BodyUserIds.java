/*
 * Request body that holds a list of user ids, keeping the caller's list reference.
 */
package com.obleza.liveroom.http.body;

import java.util.List;

/**
 * 描述：发送或取消喜欢、收藏或用户 Body
 */
public class BodyUserIds {
  public List<Integer> userIds;

  public BodyUserIds(List<Integer> userIds) {
    this.userIds = userIds;
  }
}
