package com.alvodex.stu;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.alvodex.stu.model.ScoreListBean;
import com.alvodex.stu.ui.activity.AchievementActivity;
import com.alvodex.stu.ui.activity.CourseHistoryInfoActivity;
import com.alvodex.stu.ui.activity.GoalOfStageActivity;
import com.alvodex.stu.ui.activity.LearnReportActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.RankListActivity;
import com.alvodex.stu.ui.fragment.CourseHistoryDateFragment;
import com.alvodex.stu.ui.fragment.MyAchievementFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

import cn.selvonia.commons.tools.PreferenceU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Practice and tests, their results and review, learning reports, achievements, ranks and history. */
@RunWith(RobolectricTestRunner.class)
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
            out.write(("id=" + id + "&finished=true&channel=teaching_material").getBytes(StandardCharsets.UTF_8));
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
        assertTrue(report.contains("共4课"));
        assertTrue(report.contains("20/31"));
        assertTrue(report.contains("8/13"));
        assertTrue(report.contains("2/4"));
        app.click(R.id.tv_look_detial);
        assertTrue(app.follow(GoalOfStageActivity.class, 3000) instanceof GoalOfStageActivity);
        app.idle(500);
        List<String> goal = AppDriver.texts(app.current.getWindow().getDecorView());
        assertTrue(goal.toString(), goal.contains("问候语\n") && goal.contains("一般现在时\n"));
    }
}
