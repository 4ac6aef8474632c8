/*
 * Lets the user report a room or a user. The target ID and type come from the launch intent,
 * report reasons are fetched from the server, and up to three images can be attached through a
 * separate selection screen. On submit, selected images are compressed with Luban and
 * Base64-encoded on a background thread, and the handler then moves control back to the main
 * thread to post the report. Without images the report is posted straight away. Both report
 * requests read the reason adapter's selected index and look it up in the reasons list, so that
 * list must be the one the adapter is showing.
 */
package com.obleza.liveroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.obleza.liveroom.R;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.obleza.liveroom.bean.ReportReasonInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.http.body.BodyReport;
import com.obleza.liveroom.http.body.BodyReportUser;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;

import app.room.base.BaseRoomActivity;
import app.room.adapter.ReportImageAdapter;
import app.room.adapter.ReportReasonAdapter;
import app.room.dialog.NoticeDialog;
import app.device.FastClickUtils;
import app.device.FileUtils;
import app.room.core.util.ImagePickerLoader;
import app.device.ToastUtils;
import app.search.history.StatEvents;

import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 举报页面
 */
public class ReportActivity extends BaseRoomActivity implements ReportImageAdapter.ReportImageListener, ToolbarView.Listener {
    /**
     * Request code for the image selection screen; onActivityResult only accepts results that come
     * back with this code.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 1;
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TYPE = "type";

    /**
     * Values of the type extra. They pick the toolbar title and which report endpoint is called;
     * any other value, including the default 0 when the extra is absent, selects neither.
     */
    public static final int TYPE_ROOM = 1;
    public static final int TYPE_USER = 2;

    public RecyclerView imageRecyclerView;
    public RecyclerView reasonRecyclerView;

    public NoticeDialog noticeDialog;
    public ReportImageAdapter imageAdapter;
    public ReportReasonAdapter reasonAdapter;

    /**
     * Images the user has picked, in display order. Its size enforces the three-image limit, and
     * its positions match the image adapter's positions.
     */
    public List<ImageItem> selectedImages = new LinkedList<>();
    /**
     * Reason list from the server. It is replaced wholesale when loading succeeds and is indexed
     * by the adapter's selected position when a report is built.
     */
    public List<ReportReasonInfo> reasons = new LinkedList<>();
    /**
     * Paths copied from selectedImages just before compression, and the Base64 strings built from
     * the compressed files, which the report bodies send.
     */
    public List<String> imagePaths = new LinkedList<>();
    public List<String> encodedImages = new LinkedList<>();

    public String targetId;  // 房间/用户的ID

    public int type;  // 举报的类型 1-房间；2-用户

    /**
     * Holds whichever loading dialog was opened last; every request callback closes this one.
     */
    public LoadingDialog loadingDialog;

    public ImagePicker imagePicker;  // 图片选择器

    // 图片处理完成后按类型提交举报
    public Handler handler = new Handler() {
        // The message contents are ignored, so any message triggers the submit for the current
        // type. The handler is created together with the activity, so this runs on the main
        // thread, which is why the upload worker posts here instead of calling a submit method
        // itself.
        @Override
        public void handleMessage(Message msg) {
            if (type == TYPE_ROOM) {
                submitRoomReport();
            } else if (type == TYPE_USER) {
                submitUserReport();
            }
        }
    };

    /**
     * 启动方法
     *
     * @param context 上下文
     * @param from    启动来源
     * @param id      房间/用户ID
     * @param type    举报的类型 1-房间；2-用户
     */
    public static void start(Context context, int from, String id, int type) {
        // The launch source goes under the literal key "from"; this screen itself reads only the
        // ID and type extras.
        Intent t = new Intent(context, ReportActivity.class);
        t.putExtra(EXTRA_ID, id);
        t.putExtra(EXTRA_TYPE, type);
        t.putExtra("from", from);
        context.startActivity(t);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // The picker is configured before the views, so the shared instance already has its limit
        // and output settings before any selection can start.
        initImagePicker();
        initViews();
    }

    @Override
    public void onOptClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1004 for the select-image request is used. The picked items come
        // back as a serializable list under "extra_result_items" and are appended both to
        // selectedImages and to the adapter.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT_IMAGE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selectedImages.addAll(images);
                imageAdapter.addImages(images);
            }
        }
    }

    @Override
    public void onImageClick(int position) {
        showDeleteConfirm(position);
    }

    @Override
    public void onAddClick() {
        // Caps attachments at three. The shared picker's limit is set to what remains: with one
        // image already chosen, the next selection allows 3 - 1 = 2.
        if (selectedImages.size() >= 3) {
            ToastUtils.makeText(this, getString(R.string.activity_report_image_limit), Toast.LENGTH_SHORT).show();
            return;
        }
        imagePicker.setSelectLimit(3 - selectedImages.size());
        Intent intent = new Intent(ReportActivity.this, SelectReportImageActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    private void removeImage(int position) {
        // Removes the image from the backing list, then hands the whole list to the adapter so
        // that both keep the same order; position comes from the adapter's click.
        selectedImages.remove(position);
        imageAdapter.replaceImages(selectedImages);
    }

    private void showDeleteConfirm(int position) {
        noticeDialog = new NoticeDialog(ReportActivity.this);
        noticeDialog = new NoticeDialog(ReportActivity.this);
        noticeDialog.setTitle(R.string.dialog_title_notice);
        noticeDialog.setMessage(R.string.delete_img_notice);
        noticeDialog.setCancelable(true);
        // The position is captured when the dialog is built, so it refers to the image that was
        // tapped at that moment.
        noticeDialog.setConfirmButton(R.string.sure, v -> {
            removeImage(position);
            noticeDialog.dismiss();
        });
        noticeDialog.setCancelButton(R.string.cancel, v -> noticeDialog.dismiss());
        noticeDialog.show();
    }

    private void initImagePicker() {
        // ImagePicker.getInstance() returns a shared instance, so these settings (no camera, no
        // crop, at most three images) stay in place for the selection screen that onAddClick
        // starts.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImagePickerLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(3);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    private void initViews() {
        // type falls back to 0 when the extra is missing.
        targetId = getIntent().getStringExtra(EXTRA_ID);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        ToolbarView toolBar = findViewById(R.id.toolBar);
        toolBar.setModeAndListener(ToolbarView.MODE_TITLE, this);
        if (type == TYPE_ROOM) {
            toolBar.setTitle(R.string.activity_report_room_title);
        } else if (type == TYPE_USER) {
            toolBar.setTitle(R.string.activity_report_user_title);
        }
        toolBar.applyTheme(R.color.white, R.drawable.ic_back_black, R.color.textTitle);
        toolBar.setStatusBarVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();

        imageRecyclerView = findViewById(R.id.recyclerView);
        // Images scroll horizontally in one row, and the reasons are laid out vertically.
        imageAdapter = new ReportImageAdapter(new ArrayList<>(), this);
        imageAdapter.setListener(this);
        imageRecyclerView.setAdapter(imageAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecyclerView.setLayoutManager(layoutManager);

        reasonRecyclerView = findViewById(R.id.reportRecyclerView);
        // The adapter starts with the empty reasons list; loadReportReasons later gives it the
        // server list through setReasons.
        reasonAdapter = new ReportReasonAdapter(reasons);
        reasonRecyclerView.setAdapter(reasonAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reasonRecyclerView.setLayoutManager(linearLayoutManager);

        findViewById(R.id.report_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores repeated taps in quick succession so that a single tap starts only one
                // submit.
                if (FastClickUtils.isFastClick()) return;

                showLoadingDialog(R.string.is_submit);
                // With images, submission continues asynchronously through uploadImages and the
                // handler. The loading dialog opened above stays up until a request callback or
                // the upload failure path closes it.
                if (selectedImages.size() > 0) {
                    uploadImages();
                } else {
                    // Images encoded for an earlier attempt are not sent once they are removed.
                    encodedImages.clear();
                    if (type == TYPE_ROOM) {
                        submitRoomReport();
                    } else if (type == TYPE_USER) {
                        submitUserReport();
                    }
                }
            }
        });
        // Called last, so the reason adapter already exists when the response arrives.
        loadReportReasons();
    }

    /**
     * 加载举报理由
     */
    private void loadReportReasons() {
        showLoadingDialog(R.string.is_loading);
        // The "1" argument is passed to the reason list request as it stands.
        retrofit2.Call<ApiResult<List<ReportReasonInfo>>> call = ApiClient.api().reportReasonList("1");
        call.enqueue(new ApiCallback<List<ReportReasonInfo>>() {
            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                loadingDialog.close();
                // A STATUS_NOTICE_TOAST error shows the server's own message; any other failure
                // shows a generic load-failure text.
                if (errCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(ReportActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(ReportActivity.this, R.string.request_report_load_fail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<List<ReportReasonInfo>> result) {
                loadingDialog.close();
                // The field is reassigned rather than filled in, so the submit methods index the
                // same list that the adapter now displays.
                reasons = result.getData();
                reasonAdapter.setReasons(reasons);
            }
        });
        addRequest(call);
    }

    /**
     * 提交房间举报申请
     */
    private void submitRoomReport() {
        // Defaults sent when no reason is chosen: reason ID "-1", an empty name for the stat
        // event, and, through getDescription, an empty description.
        String id = "-1";
        String name = "";
        String desc = getDescription();
        if (reasonAdapter.getSelectedPosition() >= 0) {
            id = reasons.get(reasonAdapter.getSelectedPosition()).getId();
            name = reasons.get(reasonAdapter.getSelectedPosition()).getName();
        }

        // The stat event is logged before the request is sent, whether or not the request later
        // succeeds.
        StatEvents.ReportEvents.logRoomReport(targetId, name);
        // encodedImages is empty when no images were attached, because the submit listener clears
        // it on that path.
        BodyReport body = new BodyReport(id, targetId, encodedImages, desc);
        retrofit2.Call<ApiResult<ApiNoData>> call = ApiClient.api().reportRoom(body);
        call.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                loadingDialog.close();
                if (errCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(ReportActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(ReportActivity.this,
                            R.string.request_report_submit, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
                loadingDialog.close();
                ToastUtils.makeText(ReportActivity.this,
                        R.string.request_report_submit_success, Toast.LENGTH_SHORT).show();
                // The screen closes only on success; after a failure it stays open so the user can
                // try again.
                finish();
            }
        });
        addRequest(call);
    }

    /**
     * 提交用户举报申请
     */
    private void submitUserReport() {
        // Same flow as submitRoomReport, with the same defaults of reason ID "-1" and an empty
        // name, but it builds a BodyReportUser and calls the user report endpoint.
        String id = "-1";
        String name = "";
        String desc = getDescription();
        if (reasonAdapter.getSelectedPosition() >= 0) {
            id = reasons.get(reasonAdapter.getSelectedPosition()).getId();
            name = reasons.get(reasonAdapter.getSelectedPosition()).getName();
        }

        StatEvents.ReportEvents.logUserReport(targetId, name);
        BodyReportUser body = new BodyReportUser(id, targetId, encodedImages, desc);
        retrofit2.Call<ApiResult<ApiNoData>> call = ApiClient.api().reportUser(body);
        call.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                loadingDialog.close();
                if (errCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(ReportActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(ReportActivity.this,
                            R.string.request_report_submit, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
                loadingDialog.close();
                ToastUtils.makeText(ReportActivity.this,
                        R.string.request_report_submit_success, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        addRequest(call);
    }

    public String getDescription() {
        int position = reasonAdapter.getSelectedPosition();
        // The description is read from the report_desc field of the selected reason's row, which
        // the adapter keeps when the row is selected. With no selection there is nothing to read,
        // so an empty string is returned.
        if (position >= 0) {
            EditText editText = reasonAdapter.descInput;
            return editText.getText().toString();
        }
        return "";
    }

    /**
     * 显示加载框
     *
     * @param resId 显示文字的资源ID
     */
    private void showLoadingDialog(int resId) {
        // A new dialog is built on every call and stored in loadingDialog, which is the dialog the
        // callbacks close. Back presses are intercepted while it shows.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(getString(resId))
                .setSuccessText(getString(R.string.submit_success))
                .setInterceptBack(true)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .closeSuccessAnim()
                .setShowTime(1L)
                .setRepeatCount(1)
                .show();
    }

    /**
     * 压缩并编码需要上传的图片
     */
    private void uploadImages() {
        // The paths are copied on the main thread before the worker starts, so the worker reads
        // this snapshot rather than selectedImages.
        imagePaths.clear();
        for (ImageItem item : selectedImages) {
            imagePaths.add(item.path);
        }

        // A new single-thread executor runs compression and encoding off the main thread.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void run() {
                try {
                    // Luban's get() compresses synchronously on this worker. encodedImages is
                    // cleared only after compression succeeds and is then refilled with one
                    // NO_WRAP Base64 string per file, so the strings contain no line breaks.
                    List<File> files = Luban.with(ReportActivity.this).load(imagePaths).get();
                    encodedImages.clear();
                    for (int i = 0; i < files.size(); i++) {
                        File file = files.get(i);
                        byte[] fileArray = FileUtils.readBytes(file.getAbsolutePath());
                        // A file that cannot be read aborts the whole upload through the catch
                        // below, so a partial image list is never posted.
                        if (fileArray == null) throw new IOException("cannot read " + file);
                        String encodeImageList = Base64.encodeToString(fileArray, Base64.NO_WRAP);
                        encodedImages.add(encodeImageList);
                    }
                    // The handler ignores the message value; sending it only moves the submit onto
                    // the main thread.
                    handler.sendEmptyMessage(1);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Nothing is sent; the dialog closes so the user can change the images and
                    // submit again.
                    runOnUiThread(() -> {
                        loadingDialog.close();
                        ToastUtils.makeText(ReportActivity.this, R.string.request_report_submit, Toast.LENGTH_SHORT).show();
                    });
                }
            }
        });
    }
}
