package com.alvodex.stu;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.model.IntensifyExerciseModel;
import com.alvodex.stu.model.ScoreListBean;
import com.alvodex.stu.ui.activity.AchievementActivity;
import com.alvodex.stu.ui.activity.CourseHistoryInfoActivity;
import com.alvodex.stu.ui.activity.CourseTestActivity;
import com.alvodex.stu.ui.activity.GoalOfStageActivity;
import com.alvodex.stu.ui.activity.LearnReportActivity;
import com.alvodex.stu.ui.activity.LearnResultActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.PracticePutRightActivity;
import com.alvodex.stu.ui.activity.RankListActivity;
import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity;
import com.alvodex.stu.ui.fragment.CourseHistoryDateFragment;
import com.alvodex.stu.ui.fragment.MyAchievementFragment;
import com.alvodex.stu.ui.fragment.TestClozeFragment;
import com.alvodex.stu.ui.fragment.TestClozeQuestionFragment;
import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.selvonia.commons.tools.PreferenceU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Practice and tests, their results and review, learning reports, achievements, ranks and history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PracticeTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Posts a finished lesson as the lesson player does (user/lesson/finished), the player being another part's job. */
    private void finishLesson(String id) throws Exception {
        String token = PreferenceU.getInstance(RuntimeEnvironment.getApplication()).getString("token", "");
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.url() + "user/lesson/finished?access_token=" + token).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("id=" + id + "&finished=1&channel=teaching_material").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    private MyAchievementFragment achievements(MainActivity main) throws Exception {
        main.navigationController.setSelect(1);
        app.idle(300);
        app.click(main.personFragment.getView().findViewById(R.id.rl_person_achievement));
        assertTrue(app.follow(AchievementActivity.class, 3000) instanceof AchievementActivity);
        app.idle(1500);
        for (Fragment f : ((AchievementActivity) app.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyAchievementFragment) {
                return (MyAchievementFragment) f;
            }
        }
        throw new AssertionError("no achievement page");
    }

    /** The rank list as the achievement page opens it; returns the student's own row as "rank score". */
    private String myRank() throws Exception {
        app.start(RankListActivity.class, new Intent());
        app.idle(1500);
        ListView rows = app.current.findViewById(R.id.lv_rank_list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            ScoreListBean row = (ScoreListBean) rows.getAdapter().getItem(i);
            if (row.getUserId() == 1001L) {
                return row.getNumber() + " " + row.getScore();
            }
        }
        throw new AssertionError("not ranked");
    }

    @Test
    public void achievementsRankAndHistoryFollowAFinishedLesson() throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        MyAchievementFragment page = achievements(main);
        assertEquals("0", page.tvLesson.getText().toString());
        assertEquals("80", page.tvScore.getText().toString());
        // Tom finished a lesson yesterday (seed), so Lily is second
        assertEquals("2 80", myRank());

        finishLesson("L1001");
        page = achievements(main);
        assertEquals("1", page.tvLesson.getText().toString());
        assertEquals("95", page.tvScore.getText().toString());
        assertEquals("12", page.tvWord.getText().toString());
        // the history page lists today's lesson
        AchievementActivity pages = (AchievementActivity) app.current;
        ((ViewPager) pages.findViewById(R.id.vp_achievement)).setCurrentItem(2);
        app.idle(1500);
        CourseHistoryDateFragment history = null;
        for (Fragment f : pages.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseHistoryDateFragment) {
                history = (CourseHistoryDateFragment) f;
            }
        }
        ListView days = history.lvHistory;
        assertEquals(LocalDate.now().toString(), history.dateList.get(0).getDate());
        days.performItemClick(days, 0, 0);
        assertTrue(app.follow(CourseHistoryInfoActivity.class, 3000) instanceof CourseHistoryInfoActivity);
        app.idle(1500);
        assertTrue(AppDriver.texts(app.current.findViewById(R.id.lv_history_info)).contains("问候与介绍"));
        assertEquals("1 95", myRank());
    }

    @Test
    public void learningReportCountsTheFinishedLessons() throws Exception {
        app.signedIn("13800000001", 1001L);
        finishLesson("L1001");
        finishLesson("L1003");
        // opened as the personal course page's report button opens it
        app.start(LearnReportActivity.class, new Intent());
        app.idle(2000);
        List<String> report = AppDriver.texts(app.current.getWindow().getDecorView());
        assertTrue(report.toString(), report.contains("已学2课"));
        assertTrue(report.contains("共5课"));
        assertTrue(report.contains("20/37"));
        assertTrue(report.contains("8/16"));
        assertTrue(report.contains("2/7"));
        app.click(R.id.tv_look_detial);
        assertTrue(app.follow(GoalOfStageActivity.class, 3000) instanceof GoalOfStageActivity);
        app.idle(500);
        List<String> goal = AppDriver.texts(app.current.getWindow().getDecorView());
        assertTrue(goal.toString(), goal.contains("问候语\n") && goal.contains("一般现在时\n"));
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

    /** Taps the row or button that shows this text. */
    private void tap(String text) throws Exception {
        View v = find(app.current.getWindow().getDecorView(), text);
        assertTrue(text + " not in " + AppDriver.texts(app.current.getWindow().getDecorView()), v != null);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        app.click(v);
    }

    /** From the home tab to the unit's test: 教材知识点 -> unit 2 -> its 同步测验, which the app downloads and opens. */
    private CourseTestActivity openUnitTest() throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        Fragment home = main.currentFragment.getChildFragmentManager().findFragmentById(R.id.fl_content);
        app.click(home.getView().findViewById(R.id.llAiPractice));
        app.follow(null, 3000);
        app.idle(1000);
        tap("Unit 2 This is my sister");
        assertTrue(app.follow(TeachingMaterialListNewActivity.class, 3000) instanceof TeachingMaterialListNewActivity);
        app.idle(1500);
        unit = (TeachingMaterialListNewActivity) app.current;
        tap("课程名：This is my sister 同步测验");
        assertTrue(app.follow(CourseTestActivity.class, 8000) instanceof CourseTestActivity);
        app.idle(1500);
        return (CourseTestActivity) app.current;
    }

    private TeachingMaterialListNewActivity unit;

    /** The cloze page (after its tip): the blanks are answered on the choice pager below the text. */
    private TestClozeFragment cloze(CourseTestActivity test) throws Exception {
        test.viewpager.setCurrentItem(1);
        app.idle(500);
        return (TestClozeFragment) test.fragments.get(1);
    }

    @Test
    public void unitTestAnsweredFromTheStartIsScoredAndItsWrongAnswerReviewed() throws Exception {
        CourseTestActivity test = openUnitTest();
        TestClozeFragment cloze = cloze(test);
        clozeAnswer(cloze, 0, "1");
        cloze.viewpagerQuestion.setCurrentItem(1);
        app.idle(300);
        clozeAnswer(cloze, 1, "1");
        app.click(cloze.tvClozeSubmit);
        app.click(cloze.ibNextPage);
        test.viewpager.setCurrentItem(3);
        app.idle(500);
        TestMultipleChoiceFragment q1 = (TestMultipleChoiceFragment) test.fragments.get(3);
        answer(q1, "1");
        app.click(q1.ibNextPage);
        TestMultipleChoiceFragment q2 = (TestMultipleChoiceFragment) test.fragments.get(4);
        answer(q2, "0");
        // the app marks the right option once a wrong one is chosen
        assertTrue(AppDriver.texts(q2.getView()).contains("his"));
        app.click(q2.ibNextPage);
        assertTrue(app.follow(LearnResultActivity.class, 3000) instanceof LearnResultActivity);
        app.idle(2000);
        LearnResultActivity result = (LearnResultActivity) app.current;
        // 3 of 4 right: the page showed 75分 and posted it; the server's points for the 3 right answers follow
        assertEquals(75, result.learnStatistic.getExamScore());
        assertEquals("9", result.tvScore.getText().toString());
        // the unit list, pulled to refresh, grades the lesson
        unit.onRefresh();
        app.idle(1500);
        assertTrue(AppDriver.texts(unit.getWindow().getDecorView()).contains("A"));
        // the practice list (as the home section opens it) holds the lesson with the wrong answer's knowledge point
        Intent review = new Intent();
        review.putExtra("is_completed", false);
        review.putExtra("intelligent_title", "外教知识点课");
        review.putStringArrayListExtra("intelligent_course_grade", new ArrayList<>(Arrays.asList("七年级")));
        app.start(PracticePutRightActivity.class, review);
        app.idle(2000);
        List<?> rows = ((PracticePutRightActivity) app.current).unCompletedFragment.adapter.getAllData();
        IntensifyExerciseModel.ItemData row = (IntensifyExerciseModel.ItemData) rows.get(1);
        assertEquals("This is my sister 同步测验", row.getName());
        assertEquals(Arrays.asList("物主代词 his"), row.getNationalKnowledge());
    }

    @Test
    public void clozeCannotBeSubmittedWithABlankLeft() throws Exception {
        TestClozeFragment cloze = cloze(openUnitTest());
        assertEquals(View.GONE, cloze.tvClozeSubmit.getVisibility());
        clozeAnswer(cloze, 0, "0");
        assertEquals(View.GONE, cloze.tvClozeSubmit.getVisibility());
        cloze.viewpagerQuestion.setCurrentItem(1);
        app.idle(300);
        clozeAnswer(cloze, 1, "1");
        assertEquals(View.VISIBLE, cloze.tvClozeSubmit.getVisibility());
    }

    private void answer(TestMultipleChoiceFragment q, String result) throws Exception {
        for (TextView option : new TextView[]{q.tvMultipleChoiceAnswerA, q.tvMultipleChoiceAnswerB, q.tvMultipleChoiceAnswerC, q.tvMultipleChoiceAnswerD}) {
            if (option.getVisibility() == View.VISIBLE && result.equals(String.valueOf(option.getTag()))) {
                app.click(option);
                return;
            }
        }
        throw new AssertionError("no option " + result);
    }

    private void clozeAnswer(TestClozeFragment cloze, int blank, String result) throws Exception {
        TestClozeQuestionFragment q = (TestClozeQuestionFragment) cloze.questionFragments.get(blank);
        for (TextView option : new TextView[]{q.tvClozeAnswerA, q.tvClozeAnswerB, q.tvClozeAnswerC, q.tvClozeAnswerD}) {
            if (option.getVisibility() == View.VISIBLE && result.equals(String.valueOf(option.getTag()))) {
                app.click(option);
                return;
            }
        }
        throw new AssertionError("no option " + result);
    }
}
