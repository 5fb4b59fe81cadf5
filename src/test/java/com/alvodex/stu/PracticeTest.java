package com.alvodex.stu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.config.WordCache;
import app.dialog.CustomDialog;
import app.model.WordTemplate;
import app.model.IntensifyExerciseModel;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.DeterMineToReviewReportAnswer;
import com.alvodex.stu.model.DeterMineToReviewReportAnswerList;
import com.alvodex.stu.model.ScoreListBean;
import com.alvodex.stu.model.SubmitTestDataBean;
import com.alvodex.stu.utils.config.KeyMaps;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.alvodex.stu.ui.activity.AchievementActivity;
import com.alvodex.stu.ui.activity.CourseDeterMineToReviewActivity;
import com.alvodex.stu.ui.activity.CourseExercisesActivity;
import com.alvodex.stu.ui.activity.DeterMineToReviewResultActivity;
import com.alvodex.stu.ui.activity.CourseHistoryInfoActivity;
import com.alvodex.stu.ui.activity.CourseListenTestActivity;
import com.alvodex.stu.ui.activity.CourseTestActivity;
import com.alvodex.stu.ui.activity.GoalOfStageActivity;
import com.alvodex.stu.ui.activity.LearnReportActivity;
import com.alvodex.stu.ui.activity.IntensifyExerciseKnowledgePointActivity;
import com.alvodex.stu.ui.activity.LearnResultActivity;
import com.alvodex.stu.ui.activity.WeekPaperActivity;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.model.MainWeekBean;
import android.os.Bundle;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.MainIntelligentAITestActivity;
import com.alvodex.stu.ui.activity.MedalActivity;
import com.alvodex.stu.ui.activity.MedalListActivity;
import com.alvodex.stu.ui.activity.PracticePutRightActivity;
import com.alvodex.stu.ui.activity.RankListActivity;
import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity;
import com.alvodex.stu.ui.fragment.CourseHistoryDateFragment;
import com.alvodex.stu.ui.fragment.ExercisesSelectImageByWordFragment;
import com.alvodex.stu.ui.fragment.ListenQuestionFragment;
import com.alvodex.stu.ui.fragment.MyAchievementFragment;
import com.alvodex.stu.ui.fragment.TestClozeFragment;
import com.alvodex.stu.ui.fragment.TestClozeQuestionFragment;
import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.PreferenceU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Practice and tests, their results and review, learning reports, achievements, ranks and history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PracticeTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // animations an earlier test left running on this thread end with it
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        // the device plays the lessons' sound files: a WAV lasts as long as its data (Robolectric's player knows no media)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                (int) Math.max(500, (new java.io.File(source.toString()).length() - 44) / 16), 0));
    }

    /** Lets time pass on the device: the main looper's clock moves with the real one (animations, timers). */
    private void play(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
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

    /** From the home tab to a lesson of unit 2's practice, which the app downloads and opens in the player its files call for. */
    private <T extends android.app.Activity> T openUnitLesson(String name, Class<T> player) throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        Fragment home = main.currentFragment.getChildFragmentManager().findFragmentById(R.id.fl_content);
        app.click(home.getView().findViewById(R.id.llAiPractice));
        app.follow(null, 3000);
        app.idle(1000);
        tap("Unit 2 This is my sister");
        assertTrue(app.follow(TeachingMaterialListNewActivity.class, 3000) instanceof TeachingMaterialListNewActivity);
        app.idle(1500);
        unit = (TeachingMaterialListNewActivity) app.current;
        // the unit's last lessons are below the screen: the student scrolls the unit down, then the practice group's list
        ((EasyRecyclerView) unit.findViewById(R.id.ervList)).getRecyclerView().scrollBy(0, 3000);
        app.idle(500);
        for (int i = 0; i < 10 && find(unit.getWindow().getDecorView(), "课程名：" + name) == null; i++) {
            scrollGroups(unit.getWindow().getDecorView());
            app.idle(300);
        }
        tap("课程名：" + name);
        // off Wi-Fi the student agrees to download the lesson's files; the download screen closes back to the lesson check
        for (int i = 0; i < 15 && !player.isInstance(app.current); i++) {
            if (AppDriver.dialog() != null && AppDriver.dialog().isShowing() && find(AppDriver.dialog().getWindow().getDecorView(), "Download goon") != null) {
                app.click(find(AppDriver.dialog().getWindow().getDecorView(), "Download goon"));
            }
            app.follow(player, 1000);
            if (app.current.isFinishing()) {
                app.returned();
                app.idle(500);
            }
        }
        assertTrue(app.current + " " + app.server.requests(), app.current.getClass() == player);
        app.idle(1500);
        return player.cast(app.current);
    }

    private static void scrollGroups(View v) {
        if (v instanceof EasyRecyclerView && v.getId() == R.id.ervItemList) {
            ((EasyRecyclerView) v).getRecyclerView().scrollBy(0, 100);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            scrollGroups(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Taps the picture of the word's right ("1") or a wrong ("0") answer on the exercise page shown. */
    private void pick(CourseExercisesActivity exercises, String result) throws Exception {
        ExercisesSelectImageByWordFragment page = (ExercisesSelectImageByWordFragment) exercises.fragments.get(exercises.currentIndex);
        int at = exercises.currentIndex;
        for (View picture : new View[]{page.ivPic1, page.ivPic2, page.ivPic3, page.ivPic4}) {
            if (picture.getVisibility() == View.VISIBLE && result.equals(picture.getTag())) {
                app.click(picture);
                // the result's animation (and a right answer's coins) play out before the next page
                for (int i = 0; i < 6 && exercises.currentIndex == at && !(app.current instanceof LearnResultActivity); i++) {
                    play(500);
                    app.follow(LearnResultActivity.class, 100);
                }
                return;
            }
        }
        throw new AssertionError("no picture " + result);
    }

    /** GETs a path of the stand-in server as the signed-in student. */
    private JsonObject get(String path) throws Exception {
        String token = PreferenceU.getInstance(RuntimeEnvironment.getApplication()).getString("token", "");
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.url() + path + "?access_token=" + token).openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Taps this option on the assessment page shown. */
    private void assess(CourseDeterMineToReviewActivity review, String option) throws Exception {
        View page = review.pagerAdapter.getItem(review.currentPage).getView();
        View v = find(page.findViewById(R.id.rv_determine_answer), option);
        assertTrue(option + " not in " + AppDriver.texts(page), v != null);
        app.click(v);
        play(1500);
    }

    /** The AI-test screen's level assessment button; its opener sits on a home fragment no screen hosts: opened as it opens it. */
    private CourseDeterMineToReviewActivity openAssessment() throws Exception {
        app.start(MainIntelligentAITestActivity.class, new Intent());
        app.idle(1000);
        app.click(R.id.btn_english_capacity);
        assertTrue(app.follow(CourseDeterMineToReviewActivity.class, 3000) instanceof CourseDeterMineToReviewActivity);
        app.idle(1000);
        return (CourseDeterMineToReviewActivity) app.current;
    }

    @Test
    public void levelAssessmentFromTheAiTestIsAnsweredAndSavedForItsReport() throws Exception {
        app.signedIn("13800000001", 1001L);
        CourseDeterMineToReviewActivity review = openAssessment();
        assertTrue(AppDriver.texts(review.getWindow().getDecorView()).contains("sister"));
        assess(review, "姐妹");
        assertEquals(1, review.currentPage);
        assess(review, "me");
        // every question answered: the app sends the answers and tells how long the assessment is kept
        android.app.Dialog done = AppDriver.dialog();
        assertTrue(AppDriver.texts(done.getWindow().getDecorView()).contains("评测只保留7天，请尽快练习哦"));
        app.click(done.findViewById(R.id.btn_evaluation_known));
        app.idle(500);
        assertTrue(review.isFinishing());
        // the server marked the answers (the pronoun wrong) and makes the report
        JsonObject stored = get("alvodex-wudaokou-recommend/assessment/qualification/query");
        assertEquals("REPORT_PREPARE", stored.get("assessStatus").getAsString());
        JsonObject second = stored.getAsJsonArray("assessmentList").get(1).getAsJsonObject().getAsJsonArray("questionList").get(0).getAsJsonObject();
        assertEquals("me", second.get("studentAnswer").getAsString());
        assertEquals(0, second.get("correctRate").getAsInt());
        assertEquals(1, stored.getAsJsonArray("assessmentList").get(0).getAsJsonObject().getAsJsonArray("questionList").get(0)
                .getAsJsonObject().get("correctRate").getAsInt());
    }

    @Test
    public void levelAssessmentLeftHalfwayKeepsItsAnswerAndGoesOnAtTheNextQuestion() throws Exception {
        app.signedIn("13800000001", 1001L);
        CourseDeterMineToReviewActivity review = openAssessment();
        assess(review, "兄弟");
        // the student leaves before the end and confirms: the answer given so far is saved
        review.onBackPressed();
        app.idle(300);
        android.app.Dialog quit = AppDriver.dialog();
        assertTrue(AppDriver.texts(quit.getWindow().getDecorView()).contains("评测正在进行中，确定要退出吗？"));
        View confirm = find(quit.getWindow().getDecorView(), review.getString(R.string.confirm));
        while (!confirm.isClickable()) {
            confirm = (View) confirm.getParent();
        }
        app.click(confirm);
        app.idle(1000);
        assertTrue(review.isFinishing());
        assertEquals("ASSESSMENT_UN_FINISHED", get("alvodex-wudaokou-recommend/assessment/qualification/query").get("assessStatus").getAsString());
        // pulled to refresh, the AI-test screen reopens the assessment at the question not answered yet
        app.returned();
        for (Fragment f : ((MainIntelligentAITestActivity) app.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) {
                ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
            }
        }
        app.idle(1000);
        app.click(R.id.btn_english_capacity);
        assertTrue(app.follow(CourseDeterMineToReviewActivity.class, 3000) instanceof CourseDeterMineToReviewActivity);
        app.idle(1000);
        review = (CourseDeterMineToReviewActivity) app.current;
        assertEquals(1, review.currentPage);
        assertEquals("兄弟", review.answers.get("AQ-1").getAnswers());
    }

    @Test
    public void assessmentReportScreenSavesTheAnswersItIsGiven() throws Exception {
        app.signedIn("13800000001", 1001L);
        // nothing opens the report screen: opened as its key says, with the answers as the assessment page lists them
        DeterMineToReviewReportAnswerList report = new DeterMineToReviewReportAnswerList();
        report.setQuestionList(Arrays.asList(new DeterMineToReviewReportAnswer("AQ-1", "母亲", 0),
                new DeterMineToReviewReportAnswer("AQ-2", "my", 0)));
        Intent intent = new Intent();
        intent.putExtra("dmtr_report_data", report);
        DeterMineToReviewResultActivity result = app.start(DeterMineToReviewResultActivity.class, intent);
        app.idle(1000);
        // the server took the answers: the screen may be left
        app.click(R.id.tv_turn_back);
        assertTrue(result.isFinishing());
        JsonObject stored = get("alvodex-wudaokou-recommend/assessment/qualification/query");
        assertEquals("REPORT_PREPARE", stored.get("assessStatus").getAsString());
        assertEquals(0, stored.getAsJsonArray("assessmentList").get(0).getAsJsonObject().getAsJsonArray("questionList").get(0)
                .getAsJsonObject().get("correctRate").getAsInt());
        assertEquals(1, stored.getAsJsonArray("assessmentList").get(1).getAsJsonObject().getAsJsonArray("questionList").get(0)
                .getAsJsonObject().get("correctRate").getAsInt());
    }

    @Test
    public void medalListShowsTheFinishedLiveClassesAndOpensAClassesMedals() throws Exception {
        app.signedIn("13800000001", 1001L);
        // the international-course card opens it without extras
        MedalListActivity list = app.start(MedalListActivity.class, new Intent());
        app.idle(1500);
        assertTrue(list.adapter.getCount() > 0);
        app.click(list.rvClass.getRecyclerView().getChildAt(0).findViewById(R.id.sv_course_cover));
        assertTrue(app.follow(MedalActivity.class, 3000) instanceof MedalActivity);
        app.idle(1000);
        assertTrue(AppDriver.texts(app.current.getWindow().getDecorView()).contains("表达之王奖"));
    }

    /** Chooses the option of this text for each question of the listening page, in order. */
    private void choose(ListenQuestionFragment page, String... options) throws Exception {
        ListView rows = page.lvFlaList;
        for (int i = 0; i < options.length; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            View option = find(row, KeyMaps.LETTER_LOW_CASE[optionIndex(page, i, options[i])] + options[i]);
            option.performClick();
            play(200);
        }
    }

    private static int optionIndex(ListenQuestionFragment page, int question, String text) {
        for (int i = 0; i < page.answersByIndex.get(question).size(); i++) {
            if (page.answersByIndex.get(question).get(i).getAnswer().equals(text)) {
                return i;
            }
        }
        throw new AssertionError("no option " + text);
    }

    @Test
    public void listeningTestAnsweredAfterListeningIsScoredAndItsWrongAnswerReviewed() throws Exception {
        CourseListenTestActivity listening = openUnitLesson("This is my sister 听力测验", CourseListenTestActivity.class);
        ListenQuestionFragment page = (ListenQuestionFragment) listening.adapter.getItem(0);
        // the options take no answer until the student plays the recording
        choose(page, "his sister");
        assertEquals("0", page.adapter.selectedTexts.get(0));
        app.click(page.audioController.mPauseButton);
        play(500);
        choose(page, "his sister", "ten");
        // next does nothing before the answers are sent
        app.click(page.llNext);
        play(500);
        assertTrue(app.current == listening);
        app.click(page.tvSend);
        play(500);
        // sent: the right option of each question shows, the right one earns its coins
        assertTrue(AppDriver.texts(page.getView()).containsAll(Arrays.asList("his sister", "twelve", "ten", "+30")));
        app.click(page.llNext);
        assertTrue(app.follow(LearnResultActivity.class, 3000) instanceof LearnResultActivity);
        app.idle(2000);
        LearnResultActivity result = (LearnResultActivity) app.current;
        // the server's points for the one right answer; the wrong one's knowledge point waits for review
        assertEquals("3", result.tvScore.getText().toString());
        JsonObject review = get("v2/user/review-class").getAsJsonArray("textbook").get(0).getAsJsonObject();
        assertEquals("L3012L", review.get("id").getAsString());
        assertEquals(50, review.get("paperCorrectRate").getAsInt());
        assertEquals("[\"数字 twelve\"]", review.get("nationalKnowledge").toString());
    }

    @Test
    public void wordExercisesAreScoredAndTheWrongOneRedone() throws Exception {
        CourseExercisesActivity exercises = openUnitLesson("This is my sister 词句练习", CourseExercisesActivity.class);
        assertEquals(2, exercises.fragments.size());
        // the first word's picture chosen right at once; the second's wrong, then right
        pick(exercises, "1");
        assertEquals(1, exercises.currentIndex);
        pick(exercises, "0");
        assertEquals(1, exercises.currentIndex);
        pick(exercises, "1");
        // the word answered wrong comes back once more before the result
        assertEquals(3, exercises.fragments.size());
        assertEquals(2, exercises.currentIndex);
        pick(exercises, "1");
        app.follow(LearnResultActivity.class, 3000);
        assertTrue(app.current instanceof LearnResultActivity);
        app.idle(2000);
        LearnResultActivity result = (LearnResultActivity) app.current;
        // one word of two right at the first try; the score is collected as the word-and-sentence exercise (词句练习)
        assertEquals(50, result.learnStatistic.getExerciseScore());
        assertEquals("TYPE_TRAINING_1", result.collectType);
        assertTrue(app.server.requests().contains("POST student/collect -> 200"));
    }

    @Test
    public void wordExercisesWhoseStatisticsCannotBeCountedShowTheFailedResult() throws Exception {
        CourseExercisesActivity exercises = openUnitLesson("This is my sister 词句练习", CourseExercisesActivity.class);
        // a stored word whose template id is not a number, which the statistics cannot count
        long word = WordCache.getInstance().insert(new WordTemplate(null, "sister", "U2", 1, 1));
        try {
            pick(exercises, "1");
            pick(exercises, "1");
            app.follow(LearnResultActivity.class, 3000);
            assertTrue(app.current instanceof LearnResultActivity);
            app.idle(6000);
            LearnResultActivity result = (LearnResultActivity) app.current;
            // the loading dialog is gone and the page shows the result failed, not a result that was never sent
            assertTrue(result.loadingDialog == null || !result.loadingDialog.isShowing());
            assertEquals(View.VISIBLE, result.llFail.getVisibility());
        } finally {
            // the word store outlives the test's application
            WordCache.getInstance().deleteById((int) word);
        }
    }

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
        // the answers sent to the lesson's test hold the whole option after its letter ("x. This is my brother. His name is Ben.")
        assertTrue(app.server.requests().contains("POST bebase/lesson/L3012T/challenge -> 200"));
        SubmitTestDataBean sent = result.learnStatistic.getSubmitTestDataBeans().stream()
                .filter(b -> "L3012T-q1".equals(b.getQuestion())).findFirst().get();
        assertEquals(Arrays.asList("This is my brother. His name is Ben."), Arrays.asList(sent.getOptions()));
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
        // the lesson's row shows under its section title; tapped by a student with no knowledge-point lessons left, it offers them for sale
        PracticePutRightActivity practice = (PracticePutRightActivity) app.current;
        android.support.v7.widget.RecyclerView rv = practice.unCompletedFragment.mRecyclerView.getRecyclerView();
        View item = rv.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(AppDriver.texts(item).contains("This is my sister 同步测验"));
        app.click(item);
        app.idle(1000);
        assertSame(practice, app.follow(IntensifyExerciseKnowledgePointActivity.class, 500));
        assertTrue(practice.findViewById(R.id.buy_small_course_view_sheet_bg).isShown());
    }

    @Test
    public void unitTestLeftHalfwayAndContinuedCountsTheAnswersGivenBeforeLeaving() throws Exception {
        CourseTestActivity test = openUnitTest();
        TestClozeFragment cloze = cloze(test);
        clozeAnswer(cloze, 0, "1");
        cloze.viewpagerQuestion.setCurrentItem(1);
        app.idle(300);
        clozeAnswer(cloze, 1, "1");
        app.click(cloze.tvClozeSubmit);
        app.click(cloze.ibNextPage);
        // the student leaves after the cloze and confirms
        test.onBackPressed();
        app.click(((CustomDialog) AppDriver.dialog()).rightButton);
        assertTrue(test.isFinishing());
        // Android destroys the finished screen, which takes it off the event bus
        OttoManager.unregister(test);
        // the lesson tapped again offers to go on with the test, which reopens at the page left
        app.returned();
        tap("课程名：This is my sister 同步测验");
        app.follow(CourseCheckActivity.class, 3000);
        app.idle(1500);
        CustomDialog resume = (CustomDialog) AppDriver.dialog();
        assertEquals(test.getString(R.string.continue_test), resume.rightButton.getText().toString());
        app.click(resume.rightButton);
        assertTrue(app.follow(CourseTestActivity.class, 8000) instanceof CourseTestActivity);
        app.idle(1500);
        test = (CourseTestActivity) app.current;
        assertEquals(2, test.viewpager.getCurrentItem());
        test.viewpager.setCurrentItem(3);
        app.idle(500);
        TestMultipleChoiceFragment q1 = (TestMultipleChoiceFragment) test.fragments.get(3);
        answer(q1, "1");
        app.click(q1.ibNextPage);
        TestMultipleChoiceFragment q2 = (TestMultipleChoiceFragment) test.fragments.get(4);
        answer(q2, "0");
        app.click(q2.ibNextPage);
        assertTrue(app.follow(LearnResultActivity.class, 3000) instanceof LearnResultActivity);
        app.idle(2000);
        LearnResultActivity result = (LearnResultActivity) app.current;
        // the two blanks answered before leaving count with the two questions after: 3 of 4 right, as sent
        assertEquals(75, result.learnStatistic.getExamScore());
        assertEquals("9", result.tvScore.getText().toString());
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

    @Test
    public void aClozeWhoseTestTextIsCutShortIsReportedAndLeavesThePageAsItWas() throws Exception {
        TestClozeFragment cloze = cloze(openUnitTest());
        CourseJson cut = new CourseJson();
        cut.setTestJsonStr("{\"questions\": [");
        cloze.presenter.loadCloze(cut);
        assertEquals(2, cloze.questionFragments.size());
    }

    @Test
    public void weekPaperPracticeListsTheWeeksLessonsAndOpensTheTappedOne() throws Exception {
        app.signedIn("13800000001", 1001L);
        // as the week plan's paper course opens it: the whole course under "data"
        MainWeekBean.WeekPlanBean.PlanBean.CoursesBean week = new MainWeekBean.WeekPlanBean.PlanBean.CoursesBean();
        week.name = "Unit 2 纸质练习";
        week.grading = "七年级";
        week.section = 2;
        week.level = 1;
        week.type = "PAPER";
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", week);
        WeekPaperActivity paper = app.start(WeekPaperActivity.class, new Intent().putExtras(bundle));
        app.idle(1500);
        assertEquals("3个练习", ((TextView) paper.findViewById(R.id.tvNum)).getText().toString());
        android.support.v7.widget.RecyclerView rv = ((com.jude.easyrecyclerview.EasyRecyclerView) paper.findViewById(R.id.erv_content)).getRecyclerView();
        app.click(rv.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(app.follow(CourseCheckActivity.class, 3000) instanceof CourseCheckActivity);
        assertTrue(app.current.getIntent().getStringExtra("INFO").contains("L3012T"));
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
