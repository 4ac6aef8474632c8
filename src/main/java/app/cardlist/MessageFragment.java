/*
 * Shows the signed-in user's conversation list and opens a chat when a row is tapped. initViews
 * wires the list to a custom adapter and starts an asynchronous load whose result becomes the
 * adapter's data provider, and onResume repeats that load whenever the fragment returns. A long
 * press goes through onItemLongClick to showPopMenu, which picks a menu list by conversation id,
 * relabels pin entries, and shows a popup that closes itself after ten seconds. The menu lists are
 * built once by initPopMenu and shared by every popup.
 */
package app.cardlist;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.qcloud.tim.adapter.CustomConversationListAdapter;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.obleza.liveroom.R;
import com.obleza.liveroom.activity.ChatActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {

    /**
     * Filled by initPopMenu with one delete action; used for every conversation whose id does not
     * start with "admin".
     */
    public List<PopMenuAction> chatMenuActions = new ArrayList<>();
    /**
     * Picked by showPopMenu for conversations whose id starts with "admin"; initPopMenu only
     * clears it.
     */
    public List<PopMenuAction> adminMenuActions = new ArrayList<>();
    public ViewGroup rootView;
    public ConversationLayout conversationLayout;
    public ConversationListLayout conversationListLayout;
    /**
     * Refers to the most recently shown popup; each long press replaces it.
     */
    public PopupWindow popWindow;
    public PopDialogAdapter popDialogAdapter;

    public IConversationAdapter conversationAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * Both lists are cleared first, so calling this again does not add a second delete entry.
     */
    private void initPopMenu() {
        chatMenuActions.clear();
        adminMenuActions.clear();
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName(getResources().getString(R.string.message_chat_delete));
        delete.setActionClickListener((view, data) -> {
            // The cast holds because showPopMenu passes the long-pressed ConversationInfo as the
            // action's data argument.
            ConversationInfo conversationInfo = (ConversationInfo) data;
            conversationLayout.deleteConversation(view, conversationInfo);

        });
        actions.add(delete);
        chatMenuActions.addAll(actions);

    }

    private void initListeners() {
        conversationListLayout.setItemAvatarRadius(100);
        // Tapping a row opens the chat screen for that conversation, and a long press goes to
        // onItemLongClick.
        conversationListLayout.setOnItemClickListener((view, position, conversationInfo) -> ChatActivity.startWithConversation(getContext(), conversationInfo));
        conversationListLayout.setOnItemLongClickListener((view, position, conversationInfo) ->
                MessageFragment.this.onItemLongClick(view, position, conversationInfo));
    }

    private void initTitleBar() {
        TitleBarLayout titleBarLayout = conversationLayout.getTitleBar();
        titleBarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        titleBarLayout.getMiddleTitle().setVisibility(View.INVISIBLE);
        titleBarLayout.getRightGroup().setVisibility(View.INVISIBLE);
        titleBarLayout.getLeftGroup().setVisibility(View.VISIBLE);
        titleBarLayout.getLeftIcon().setVisibility(View.GONE);
        TextView leftTitle = titleBarLayout.getLeftTitle();
        leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        leftTitle.setText(getResources().getText(R.string.tab_message));
        leftTitle.getPaint().setFakeBoldText(true);
        titleBarLayout.setOnRightClickListener(v -> ToastUtil.toastShortMessage("暂不支持"));
    }

    private void onItemLongClick(View view, int position, ConversationInfo conversationInfo) {

        // Anchors the popup at the row's left edge and vertical middle; for a row at y 300 with
        // height 120 this passes x = getX() and y = 360, which showPopMenu truncates to int.
        showPopMenu(position, conversationInfo, view.getX(), view.getY() + view.getHeight() / 2.0F);

    }

    @Override
    public void initViews(View view) {
        rootView = (ViewGroup) view;
        conversationLayout = view.findViewById(R.id.conversation_layout);
        conversationListLayout = conversationLayout.getConversationList();
        conversationAdapter = new CustomConversationListAdapter();
        conversationListLayout.setAdapter(conversationAdapter);
        // The load is asynchronous, so the list stays empty until onSuccess installs the provider;
        // a failure only shows a long toast.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("加载消息失败");
            }

            @Override
            public void onSuccess(Object data) {
                conversationAdapter.setDataProvider((ConversationProvider) data);

            }
        });
        // These run right after the load starts, so the title bar, click listeners and menu are
        // ready before any data arrives.
        initTitleBar();
        initListeners();
        initPopMenu();
    }



    @Override
    public void onResume() {
        super.onResume();
        // The adapter is only created in initViews, so a resume before the view exists skips the
        // reload.
        if (conversationAdapter != null) {
            ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtil.toastLongMessage("加载消息失败");
                }

                @Override
                public void onSuccess(Object data) {
                    // Checked again because the callback runs later, after the fragment state may
                    // have changed.
                    if (conversationAdapter != null) {
                        conversationAdapter.setDataProvider((ConversationProvider) data);
                        // Unlike the first load, this forces a redraw so rows already on screen
                        // show the new data.
                        conversationAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private void showPopMenu(final int position, final ConversationInfo conversationInfo, float x, float y) {
        // A conversation with an empty or null id gets no menu; this also keeps startsWith below
        // from running on null.
        if (TextUtils.isEmpty(conversationInfo.getId())) {
            return;
        }
        final List<PopMenuAction> menus;
        if (conversationInfo.getId().startsWith("admin")) {
            menus = adminMenuActions;
        } else {
            menus = chatMenuActions;
        }

        // With an empty list nothing is inflated and no popup appears.
        if (menus == null || menus.size() == 0) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        ListView popListView = view.findViewById(R.id.pop_menu_list);
        // A one-element array lets the item listener and the timer refer to a popup that is only
        // created after them.
        final PopupWindow[] window = new PopupWindow[1];
        popListView.setOnItemClickListener((parent, view1, pos, id) -> {
            PopMenuAction menuAction = menus.get(pos);
            if (menuAction.getActionClickListener() != null) {
                // The click listener receives the row position and the conversation, which is the
                // data the delete action casts.
                menuAction.getActionClickListener().onActionClick(position, conversationInfo);
            }
            // The popup closes after any item is tapped, whether or not the action has a listener.
            window[0].dismiss();
        });
        // Only entries whose label equals one of the two pin strings are changed: a pinned
        // conversation shows the unpin label and an unpinned one shows the pin label. The entries
        // are shared, so the new name stays until the next popup relabels it.
        for (int i = 0; i < menus.size(); i++) {
            PopMenuAction action = menus.get(i);
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.message_chat_top))) {
                    action.setActionName(getResources().getString(R.string.message_quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.message_quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.message_chat_top));
                }
            }
        }
        // A new adapter is made each time because every popup inflates its own list view.
        popDialogAdapter = new PopDialogAdapter();
        popListView.setAdapter(popDialogAdapter);
        popDialogAdapter.setDataSource(menus);
        // The popWindow field is replaced here; the item listener and the timer below act on the
        // popup created by this call.
        popWindow = PopWindowUtil.popupWindow(view, rootView, (int) x, (int) y);
        window[0] = popWindow;
        // Closes this popup after 10000 ms, even if the user has not chosen anything.
        rootView.postDelayed(() -> {
            window[0].dismiss();
        }, 10000);
    }
}
