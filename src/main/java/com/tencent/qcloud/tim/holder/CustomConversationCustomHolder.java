package com.tencent.qcloud.tim.holder;

import android.view.View;

/**
 * A custom conversation row (view type 2, layout conversation_custom_adapter). It shows the
 * same fields as a common row; only the layout differs.
 */
public class CustomConversationCustomHolder extends CustomConversationCommonHolder {

    public CustomConversationCustomHolder(View itemView) {
        super(itemView);
    }
}
