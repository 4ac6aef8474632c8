/*
 * Request body carrying a list of position numbers, stored as given without copying.
 */
package com.obleza.liveroom.http.body;

import java.util.List;

/**
 * 描述：向服务器报告话筒或者游戏位置活动状态 Body
 */
public class BodyPositions {
  public List<Integer> positions;

  public BodyPositions(List<Integer> positions) {
    this.positions = positions;
  }
}
