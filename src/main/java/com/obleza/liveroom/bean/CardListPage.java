/*
 * One page of cards, with its paging state inherited from the page field in PageData.
 */
package com.obleza.liveroom.bean;

import java.util.List;

public class CardListPage extends PageData {
    public List<CardInfo> cardList;


    public List<CardInfo> getCardList() {
        return cardList;
    }
}
