// Stand-in for Tencent's TUIKit chat UI kit (not available here): click on a pop-up menu entry.
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
