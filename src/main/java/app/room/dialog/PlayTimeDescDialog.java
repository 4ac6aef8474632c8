/*
 * Shows a scrollable HTML description of play time with a single button that closes it; everything
 * is set up in the constructor.
 */
package app.room.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obleza.liveroom.R;

import app.device.DensityUtils;

public class PlayTimeDescDialog extends BaseAlertDialog {

    public String desc;

    public PlayTimeDescDialog(@NonNull Context context, String desc) {
        super(context);
        this.desc = desc;
        setContentView(R.layout.dialog_room_play_time_desc);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setupDescription();
    }

    private void setupDescription() {
        TextView textView = findViewById(R.id.desc);
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // An empty or null description leaves the layout's own text in place.
        if (!TextUtils.isEmpty(desc)) {
            textView.setText(Html.fromHtml(desc));
        }
        // The text box is fixed at 40% of the screen height, for example 800 px on a 2000 px
        // screen, and scrolls beyond that.
        int maxHeight = (int) (DensityUtils.getScreenHeight() * 0.4);
        textView.getLayoutParams().height = maxHeight;

        findViewById(R.id.iKnown).setOnClickListener(v -> dismiss());
    }
}
