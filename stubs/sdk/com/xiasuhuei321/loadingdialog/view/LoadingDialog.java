// Stand-in for com.xiasuhuei321.loadingdialog.view.LoadingDialog (not available here): a plain
// dialog with a spinner and a line of text; loadSuccess shows the success text, then closes.
package com.xiasuhuei321.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {

    /** Spinner speed of the real dialog; the plain spinner here has only one. */
    public enum Speed {
        SPEED_TWO
    }

    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String successText;
    private boolean successAnim = true;
    private long showTime = 1000L;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        layout.addView(progressBar);
        layout.addView(textView);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
    }

    public LoadingDialog setLoadingText(String text) {
        textView.setText(text);
        return this;
    }

    public LoadingDialog setSuccessText(String text) {
        successText = text;
        return this;
    }

    /** true keeps Back from closing the dialog. */
    public LoadingDialog setInterceptBack(boolean intercept) {
        dialog.setCancelable(!intercept);
        return this;
    }

    public LoadingDialog setLoadSpeed(Speed speed) {
        return this;
    }

    /** Without the success animation, loadSuccess closes at once. */
    public LoadingDialog closeSuccessAnim() {
        successAnim = false;
        return this;
    }

    /** How long (ms) the success text stays before the dialog closes. */
    public LoadingDialog setShowTime(long time) {
        showTime = time;
        return this;
    }

    /** Repeats of the real success animation; there is no animation here. */
    public LoadingDialog setRepeatCount(int count) {
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void loadSuccess() {
        progressBar.setVisibility(ProgressBar.GONE);
        if (successText != null) {
            textView.setText(successText);
        }
        handler.postDelayed(this::close, successAnim ? showTime : 0);
    }
}
