/*
 * Plain dialog that applies the DialogNoTitle theme; the bottom-sheet dialogs here extend it.
 */
package app.room.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obleza.liveroom.R;

public class NoTitleDialog extends Dialog {

    public NoTitleDialog(@NonNull Context context) {
        super(context, R.style.DialogNoTitle);
    }

}
