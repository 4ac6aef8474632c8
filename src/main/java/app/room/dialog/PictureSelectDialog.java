/*
 * Offers camera or gallery as a bottom sheet and forwards the choice to an optional
 * PictureSelectListener. onCreate inflates the layout, pins it full width at the bottom and routes
 * the camera, gallery and cancel views to onClick. onClick calls the matching listener method and
 * then dismisses on every tap.
 */
package app.room.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.obleza.liveroom.R;

public class PictureSelectDialog extends Dialog implements View.OnClickListener {
    public PictureSelectListener listener;

    public PictureSelectDialog(@NonNull Activity context) {
        super(context);
    }

    public void setListener(PictureSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.camera:
                if (listener != null) {
                    listener.onCamera();
                }
                break;
            case com.obleza.liveroom.R.id.gallery:
                if (listener != null) {
                    listener.onGallery();
                }
                break;
            default:
                // Cancel lands here: no listener call, but the dismiss below still closes the
                // sheet.
                break;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before content is set, which is why it comes before the
        // inflate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = View.inflate(getContext(), com.obleza.liveroom.R.layout.dialog_picture_select, null);
        setContentView(dialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // WRAP_CONTENT height keeps the sheet only as tall as its content.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialogView.findViewById(R.id.camera).setOnClickListener(this);
        dialogView.findViewById(com.obleza.liveroom.R.id.gallery).setOnClickListener(this);
        dialogView.findViewById(com.obleza.liveroom.R.id.cancel).setOnClickListener(this);

    }

    public interface PictureSelectListener {
        /**
         * 打开相机
         */
        void onCamera();

        /**
         * 打开相册
         */
        void onGallery();
    }

}
