/*
 * Request body for sending a gift: gift id, count, receiving user ids and an order id.
 */
package com.obleza.liveroom.http.body;

import java.util.List;

public class BodySendGift {
    public int id;

    public BodySendGift(int id, int num, List<Integer> receiveUserIds, String orderId) {
        this.id = id;
        this.num = num;
        this.receiveUserIds = receiveUserIds;
        // The orderId argument is stored in the field named tag.
        this.tag = orderId;
    }

    public int num;

    public List<Integer> receiveUserIds;

    public String tag;
}
