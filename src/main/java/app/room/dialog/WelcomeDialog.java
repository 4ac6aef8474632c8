/*
 * Shows the first-run welcome text with tappable agreement links and asks the user to accept or
 * refuse. The dialog can't be cancelled. Accepting dismisses it and stores true under the
 * showWelcomeDialog preference, while refusing or pressing back finishes the hosting Activity.
 * buildContent finds the two link phrases with patterns from string resources and makes each match
 * coloured and clickable, and LinkMovementMethod routes taps to those spans.
 */
package app.room.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obleza.liveroom.R;
import com.obleza.liveroom.activity.WebActivity;

import app.device.AppPrefs;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WelcomeDialog extends BaseAlertDialog implements View.OnClickListener {
    /**
     * Cast to Activity in onBackPressed and onClick, so the context passed in must be an Activity.
     */
    public Context context;

    public WelcomeDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_welcome);
        TextView contentText = findViewById(com.obleza.liveroom.R.id.content);
        contentText.setText(buildContent());
        // Without LinkMovementMethod the ClickableSpans would render but not respond to taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.accept).setOnClickListener(this);
        findViewById(R.id.refuse).setOnClickListener(this);
        setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        ((Activity) context).finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accept:
                dismiss();
                // The flag is written only on accept; refuse and back leave it as it was.
                AppPrefs.getInstance(context).putBoolean("showWelcomeDialog", true);
                break;
            case R.id.refuse:
                dismiss();
                ((Activity) context).finish();
                break;
        }
    }

    private CharSequence buildContent() {
        String source = getContext().getString(R.string.welcome_content);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(source);

        Pattern userPagePattern = Pattern.compile(getContext().getString(R.string.login_policy_match_user));
        Pattern agreePagePattern = Pattern.compile(getContext().getString(R.string.login_policy_match_agree));
        // Matching runs on the builder itself; setSpan adds styling without changing the text, so
        // match positions stay valid.
        Matcher userMatcher = userPagePattern.matcher(spannableStringBuilder);
        Matcher agreeMatcher = agreePagePattern.matcher(spannableStringBuilder);

        while (userMatcher.find()) {
            // Each span widens the match by one character on each side, e.g. a match at 10 to 14
            // is styled over 9 to 15.
            int start = userMatcher.start() - 1;
            int end = userMatcher.end() + 1;
            ClickableSpan userPageClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebActivity.start(context, "", "http://agreement.example/live-web-mobile/user-agreement.html", 8001);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The underline is turned off; the colour comes from the ForegroundColorSpan
                    // set below.
                    ds.setUnderlineText(false);
                }
            };
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.font_blue)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The click span is EXCLUSIVE_INCLUSIVE and the colour span EXCLUSIVE_EXCLUSIVE; they
            // differ only for text inserted at the span end, and this text is never edited.
            spannableStringBuilder.setSpan(userPageClick, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        while (agreeMatcher.find()) {
            int start = agreeMatcher.start() - 1;
            int end = agreeMatcher.end() + 1;
            ClickableSpan agreePageClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Opens its own fixed page in WebActivity, the same way as the user link
                    // above.
                    WebActivity.start(context, "", "http://agreement.example/live-web-mobile/service-agreement.html", 8001);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.font_blue)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(agreePageClick, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableStringBuilder;
    }
}
