/*
 * Shows a gift notice as a single line of text that scrolls as a marquee, coloured by span and
 * carrying the gift icon inline. The view starts hidden, and setGiftNotice makes it visible.
 * setGiftNotice asks ImageLoader for the icon at iconSize square, and each callback that receives
 * a drawable passes it through applyNotice to buildNoticeText, which builds the spanned string and
 * sets it. The focus overrides pass only focus gains to the superclass, so the superclass never
 * sees a loss of view or window focus.
 */
package com.obleza.liveroom.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.SendGiftNoticeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.image.ImageLoader;
import app.device.DensityUtils;
import app.ui.widget.CenteredImageSpan;

/**
 * 跑马灯显示文本
 */
public class MarqueeTextView extends AppCompatTextView {

    /**
     * Side of the square icon in pixels, 18dp converted at construction; used both for the load
     * target size and for the drawable bounds in buildNoticeText.
     */
    public int iconSize;

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Being selected lets the MARQUEE ellipsize scroll without the view holding focus; it
        // works together with the single line set next.
        setSelected(true);
        setSingleLine();
        setMarqueeRepeatLimit(Integer.MAX_VALUE);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        iconSize = DensityUtils.dpToPx(18.0F);
        // Hidden until setGiftNotice receives a non-null notice.
        setVisibility(GONE);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        // A focus loss returns here without reaching the superclass.
        if(focused)
            super.onWindowFocusChanged(focused);
    }

    @Override
    public void onFocusChanged(boolean focused, int dir, Rect prev) {
        // As with window focus, only gains are forwarded; a loss is dropped.
        if(focused)
            super.onFocusChanged(focused, dir, prev);
    }

    /**
     * 显示礼物通知跑马灯
     */
    public void setGiftNotice(SendGiftNoticeInfo notice){
        // A null notice changes nothing, so a hidden view stays hidden.
        if(notice == null)
            return;

        // Made visible before the icon loads, so until a callback runs the view shows whatever
        // text it already had.
        setVisibility(VISIBLE);
        // All three callbacks build the same text, so the last one to run wins. the cleared and failed
        // callbacks do nothing for a null drawable. A thrown exception is only printed, and the previous text stays.
        ImageLoader.loadInto(getContext(), notice.getGiftIcon(), new CustomTarget<Drawable>(iconSize, iconSize) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                try {
                    applyNotice(MarqueeTextView.this, notice, resource);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {
                // Without a drawable there is nothing to put in the image span, so no text is
                // built.
                if(drawable == null)
                    return;
                try {
                    applyNotice(MarqueeTextView.this, notice, drawable);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable drawable) {
                if(drawable == null)
                    return;
                try {
                    applyNotice(MarqueeTextView.this, notice, drawable);
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        }, R.drawable.room_ic_gift);
    }

    /**
     * Offsets depend on the exact template. For sender "Al" and receiver "Bo", prefix is "Al 送给
     * Bo   " (length 11). The receiver colour covers 6..9 ("Bo" plus one space). The icon replaces
     * the middle space at 9..10. The gift colour runs from 11 to the end.
     */
    private void buildNoticeText(SendGiftNoticeInfo notice, Drawable icon){

        // The three trailing spaces give the receiver span one space and the icon the middle one,
        // and leave one space before the gift name.
        String prefix = notice.getSendUserName() + " 送给 " + notice.getReceiveUserName() + "   ";
        // For a count of 3 this is " X 3", which the gift colour also covers.
        String suffix = " X " + notice.getGiftNum();
        String text = prefix +  notice.getGiftName() + suffix;

        SpannableString spanText = new SpannableString(text);

        // The drawable is forced to iconSize square before the span is built from it.
        icon.setBounds(0, 0, iconSize, iconSize);
        CenteredImageSpan imageSpan = new CenteredImageSpan(icon);

        // Sender colour covers the name only, from index 0 to its length; for "Al" that is 0..2.
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_D0D0D0)), 0, 0 + notice.getSendUserName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE); //用户名颜色
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_D0D0D0)), prefix.length() - notice.getReceiveUserName().length() - 3, prefix.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE); //用户名颜色
        spanText.setSpan(imageSpan, prefix.length() - 2, prefix.length() - 1, 1);
        // Gift colour runs from the end of the prefix to the end of the text, covering the gift
        // name and the " X n" suffix.
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFDC94)), prefix.length(), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        setText(spanText);
    }

    /**
     * Static entry used by the load callbacks; it builds and sets the text on the given view.
     */
    public static void applyNotice(MarqueeTextView view, SendGiftNoticeInfo notice, Drawable icon){
        view.buildNoticeText(notice, icon);
    }


}
