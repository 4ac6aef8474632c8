/*
 * Draws custom chat messages. customizeChatLayout registers a CustomMessageDraw on the chat's
 * message layout. For each message the layout hands over, onDraw decodes the custom element's
 * bytes as UTF-8 JSON into a CustomMessage. Type 1 builds a card view and type 2 builds a simpler
 * view. In both, the HTML content's links are turned into spans, and those spans and the card's
 * tap targets all go through click(), which opens TIMMiddleActivity with the URL.
 */
package com.tencent.qcloud.tim.helper;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.bean.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.obleza.liveroom.App;
import com.obleza.liveroom.R;
import com.obleza.liveroom.activity.TIMMiddleActivity;

import app.image.ImageLoader;
import app.device.Logger;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The context given to the constructor is used to start TIMMiddleActivity and to read the link
 * color, while the views are inflated from the App instance instead.
 */
public class ChatLayoutHelper {

    public static final String TAG = "ChatLayoutHelper";
    public Context mContext;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    public void customizeChatLayout(ChatLayout layout) {
        // 将自定义消息处理接口设置给MessageLayout，若有自定义消息则会收到回调
        layout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());
    }

    // 收到自定义消息的回调
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        /**
         * Builds the card with title, date, image, HTML content and a "more" link. The view is
         * inflated without a parent and then attached through the view group. Tapping the whole
         * card or the "more" text opens the message's target URL.
         */
        private void setCardUI(ICustomMessageViewGroup viewGroup, CustomMessage customMessage) {
            View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.chat_custom_card_message, null, false);
            viewGroup.addMessageContentView(view);

            TextView title = view.findViewById(R.id.msgTitle);
            TextView date = view.findViewById(R.id.msgDate);
            ImageView image = view.findViewById(R.id.msgImage);
            TextView content = view.findViewById(R.id.msgContent);
            TextView more = view.findViewById(R.id.moreText);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(customMessage.getTargetUrl());
                }
            };
            more.setOnClickListener(listener);
            view.setOnClickListener(listener);
            setText(customMessage.getTitle(), title);
            setText(customMessage.getDate(), date);
            setImage(customMessage.getImage(), image);
            // Null content clears the text explicitly rather than keeping text a reused view might
            // still hold.
            if (customMessage.getContent() != null) {
                content.setText(getClickableHtml(customMessage.getContent()));
            } else {
                content.setText("");
            }
            // The content text needs LinkMovementMethod, or taps on the clickable spans from
            // getClickableHtml do nothing.
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Like the card view but with only title, image and content; it has no date, no target URL
         * and no whole-view click.
         */
        private void setNormalUI(ICustomMessageViewGroup viewGroup, CustomMessage customMessage) {
            View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.chat_custom_normal_message, null, false);
            viewGroup.addMessageContentView(view);

            TextView title = view.findViewById(R.id.msgTitle);
            ImageView image = view.findViewById(R.id.msgImage);
            TextView content = view.findViewById(R.id.msgContent);
            setText(customMessage.getTitle(), title);
            setImage(customMessage.getImage(), image);
            if (customMessage.getContent() != null) {
                content.setText(getClickableHtml(customMessage.getContent()));
            } else {
                content.setText("");
            }
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Null or empty text hides the view entirely, so the layout does not keep an empty gap.
         */
        private void setText(CharSequence s, TextView view) {
            if (s == null || s.length() == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(s);
            }
        }

        /**
         * An empty or null URL hides the image; otherwise ImageLoader fetches it into the view.
         */
        private void setImage(String s, ImageView view) {
            if (TextUtils.isEmpty(s)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(App.getInstance(), s, view);
            }
        }

        /**
         * Parses the HTML with Html.fromHtml and copies it into an editable builder, then swaps
         * each URLSpan for a clickable span. For example, content "Hi <a href=\"x\">go</a>"
         * becomes the text "Hi go" with a span over "go" that passes "x" to click().
         */
        private CharSequence getClickableHtml(String htmlText) {

            if (TextUtils.isEmpty(htmlText)) {
                return "";
            }
            Spanned spannedText = Html.fromHtml(htmlText);
            SpannableStringBuilder ssb = new SpannableStringBuilder(spannedText);

            // The span array is taken before the loop, so replacing the spans inside it does not
            // disturb the iteration.
            URLSpan[] useSpans = ssb.getSpans(0, spannedText.length(), URLSpan.class);
            for (final URLSpan span : useSpans) {
                setLinkClickable(ssb, span);
            }
            return ssb;
        }

        /**
         * The new ClickableSpan reuses the URLSpan's exact start, end and flags, so only the tap
         * action and styling change.
         */
        private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
            int start = clickableHtmlBuilder.getSpanStart(urlSpan);
            int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
            int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    click(urlSpan.getURL());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // linkColor is set before super.updateDrawState, which paints the text in
                    // ds.linkColor. Underlining is switched off after super, which turns it on.
                    ds.linkColor = mContext.getResources().getColor(R.color.color_3866FF);
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);//去掉下划线
                }
            };
            // The URLSpan is removed so that a tap does not also run its default action of opening
            // the URL directly.
            clickableHtmlBuilder.removeSpan(urlSpan);
            clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        }

        // 将文本中的<a>标签替换为可点击的链接文字
        private SpannableStringBuilder buildText(String text) {
            // Builds link text from raw markup with a regex instead of an HTML parser. Text
            // outside each <a>…</a> is copied as is, and each anchor is replaced by its inner text
            // with a clickable, colored span. For example, "a <a href=\"u\">b</a> c" gives "a b c"
            // with the span over "b" that opens "u".
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(text)) {
                // The inner text may not contain '<', so anchors holding nested tags are not
                // matched and stay as literal text.
                Matcher matcher = Pattern.compile("<a[^>]*>([^<]*)</a>").matcher(text);
                int last = 0;
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    builder.append(text.substring(last, start));
                    String linkText = matcher.group(1);
                    String anchor = matcher.group(0);
                    int spanStart = builder.length();
                    builder.append(linkText);
                    int spanEnd = builder.length();
                    final String url = parseUrl(anchor);
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            click(url);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3866FF)),
                            spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Copying resumes from the end of this anchor; the tail after the last match
                    // is appended once the loop ends.
                    last = end;
                }
                if (last < text.length()) {
                    builder.append(text.substring(last));
                }
            }
            return builder;
        }

        // 取出<a>标签中的href地址
        private String parseUrl(String anchor) {
            // Group 2 holds a double-quoted href value, so <a href="x">y</a> yields "x".
            Matcher matcher = Pattern.compile("<a[^>]*href=(\"([^\"]*)\"|'([^']*)'|([^\\\\s>]*))[^>]*>(.*?)</a>")
                    .matcher(anchor);
            // The first match returns at once; if the anchor does not match at all, the method
            // returns null and that null reaches click().
            while (matcher.find()) {
                if (matcher.groupCount() >= 3) {
                    return matcher.group(2);
                }
            }
            return null;
        }

        /**
         * Every link or card tap goes to TIMMiddleActivity with the URL in the "custom" extra.
         */
        private void click(String url) {
            Intent intent = new Intent(mContext, TIMMiddleActivity.class);
            intent.putExtra("custom", url);
            // FLAG_ACTIVITY_NEW_TASK lets the activity start even when mContext is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }

        @Override
        public void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo messageInfo) {
            // Messages whose element is not a TIMCustomElem are left for default drawing and get
            // nothing added here.
            if (!(messageInfo.getElement() instanceof TIMCustomElem)) {
                return;
            }
            TIMCustomElem customElem = (TIMCustomElem) messageInfo.getElement();
            // Malformed JSON is logged with the raw text instead of crashing. customMessage then
            // stays null and the next check returns.
            CustomMessage customMessage = null;
            try {
                customMessage = new Gson().fromJson(new String(customElem.getData(), StandardCharsets.UTF_8), CustomMessage.class);
            } catch (Exception e) {
                Logger.e(TAG, "invalid json: " + new String(customElem.getData(), StandardCharsets.UTF_8) + " " + e.getMessage());
            }
            if (customMessage == null) {
                Logger.e(TAG, "No Custom Data: " + new String(customElem.getData()));
                return;
            }

            // Only types 1 and 2 add a view; any other type adds no content.
            switch (customMessage.getType()) {
                case 1:
                    setCardUI(viewGroup, customMessage);
                    break;

                case 2:
                    setNormalUI(viewGroup, customMessage);
                    break;
            }
        }


        //此处为模拟自定义消息，真实使用需要去掉
        private void fakeMessage(CustomMessage customMessage) {
            // Overwrites the title, content, image, date and target URL with fixed sample values;
            // the content includes one <a> link.
            customMessage.setTitle("周末大放送，大奖等你拿");
            customMessage.setContent("【系统维护通知】<h1>亲爱</h1>的用户，<u>平台将于</u>10点进行系统维护，期间给您带来的不便十分抱歉，还请见谅。如需帮助请<a href=\"demoapp://url/http://www.baidu.com\">咨询客服</a>");
            customMessage.setImage("http://cdn.example/Dice/test/0420/resource/game/assets/main/heart.png");
            customMessage.setDate("6月20");
            customMessage.setTargetUrl("demoapp://url/http://www.baidu.com");
        }


    }


}
