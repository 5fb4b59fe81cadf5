package com.alvodex.stu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.fragment.IntelligentCourseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LearningTest {
    private AppDriver app;
    private int seen;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the student speaks: the microphone gives a voiced tone, in real time
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int t;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2, t++) {
                    short v = (short) (6000 * Math.sin(2 * Math.PI * 220 * t / 16000));
                    data[i] = (byte) v;
                    data[i + 1] = (byte) (v >> 8);
                }
                try {
                    Thread.sleep(Math.max(1, size / 32));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        app.close();
    }

    private void dump(String what) {
        List<String> req = app.server.requests();
        System.out.println("### " + what + " current=" + app.current.getClass().getSimpleName());
        System.out.println("### texts " + AppDriver.texts(app.current.getWindow().getDecorView()));
        Dialog d = AppDriver.dialog();
        if (d != null) {
            System.out.println("### dialog " + AppDriver.texts(d.getWindow().getDecorView()));
        }
        System.out.println("### requests " + req.subList(seen, req.size()));
        seen = req.size();
    }

    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                pickers(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private void tap(String text) throws Exception {
        Dialog d = AppDriver.dialog();
        View v = d != null ? find(d.getWindow().getDecorView(), text) : null;
        if (v == null) {
            v = find(app.current.getWindow().getDecorView(), text);
        }
        if (v == null) {
            throw new AssertionError("no " + text + " in " + AppDriver.texts(app.current.getWindow().getDecorView()));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        app.click(v);
    }

    @Test
    public void exploreLesson() throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        Fragment home = main.currentFragment;
        IntelligentCourseFragment child = (IntelligentCourseFragment) home.getChildFragmentManager().findFragmentById(R.id.fl_content);
        app.click(child.getView().findViewById(R.id.llAiPractice));
        app.follow(null, 5000);
        app.idle(1500);
        dump("knowledge");
        tap("Unit 1 My name's Gina");
        app.follow(null, 5000);
        app.idle(2000);
        dump("units");
        tap("My name's Gina 单词");
        for (int i = 0; i < 10; i++) {
            if (AppDriver.dialog() != null && find(AppDriver.dialog().getWindow().getDecorView(), "Download goon") != null) {
                tap("Download goon");
            }
            app.follow(null, 3000);
            dump("step " + i + " finishing=" + app.current.isFinishing());
            if (app.current.isFinishing()) {
                app.returned();
            }
            if (app.current instanceof CourseLearnActivity) {
                break;
            }
        }
        CourseLearnActivity learn = (CourseLearnActivity) app.current;
        for (int i = 0; i < 12 && app.current == learn; i++) {
            int page = learn.viewpager.getCurrentItem();
            Fragment f = learn.pagerAdapter.getItem(page);
            System.out.println("### page " + page + " " + f.getClass().getSimpleName() + " " + AppDriver.texts(f.getView()));
            View rec = f.getView().findViewById(R.id.cibv_record);
            if (rec != null && rec.isShown()) {
                app.click(rec);
                app.idle(1500);
                dump("recording");
                app.click(f.getView().findViewById(R.id.view_voice_line));
                app.idle(3000);
                dump("scored");
            } else {
                app.idle(2000);
            }
            app.follow(null, 500);
        }
        dump("end");
    }

    @Test
    public void explore() throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        dump("home");
        Fragment home = main.currentFragment;
        app.click(home.getView().findViewById(R.id.tv_select_name));
        app.idle(1000);
        dump("picker");
        Dialog d = AppDriver.dialog();
        if (d != null) {
            List<NumberPicker> ps = new ArrayList<>();
            pickers(d.getWindow().getDecorView(), ps);
            System.out.println("### pickers " + ps.size());
            for (NumberPicker p : ps) {
                System.out.println("### picker " + java.util.Arrays.toString(p.getDisplayedValues()) + " = " + p.getValue());
            }
            if (ps.size() == 2) {
                ps.get(0).setValue(8);
                // stand-in wheel: refill second
                ps.get(1).setValue(1);
                app.click(d.findViewById(R.id.btn_confirm));
                app.idle(3000);
                dump("after pick");
            }
        }
        IntelligentCourseFragment child = (IntelligentCourseFragment) home.getChildFragmentManager().findFragmentById(R.id.fl_content);
        System.out.println("### child " + child);
        app.click(child.getView().findViewById(R.id.llAiPractice));
        Activity a = app.follow(null, 5000);
        app.idle(2000);
        dump("knowledge");
    }
}
