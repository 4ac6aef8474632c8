/*
 * Adapts the UI kit chat layout: it clears the background behind the group-apply bar, loads
 * history from the network or from local storage depending on the SDK connection flag, and turns
 * some error codes into localized toast text. A null anchor message marks a first load, whose
 * result replaces the data provider, while later pages leave the provider alone here. A successful
 * send scrolls the list to the end on the UI thread.
 */
package com.tencent.qcloud.tim.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.obleza.liveroom.R;

import androidx.annotation.Nullable;

public class CustomChatLayout extends ChatLayout {
    public CustomChatLayout(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // super.init() must run first because it sets up mGroupApplyLayout, which is read on the
        // next line.
        super.init();
        ViewParent viewParent = mGroupApplyLayout.getParent();
        if (viewParent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) viewParent;
            viewGroup.setBackground(null);
        }
    }

    @Override
    public void loadChatMessages(MessageInfo lastMessage) {
        // Static flag; when false, history comes only from the local cache through
        // loadLocalChatMessages.
        if (NetWorkUtils.sIMSDKConnected) {
            getChatManager().loadChatMessages(lastMessage, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // Only a first load installs the returned provider; for paged loads the data
                    // is ignored here.
                    if (lastMessage == null && data != null) {
                        setDataProvider((ChatProvider) data);
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // Codes 6014 and 6208 share one string resource; any other code shows the SDK
                    // message as is.
                    ToastUtil.toastShortMessage(errCode == 6014 || errCode == 6208 ? getContext().getString(R.string.im_6208) : errMsg);
                    // A failed first load sets the provider to null instead of keeping the
                    // previous data.
                    if (lastMessage == null) {
                        setDataProvider(null);
                    }
                }
            });
        } else {
            getChatManager().loadLocalChatMessages(lastMessage, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    if (lastMessage == null && data != null) {
                        setDataProvider((ChatProvider) data);
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // Local load errors map no codes and show the raw message in a long toast.
                    ToastUtil.toastLongMessage(errMsg);
                    if (lastMessage == null) {
                        setDataProvider(null);
                    }
                }
            });
        }
    }

    @Override
    public void loadMessages() {
        // An empty adapter passes null, so loadChatMessages treats the call as a first load.
        loadChatMessages(mAdapter.getItemCount() > 0 ? mAdapter.getItem(1) : null);
    }

    @Override
    public void sendMessage(MessageInfo message, boolean resend) {
        getChatManager().sendMessage(message, resend, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // scrollToEnd is posted through BackgroundTasks so that it runs on the UI thread.
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scrollToEnd();
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Same mapping as for loads, plus 80001, which gets its own string; other codes
                // keep the SDK text.
                if (errCode == 6014 || errCode == 6208) {
                    errMsg = getContext().getString(R.string.im_6208);
                } else if (errCode == 80001) {
                    errMsg = getContext().getString(R.string.im_80001);
                }
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    public CustomChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomChatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
