/*
 * Shows a chat screen whose input bar has capture, file, photo, video recording and extra input
 * turned off. onCreateView only styles the status bar and inflates the root view. All setup
 * happens in onResume: it reads the ChatInfo argument, starts an asynchronous profile lookup for
 * the title, builds the chat layout in initView and then installs custom message drawing through
 * ChatLayoutHelper. onDestroy leaves the chat only if that layout was built.
 */
package com.tencent.qcloud.tim.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.helper.ChatLayoutHelper;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.widgets.CustomChatLayout;
import com.obleza.liveroom.R;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息聊天界面
 */
public class ChatMessageFragment extends BaseFragment {

    /**
     * Set in onCreateView; initView looks up the chat layout inside it, so onCreateView must run
     * first.
     */
    public View mBaseView;
    public CustomChatLayout mChatLayout;
    public ChatInfo mChatInfo;
    public TitleBarLayout mTitleBar;

    /**
     * 初始化聊天界面信息
     */
    private void initView() {

        // The fields mChatLayout and mTitleBar are assigned only here, so they stay null until the
        // first onResume reaches this method.
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);

        // 禁用当前界面的聊天编辑操作
        InputLayout inputLayout = mChatLayout.getInputLayout();
        inputLayout.disableCaptureAction(true);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableSendPhotoAction(true);
        inputLayout.disableVideoRecordAction(true);
        inputLayout.disableMoreInput(true);

        mTitleBar = mChatLayout.getTitleBar();

        // 系统账号的会话显示系统消息标题
        if (mChatInfo.getId().startsWith("admin")) {
            mTitleBar.setTitle(getResources().getString(R.string.message_system), ITitleBarLayout.POSITION.MIDDLE);
        }


        mTitleBar.getRightGroup().setVisibility(View.GONE);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));


        // 点击关闭当前聊天界面
        mTitleBar.setOnLeftClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });


        MessageLayoutUI messageLayout = mChatLayout.getMessageLayout();
        messageLayout.setOnItemClickListener(
            new MessageLayout.OnItemClickListener() {
                @Override
                public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                    // The menu index passed on is one below the clicked position.
                    mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
                }

                @Override
                public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

                }
            });
        messageLayout.setAvatarRadius(6);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Dark status bar icons on a white bar match the white title bar set in initView.
        ImmersionBar.with(getActivity()).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        mBaseView = inflater.inflate(R.layout.fragment_chat, container, false);
        return mBaseView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check is needed because the layout is built only when onResume found a ChatInfo;
        // without it, a fragment destroyed earlier would throw here.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The arguments must hold a ChatInfo under "chatInfo". Without one the method returns
        // early: no view is built, no title is fetched and no custom drawing is installed.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }

        // 获取对方资料，用昵称作为标题
        ArrayList<String> identifiers = new ArrayList<>();
        identifiers.add(mChatInfo.getId());
        // The profile request is asynchronous, so initView below usually runs first and assigns
        // mTitleBar before the result arrives. The null check inside still covers a result that
        // comes earlier.
        TIMFriendshipManager.getInstance().getUsersProfile(identifiers, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // An empty result, a null profile or an empty nickname leaves the current title
                // unchanged; errors are ignored in the same way.
                if (timUserProfiles.size() > 0) {
                    TIMUserProfile userProfile = timUserProfiles.get(0);
                    if (mTitleBar != null && userProfile != null) {
                        String nickName = userProfile.getNickName();
                        if (!TextUtils.isEmpty(nickName))
                            mTitleBar.getMiddleTitle().setText(nickName);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });

        initView();

        // This must follow initView, because mChatLayout is assigned there and would otherwise be
        // null.
        new ChatLayoutHelper(getActivity()).customizeChatLayout(mChatLayout);

    }

}
