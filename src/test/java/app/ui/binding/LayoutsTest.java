package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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

/**
 * Every layout inflates through its binding: bind() throws on a missing id and the casts on a wrong
 * view type. A <merge> layout is inflated into a parent of the type its view gives it.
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
                inflate(binding, inflater, activity);
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue("bindings found: " + count, count >= 142);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static void inflate(Class<?> binding, LayoutInflater inflater, Activity activity) throws Exception {
        try {
            Method m = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            m.invoke(null, inflater, new FrameLayout(activity), false);
        } catch (NoSuchMethodException merge) {
            // <merge>: LoadingView and ToolbarView are RelativeLayouts, the other hosts ConstraintLayouts
            String name = binding.getSimpleName();
            ViewGroup parent = name.equals("ViewListLoadingBinding") || name.equals("ViewTitlebarBinding")
                    ? new RelativeLayout(activity) : new ConstraintLayout(activity);
            binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
        }
    }
}
