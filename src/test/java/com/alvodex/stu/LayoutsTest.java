package com.alvodex.stu;

import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Every layout of the app, with the custom views in it, inflates in the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflatesInTheAppTheme() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> failed = new ArrayList<>();
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                LayoutInflater.from(context).inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), true);
            } catch (RuntimeException | Error e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(name + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    /** A view that takes the room left (0dp and a weight) in the column of a ScrollView gets some in the window. */
    @Test
    public void weightedViewInAScrollingColumnGetsRoom() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        DisplayMetrics window = context.getResources().getDisplayMetrics();
        List<String> failed = new ArrayList<>();
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            FrameLayout parent = new FrameLayout(context);
            LayoutInflater.from(context).inflate(R.layout.class.getField(name).getInt(null), parent, true);
            parent.measure(View.MeasureSpec.makeMeasureSpec(window.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(window.heightPixels, View.MeasureSpec.EXACTLY));
            parent.layout(0, 0, window.widthPixels, window.heightPixels);
            weightedInScroll(name, parent, false, failed);
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    private static void weightedInScroll(String layout, View v, boolean scrolling, List<String> failed) {
        if (scrolling && v.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
            if (lp.height == 0 && lp.weight > 0 && v.getHeight() == 0) {
                failed.add(layout + ": " + (v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId())));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                weightedInScroll(layout, ((ViewGroup) v).getChildAt(i), scrolling || v instanceof ScrollView || v instanceof NestedScrollView, failed);
            }
        }
    }
}
