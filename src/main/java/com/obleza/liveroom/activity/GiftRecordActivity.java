/*
 * Shows the received and sent gift records as two web pages in a two-tab ViewPager, with each
 * page's URL read from AppPrefs. initViews creates both web views, attaches them through
 * WebPagerAdapter and links the TabLayout to the pager. It then replaces each tab with a custom
 * TextView and keeps the tab text color and a separate underline view for each tab in step with
 * the selection. onDestroy tears the web views down before the activity goes away.
 */
package com.obleza.liveroom.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;
import com.obleza.liveroom.widgets.web.SimpleWebView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import app.room.base.BaseRoomActivity;
import app.room.adapter.WebPagerAdapter;
import app.device.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/*
礼物记录页面
 */
public class GiftRecordActivity  extends BaseRoomActivity implements ToolbarView.Listener{

    /**
     * The left and right lines are underlines for tab 0 and tab 1. Each is visible only while its
     * own tab is selected.
     */
    public TabLayout tabLayout;
    public View leftTabLine;
    public View rightTabLine;

    /**
     * List order is page order: received records at index 0 and sent records at index 1, matching
     * the tab titles added below.
     */
    public List<SimpleWebView> webViews = new ArrayList<>();

    private void initViews() {

        ToolbarView toolBar = findViewById(R.id.toolBar);
        toolBar.setModeAndListener(ToolbarView.MODE_TITLE, this);
        toolBar.setTitle(R.string.activity_gift_record);
        toolBar.setBoldTitle();
        toolBar.applyTheme(R.color.white,R.drawable.ic_back_black,R.color.textTitle);

        ImmersionBar.with(this).statusBarDarkFont(true).init();

        //收到礼物的记录
        SimpleWebView receiveGiftRecordWebView = createWebView(AppPrefs.getInstance(this).getStringValue("receiveGiftRecordUrl"));
        // Added first so the received records become page and tab 0.
        webViews.add(receiveGiftRecordWebView);

        //发出礼物的记录
        SimpleWebView sendGiftRecordWebView = createWebView(AppPrefs.getInstance(this).getStringValue("sendGiftRecordUrl"));
        webViews.add(sendGiftRecordWebView);


        // The adapter shows the pages in the same order as webViews.
        WebPagerAdapter pagerAdapter = new WebPagerAdapter(this, webViews);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        leftTabLine = findViewById(R.id.tab_line_left);
        rightTabLine = findViewById(R.id.tab_line_right);


        // 固定标签
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so custom tab views have to be
        // set after this call.
        tabLayout.setupWithViewPager(viewPager);

        // The initial underline is chosen from the pager's current item, which is 0 for a fresh
        // adapter.
        if(viewPager.getCurrentItem() == 0){
            leftTabLine.setVisibility(View.VISIBLE);
            rightTabLine.setVisibility(View.GONE);
        }else{
            rightTabLine.setVisibility(View.VISIBLE);
            leftTabLine.setVisibility(View.GONE);
        }

        // The current item is passed so the selected tab starts with the selected text color and
        // the other with the unselected one.
        addTabTitle(R.string.tab_receive_gift,0,viewPager.getCurrentItem());
        addTabTitle(R.string.tab_send_gift,1,viewPager.getCurrentItem());
        // 设置指示器颜色
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // On a switch, onTabUnselected hides the old tab's line and sets its text to the
        // unselected color. onTabSelected shows the new tab's line and sets its text to the
        // selected color.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                         @Override
                                         public void onTabReselected(TabLayout.Tab tab) {

                                         }

                                         @Override
                                         public void onTabSelected(TabLayout.Tab tab) {
                                             // Any position other than 0 is treated as the right
                                             // tab, which holds with exactly two pages.
                                             if(tab.getPosition() == 0){
                                                 leftTabLine.setVisibility(View.VISIBLE);
                                             }else{
                                                 rightTabLine.setVisibility(View.VISIBLE);
                                             }
                                              // 改变字体颜色
                                             View  tabLayoutView = tab.getCustomView();
                                             // The custom view is the TextView set in addTabTitle;
                                             // the instanceof check skips a tab without one.
                                             if(tabLayoutView instanceof TextView){
                                                 ((TextView)tabLayoutView).setTextColor(0xff3866ff);
                                             }
                                         }

                                         @Override
                                         public void onTabUnselected(TabLayout.Tab tab) {
                                             if(tab.getPosition() == 0){
                                                 leftTabLine.setVisibility(View.GONE);
                                             }else{
                                                 rightTabLine.setVisibility(View.GONE);
                                             }
                                             // 改变字体颜色
                                             View  tabLayoutView = tab.getCustomView();
                                             if(tabLayoutView instanceof  TextView){
                                                 ((TextView)tabLayoutView).setTextColor(0xff999999);
                                             }
                                         }
                                     });

    }

    // 加入tab title
    private void addTabTitle(int title, int position, int currentItem) {
        // getTabAt returns null for a position with no tab, and that tab is then left as it is.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            TextView textView = new TextView(this);
            textView.setText(title);
            // Text sits centered horizontally at the bottom of the tab, just above the underline
            // views.
            textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            if(currentItem == position){
                textView.setTextColor(0xff3866ff);
            }else {
                textView.setTextColor(0xff999999);
            }
            ViewGroup.LayoutParams textParams= new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            textView.setLayoutParams(textParams);
            tab.setCustomView(textView);
        }
    }

    /**
     * Loading starts right away, when the page is created, before it is attached to the pager.
     */
    private SimpleWebView createWebView(String url) {
        SimpleWebView webView = new SimpleWebView(this);
        webView.loadUrl(url);
        return webView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_record);

        initViews();
    }

    @Override
    public void onDestroy() {

        //销毁回收资源
        for (SimpleWebView webView : webViews) {
            if (webView != null) {
                webView.clearHistory();
                webView.clearCache(true);
                webView.loadUrl("about:blank");
                // The view is removed from its parent before destroy is called.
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

}
