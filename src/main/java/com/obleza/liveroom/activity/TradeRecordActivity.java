/*
 * Shows the user's coin balance, avatar, nickname and id above a two-page pager of web views. The
 * pages load the URLs stored under payRecordUrl and consumeRecordUrl. setupWithViewPager creates
 * the tabs from the adapter, and addTab then replaces each with a styled TextView. The tab
 * listener keeps the two underline views and the text colours in step with the selection.
 * onDestroy tears each web view down.
 */
package com.obleza.liveroom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.AccountInfo;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.widgets.customview.ToolbarView;
import com.obleza.liveroom.widgets.web.SimpleWebView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

import app.room.adapter.WebPagerAdapter;
import app.room.base.BaseRoomActivity;
import app.image.ImageLoader;
import app.device.AppPrefs;
import app.device.UserSession;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordActivity extends BaseRoomActivity implements ToolbarView.Listener {


    private View leftTabLine;
    private View rightTabLine;
    TabLayout tabLayout;
    /**
     * The order is fixed: index 0 is the pay-record page and index 1 the consume-record page,
     * matching tab positions 0 and 1.
     */
    List<SimpleWebView> webViews = new ArrayList<>();

    private void initView() {
        ToolbarView toolbar = this.findViewById(R.id.toolBar);
        toolbar.setModeAndListener(ToolbarView.MODE_TITLE, this);
        toolbar.setTitle(R.string.activity_trade_record);
        toolbar.applyTheme(R.color.white, R.drawable.ic_back_black, R.color.textTitle);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Each page starts loading its URL as soon as it is created, before the pager is attached.
        webViews.add(createWebView(AppPrefs.getInstance(this).getStringValue("payRecordUrl")));
        webViews.add(createWebView(AppPrefs.getInstance(this).getStringValue("consumeRecordUrl")));
        WebPagerAdapter pagerAdapter = new WebPagerAdapter(this, webViews);
        ViewPager viewPager = this.findViewById(R.id.viewPager);
        ImageView headImg = this.findViewById(R.id.activity_trade_head);
        TextView nameText = this.findViewById(R.id.activity_trade_name);
        TextView idText = findViewById(R.id.activity_trade_id);
        AccountInfo accountInfo = UserSession.getInstance().getAccountInfo();
        // Shows the account's coin count, or "0" when no account info is loaded.
        if (accountInfo != null) {
            TextView textView = findViewById(R.id.activity_trade_coin_num);
            textView.setText(String.valueOf(accountInfo.getCoins()));
        } else {
            TextView textView = findViewById(R.id.activity_trade_coin_num);
            textView.setText("0");
        }

        if (UserSession.getInstance().isLoggedIn()) {
            LoginInfo loginInfo = UserSession.getInstance().getLoginInfo();
            // Each field is set only when non-empty, so the layout's defaults stay visible
            // otherwise.
            if (!TextUtils.isEmpty(loginInfo.getIcon()))
                ImageLoader.loadBitmapWithPlaceholder(this, loginInfo.getIcon(), headImg, R.drawable.room_ic_def_head_icon);
            if (!TextUtils.isEmpty(loginInfo.getNickName()))nameText.setText(loginInfo.getNickName());
            if (!TextUtils.isEmpty(UserSession.getInstance().getUserId())){
                // The stored user id is formatted as an integer, so it has to parse as one.
                idText.setText(getResources().getString(R.string.fragment_mine_id, Integer.parseInt(UserSession.getInstance().getUserId())));
            }
        }
        tabLayout = this.findViewById(R.id.tabLayout);
        leftTabLine = findViewById(R.id.tab_line_left);
        rightTabLine = findViewById(R.id.tab_line_right);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs, so addTab must run after it. Before that, getTabAt
        // returns null and addTab does nothing.
        tabLayout.setupWithViewPager(viewPager);
        // A freshly attached pager starts at item 0, so the left underline is the one shown.
        if (viewPager.getCurrentItem()==0){
            leftTabLine.setVisibility(View.VISIBLE);
            rightTabLine.setVisibility(View.GONE);
        }else {
            rightTabLine.setVisibility(View.VISIBLE);
            leftTabLine.setVisibility(View.GONE);
        }
        // The current item is passed so that the tab at that index starts in the selected colour.
        addTab(R.string.tab_receive_trade, 0, viewPager.getCurrentItem());
        addTab(R.string.tab_send_trade, 1, viewPager.getCurrentItem());
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's underline is shown and its text turns to the same selected
                // colour addTab uses. onTabUnselected hides the underline and restores the grey.
                if (tab.getPosition()==0)leftTabLine.setVisibility(View.VISIBLE);
                else rightTabLine.setVisibility(View.VISIBLE);
                View tabView = tab.getCustomView();
                if (tabView instanceof TextView) {
                    TextView tabText = (TextView) tabView;
                    tabText.setTextColor(0xFF3866FF);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition()==0)leftTabLine.setVisibility(View.GONE);
                else rightTabLine.setVisibility(View.GONE);
                View tabView = tab.getCustomView();
                if (tabView instanceof TextView) {
                    TextView tabText = (TextView) tabView;
                    tabText.setTextColor(0xFF999999);
                }
            }
        });
    }
    private SimpleWebView createWebView(String url){
        SimpleWebView webView = new SimpleWebView(this);
        webView.loadUrl(url);
        return webView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_record);
        initView();
    }

    @Override
    public void onDestroy() {
        // Each view is cleared, pointed at about:blank and removed from its parent before
        // destroy() is called. super.onDestroy runs last.
        for (SimpleWebView webView : webViews) {
            if (webView!=null){
                webView.clearHistory();
                webView.clearCache(true);
                webView.loadUrl("about:blank");
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onOptClick() {

    }

    /**
     * Does nothing when the tab index does not exist. Otherwise it installs a 16dp, bottom-centred
     * TextView that fills the tab, coloured blue when index equals curIndex and grey otherwise.
     */
    private void addTab(int textRes, int index, int curIndex) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            TextView tabText = new TextView(this);
            tabText.setText(textRes);
            tabText.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            if (curIndex==index){
                tabText.setTextColor(0xFF3866FF);
            }
            else {
                tabText.setTextColor(0xFF999999);
            }
            tabText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setCustomView(tabText);
        }
    }
}
