/*
 * A text box that caps input length and paints a grey "current/max" counter over its own content.
 * The two-argument constructor installs a length filter, prepares the paint and measures the
 * counter text, then grabs the view's size after its first layout. Each text change rebuilds the
 * counter string and triggers a redraw. onDraw places the counter from the stored size, the
 * measured bounds and editType. The setters change the cap, the hint or the shown count after
 * construction.
 */
package com.obleza.liveroom.widgets.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.obleza.liveroom.R;

public class TotalEditText extends AppCompatEditText {
    /**
     * Always points at this view itself.
     */
    private EditText editText;
    private Paint paint;
    private Rect textBounds;
    private int editHeight;
    private int editWidth;
    /**
     * Chooses where onDraw paints the counter; 0, the default, paints none.
     */
    private int editType;
    //文本框输入最大字数
    private int maxLength = 15;
    /**
     * Built from the initial cap, so it starts as "0/15".
     */
    private String countText = "0" + "/" + maxLength;
    private int textSize = 35;//计数文字大小

    public TotalEditText(Context context) {
        // Passes a null attribute set on to the two-argument constructor, which does all the
        // setup.
        this(context, null);

    }

    public TotalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TotalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取EditText的View
        this.editText = this;

        //设置最大长度
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        // 创建绘制计数文字的画笔
        this.paint = new Paint();
        int color = getResources().getColor(R.color.sw_text_hint);
        this.paint.setColor(color);
        this.paint.setTextSize(textSize);
        textBounds = new Rect();
        // The bounds are measured once here from "0/15", and onDraw keeps using them after the
        // counter text changes.
        this.paint.getTextBounds(countText, 0, countText.length(), textBounds);//计算文字所占空间

        // With zero padding, the counter offsets in onDraw are measured from the view's own edges.
        this.editText.setPadding(0,0,0,0);//清除内边距
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes the listener first so the size is captured only once, after the first
                // layout.
                TotalEditText.this.editText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                editWidth = TotalEditText.this.editText.getWidth();
                editHeight = TotalEditText.this.editText.getHeight();
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example for type 1: width 600, height 100, bounds 40x20 gives x = 600-40-60 = 500 and
        // baseline y = (100+20)/2 = 60, so the text sits vertically centred near the right edge.
        if (editType == 1) {
            canvas.drawText(countText, editWidth - textBounds.width() - 60, (editHeight + textBounds.height()) / 2, paint);
        } else if (editType == 2) {
            // Type 2 puts the counter near the bottom right: with the same numbers, x = 530 and y
            // = 100-20-5 = 75.
            canvas.drawText(countText, editWidth - textBounds.width() - 30, editHeight - textBounds.height() - 5, paint);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Height is refreshed on every edit, but width only ever comes from the first layout.
        editHeight = getHeight();
        // Counts the whole text, not the count argument, so typing "abc" shows "3/15".
        countText = s.length() + "/" + maxLength;
        postInvalidate();//更新draw
        invalidate();
    }

    //设置 editText 类型（决定计数文字的绘制位置）
    public void setEditType(int editType) {
        this.editType = editType;
    }

    //设置 editText hint
    public void setEditHint(String hint) {
        editText.setHint(hint);
        requestLayout();
    }

    //设置 最大长度
    public void setEditMaxLength(int max) {
        editText = this;
        maxLength = max;
        countText = "0" + "/" + maxLength;
        // Replaces the whole filter array, so only the new length filter remains; the counter
        // reads 0 until the next text change.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        invalidate();
    }

    //设置 当前长度
    public void setEditLength(int current) {
        editText = this;
        // Changes only the shown number; the next onTextChanged overwrites it with the real
        // length.
        countText = current + "/" + maxLength;
        invalidate();
    }

}
