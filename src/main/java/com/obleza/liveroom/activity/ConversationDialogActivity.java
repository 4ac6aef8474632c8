/*
 * Shows the conversation list as a bottom sheet two thirds of the screen tall, using the chat UI
 * kit's ConversationLayout with a custom adapter. onCreate registers with RxBus, shapes the
 * window, and inflates and keeps the content view. initViews then loads conversations
 * asynchronously and wires the title bar, item listeners and menu actions. Tapping a row opens
 * ChatDialogActivity for it, and long-pressing shows a pop menu anchored on the kept content view.
 * The close event from the chat sheet's close icon finishes this sheet too, and onDestroy
 * unregisters from RxBus.
 */
package com.obleza.liveroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.adapter.CustomConversationListAdapter;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.obleza.liveroom.R;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import app.room.base.BaseRoomActivity;
import app.device.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ConversationDialogActivity extends BaseRoomActivity {

    public ConversationLayout conversationLayout;
    public ConversationListLayout conversationList;
    /**
     * Menu for ordinary conversations, filled by initMenuActions.
     */
    public List<PopMenuAction> conversationMenuActions = new ArrayList<>();
    /**
     * Menu for ids starting with "admin". initMenuActions clears it and adds nothing, so
     * showPopMenu finds it empty and shows no menu for those ids.
     */
    public List<PopMenuAction> adminMenuActions = new ArrayList<>();
    /**
     * Kept so showPopMenu can anchor popups on it and post the auto-dismiss timer to it.
     */
    public View contentView;
    public PopupWindow popupWindow;

    /**
     * Any exception from building the intent or starting the activity is caught and printed, so
     * the caller gets no failure signal. Unlike the chat starters, this adds no NEW_TASK flag.
     */
    public static void start(Context context, int from) {
        try {
            Intent intent = new Intent(context, ConversationDialogActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("type", 4008);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before any view setup so the close event can reach this instance. onDestroy
        // undoes the registration.
        RxBus.get().register(this);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
// 设置窗体宽度布满,高度为屏幕的三分之二
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(null);
            window.setWindowAnimations(R.style.AnimBottomInOut);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Uses the same sizing as the chat sheet: a real screen height of 2400 px gives a 1600
            // px sheet.
            lp.height = DensityUtils.getScreenRealHeight() * 2 / 3;
            window.setAttributes(lp);
        }
        contentView = View.inflate(this, R.layout.activity_room_conversation, null);
        setContentView(contentView);
        overridePendingTransition(R.anim.anim_bottom_in, 0);
        initViews();
    }

    /**
     * Delivered on the main thread. The posted string is ignored.
     */
    @Subscribe(tags = {@Tag("ON_ROOM_CHAT_CONVERSATION_CLOSE")}, thread = EventThread.MAIN_THREAD)
    public void close(String data) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further close events from reaching a
        // destroyed activity.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Setting the transition after super.finish makes both the close icon and the RxBus close
        // event slide the sheet out downward.
        super.finish();
        overridePendingTransition(0, R.anim.anim_bottom_out);
    }

    private void initViews() {
        conversationLayout = findViewById(R.id.conversation_layout);
        conversationList = conversationLayout.getConversationList();
        IConversationAdapter adapter = new CustomConversationListAdapter();
        conversationList.setAdapter(adapter);

        // Loading is asynchronous, so the list stays empty until onSuccess hands the provider to
        // the adapter. On error, only a long toast appears.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("加载消息失败");
            }

            @Override
            public void onSuccess(Object data) {
                adapter.setDataProvider((ConversationProvider) data);
            }
        });

        initTitleBar();
        initListListeners();
        initMenuActions();
    }

    private void initTitleBar() {
        TitleBarLayout titleBarLayout = conversationLayout.getTitleBar();
        titleBarLayout.setBackground(null);
        TextView titleView = titleBarLayout.getMiddleTitle();
        titleView.setVisibility(View.VISIBLE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        titleView.setText(getResources().getText(R.string.tab_message));
        titleBarLayout.getRightGroup().setVisibility(View.VISIBLE);
        titleBarLayout.setRightIcon(R.drawable.ic_dialog_close_x);
        titleBarLayout.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With the left group hidden, the close icon on the right is the only exit on the title
        // bar.
        titleBarLayout.getLeftGroup().setVisibility(View.GONE);
    }

    private void initListListeners() {
        conversationList.setItemAvatarRadius(100);
        conversationList.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                // Builds the same ChatInfo as ChatDialogActivity.startWithConversation: group
                // conversations get the Group type, all others C2C.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
                chatInfo.setId(conversationInfo.getId());
                chatInfo.setChatName(conversationInfo.getTitle());
                ChatDialogActivity.start(ConversationDialogActivity.this, chatInfo);
            }
        });

        conversationList.setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position, ConversationInfo conversationInfo) {
                showItemMenu(view, position, conversationInfo);
            }
        });
    }

    private void initMenuActions() {
        // Both lists are cleared first, so calling this again rebuilds the menus instead of adding
        // duplicate entries.
        conversationMenuActions.clear();
        adminMenuActions.clear();
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction quit = new PopMenuAction();
        quit.setActionName(getResources().getString(R.string.message_chat_delete));
        // The delete action removes the conversation at the position that the pop menu click
        // passes in.
        quit.setActionClickListener((position, data) -> conversationLayout.deleteConversation(position, (ConversationInfo) data));
        actions.add(quit);
        conversationMenuActions.addAll(actions);
    }

    private void showItemMenu(View view, final int index, final ConversationInfo conversationInfo) {
        // Places the menu at the row's left edge and vertical middle. For example, a row at y 300
        // with height 120 gives dy 360.
        showPopMenu(index, conversationInfo, view.getX(), view.getY() + view.getHeight() / 2.0F);
    }

    private void showPopMenu(final int position, final ConversationInfo conversationInfo, float dx, float dy) {
        // Shows no menu for a conversation without an id, since the "admin" prefix check below
        // needs one.
        if (TextUtils.isEmpty(conversationInfo.getId())) {
            return;
        }
        final List<PopMenuAction> menuActions = conversationInfo.getId().startsWith("admin") ? adminMenuActions : conversationMenuActions;
        if (menuActions == null || menuActions.size() == 0) {
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_menu_layout, null);
        ListView popList = popView.findViewById(R.id.pop_menu_list);
        // A one-slot array lets the click listener and the timer, both created before the popup,
        // reach the popup made later in this call.
        final PopupWindow[] window = new PopupWindow[1];
        popList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int clickPosition, long id) {
                PopMenuAction menuAction = menuActions.get(clickPosition);
                if (menuAction.getActionClickListener() != null) {
                    menuAction.getActionClickListener().onActionClick(position, conversationInfo);
                }
                // A menu click runs the chosen action with the row's position and conversation,
                // then closes this call's popup.
                window[0].dismiss();
            }
        });
        // Keeps a pin entry's label in step with the conversation: a pinned conversation shows the
        // unpin text and an unpinned one the pin text. Labels are changed in place on the shared
        // action objects, so the change carries over to later menus.
        for (int i = 0; i < menuActions.size(); i++) {
            PopMenuAction menuAction = menuActions.get(i);
            if (conversationInfo.isTop()) {
                if (menuAction.getActionName().equals(getResources().getString(R.string.message_chat_top))) {
                    menuAction.setActionName(getResources().getString(R.string.message_quit_chat_top));
                }
            } else {
                if (menuAction.getActionName().equals(getResources().getString(R.string.message_quit_chat_top))) {
                    menuAction.setActionName(getResources().getString(R.string.message_chat_top));
                }
            }
        }
        PopDialogAdapter adapter = new PopDialogAdapter();
        popList.setAdapter(adapter);
        adapter.setDataSource(menuActions);

        // popupWindow always refers to the most recent menu; the click handler and the timer
        // dismiss the one made by this call.
        popupWindow = PopWindowUtil.popupWindow(popView, contentView, (int) dx, (int) dy);
        window[0] = popupWindow;
        // Dismisses this popup after 10000 ms (10 s) even if no item was picked.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                window[0].dismiss();
            }
        }, 10000);
    }

}
