package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every layout inflates through its binding: bind() throws on a missing id and the casts on a wrong
 * view type. A <merge> layout is inflated into a parent of the type its view gives it. No view
 * shows a placeholder made from its own id.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);

        File dir = new File(LayoutsTest.class.getResource("LayoutsTest.class").toURI()).getParentFile();
        dir = new File(dir.getPath().replace("test-classes", "classes"));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            if (!file.endsWith(".class") || file.contains("$")) {
                continue;
            }
            Class<?> binding = Class.forName("app.ui.binding." + file.replace(".class", ""));
            if (!ViewBinding.class.isAssignableFrom(binding)) {
                continue;
            }
            count++;
            try {
                placeholderTexts(inflate(binding, inflater, activity), binding.getSimpleName(), failures);
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue("bindings found: " + count, count >= 142);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static View inflate(Class<?> binding, LayoutInflater inflater, Activity activity) throws Exception {
        try {
            Method m = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return ((ViewBinding) m.invoke(null, inflater, new FrameLayout(activity), false)).getRoot();
        } catch (NoSuchMethodException merge) {
            // <merge>: LoadingView and ToolbarView are RelativeLayouts, the other hosts ConstraintLayouts
            String name = binding.getSimpleName();
            ViewGroup parent = name.equals("ViewListLoadingBinding") || name.equals("ViewTitlebarBinding")
                    ? new RelativeLayout(activity) : new ConstraintLayout(activity);
            binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
            return parent;
        }
    }

    /** A text or hint that spells the view's id, like "mic seat0 user name" on micSeat0UserName. */
    private static void placeholderTexts(View view, String binding, List<String> failures) {
        // ids made at run time (generateViewId) have no resource name
        if (view instanceof TextView && view.getId() > 0xFFFFFF) {
            String id = view.getResources().getResourceEntryName(view.getId()).replace("_", "").toLowerCase(Locale.ROOT);
            for (CharSequence text : new CharSequence[]{((TextView) view).getText(), ((TextView) view).getHint()}) {
                if (text != null && text.toString().replace(" ", "").equals(id)) {
                    failures.add(binding + ": \"" + text + "\"");
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            placeholderTexts(((ViewGroup) view).getChildAt(i), binding, failures);
        }
    }
}
