/*
 * Shows a room notice alert with a title, a message, up to two buttons and a checkbox, all looked
 * up once in the constructor. Callers decide which buttons and whether the checkbox appear. The
 * divider between the buttons turns on only once both buttons are visible, set by whichever button
 * setter runs second.
 */
package app.room.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obleza.liveroom.R;

import androidx.annotation.StringRes;

/**
 * 房间公告
 *
 */

public class NoticeDialog extends BaseAlertDialog {

    public TextView titleView;
    public TextView messageView;
    public TextView cancelButton;
    public TextView confirmButton;
    public CheckBox checkBox;

    public View divider;

    public NoticeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_room_notice);

        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.text);
        cancelButton = findViewById(R.id.cancel);
        confirmButton = findViewById(R.id.confirm);
        checkBox = findViewById(R.id.notice_cb);
        divider = findViewById(R.id.btn_divider);
    }

    /**
     * An empty or null title hides the title view. A non-empty one sets the text but does not make
     * an already hidden view visible again.
     */
    public void setTitleText(String title) {
        if(TextUtils.isEmpty(title)) {
            titleView.setText("");
            titleView.setVisibility(View.GONE);
        }else {
            titleView.setText(title);
        }
    }

    /**
     * Unlike setTitleText, this leaves the view's visibility as it is.
     */
    @Override
    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    public void setMessage(CharSequence str) {
        messageView.setText(str);
    }

    public void setMessage(@StringRes int resId) {
        messageView.setText(resId);
    }

    public void setCancelButton(@StringRes int resId, View.OnClickListener listener) {
        cancelButton.setText(resId);
        cancelButton.setOnClickListener(listener);
        cancelButton.setVisibility(View.VISIBLE);
        // The divider appears only when the other button is already visible, so calling the two
        // setters in either order ends with it shown. Nothing here hides it again.
        if (confirmButton.getVisibility() == View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    public void setConfirmButton(@StringRes int resId, View.OnClickListener listener) {
        confirmButton.setText(resId);
        confirmButton.setOnClickListener(listener);
        confirmButton.setVisibility(View.VISIBLE);
        if (cancelButton.getVisibility() == View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setOnClickListener(listener);
        cancelButton.setVisibility(View.VISIBLE);
        if (confirmButton.getVisibility() == View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(listener);
        confirmButton.setVisibility(View.VISIBLE);
        if (cancelButton.getVisibility() == View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses GONE, so a hidden checkbox takes no room in the layout.
     */
    public void setCheckBoxVisible(boolean checkBoxVisible) {
        if(checkBoxVisible){
            checkBox.setVisibility(View.VISIBLE);
        }else {
            checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the checkbox even while it is hidden, so a value set by setChecked is still returned.
     */
    public boolean isChecked(){
        return checkBox.isChecked();
    }

    public void setChecked(boolean checked){
        checkBox.setChecked(checked);
    }
}
