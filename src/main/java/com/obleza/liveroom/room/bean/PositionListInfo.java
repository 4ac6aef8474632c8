/*
 * Holds a list of positions; the constructor keeps the caller's list reference, so later changes
 * to that list show here.
 */
package com.obleza.liveroom.room.bean;

import java.util.List;

/**
 * 描述：麦位变动时发送给服务端的数据
 */
public class PositionListInfo {
  public List<Integer> positions;

  public List<Integer> getPositions() {
    return positions;
  }

  public PositionListInfo(List<Integer> positions) {
    this.positions = positions;
  }

}
