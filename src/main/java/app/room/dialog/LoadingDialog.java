/*
 * Builds a loading dialog through a Builder: the caller sets whether Back may cancel it, then
 * create() inflates the loading layout into a new dialog with the CustomDialog theme and copies
 * both cancel flags onto it. The dialog is returned unshown.
 */
package app.room.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obleza.liveroom.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        public Context context;
        public boolean cancelable = false;
        /**
         * No builder method sets this, so it stays false unless the public field is assigned
         * directly, and touches outside the dialog then do not close it.
         */
        public boolean canceledOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置加载中是否可按返回键关闭
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // 得到加载view
            View layout = inflater.inflate(R.layout.loading_dialog_layout, null);
            // 创建自定义样式的Dialog
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.CustomDialog);
            loadingDialog.setContentView(layout);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return loadingDialog;
        }
    }
}
