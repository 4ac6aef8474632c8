package app.room.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obleza.liveroom.R;

/**
 * Base of the app's alert-style dialogs (notice, welcome, password, play-time description). They
 * draw their own title inside their layout, so the window has none.
 */
public class BaseAlertDialog extends Dialog {

    public BaseAlertDialog(@NonNull Context context) {
        super(context, R.style.DialogNoTitle);
    }
}
