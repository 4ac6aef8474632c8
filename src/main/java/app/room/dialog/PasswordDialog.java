package app.room.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.obleza.liveroom.R;
import com.wynsbin.vciv.VerificationCodeInputView;

/**
 * Code-entry dialog that passes each completed input to OnPasswordInputListener. Outside touches
 * don't close it.
 */
public class PasswordDialog extends BaseAlertDialog implements VerificationCodeInputView.OnInputListener {

    public VerificationCodeInputView inputView;
    public OnPasswordInputListener listener;

    public PasswordDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_enter_room_password);
        setCanceledOnTouchOutside(false);
        inputView = findViewById(R.id.verifyCodeInput);
        EditText editText = inputView.getEditText();
        editText.setInputType(InputType.TYPE_NULL);
        // Only the digits 0–9 are accepted.
        editText.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        inputView.setOnInputListener(this);
    }

    public static VerificationCodeInputView getInputView(PasswordDialog dialog) {
        return dialog.inputView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard opens 300 ms after creation. reset() repeats the same delay.
        inputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputView.showKeyboard();
            }
        }, 300);
    }

    public void setOnPasswordListener(OnPasswordInputListener listener) {
        this.listener = listener;
    }

    /**
     * The listener sees the entered string before the keyboard is hidden. With no listener, the
     * input is dropped.
     */
    @Override
    public void onComplete(String data) {
        if (listener != null) {
            listener.onPasswordInput(data);
        }
        inputView.hideKeyboard();
    }

    /**
     * The code is cleared first, then the keyboard opens after the same 300 ms delay as on
     * creation.
     */
    public void reset() {
        inputView.clearCode();
        inputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputView.showKeyboard();
            }
        }, 300);
    }

    /**
     * Left empty: this callback takes no action.
     */
    @Override
    public void onInput() {

    }

    public interface OnPasswordInputListener {
        void onPasswordInput(String password);
    }
}
