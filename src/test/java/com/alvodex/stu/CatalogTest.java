package com.alvodex.stu;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvodex.stu.ui.activity.BookCatalogActivity;
import com.alvodex.stu.ui.activity.BookShelfActivity;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.CourseStartDetailActivity;
import com.alvodex.stu.ui.activity.LevelSettingVideoActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.MyPlan2Activity;
import com.alvodex.stu.ui.activity.PreferenceSettingSetLevelActivity;
import com.alvodex.stu.ui.activity.TeachingMaterialsBooksSelfActivity;
import com.alvodex.stu.ui.activity.TeachingMaterialsKnowledgeActivity;
import com.alvodex.stu.ui.fragment.IntelligentCourseFragment;
import com.alvodex.stu.views.widgets.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.selvonia.commons.tools.PreferenceU;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course catalog the home tab opens: the book shelf of a textbook and a book's lessons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CatalogTest {
    private AppDriver app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        main = app.signedIn("13800000001", 1001L);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private IntelligentCourseFragment homeBook() {
        return (IntelligentCourseFragment) main.currentFragment.getChildFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Taps the row or button that shows the text, on the open dialog or else on the screen. */
    private void tap(String text) throws Exception {
        Dialog d = AppDriver.dialog();
        View v = d != null ? find(d.getWindow().getDecorView(), text) : null;
        v = v != null ? v : find(app.current.getWindow().getDecorView(), text);
        assertNotNull(text + " not in " + AppDriver.texts(app.current.getWindow().getDecorView()), v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        app.click(v);
    }

    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            pickers(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Turns a picker wheel to the entry with this text, as a student's swipe does. */
    private static void turn(NumberPicker wheel, String text) {
        int to = Arrays.asList(wheel.getDisplayedValues()).indexOf(text);
        assertTrue(text + " not in " + Arrays.toString(wheel.getDisplayedValues()), to >= 0);
        int from = wheel.getValue();
        wheel.setValue(to);
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(wheel, from, to);
        }
    }

    /** Picks the grade and publication on the home tab's textbook picker. */
    private void chooseTextbook(String grade, String publication) throws Exception {
        app.click(main.currentFragment.getView().findViewById(R.id.tv_select_name));
        Dialog picker = AppDriver.dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(picker.getWindow().getDecorView(), wheels);
        turn(wheels.get(0), grade);
        turn(wheels.get(1), publication);
        app.click(picker.findViewById(R.id.btn_confirm));
        app.idle(3000);
    }

    @Test
    public void aTextbookOfBooksOpensItsShelfAndABooksLessons() throws Exception {
        chooseTextbook("七年级", "译林版");
        assertEquals("译林版 七年级上册", ((TextView) main.currentFragment.getView().findViewById(R.id.tv_select_name)).getText().toString());
        // the home card names the textbook's first two books
        List<String> card = AppDriver.texts(homeBook().getView());
        assertTrue(card.toString(), card.contains("7A Unit 1 This is me") && card.contains("7A Unit 2 Let's play sports"));
        app.click(homeBook().getView().findViewById(R.id.llAiPractice));
        assertTrue(app.follow(TeachingMaterialsBooksSelfActivity.class, 5000) instanceof TeachingMaterialsBooksSelfActivity);
        app.idle(2000);
        List<String> shelf = AppDriver.texts(app.current.getWindow().getDecorView());
        assertTrue(shelf.toString(), shelf.contains("7A Unit 1 This is me"));
        assertTrue(shelf.contains("7A Unit 2 Let's play sports"));
        tap("7A Unit 1 This is me");
        assertTrue(app.follow(BookCatalogActivity.class, 5000) instanceof BookCatalogActivity);
        app.idle(2000);
        List<String> lessons = AppDriver.texts(app.current.getWindow().getDecorView());
        assertTrue(lessons.toString(), lessons.contains("My name's Gina 单词"));
        // a lesson row opens its detail: the lesson's knowledge point and its word; its start button on to the lesson
        ListView catalog = app.current.findViewById(android.R.id.list);
        View row = find(catalog, "My name's Gina 单词");
        while (row.getParent() != catalog) {
            row = (View) row.getParent();
        }
        catalog.performItemClick(row, catalog.getPositionForView(row), 0);
        assertTrue(app.follow(CourseStartDetailActivity.class, 5000) instanceof CourseStartDetailActivity);
        app.idle(2000);
        List<String> detail = AppDriver.texts(app.current.getWindow().getDecorView());
        assertTrue(detail.toString(), detail.contains("自我介绍") && detail.contains("name"));
        app.click(app.current.findViewById(R.id.btn_start_learn));
        assertTrue(app.follow(CourseCheckActivity.class, 5000) instanceof CourseCheckActivity);
    }

    @Test
    public void aTextbookWithNoBooksYetShowsAnEmptyShelf() throws Exception {
        chooseTextbook("八年级", "译林版");
        assertEquals("译林版 八年级上册", ((TextView) main.currentFragment.getView().findViewById(R.id.tv_select_name)).getText().toString());
        assertTrue(AppDriver.texts(homeBook().getView()).contains("请选择教材版本"));
        app.click(homeBook().getView().findViewById(R.id.llAiPractice));
        assertTrue(app.follow(TeachingMaterialsBooksSelfActivity.class, 5000) instanceof TeachingMaterialsBooksSelfActivity);
        app.idle(2000);
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.rl_inc_no_catalog).getVisibility());
        assertFalse(AppDriver.texts(app.current.getWindow().getDecorView()).contains("7A Unit 1 This is me"));
    }

    @Test
    public void aBookWithNoCatalogIsShelvedOnlyOnTheDefaultShelf() throws Exception {
        // opened as the home card opens a textbook's shelf; 译林版 七年级下册 has two "!!!译林版" books and one with no catalog
        app.start(TeachingMaterialsBooksSelfActivity.class, new Intent(main, TeachingMaterialsBooksSelfActivity.class).putExtra("title", "译林版 七年级下册").putExtra("catalog_id", 306L));
        app.idle(2000);
        List<String> shelf = AppDriver.texts(app.current.getWindow().getDecorView());
        assertTrue(shelf.toString(), shelf.contains("默认分类") && shelf.contains("译林版") && shelf.contains("7B Unit 1 Dream homes"));
        assertEquals(shelf.toString(), 1, shelf.stream().filter("7B Reading Club"::equals).count());
        View row = find(app.current.getWindow().getDecorView(), "7B Reading Club");
        while (row.findViewById(R.id.tv_bookshelf_title) == null) {
            row = (View) row.getParent();
        }
        assertEquals("默认分类", ((TextView) row.findViewById(R.id.tv_bookshelf_title)).getText().toString());
    }

    @Test
    public void theLevelChosenOnTheLevelSettingBecomesTheStudentsStartingLevel() throws Exception {
        // MainActivity opens the level setting this way when the student's record has no grade or starting level
        main.openLevelSettingVideo();
        assertTrue(app.follow(LevelSettingVideoActivity.class, 3000) instanceof LevelSettingVideoActivity);
        app.idle(500);
        tap("L3");
        tap("确定");
        app.idle(2000);
        assertTrue(app.current.isFinishing());
        assertTrue(app.server.requests().contains("POST user/systematic/preference -> 200"));
        PreferenceU prefs = PreferenceU.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("L3", prefs.getString("week_init_grading1001"));
        assertEquals("L3", prefs.getString("grading_name1001"));
    }

    @Test
    public void theCatalogBookShelfShowsTheCatalogsBooks() throws Exception {
        // opened as its caller (RecommendFragment.openBookShelf, which no screen hosts) opens it
        app.start(BookShelfActivity.class, new Intent(main, BookShelfActivity.class).putExtra("catalog_id", 304L).putExtra("catalog_name", "译林版 七年级上册"));
        // the screen loads its books a moment after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        app.idle(2000);
        List<String> shelf = AppDriver.texts(app.current.getWindow().getDecorView());
        assertTrue(shelf.toString(), shelf.contains("7A Unit 1 This is me") && shelf.contains("7A Unit 2 Let's play sports"));
        app.click(app.current.findViewById(R.id.iv_item_course_grid_cell));
        assertTrue(app.follow(BookCatalogActivity.class, 5000) instanceof BookCatalogActivity);
        assertEquals("7A Unit 1 This is me", ((BookCatalogActivity) app.current).bookname);
    }

    @Test
    public void theLevelSetOnThePreferenceScreenIsKeptInTheStudentsProfile() throws Exception {
        // opened as the Me page's preference row (PersonRealActivity, which no screen opens) opens it
        app.start(PreferenceSettingSetLevelActivity.class, new Intent(main, PreferenceSettingSetLevelActivity.class).putExtra("setting_level", true));
        app.idle(1000);
        PreferenceSettingSetLevelActivity level = (PreferenceSettingSetLevelActivity) app.current;
        // the student turns the wheel to the third level
        level.stageWheel.setSeletion(2);
        WheelView.notifySelected(level.stageWheel);
        app.click(level.findViewById(R.id.iv_preference_setting_next));
        assertTrue(app.follow(MyPlan2Activity.class, 5000) instanceof MyPlan2Activity);
        assertTrue(app.server.requests().contains("POST preference/stage -> 200"));
        String me = get("user/me?access_token=" + StudentApplication.getToken());
        assertTrue(me, me.contains("\"national_stage\":\"L3\""));
    }

    private String get(String path) throws Exception {
        try (java.io.InputStream in = new java.net.URL(app.server.url() + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theKnowledgeListMarksTheFreeFirstUnitForAStudentWhoHasNotPaid() throws Exception {
        app.click(homeBook().getView().findViewById(R.id.llAiPractice));
        assertTrue(app.follow(TeachingMaterialsKnowledgeActivity.class, 5000) instanceof TeachingMaterialsKnowledgeActivity);
        app.idle(2000);
        assertEquals(View.VISIBLE, rowOf("Unit 1 My name's Gina").findViewById(R.id.ivTextBookFree).getVisibility());
        assertEquals(View.GONE, rowOf("Unit 2 This is my sister").findViewById(R.id.ivTextBookFree).getVisibility());
        assertTrue(AppDriver.texts(rowOf("Unit 2 This is my sister")).contains("10"));
    }

    /** The list row that shows the text. */
    private View rowOf(String text) {
        View v = find(app.current.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (v.findViewById(R.id.ivTextBookFree) == null) {
            v = (View) v.getParent();
        }
        return v;
    }
}
