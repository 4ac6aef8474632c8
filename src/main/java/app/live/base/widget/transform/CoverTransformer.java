package app.live.base.widget.transform;

import android.view.View;

import androidx.annotation.NonNull;

import com.obleza.liveroom.widgets.viewpager2.ViewPager2;

/**
 * Lays the pages along an arc of radiusPx (the gift panel background's arc): each page one step
 * off centre turns by angle degrees and drops to the arc. Past maxPosition pages keep the outer
 * pose.
 */
public class CoverTransformer implements ViewPager2.PageTransformer {

    private final int radiusPx;
    private final double angle;
    private final int maxPosition;

    public CoverTransformer(int radiusPx, double angle, int maxPosition) {
        this.radiusPx = radiusPx;
        this.angle = angle;
        this.maxPosition = maxPosition;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.max(-maxPosition, Math.min(maxPosition, position));
        double degrees = offset * angle;
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setRotation((float) degrees);
        page.setTranslationY((float) (radiusPx * (1 - Math.cos(Math.toRadians(degrees)))));
    }
}
