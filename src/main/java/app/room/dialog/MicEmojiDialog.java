/*
 * Shows a bottom sheet of mic-seat emojis, split into pages that the user swipes through in a
 * ViewPager2. The constructor cuts the list into pages before any view exists, and initViews
 * passes that page list and the click listener to MicEmojiPageAdapter. When there is more than one
 * page, a row of dots is built with one dot per page. The page-change callback then recolours the
 * dots so the current page's dot is blue.
 */
package app.room.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.device.DensityUtils;
import app.room.adapter.MicEmojiAdapter;
import app.room.adapter.MicEmojiPageAdapter;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.MicEmojiInfo;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 麦位表情弹窗：表情分页展示，多于一页时显示页码圆点
 */
public class MicEmojiDialog extends NoTitleDialog {

    private ViewPager2 pager;
    private List<MicEmojiInfo> emojis;
    /**
     * One dot per page. It stays null when there is at most one page, in which case updateDots
     * does nothing.
     */
    private List<ImageView> dots;
    private ViewGroup dotGroup;
    private MicEmojiPageAdapter pagerAdapter;
    /**
     * Pages of at most ten emojis each, in order, filled once by splitIntoPages. It stays empty
     * for a null or empty list, which leaves the pager with no pages.
     */
    private List<List<MicEmojiInfo>> pages = new ArrayList<>();
    private MicEmojiAdapter.OnMicEmojiClickListener listener;

    public MicEmojiDialog(@NonNull Context context, List<MicEmojiInfo> emojis, MicEmojiAdapter.OnMicEmojiClickListener listener) {
        super(context);
        this.emojis = emojis;
        this.listener = listener;
        // Splitting here, before onCreate, means pages is complete by the time initViews builds
        // the adapter.
        splitIntoPages(emojis);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = View.inflate(getContext(), R.layout.dialog_room_mic_emoji, null);
        setContentView(view);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        final Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(null);
            window.setWindowAnimations(R.style.AnimBottomInOut);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height wraps the pager content rather than using a fixed size.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        initViews(view);
    }

    private void initViews(View view) {
        pager = view.findViewById(R.id.viewPager2);
        dotGroup = view.findViewById(R.id.dotGroup);
        pagerAdapter = new MicEmojiPageAdapter(pages, listener);
        pager.setAdapter(pagerAdapter);
        pager.setUserInputEnabled(true);
        pager.setOrientation(LinearLayout.HORIZONTAL);
        pager.setCurrentItem(0, true);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the dot row in step with both swipes and programmatic page changes.
                updateDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // A single page gets no dots, since there is nothing to page between.
        if (pages.size() > 1) {
            dots = new ArrayList<>();
            for (int i = 0; i < pages.size(); i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // dp(5) on each side puts dp(10) between neighbouring dots.
                dotParams.leftMargin = DensityUtils.dp(5);
                dotParams.rightMargin = DensityUtils.dp(5);
                dotGroup.addView(dot, dotParams);
                dots.add(dot);
                // Dot 0 starts selected to match setCurrentItem(0) above.
                if(i == 0){
                    setDotState(dot, true);
                }else {
                    setDotState(dot, false);
                }
            }
        }
    }

    // 每页10个表情，最后一页放剩余的表情
    private void splitIntoPages(List<MicEmojiInfo> emoji) {
        // For 23 emojis, pages close at i = 9 and i = 19 with ten emojis each, and the last page
        // closes at i = 22 with three, giving three pages. For 20 emojis there are exactly two
        // full pages, because at i = 19 the last index and the multiple of ten coincide.
        if (emoji == null || emoji.isEmpty()) {
            return;
        }
        List<MicEmojiInfo> pageEmoji = null;
        for (int i = 0; i < emoji.size(); i++) {
            // A new list is started after each page closes, so no two pages share a list.
            if (pageEmoji == null) {
                pageEmoji = new ArrayList<>();
            }
            MicEmojiInfo emojiInfo = emoji.get(i);
            pageEmoji.add(emojiInfo);
            if (i == emoji.size() - 1 || (i != 0 && (i + 1) % 10 == 0)) {
                pages.add(pageEmoji);
                pageEmoji = null;
            }
        }
    }

    private void updateDots(int position) {
        if (dots != null && dots.size() > 0) {
            for (int i = 0; i < dots.size(); i++) {
                // Positions line up with list indexes because the dots were added in page order
                // starting at 0.
                if (i == position) {
                    setDotState(dots.get(i), true);
                } else {
                    setDotState(dots.get(i), false);
                }
            }
        }
    }

    private void setDotState(ImageView dot, boolean isSelect) {
        if (isSelect) {
            dot.setBackgroundResource(R.drawable.room_ic_dot_blue);
        } else {
            dot.setBackgroundResource(R.drawable.room_ic_dot_white);
        }
    }
}
