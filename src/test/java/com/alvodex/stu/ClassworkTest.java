package com.alvodex.stu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import app.dialog.CustomDialog;

import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.OCRHistory;
import com.alvodex.stu.model.OCRPaperImgStatus;
import com.alvodex.stu.ui.activity.AppLearnPaperActivity;
import com.alvodex.stu.ui.activity.ChatCommentActivity;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.CourseTestActivity;
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity;
import com.alvodex.stu.ui.activity.LearnResultActivity;
import com.alvodex.stu.ui.activity.LookEvaluationActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.MainIntelligentAITestActivity;
import com.alvodex.stu.ui.activity.MedalActivity;
import com.alvodex.stu.ui.activity.OCRAICourseActivity;
import com.alvodex.stu.ui.activity.OCRAiExerciseBookActivity;
import com.alvodex.stu.ui.activity.OCRAiResultActivity;
import com.alvodex.stu.ui.activity.OCRCameraNextActivity;
import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew;
import com.alvodex.stu.ui.activity.OCRCompletResultActivity;
import com.alvodex.stu.ui.activity.OCRIntelligentSubmitImageActivity;
import com.alvodex.stu.ui.activity.OCROptionTypeActivity;
import com.alvodex.stu.ui.activity.OCRSubmitImageResultActivity;
import com.alvodex.stu.ui.activity.OcrHistoryActivity;
import com.alvodex.stu.ui.activity.OralTestListActivity;
import com.alvodex.stu.ui.activity.ScheduleCalendarActivity;
import com.alvodex.stu.ui.activity.TeacherGuidanceActivity;
import com.alvodex.stu.ui.activity.TeacherRecommendActivity;
import com.alvodex.stu.ui.activity.TeacherRecommendCourseActivity;
import com.alvodex.stu.ui.activity.oral.CourseOralTestActivity;
import com.alvodex.stu.ui.activity.oral.CourseOralTestResultActivity;
import com.alvodex.stu.ui.fragment.IntelligentCourseFragment;
import com.alvodex.stu.ui.fragment.OCRHistoryFragment;
import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.client.android.customoutscan.android.CustomOutCaptureActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Oral tests, OCR homework correction, teacher homework and teacher comments, from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ClassworkTest {
    private AppDriver app;
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // a device whose external storage is mounted (the recorder writes there), with a tall screen for the lists
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        for (ServiceController<? extends Service> s : services) {
            s.destroy();
        }
        app.close();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void oralTestFromTheAiTestIsScoredFromTheRecordedAnswer() throws Exception {
        app.signedIn("13800000001", 1001L);
        // the AI-test screen's opener sits on a home fragment no screen hosts: opened as it opens it, without extras
        app.start(MainIntelligentAITestActivity.class, new Intent());
        app.idle(500);
        app.click(R.id.btn_ai_test_0);
        app.follow(OralTestListActivity.class, 3000);
        app.idle(1000);
        Activity list = app.current;
        RecyclerView tests = app.current.findViewById(R.id.rv_oral_english_evalation);
        assertTrue(texts().contains("Greetings 口语小测"));
        assertTrue(texts().contains("2"));
        app.click(tests.getChildAt(0));
        tapText(AppDriver.dialog(), "开始");
        app.follow(CourseOralTestActivity.class, 5000);
        app.idle(1000);
        assertTrue(texts().contains("Hello, my name is Gina."));
        // an indented paragraph is drawn whole: its first letter follows the indent
        TextView reading = app.current.findViewById(R.id.tv_oral_test_text);
        reading.setText("  Hello, my name is Gina. I go to school by bus every day, and I like English very much.");
        app.idle(200);
        StringBuilder drawn = new StringBuilder();
        reading.draw(new Canvas(Bitmap.createBitmap(reading.getWidth(), reading.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        assertTrue(drawn.toString(), drawn.toString().startsWith("  Hello, my"));
        // the back key asks before leaving; cancelled, the test goes on
        Activity oral = app.current;
        oral.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        oral.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        app.idle(200);
        assertFalse(oral.isFinishing());
        CustomDialog confirm = (CustomDialog) AppDriver.dialog();
        assertEquals(oral.getString(R.string.confirm_exit_learn_one), confirm.messageView.getText().toString());
        app.click(confirm.leftButton);

        answer(true);
        assertEquals("100.0", score());
        result();
        assertTrue(texts().contains(app.current.getString(R.string.oral_commit_success)));
        assertTrue(texts().contains("100.0"));
        List<String> log = app.server.requests();
        assertTrue(log.contains("POST alvodex-online-card/member/info/subUserExamOral -> 200"));
        assertTrue(log.contains("POST commit/record/batch -> 200"));
        // one of the student's two oral exams was consumed
        assertTrue(AppDriver.texts(list.getWindow().getDecorView()).contains("1"));
    }

    @Test
    public void homeworkFromTheHomeCardIsDoneAndMarked() throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        app.click(main.findViewById(R.id.llSchool));
        Activity days = app.follow(TeacherRecommendActivity.class, 3000);
        app.idle(1000);
        assertTrue(texts().contains("七年级3班"));
        app.click(R.id.rl_item_teacher_recommend_date);
        Activity day = app.follow(TeacherRecommendCourseActivity.class, 3000);
        app.idle(1000);
        assertTrue(texts().contains("Greetings 口语小测"));
        // the day's list holds the homework row whole, down to its title
        ViewGroup grid = day.findViewById(R.id.ervCoursePaperGrid);
        View title = day.findViewById(R.id.tv_title);
        android.graphics.Rect drawn = new android.graphics.Rect();
        title.getDrawingRect(drawn);
        grid.offsetDescendantRectToMyCoords(title, drawn);
        assertTrue(drawn.bottom <= grid.getHeight());
        String aPlus = day.getString(R.string.result_a_plus_desc);
        assertFalse(texts().contains(aPlus));

        app.click(R.id.rl_item);
        app.follow(CourseOralTestActivity.class, 5000);
        app.idle(1000);
        answer(true);
        score();
        result();
        // back to the homework days: the day opened again shows the homework done, with its mark
        app.click(R.id.tv_header_right);
        day.onBackPressed();
        app.current = days;
        app.click(R.id.rl_item_teacher_recommend_date);
        app.follow(TeacherRecommendCourseActivity.class, 3000);
        app.idle(1000);
        assertTrue(texts().contains(aPlus));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PageCamera.class)
    public void ocrPhotoFromTheCameraButtonIsCorrectedAndShownInTheHistory() throws Exception {
        app.failOnUncaught();
        MainActivity main = submitOcrPhoto();
        app.click(main.findViewById(R.id.llAiLearn));
        Activity history = app.follow(OcrHistoryActivity.class, 3000);
        app.idle(1000);
        EasyRecyclerView papers = app.current.findViewById(R.id.rv_aty_ocr_history);
        assertTrue(texts().contains("Unit 1 课时练习"));
        app.click(papers.getRecyclerView().getChildAt(0));
        app.follow(OCRCompletResultActivity.class, 3000);
        app.idle(1000);
        JsonObject marked = get("paper/student/task/summary?paper_id=P5011");
        assertEquals(marked.get("subjective_wrong").getAsString(),
                ((TextView) app.current.findViewById(R.id.tv_type2_wrong_num)).getText().toString());
        assertEquals(marked.get("subjective_advise").getAsString(),
                ((TextView) app.current.findViewById(R.id.tv_sug_num)).getText().toString());

        // the second paper is not photographed yet and has an objective part too: it opens its parts to choose from
        app.current = history;
        app.click(papers.getRecyclerView().getChildAt(1));
        OCROptionTypeActivity parts = (OCROptionTypeActivity) app.follow(OCROptionTypeActivity.class, 3000);
        app.idle(500);
        assertTrue(texts().containsAll(Arrays.asList("Unit 2 课时练习", "本作业共2页")));
        // the objective part is answered in the app: the served paper info opens as a test under the paper's name
        app.click(parts.btnType1);
        CourseTestActivity test = (CourseTestActivity) app.follow(CourseTestActivity.class, 3000);
        assertTrue(app.server.requests().contains("GET paper/student/paper_info -> 200"));
        JsonObject info = get("paper/student/paper_info?paper_id=P5012");
        assertEquals(info.get("courseID").getAsString(), ((CourseInfo) test.getIntent().getSerializableExtra("INFO")).getCourseID());
        assertEquals(info.get("name").getAsString(), ((TextView) test.findViewById(R.id.tvTitleName)).getText().toString());
        // its questions are the served objective part's: a cloze and two choices, each kind after its tip page
        app.idle(1000);
        assertTrue(app.server.requests().contains("GET paper/student/question_objective/query -> 200"));
        assertEquals(5, test.fragments.size());
        test.viewpager.setCurrentItem(3);
        app.idle(500);
        TestMultipleChoiceFragment q1 = (TestMultipleChoiceFragment) test.fragments.get(3);
        assertEquals(get("paper/student/question_objective/query?paper_id=P5012").getAsJsonArray("objective").get(1).getAsJsonObject()
                .get("question").getAsString(), q1.tvMultipleChoiceQuestion.getText().toString());
        // the choices answered to the end are marked by the server, and the paper's objective part shows done in the history
        for (TestMultipleChoiceFragment q : new TestMultipleChoiceFragment[]{q1, (TestMultipleChoiceFragment) test.fragments.get(4)}) {
            for (TextView option : new TextView[]{q.tvMultipleChoiceAnswerA, q.tvMultipleChoiceAnswerB, q.tvMultipleChoiceAnswerC}) {
                if ("1".equals(String.valueOf(option.getTag()))) {
                    app.click(option);
                }
            }
            app.click(q.ibNextPage);
        }
        LearnResultActivity result = (LearnResultActivity) app.follow(LearnResultActivity.class, 3000);
        app.idle(2000);
        assertTrue(app.server.requests().contains("POST paper/student/objective_score -> 200"));
        // the result's points are the server's for the two right choices of the paper's test
        assertEquals("6", result.tvScore.getText().toString());
        ((OcrHistoryActivity) history).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OCRHistoryFragment).forEach(f -> ((OCRHistoryFragment) f).onRefresh());
        app.idle(1000);
        app.current = history;
        app.click(papers.getRecyclerView().getChildAt(1));
        parts = (OCROptionTypeActivity) app.follow(OCROptionTypeActivity.class, 3000);
        app.idle(500);
        assertTrue(parts.imgObjectiveError.isShown());
        assertFalse(parts.tvPaperPage.isShown());
    }

    @Test
    public void aCourseCodeScannedFromTheCameraButtonOpensItsCourseAndAnUnknownCodeIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = app.signedIn("13800000001", 1001L);
        // a drag of the button that ends in a step under 3 px is no tap: the sheet stays closed
        for (int[] e : new int[][]{{0, 10}, {2, 60}, {2, 61}, {1, 61}})
            main.fabTakePic.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, e[0], e[1], 0, 0));
        app.idle(200);
        assertTrue(main.findViewById(R.id.ll_scan_course) == null);
        app.click(R.id.fab_take_pic);
        app.click(main.findViewById(R.id.ll_scan_course));
        // the scanner opens for the home screen; the stand-in scanner reads no code and closes
        assertTrue(app.follow(CustomOutCaptureActivity.class, 3000) instanceof CustomOutCaptureActivity);
        app.returned();
        // the home screen gets a code back as a device's scanner hands it (request 1024, codedContent): an unknown code is refused
        main.onActivityResult(main.scanRequestCode, Activity.RESULT_OK, new Intent().putExtra("codedContent", "X0000"));
        app.idle(1000);
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains("这个二维码不是课程的二维码"));
        AppDriver.dialog().dismiss();
        // a paper's code opens its lesson under the paper's name
        main.onActivityResult(main.scanRequestCode, Activity.RESULT_OK, new Intent().putExtra("codedContent", "P5011"));
        CourseCheckActivity check = (CourseCheckActivity) app.follow(CourseCheckActivity.class, 3000);
        app.idle(1000);
        JsonObject info = JsonParser.parseString(check.getIntent().getStringExtra("INFO")).getAsJsonObject();
        assertEquals("L3011W", info.get("courseID").getAsString());
        assertEquals("Unit 1 课时练习", info.get("name").getAsString());
        assertEquals("COURSE_SCAN", info.get("from").getAsString());
        assertTrue(app.server.requests().contains("GET student/publication/paper/L3011W -> 200"));
    }

    @Test
    public void ocrSubmitWithNoPhotoTakenStaysOnTheCamera() throws Exception {
        openOcrCamera();
        app.click(R.id.btn_submit);
        app.idle(1500);
        assertTrue(app.current instanceof OCRCameraNextActivityNew);
        assertTrue(texts().contains("提交(0/10)"));
        assertFalse(app.server.requests().stream().anyMatch(r -> r.contains("submitPaperTask") || r.contains("checkSubmitPaper")));
    }

    @Test
    public void ocrRetakeTappedBeforeThePageStatusArrivesStillOpensTheCameraOnceItHas() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.signedIn("13800000001", 1001L);
        // opened as the paper's parts screen opens it for a paper with questions that failed correction: its history only,
        // the page status requested
        OCRHistory paper = new OCRHistory();
        paper.setPaper_id("P5011");
        paper.setPaper_name("Unit 1 课时练习");
        Bundle extras = new Bundle();
        extras.putSerializable("ocr_list_history", paper);
        OCRSubmitImageResultActivity result = app.start(OCRSubmitImageResultActivity.class, new Intent().putExtras(extras));
        // tapped before the status is in: no page to take again yet
        app.click(result.llTakePicture);
        // the status comes with a failed page; a later tap opens the camera for it
        OCRPaperImgStatus status = new OCRPaperImgStatus();
        status.setErrorPageList(Arrays.asList("2"));
        status.setList(new ArrayList<>());
        result.presenter.fillImageUrls(status);
        app.idle(600);
        app.click(result.llTakePicture);
        Intent next;
        Intent camera = null;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (OCRCameraNextActivity.class.getName().equals(next.getComponent().getClassName())) {
                camera = next;
            }
        }
        assertNotNull(camera);
    }

    @Test
    public void ocrRetakeCameraKeepsTheConfirmedPageForUploadAndMovesToTheNextPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.signedIn("13800000001", 1001L);
        OCRHistory paper = new OCRHistory();
        paper.setPaper_id("P5011");
        Bundle extras = new Bundle();
        extras.putSerializable("ocr_list_history", paper);
        OCRSubmitImageResultActivity result = app.start(OCRSubmitImageResultActivity.class, new Intent().putExtras(extras));
        // pages 1 and 2 failed correction: the camera opens to take page 1
        OCRPaperImgStatus status = new OCRPaperImgStatus();
        status.setErrorPageList(Arrays.asList("1", "2"));
        status.setList(new ArrayList<>());
        result.presenter.fillImageUrls(status);
        app.idle(600);
        app.click(result.llTakePicture);
        OCRCameraNextActivity camera = (OCRCameraNextActivity) app.follow(OCRCameraNextActivity.class, 3000);
        assertEquals("1", camera.getRecordIndex());
        // the frame the device's camera gives (Robolectric's gives none), confirmed by the student
        app.click(R.id.iv_ocr_camera_take);
        camera.setImageBitmap(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888));
        app.click(R.id.iv_ocr_camera_confirm);
        assertTrue(StudentApplication.getInstance().getSubmitImages().stream()
                .anyMatch(i -> "1".equals(i.getPaperPage()) && new File(i.getLocalUrl()).isFile()));
        assertEquals("2", camera.getRecordIndex());
    }

    @Test
    public void teacherCommentIsReadAndRated() throws Exception {
        app.signedIn("13800000001", 1001L);
        // its openers (the course list's teacher button) are not reached from the home tab: opened as they open it
        Bundle extras = new Bundle();
        extras.putBoolean("have_three_msg", true);
        app.start(TeacherGuidanceActivity.class, new Intent().putExtras(extras));
        app.idle(1000);
        EasyRecyclerView comments = app.current.findViewById(R.id.rv_comment_course);
        app.click(comments.getRecyclerView().getChildAt(0));
        app.follow(ChatCommentActivity.class, 3000);
        app.idle(1000);
        assertTrue(texts().contains("How do I say hello politely?"));
        assertFalse(texts().contains("讲得太快了"));
        // the answer video and the question voice come from the media host the code names, through the device's hosts
        assertTrue(app.server.requests().containsAll(Arrays.asList("GET comment/C7001.mp4 -> 200", "GET comment/C7001-ask.mp3 -> 200")));
        assertTrue(((ChatCommentActivity) app.current).videoReady);
        assertFalse(ShadowToast.showedToast(app.current.getString(R.string.download_failed2)));

        app.click(R.id.ib_more);
        app.idle(500);
        tapText(AppDriver.dialog(), "讲得太快了");
        app.idle(1000);
        assertTrue(texts().contains("讲得太快了"));
        JsonObject stored = get("fishcard/comment_card/query_one?id=C7001").getAsJsonObject("data");
        assertEquals("讲得太快了", stored.getAsJsonArray("studentCommentBadTagCode").get(1).getAsString());
    }

    @Test
    public void exerciseBookWithoutThePaperPrivilegeAsksForItAndShowsTheStudentsMarkedPaper() throws Exception {
        MainActivity main = submitOcrPhoto();
        // the home tab's AI card, pulled to refresh: the marked paper's section, one of its two papers marked
        IntelligentCourseFragment home = (IntelligentCourseFragment) main.currentFragment.getChildFragmentManager().findFragmentById(R.id.fl_content);
        home.onRefresh();
        app.idle(1500);
        // the card lays out its new rows on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(texts().containsAll(Arrays.asList("七年级上册 同步练习册", "Unit 1 课时练习", "50%")));
        app.click(((EasyRecyclerView) home.getView().findViewById(R.id.erv_content)).getRecyclerView().getChildAt(0));
        IntelligentCourseListActivity section = (IntelligentCourseListActivity) app.follow(IntelligentCourseListActivity.class, 3000);
        app.idle(1500);
        // the section's books, each with its papers, and the section's introduction video from the server
        assertTrue(texts().containsAll(Arrays.asList("七年级上册 同步练习册", "Unit 1 课时练习", "Unit 2 课时练习", "2课")));
        assertEquals(app.server.url() + "video/paper-intro.mp4", section.getVideoUrl());
        app.click(((EasyRecyclerView) section.findViewById(R.id.rv_book_list)).getRecyclerView().getChildAt(0));
        app.follow(AppLearnPaperActivity.class, 3000);
        app.idle(1500);
        // the book's papers: the marked one with the share right the server marked, the other not submitted
        JsonObject paper = get("paper/student/paper_detail?paper_id=P5011");
        assertTrue(texts().containsAll(Arrays.asList("七年级上册 同步练习册", "Unit 1 课时练习", "Unit 2 课时练习", "读写 0分",
                "读写 " + (int) (paper.get("summaryQuestionRateCorrect").getAsDouble() * 100) + "分")));

        // the AI-test screen, opened as for the oral test; its exercise-book button
        app.start(MainIntelligentAITestActivity.class, new Intent());
        app.idle(500);
        app.click(R.id.btn_ai_test_1);
        OCRAiExerciseBookActivity books = (OCRAiExerciseBookActivity) app.follow(OCRAiExerciseBookActivity.class, 3000);
        app.idle(1000);
        assertTrue(texts().containsAll(Arrays.asList("七年级上册 同步练习册", "Unit 1 课时练习", "Unit 2 课时练习")));
        // the student has not bought the paper privilege: the photo button explains it instead of opening the camera
        app.click(R.id.iv_take_camera);
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains(books.getString(R.string.ai_exercise_book_msg)));
        assertFalse(app.follow(OCRCameraNextActivityNew.class, 500) instanceof OCRCameraNextActivityNew);

        // the book's papers: the one photographed is marked and opens its result
        app.click(((RecyclerView) books.findViewById(R.id.rv_book_list)).getChildAt(1));
        app.follow(OCRAICourseActivity.class, 3000);
        app.idle(1000);
        app.click(((OCRAICourseActivity) app.current).rcAtyOcrHistory.getRecyclerView().getChildAt(0));
        app.follow(OCRAiResultActivity.class, 3000);
        app.idle(1500);
        JsonObject marked = get("paper/student/paper_detail?paper_id=P5011");
        assertEquals(marked.get("summaryQuestionAmountWrong").getAsString(),
                ((TextView) app.current.findViewById(R.id.tv_item1_count)).getText().toString());
    }

    @Test
    public void medalsOfAFinishedLiveClassLeadToTheTeachersEvaluationWhichTheStudentLikes() throws Exception {
        app.signedIn("13800000001", 1001L);
        // the schedule as the international-course card opens it, without extras; its finished classes
        ScheduleCalendarActivity schedule = app.start(ScheduleCalendarActivity.class, new Intent());
        app.idle(1000);
        app.click((View) schedule.tvTitleRight.getParent());
        app.idle(1500);
        app.click(schedule.finishedFragment.rvClass.getRecyclerView().getChildAt(0).findViewById(R.id.sv_course_cover));
        MedalActivity medals = (MedalActivity) app.follow(MedalActivity.class, 3000);
        app.idle(1000);
        assertTrue(texts().containsAll(Arrays.asList("Speaking", "表达之王奖", "Thinking", "批判性思维奖",
                String.format(medals.getString(R.string.medal_num), 2))));

        app.click(R.id.tv_look_teacher_evaluate);
        LookEvaluationActivity evaluation = (LookEvaluationActivity) app.follow(LookEvaluationActivity.class, 3000);
        app.idle(1500);
        assertTrue(texts().containsAll(Arrays.asList("问候与介绍", "L1", "授课时间：" + LocalDate.now().minusDays(3), "我的进步", "我需要改进的地方1")));
        app.click(R.id.iv_like);
        JsonObject stored = get("fishcard/appraise/" + evaluation.workOrderId + "/getAppraiseInfo?").getAsJsonObject("data");
        assertEquals(1, stored.get("zan").getAsInt());
        assertEquals(1, stored.get("comment_deal_flag").getAsInt());
        app.click(R.id.iv_share1);
        app.idle(500);
        assertTrue(app.server.requests().contains("POST share/lesson/medal -> 200"));
    }

    /** Takes a photo with the home tab's camera button and submits it: the server marks the first paper's page. */
    private MainActivity submitOcrPhoto() throws Exception {
        MainActivity main = openOcrCamera();
        app.click(R.id.iv_ocr_camera_take);
        app.click(R.id.btn_ocr_confirm);
        assertTrue(texts().contains("提交(1/10)"));
        app.click(R.id.btn_submit);
        app.click(AppDriver.dialog().findViewById(R.id.btn_right));
        app.follow(OCRIntelligentSubmitImageActivity.class, 3000);
        app.idle(6000);
        // the upload went through the OSS stand-in, the server read it and marked the page
        assertTrue(app.server.requests().contains("POST paper/student/submitPaperTask -> 200"));
        Dialog done = AppDriver.dialog();
        assertTrue(AppDriver.texts(done.getWindow().getDecorView()).contains("稍后可查看正确率。"));
        app.click(done.findViewById(R.id.btn_take_picture));
        assertTrue(app.current.isFinishing());
        app.current = main;
        return main;
    }

    private MainActivity openOcrCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = app.signedIn("13800000001", 1001L);
        app.click(R.id.fab_take_pic);
        app.click(main.findViewById(R.id.ll_take_course));
        app.follow(OCRCameraNextActivityNew.class, 3000);
        runServices();
        app.idle(500);
        return main;
    }

    /** A device's camera gives a JPEG of the page before it (Robolectric's gives no bytes): white, with a line of ink. */
    @Implements(Camera.class)
    public static class PageCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Bitmap page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            page.eraseColor(Color.WHITE);
            new Canvas(page).drawRect(20, 20, 280, 40, new Paint());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    /** Records an answer to the oral question on screen: a voice (a tone) or silence, for the question's time limit. */
    private void answer(boolean voice) throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int t;

            @Override
            public int readInByteArray(byte[] buf, int off, int size, boolean blocking) {
                for (int i = off; i + 1 < off + size; i += 2, t++) {
                    short v = (short) (voice ? 8000 * Math.sin(2 * Math.PI * 220 * t / 16000.0) : 0);
                    buf[i] = (byte) v;
                    buf[i + 1] = (byte) (v >> 8);
                }
                return size;
            }
        });
        app.click(R.id.cibv_record);
        app.idle(4000);
    }

    /** The score dialog's score; tapping it away. */
    private String score() throws Exception {
        Dialog dialog = AppDriver.dialog();
        assertNotNull(dialog);
        String shown = ((TextView) dialog.findViewById(R.id.tv_source)).getText().toString();
        app.click(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        app.idle(500);
        return shown;
    }

    private void result() throws Exception {
        app.click(R.id.iv_next);
        app.follow(CourseOralTestResultActivity.class, 3000);
        app.idle(1500);
    }

    private List<String> texts() {
        return AppDriver.texts(app.current.getWindow().getDecorView());
    }

    /** Taps, in a dialog, the row or button that shows this text. */
    private void tapText(Dialog dialog, String text) throws Exception {
        View v = find(dialog.getWindow().getDecorView(), text);
        while (v != null && !v.isClickable()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                assertTrue(list.performItemClick(v, at, list.getItemIdAtPosition(at)));
                app.idle(200);
                return;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        app.click(v);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the services the app started, as the system would. */
    private void runServices() throws Exception {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
            services.add(Robolectric.buildService(type, i).create().startCommand(0, 1));
        }
    }

    /** What the stand-in server answers the signed-in student for this path. */
    private JsonObject get(String path) throws Exception {
        URL url = new URL(app.server.url() + path + "&access_token=" + StudentApplication.getToken());
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
