/*
 * Shows the room backgrounds from the server in a three-column grid, with the one passed in
 * EXTRA_BG_URL marked, and saves the user's pick when the toolbar confirm option is tapped. The
 * adapter reports a pick through onBackgroundSelected into selectedBgUrl; onOptClick calls
 * saveBackground, which sends the pick and, on success, goes back to RoomActivity with the new
 * URL. Nothing is sent until a pick exists.
 */
package com.obleza.liveroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.room.bean.RoomBackgroundInfo;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import app.room.base.BaseRoomActivity;
import app.room.adapter.BackgroundAdapter;
import app.device.DensityUtils;
import app.device.ToastUtils;
import recycler.selection.GridSpacingItemDecoration;

import java.util.List;

//选择房间背景
public class SelectBackgroundActivity extends BaseRoomActivity
        implements ToolbarView.Listener, BackgroundAdapter.OnBackgroundSelectListener {

    public static final String EXTRA_BG_URL = "bgUrl";
    /**
     * The background in use when the screen opened; it may be null if the extra is missing, and it
     * is passed to the adapter for the initial mark.
     */
    public String currentBgUrl;
    /**
     * Set only by the adapter callback; saveBackground does nothing while it is null or empty.
     */
    public String selectedBgUrl;
    public BackgroundAdapter backgroundAdapter;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_background);
        initView();
    }

    //初始化view
    public void initView() {
        currentBgUrl = getIntent().getStringExtra(EXTRA_BG_URL);
        //状态栏设置
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        //toolbar
        ToolbarView toolbarView = findViewById(R.id.toolBarView);
        toolbarView.setModeAndListener(ToolbarView.MODE_TITLE, this);
        toolbarView.setTitle(R.string.room_select_background_title);
        toolbarView.applyTheme(R.color.white, R.drawable.ic_back_black, R.color.textTitle);
        // The toolbar option text is the confirm action, and taps on it reach onOptClick.
        toolbarView.setOptTextWithColor(true, R.string.room_manage_background_sure, getResources().getColor(R.color.colorAccent));

        //背景列表
        backgroundAdapter = new BackgroundAdapter();
        backgroundAdapter.setOnSelectListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The grid span count of 3 must match the first argument of the spacing decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(backgroundAdapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(10), DensityUtils.dp2px(10), true));

        loadBackgroundList();
    }

    //载入背景数据
    public void loadBackgroundList() {
        retrofit2.Call<ApiResult<List<RoomBackgroundInfo>>> rq = ApiClient.api().roomBackgroundList();
        rq.enqueue(new ApiCallback<List<RoomBackgroundInfo>>() {
            @Override
            public void onSuccess(@NonNull ApiResult<List<RoomBackgroundInfo>> result) {
                List<RoomBackgroundInfo> data = result.getData();
                // A null or empty list counts as a failure and shows the same toast as a network
                // error.
                if (data == null || data.size() <= 0) {
                    ToastUtils.makeText(SelectBackgroundActivity.this, R.string.request_error_background_list, Toast.LENGTH_SHORT).show();
                } else {
                    backgroundAdapter.setData(data, currentBgUrl);
                }
            }

            @Override
            public void onFail(int code, @Nullable String message) {
                if (code == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(SelectBackgroundActivity.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(SelectBackgroundActivity.this, R.string.request_error_background_list, Toast.LENGTH_SHORT).show();
                }
            }
        });
        addRequest(rq);
    }

    //保存背景修改
    public void saveBackground() {
        // With no pick, confirm does nothing and shows no message.
        if (TextUtils.isEmpty(selectedBgUrl)) {
            return;
        }
        // The dialog is created before the request, so both callbacks can finish or close it.
        createLoadingDialog();
        retrofit2.Call<ApiResult<ApiNoData>> rq = ApiClient.api().modifyBackground(selectedBgUrl);
        rq.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
                loadingDialog.loadSuccess();
                Intent intent = new Intent(SelectBackgroundActivity.this, RoomActivity.class);
                // The new URL is sent under the same EXTRA_BG_URL key that RoomManageActivity
                // used.
                intent.putExtra(EXTRA_BG_URL, selectedBgUrl);
                // Back to the open room (onNewIntent), past RoomManageActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(int code, @Nullable String message) {
                // The screen stays open after a failure, so the user can confirm again.
                loadingDialog.close();
                if (code == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(SelectBackgroundActivity.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(SelectBackgroundActivity.this, R.string.request_error_modify, Toast.LENGTH_SHORT).show();
                }
            }
        });
        addRequest(rq);
    }

    private void createLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(this.getString(R.string.is_submit))
                .setSuccessText(this.getString(R.string.submit_success))
                .setInterceptBack(true)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .closeSuccessAnim()
                .setRepeatCount(1)
                .setShowTime(1L)
                .show();
    }

    @Override
    public void onBackgroundSelected(String bgUrl) {
        // Only records the pick; nothing is sent until the confirm option is tapped.
        selectedBgUrl = bgUrl;

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onOptClick() {
        saveBackground();
    }
}
