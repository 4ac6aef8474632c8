// Stand-in for lib.ui.core.SizeUtils (not available here): dp to px with the display's density.
package lib.ui.core;

import android.content.Context;

public class SizeUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
