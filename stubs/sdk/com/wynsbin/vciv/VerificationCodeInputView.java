// Stand-in for com.wynsbin.vciv.VerificationCodeInputView (not available here): one EditText that
// takes as many characters as the layout's app:vciv_et_number (4 when absent) and tells its
// listener when the code is complete.
package com.wynsbin.vciv;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Shows the code as a single centered EditText capped at number characters rather than one box per
 * character. Each edit calls onComplete once the length reaches number and onInput otherwise, so
 * clearCode also triggers onInput.
 */
public class VerificationCodeInputView extends LinearLayout {

    private final EditText editText;
    private final int number;
    private OnInputListener listener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        number = readNumber(attrs);
        editText = new EditText(context);
        editText.setGravity(Gravity.CENTER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                if (s.length() == number) {
                    listener.onComplete(s.toString());
                } else {
                    listener.onInput();
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // Read by name so the stand-in needs no styleable of its own.
    private static int readNumber(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("vciv_et_number".equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeIntValue(i, 4);
                }
            }
        }
        return 4;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void clearCode() {
        editText.setText("");
    }

    public void showKeyboard() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public interface OnInputListener {

        void onComplete(String code);

        void onInput();
    }
}
