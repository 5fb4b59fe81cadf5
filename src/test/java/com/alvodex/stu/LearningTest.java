package com.alvodex.stu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvodex.stu.model.MainWeekBean;
import com.alvodex.stu.service.MediaService;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity;
import com.alvodex.stu.ui.activity.CourseKindergartenResultActivity;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.activity.CourseLearnSelfActivity;
import com.alvodex.stu.ui.activity.DownloadActivity;
import com.alvodex.stu.ui.activity.DownloadNewActivity;
import com.alvodex.stu.ui.activity.LearnResultActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.OpenQuestionAnswerActivity;
import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity;
import com.alvodex.stu.ui.activity.TeachingMaterialsKnowledgeActivity;
import com.alvodex.stu.ui.activity.brivoVio.CourseLearnDataBrivoVioActivity;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnGrammarBrivoVioFragment;
import com.alvodex.stu.ui.fragment.IntelligentCourseFragment;

import app.event.FlagSet;
import app.event.NextPageEvent;
import cn.selvonia.commons.OttoManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Learning from the home tab: the textbook picker, a unit's lessons, their download and the lesson players. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LearningTest {
    private AppDriver app;
    private MainActivity main;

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
        // the device plays the lesson's media: a WAV for as long as it lasts (Robolectric's player knows no media)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millisOf(new File(source.toString())), 0));
        main = app.signedIn("13800000001", 1001L);
    }

    private static int millisOf(File wav) {
        if (!wav.isFile() || wav.length() < 44) {
            return 500;
        }
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            in.seek(28);
            int byteRate = Integer.reverseBytes(in.readInt());
            return (int) (1000 * (wav.length() - 44) / Math.max(1, byteRate));
        } catch (IOException e) {
            return 500;
        }
    }

    /** Lets time pass on the device as it does for the student: the main looper's clock moves with the real one. */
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

    /** A shown view with this text that answers a tap. */
    private static View tappable(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = tappable(((ViewGroup) v).getChildAt(i), text);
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

    /** From the home tab's textbook card to a unit's lesson list. */
    private TeachingMaterialListNewActivity openUnit(String unit) throws Exception {
        app.click(homeBook().getView().findViewById(R.id.llAiPractice));
        assertTrue(app.follow(TeachingMaterialsKnowledgeActivity.class, 5000) instanceof TeachingMaterialsKnowledgeActivity);
        app.idle(1500);
        tap(unit);
        assertTrue(app.follow(TeachingMaterialListNewActivity.class, 5000) instanceof TeachingMaterialListNewActivity);
        app.idle(1500);
        return (TeachingMaterialListNewActivity) app.current;
    }

    /** Taps a lesson, agrees to download it off Wi-Fi, and follows the app until the given screen (or a dialog) shows. */
    private Activity startLesson(String lesson, Class<? extends Activity> until) throws Exception {
        if (lesson != null) {
            tap(lesson);
        }
        for (int i = 0; i < 15 && !until.isInstance(app.current); i++) {
            if (AppDriver.dialog() != null && find(AppDriver.dialog().getWindow().getDecorView(), "Download goon") != null) {
                tap("Download goon");
            }
            app.follow(until, 1000);
            if (app.current.isFinishing()) {
                app.returned();
                app.idle(500);
            }
        }
        return app.current;
    }

    /** Reads aloud on every page that asks for it, page after page, until the lesson's result screen opens. */
    private LearnResultActivity takeLesson(CourseLearnActivity learn) throws Exception {
        for (int i = 0; i < 20 && app.current == learn; i++) {
            Fragment page = learn.pagerAdapter.getItem(learn.viewpager.getCurrentItem());
            View record = page.getView().findViewById(R.id.cibv_record);
            View next = shown(page.getView(), R.id.ib_next, R.id.iv_next, R.id.iv_next2);
            View alert = page.getView().findViewById(R.id.tv_alert);
            View lineNext = tappable(page.getView(), "Dialog next");
            if (lineNext != null) {
                // a dialogue's next line
                app.click(lineNext);
            } else if (next != null) {
                app.click(next);
            } else if (record != null && record.isShown()) {
                app.click(record);
                app.idle(1500);
                app.click(page.getView().findViewById(R.id.view_voice_line));
            } else if (alert != null && alert.isShown()) {
                app.click(alert);
            }
            play(2000);
            app.follow(LearnResultActivity.class, 500);
        }
        assertTrue(app.current + " " + AppDriver.texts(app.current.getWindow().getDecorView()), app.current instanceof LearnResultActivity);
        return (LearnResultActivity) app.current;
    }

    /** The first of these views that shows on the page. */
    private static View shown(View page, int... ids) {
        for (int id : ids) {
            View v = page.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void changingTheTextbookShowsItsUnits() throws Exception {
        app.click(main.currentFragment.getView().findViewById(R.id.tv_select_name));
        Dialog picker = AppDriver.dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(picker.getWindow().getDecorView(), wheels);
        turn(wheels.get(0), "八年级");
        turn(wheels.get(1), "外研版");
        app.click(picker.findViewById(R.id.btn_confirm));
        app.idle(3000);
        assertTrue(app.server.requests().contains("POST preference/setting -> 200"));
        assertEquals("外研版 八年级上册", ((TextView) main.currentFragment.getView().findViewById(R.id.tv_select_name)).getText().toString());
        List<String> home = AppDriver.texts(main.currentFragment.getView());
        assertTrue(home.toString(), home.contains("Module 1 How to learn English"));
        assertFalse(home.contains("Unit 1 My name's Gina"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLessonFromTheHomeTabToItsResult() throws Exception {
        app.failOnUncaught();
        assertTrue(AppDriver.texts(homeBook().getView()).contains("0 %"));
        TeachingMaterialListNewActivity unit = openUnit("Unit 1 My name's Gina");
        assertTrue(AppDriver.texts(unit.getWindow().getDecorView()).contains("Unit 1 单词"));
        Activity learn = startLesson("My name's Gina 单词", CourseLearnActivity.class);
        assertTrue(learn instanceof CourseLearnActivity);
        assertTrue(app.server.requests().stream().anyMatch(r -> r.matches("GET student/publication/L3011W/data/\\w+ -> 200")));
        LearnResultActivity result = takeLesson((CourseLearnActivity) learn);
        app.idle(2000);
        // the voiced recordings score full marks; the server holds the lesson finished: its knowledge point (be动词) is one
        // of the textbook's seven
        assertTrue(AppDriver.texts(result.getWindow().getDecorView()).toString(), AppDriver.texts(result.getWindow().getDecorView()).contains("100"));
        // each full-mark reading is kept with the top grade
        assertEquals(Arrays.asList("A_PLUS"), grades(app.server.kept(1001L, "lessonRecords")));
        assertTrue(app.server.requests().stream().filter(r -> r.equals("POST user/lesson/finished -> 200")).count() >= 2);
        assertTrue(AppDriver.texts(homeBook().getView()).contains("14 %"));
    }

    @Test
    public void aDialogueAndQuestionLessonToItsResult() throws Exception {
        openUnit("Unit 1 My name's Gina");
        Activity learn = startLesson("课程名：My name's Gina 对话", CourseLearnActivity.class);
        assertTrue(learn instanceof CourseLearnActivity);
        // a dialogue read line by line, a video dialogue, an open question answered aloud, a question put by the app's
        // teacher answered aloud
        assertEquals(4, ((CourseLearnActivity) learn).pagerAdapter.getCount());
        LearnResultActivity result = takeLesson((CourseLearnActivity) learn);
        app.idle(2000);
        assertTrue(AppDriver.texts(result.getWindow().getDecorView()).toString(), AppDriver.texts(result.getWindow().getDecorView()).contains("100"));
        // each dialogue line read twice is kept with the student's records; the server holds the lesson finished
        assertTrue(app.server.requests().stream().filter(r -> r.equals("POST user/grading/lesson/record -> 200")).count() >= 4);
        assertTrue(app.server.requests().stream().filter(r -> r.equals("POST user/lesson/finished -> 200")).count() >= 2);
    }

    @Test
    public void aLessonPageOpenOnlyOneWayIsNotDraggedTheOtherWay() throws Exception {
        openUnit("Unit 1 My name's Gina");
        CourseLearnActivity learn = (CourseLearnActivity) startLesson("课程名：My name's Gina 对话", CourseLearnActivity.class);
        learn.viewpager.setCurrentItem(1, false);
        play(1000);
        // the flags a question page posts before its answer is submitted: on to the next page, not back
        OttoManager.getInstance().post(new FlagSet(true, false, true));
        drag(learn.viewpager, 0.2f, 0.9f);
        assertEquals(1, learn.viewpager.getCurrentItem());
        drag(learn.viewpager, 0.9f, 0.2f);
        assertEquals(2, learn.viewpager.getCurrentItem());
    }

    /** A finger drawn across the view, from one fraction of its width to another, at a finger's pace. */
    private void drag(View view, float from, float to) throws Exception {
        int width = view.getWidth();
        int y = view.getHeight() / 2;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, width * from, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, width * (from + (to - from) * i / 10), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, width * to, y, 0));
        play(1000);
    }

    @Test
    public void theOpenQuestionAnswerVideoLeftMidwayReportsWhereItStopped() throws Exception {
        ActivityController<OpenQuestionAnswerActivity> answer = Robolectric.buildActivity(OpenQuestionAnswerActivity.class,
                new Intent().putExtra("video_path", app.server.url() + "res/v.mp4")).setup();
        play(300);
        answer.pause().stop();
        assertTrue(answer.get().trackingParams.toString(), (int) answer.get().trackingParams.get("ended_position") > 0);
    }

    @Test
    public void aLessonWhoseFileCannotBeDownloadedEndsInTheDownloadError() throws Exception {
        openUnit("Unit 2 This is my sister");
        startLesson("课程名：This is my sister 视频", CourseCheckActivity.class);
        app.follow(DownloadActivity.class, 3000);
        tap("Download goon");
        app.idle(3000);
        assertTrue(app.current.isFinishing());
        app.returned();
        app.idle(500);
        assertTrue(app.current instanceof CourseCheckActivity);
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains("Download failed"));
        assertTrue(app.server.requests().stream().anyMatch(r -> r.matches("GET student/publication/L3012V/data/\\w+ -> 404")));
        assertFalse(app.server.requests().contains("POST user/lesson/finished -> 200"));
    }

    @Test
    public void aKindergartenLessonPlaysInTheKindergartenPlayer() throws Exception {
        openUnit("Unit 2 This is my sister");
        Activity learn = startLesson("My family 儿歌", CourseKindergartenLearnActivity.class);
        assertTrue(learn instanceof CourseKindergartenLearnActivity);
        // the song's video plays; the student taps on to the end
        play(3000);
        app.click(learn.findViewById(R.id.iv_next));
        play(1000);
        assertTrue(app.follow(CourseKindergartenResultActivity.class, 3000) instanceof CourseKindergartenResultActivity);
        assertTrue(AppDriver.texts(app.current.getWindow().getDecorView()).contains("My family 儿歌"));
        // the finished lesson and its statistics are posted together on a background thread
        for (int i = 0; i < 50 && !app.server.requests().contains("POST kindergarten/user/lesson/finished -> 200"); i++) {
            app.idle(100);
        }
        assertTrue(app.server.requests().contains("POST kindergarten/user/lesson/finished -> 200"));
        // the statistics the server took give the lesson's points as its score
        app.idle(1000);
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.rl_kindergarten_result).getVisibility());
        assertEquals("5", ((TextView) app.current.findViewById(R.id.tv_integral)).getText().toString());
        // Share: the server makes the share page, and the sheet's WeChat share carries its address; the page shows the title
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.btn_share).getVisibility());
        app.click(R.id.btn_share);
        for (int i = 0; i < 30 && !app.server.requests().contains("POST share/kindergarten/today/achievement -> 200"); i++) {
            app.idle(100);
        }
        app.idle(500);
        app.click(R.id.rl_share_weixin);
        String shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertTrue(shared, shared.startsWith("WEIXIN " + app.server.url() + "share/page/"));
        String html;
        try (InputStream in = new URL(shared.split(" ")[1]).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("My family 儿歌"));
    }

    @Test
    public void thePlacementLessonPlaysToItsEndInTheSelfStudyPlayer() throws Exception {
        // the app's audio service plays the lesson's sounds, as Android runs it once the app started it
        app.runService(MediaService.class);
        // the home element that starts the placement lesson is not in the tree; this is the request it makes
        main.mainPresenter.onMemberCancel();
        app.follow(DownloadNewActivity.class, 5000);
        tap("Download goon");
        Activity learn = app.follow(CourseLearnSelfActivity.class, 8000);
        assertTrue(learn instanceof CourseLearnSelfActivity);
        app.idle(1500);
        assertTrue(AppDriver.texts(learn.getWindow().getDecorView()).contains("Say hello"));
        assertTrue(app.server.requests().contains("GET course/L3011S/review -> 200"));
        assertTrue(app.server.requests().stream().anyMatch(r -> r.matches("GET student/publication/L3011S/data/\\w+ -> 200")));
        // the lead-in plays its sound and turns to the lesson's last page, which posts the lesson's statistics and
        // the finished lesson
        play(3000);
        CourseLearnSelfActivity self = (CourseLearnSelfActivity) learn;
        assertEquals(self.adapter.getCount() - 1, self.viewpager.getCurrentItem());
        assertTrue(app.server.requests().contains("POST event/statistic/systematic/article/progress -> 200"));
        // the server's answer reaches the last page, which shows the lesson complete
        assertTrue(self.findViewById(R.id.rlComplete).isShown());
        assertTrue(app.server.requests().stream().filter(r -> r.equals("POST user/lesson/finished -> 200")).count() >= 2);
    }

    @Test
    public void aWordPageWithoutADefinitionPlaysOnToTheNextPageInTheSelfStudyPlayer() throws Exception {
        app.runService(MediaService.class);
        // a lesson the home tab is handed as its placement lesson: its word page's script shows the word, which has no
        // definition
        MainWeekBean.WeekPlanBean.PlanBean.CoursesBean course = new MainWeekBean.WeekPlanBean.PlanBean.CoursesBean();
        course.id = "L3011N";
        course.name = "Gina 单词页";
        main.onCourseFetched(course);
        app.follow(DownloadNewActivity.class, 5000);
        tap("Download goon");
        CourseLearnSelfActivity self = (CourseLearnSelfActivity) app.follow(CourseLearnSelfActivity.class, 8000);
        play(3000);
        assertEquals(self.adapter.getCount() - 1, self.viewpager.getCurrentItem());
    }

    @Test
    public void aTakeInteractLessonOpensOnceTheClassIsJoinedAndItsReadingGoesToTheClass() throws Exception {
        // opened as the take-interact schedule (BrivoVioOnlineCourseFragment, which no screen hosts) opens a lesson
        String check = "{\"courseID\":\"L3021T\",\"type\":\"Words\",\"courseType\":\"CLASS_OVERCOAT_A1_010N\",\"isUpdated\":true}";
        String classInfo = "\"classId\":\"C1\",\"classType\":\"CLASS_OVERCOAT_A1_010N\",\"classGroupId\":\"G1\",\"classInfoCheckModel\":"
                + "{\"classId\":\"C1\",\"classType\":\"CLASS_OVERCOAT_A1_010N\",\"classGroupId\":\"G1\",\"classRoomId\":\"7\",\"classUnit\":\"U1\"}";
        String info = "{\"courseID\":\"L3021T\",\"name\":\"Guitar 互动课\",\"type\":\"Words\",\"from\":\"take_class_interact\",\"nationalKnowledge\":\"乐器\","
                + classInfo + ",\"classInfo\":{" + classInfo + "}}";
        app.start(CourseCheckActivity.class, new Intent(main, CourseCheckActivity.class).putExtra("CHECK", check).putExtra("INFO", info));
        Activity learn = startLesson(null, CourseLearnDataBrivoVioActivity.class);
        assertTrue(learn instanceof CourseLearnDataBrivoVioActivity);
        play(2000);
        // the player signs in to the class and only then lays out the lesson's pages: its word and grammar pages
        assertTrue(app.server.requests().contains("GET omnipotent/interaction/L3021T -> 200"));
        assertTrue(app.server.requests().contains("POST alvodex-online-card/classOpen/manager/submitClassStatus -> 200"));
        CourseLearnDataBrivoVioActivity player = (CourseLearnDataBrivoVioActivity) learn;
        assertEquals(2, player.pagerAdapter.getCount());
        assertTrue(player.pagerAdapter.getItem(0) instanceof LearnWordsExpressionsBrivoVioFragment);
        assertTrue(player.pagerAdapter.getItem(1) instanceof LearnGrammarBrivoVioFragment);
        assertTrue(AppDriver.texts(player.getWindow().getDecorView()).contains("Guitar 互动课"));
        // its preview counts the words the lesson teaches (the lesson's summary): guitar
        assertEquals("1个", player.tvWordsCount.getText().toString());
        // the student reads the word aloud; its grade goes to the class's record
        readAloud(player.pagerAdapter.getItem(0).getView());
        long records = classRecords();
        assertTrue(records > 0);
        // the class moves on to the grammar page (its next-page order); the page lays out its read/recite step and the
        // student reads the sentence, whose grade goes to the class's record too, under the grammar page
        OttoManager.getInstance().post(new NextPageEvent());
        play(2000);
        assertEquals(1, player.viewpager.getCurrentItem());
        View grammar = player.pagerAdapter.getItem(1).getView();
        assertTrue(AppDriver.texts(grammar).contains("Can you play the guitar?"));
        readAloud(grammar);
        assertTrue(classRecords() > records);
        // each full-mark reading is kept with the top grade and its page
        JsonArray kept = app.server.kept(1001L, "classRecords").getAsJsonArray();
        assertEquals(kept.toString(), Arrays.asList("A_PLUS"), grades(kept));
        assertEquals("0", kept.get(0).getAsJsonObject().get("page").getAsString());
        assertEquals("1", kept.get(kept.size() - 1).getAsJsonObject().get("page").getAsString());
    }

    /** The distinct grades of the records the server kept. */
    private static List<String> grades(JsonElement records) {
        List<String> out = new ArrayList<>();
        for (JsonElement r : records.getAsJsonArray()) {
            String grade = r.getAsJsonObject().get("completion_grade").getAsString();
            if (!out.contains(grade)) {
                out.add(grade);
            }
        }
        return out;
    }

    private long classRecords() {
        return app.server.requests().stream().filter(r -> r.equals("POST user/omnipotent/thinking/clazz/record -> 200")).count();
    }

    private void readAloud(View page) throws Exception {
        app.click(page.findViewById(R.id.cibv_record));
        app.idle(1500);
        app.click(page.findViewById(R.id.view_voice_line));
        play(3000);
    }
}
