/*
 * Holds one coin balance as a long and defines equality by that balance alone. Two instances with
 * the same coins compare equal and hash alike, whatever object they are.
 */
package com.obleza.liveroom.bean;

import androidx.annotation.Nullable;

public class AccountInfo {
    public long coins;


    public AccountInfo(long coins) {
        this.coins = coins;
    }

    public long getCoins() {
        return coins;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AccountInfo) {
            AccountInfo info = (AccountInfo) obj;
            return this.coins == info.coins;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes through Long so that equal balances always give equal hashes, which keeps the
        // equals/hashCode contract.
        return Long.valueOf(coins).hashCode();
    }
}
