package com.alvodex.stu;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.VipCourseTypeBean;
import com.alvodex.stu.ui.activity.VipSelectCourseIntroduceVideoActivity;
import app.config.StudentInfoRepository;
import app.model.UserProfile;
import app.util.StudentInfoHelper;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import cn.selvonia.commons.tools.PreferenceU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every activity the app starts opens, with the extras its callers give, without a crash; laid out in the
 * test window, every view shown with a click listener has room.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    private static final String INFO_JSON = "{\"courseID\":\"L1001\",\"name\":\"问候与介绍\",\"type\":\"WORD\",\"from\":\"COURSE_SCAN\"}";
    private static final String CHECK_JSON = "{\"courseID\":\"L1001\",\"courseType\":\"FOUR_SESSIONS\"}";
    private static final ArrayList<String> GRADES = new ArrayList<>(Arrays.asList("七年级"));
    private AppDriver app;
    private String url;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        url = app.server.url();
        HttpURLConnection c = (HttpURLConnection) new URL(url + "login").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("username=13800000001&password=abc123".getBytes(StandardCharsets.UTF_8));
        }
        String token = read(c).replaceAll(".*\"token\":\"(\\w+)\".*", "$1");
        PreferenceU prefs = PreferenceU.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveString("token", token);
        prefs.saveLong("studentid", 1001L);
        prefs.saveBoolean("vlogin300", true);
        prefs.saveBoolean("isShowAlvodexPrivacyDialog", true);
        // signed in as LoginCallback leaves it: session in prefs and statics, the profile stored
        StudentApplication.setStudentId(1001L);
        StudentApplication.setToken(token);
        UserProfile me = obj(UserProfile.class, read(new URL(url + "user/me?access_token=" + token).openConnection()));
        StudentInfoHelper.flattenStudent(me);
        StudentInfoRepository.getInstance().insertOrReplace(me);
        // a device always has an ANDROID_ID (DeviceId reads it); Robolectric has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b8c1d9e0a4b37");
    }

    @After
    public void tearDown() {
        app.close();
    }

    private static CourseInfo course() {
        CourseInfo info = new CourseInfo();
        info.setCourseID("L1001");
        info.setName("问候与介绍");
        info.setType("WORD");
        return info;
    }

    private static String read(java.net.URLConnection c) throws Exception {
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static <T> T obj(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }

    private static Object[] a(String name, Object... extras) {
        return new Object[]{name, extras};
    }

    private Object[][] table() {
        return new Object[][]{
            a("AbilityQualityShowActivity", "TERM_ABILITY_LIST", new ArrayList<>(), "TERM_ABILITY_TITLE", "1"),
            a("AbilityQualityShowDetailActivity", "TERM_ABILITY_LIST", new ArrayList<>(), "TERM_ABILITY_TITLE", "1"),
            a("AboutUsActivity"),
            a("AchievementActivity"),
            a("AddFriendActivity", "user_info", "{}", "search_text", "1"),
            a("AddressActivity"),
            a("AdvertisementActivity", "ad_info", new com.alvodex.stu.model.AdvertisementInfo()),
            a("AdvertisementDetailActivity", "ad_info", new com.alvodex.stu.model.AdvertisementInfo()),
            a("AiTestSetLevelActivity"),
            a("AllBuyActivity", "html_type_international_state", "1"),
            a("AlvoDexActivity", "KG_ALVODEX_NEW", "1"),
            a("AlvodexAboutAty"),
            a("AppLearnPaperActivity", "intelligent_course_grade", GRADES, "ocr_ai_book_id", 1L, "ocr_ai_book_name", "1", "intelligent_course_type", "WORD"),
            a("AppLearnPaperWordActivity"),
            a("ApplyExchangeCourseActivity", "SCANQR_CONTENT", "1", "qr_course_info", new com.alvodex.stu.model.QRCourseInfo()),
            a("ApplyRefundAlipayActivity", "SCANQR_CONTENT", "1", "qr_course_info", new com.alvodex.stu.model.QRCourseInfo()),
            a("ApplyRefundBankActivity", "SCANQR_CONTENT", "1"),
            a("AudioBigImageActivity", "audio_img_url", "1"),
            a("AwardCourseCountActivity", "couponCode", "1", "ACTION_KEY", "1"),
            a("BLearningVideoQuestionOfflineReadingActivity", "question", "[{\"question\":\"What is this?\",\"right\":[\"apple\"],\"wrong\":[\"pear\"]}]"),
            a("BindPhoneActivity"),
            a("BindSchoolAccountActivity"),
            a("BookCatalogActivity", "bookname", "人教版 七年级上册", "booktype", "1"),
            a("BookShelfActivity", "catalog_id", 301L, "catalog_name", "1"),
            a("BuyIntelligentCourseActivity", "html_type", 1, "html_url", url, "pay_channal", 1),
            a("ChangeAliasActivity", "change_alias_id", "1", "change_alias_name", "1", "change_alias_avatar", "1"),
            a("ChangeCourseActivity", "leftGold", 1L),
            a("ChangeEnglishnameActivity"),
            a("ChangePasswordActivity"),
            a("ChangeRealnameActivity"),
            a("ChangeServerActivity"),
            a("ChatActivity"),
            a("ChatCommentActivity", "comment_card_id", "1", "courseName", "问候与介绍", "courseId", "L1001", "questionName", "1", "commentCover", "1", "recordDuring", 1L, "courseType", "WORD", "courseDifficult", "1", "titleType", 1, "titleVoiceMd5", "1"),
            a("ChooseAccountActivity", "chooseaccount", "{\"userOld\":{\"score\":\"80\",\"gold\":\"120\",\"level\":\"1\",\"user_id\":\"1001\"},\"userNew\":{\"score\":\"80\",\"gold\":\"120\",\"level\":\"1\",\"user_id\":\"1002\"}}", "openid", "wx-new", "openid_old", "wx-old"),
            a("CommentVideoPlayActivity", "video_url", url + "res/v.mp4"),
            a("ContactsActivity"),
            a("ContinueTeacherActivity", "remote_avatar", "1", "teacherName", "1", "orderId", 1L, "teacherId", 1L, "skuId", 1L),
            a("CourseCheckActivity", "CHECK", "{\"courseID\":\"OT1001\"}", "INFO", "{\"courseID\":\"OT1001\",\"name\":\"Greetings\"}", "course_origin", "1"),
            a("CourseDeterMineToReviewActivity", "DeterMineToReview", new com.alvodex.stu.model.DeterMineToReview()),
            a("CourseExercisesActivity", "INFO", course(), "exerciseType", 1, "module_entry_method", "1"),
            a("CourseHistoryAndCatalogActivity", "catalog_id", 301L, "show_part", "show_catalog", "catalog_name", "1", "courseType", "WORD"),
            a("CourseHistoryDateActivity"),
            a("CourseHistoryInfoActivity", "date", "2024-09-01"),
            a("CourseKHistoryAndCatalogActivity", "catalog_id", 301L, "show_part", "show_catalog", "catalog_name", "1", "type", "WORD", "courseType", "WORD"),
            a("CourseKindergartenLearnActivity", "INFO", course()),
            a("CourseKindergartenResultActivity", "INFO", course(), "learn_statistic", new app.core.speech.LearningStatistics()),
            a("CourseLearnActivity", "INFO", course(), "course_origin", "1", "module_entry_method", "1", "oss_recorder_equal", 0f, "oss_recorder_count", 1),
            a("ui.activity.brivoVio.CourseLearnDataBrivoVioActivity", "CHECK", CHECK_JSON, "INFO", obj(CourseInfo.class, "{\"courseID\":\"L1001\",\"classInfoCheckModel\":{\"classUnit\":\"1\"}}"), "course_origin", "1", "module_entry_method", "1"),
            a("CourseLearnSelfActivity", "INFO", INFO_JSON, "module_entry_method", "1"),
            a("CourseLearnSelfPauseCoverActivity"),
            a("CourseListenTestActivity", "INFO", course(), "module_entry_method", "1"),
            a("CourseMainActivity", "INFO", INFO_JSON),
            a("ui.activity.oral.CourseOralTestActivity", "INFO", course()),
            a("ui.activity.oral.CourseOralTestResultActivity", "oralScore", new com.alvodex.stu.model.OralScoreStatistics()),
            a("CourseStartDetailActivity", "CHECK", CHECK_JSON, "INFO", INFO_JSON, "course_plan", "{}", "course_special", "{}", "codedContent", "1"),
            a("CourseTestActivity", "INFO", course(), "ocr_paper_name", "1", "module_entry_method", "1"),
            a("DeviceCheckDetailActivity", "device_check_type", 1),
            a("DifficultyIntroduceVideoActivity", "CoursediffcultyLevel", 1, "course_diffculty_level_data", new ArrayList<>()),
            a("DownloadActivity", "type", "WORD", "sentenceVoice", "1", "image", "1", "english", "1", "CHECK", CHECK_JSON, "INFO", INFO_JSON, "COURSE_ID_S", "1"),
            a("DownloadMultiResourcesActivity", "multi_courses", "[]", "type", "WORD", "sentenceVoice", "1", "image", "1", "english", "1"),
            a("DownloadNewActivity", "CHECK", CHECK_JSON, "INFO", INFO_JSON),
            a("DrawActivity", "DRAW_IMG_PATH", "1", "userId", "1", "emchatuser_of_service_teacher", new app.model.EMChatUser()),
            a("DuiBaActivity", "tradeNo", "1"),
            a("EmptyActivity"),
            a("EnjoyVideoActivity", "video_url", url, "image_url", "1"),
            a("FeedbackActivity"),
            a("FindTeacherActivity"),
            a("ForeignCourseListActivity", "qcloud_identifier", "1"),
            a("GoalOfStageActivity", "LEARN_PEPORT_DATA", obj(com.alvodex.stu.model.NationalReportData.class, "{\"data\":{}}")),
            a("GoldGiftActivity"),
            a("HtmlActivity", "html_type", 1, "html_url", url, "html_vip_title", "1"),
            a("InformationActivity", "UN_READ_CONVERSATION_COUNT", 1, "rank_or_conversation", 1),
            a("IntelligentCourseListActivity", "intelligent_course_grade", GRADES, "intelligent_course_type", "WORD", "grade_And_Semester", "七年级上册", "intelligent_title", "1", "intelligent_course_amountFresh", 1, "codedContent", "1"),
            a("IntelligentResultActivity", "clazzType", "1", "courseId", "L1001", "courseName", "问候与介绍", "courseType", "WORD"),
            a("IntelligentWordAllActivity", "grade_And_Semester", "七年级上册", "intelligent_course_grade", GRADES),
            a("IntelligentWordBookActivity", "grade", "七年级", "title", "人教版 七年级上册"),
            a("IntensifyExerciseKnowledgePointActivity", "courseId", "L1001", "cover", "1", "courseName", "问候与介绍"),
            a("InternationalStageActivity", "international_catalog_id", 1, "international_catalog_name", "1"),
            a("IntroductionForeignCommentVideoActivity", "product_code", 1),
            a("IntroductionOpenQuestionVideoActivity", "product_code", 1),
            a("KGiveMemberActivity", "m_privilege_type", "1"),
            a("KLearnResultActivity"),
            a("KMemberPaySuccessActivity", "member_info", obj(com.alvodex.stu.model.MemberInfo.class, "{\"type\":\"STANDARD\",\"startEffectDate\":\"2024-09-01\",\"expireDate\":\"2025-09-01\",\"promotionPrice\":\"30\",\"promotionCommentQuantity\":\"4\",\"androidLightMemberPrice\":\"30元/月\"}")),
            a("KnowYourselfFinishActivity", "difficulty", 1),
            a("KnowYourselfQuizActivity"),
            a("KnowYourselfStartActivity"),
            a("KnowledgeIntensifyVideoActivity"),
            a("KnowledgeStrengthenDetailActivity", "problemData", obj(com.alvodex.stu.model.ThroughProblems.class, "{\"knowledge\":\"一般现在时\",\"notes\":[{\"picture\":\"p.jpg\"}]}")),
            a("LanguageSingleItemDetailActivity", "international_catalog_id", 1, "international_catalog_name", "1"),
            a("LearnPlanActivity"),
            a("LearnReportActivity", "position", 1),
            a("LearnResultActivity", "fragment_activity_type", "1", "collectType", "1", "INFO", course(), "learn_statistic", new app.core.speech.LearningStatistics(), "teacher_info", new com.alvodex.stu.model.TeacherInfo(), "begin_module_time", 1L, "ocr_paper_name", "1"),
            a("ui.activity.brivoVio.LearnResultMicroOnlineBrivoVioActivity", "courseId", "L1001", "INFO", course(), "CHECK", CHECK_JSON, "codedContent", "1"),
            a("LearnResultMircoOnlineActivity", "reviewclass_info", new com.alvodex.stu.model.ReviewClass(), "teacher_info", new com.alvodex.stu.model.TeacherInfo(), "courseId", "L1001", "courseName", "问候与介绍", "courseType", "WORD"),
            a("LevelIntroduceVideoActivity", "CoursediffcultyLevel", 1, "CoursediffcultyLevelKG", "1"),
            a("LevelSettingVideoActivity"),
            a("LoginActivity", "LOGIN_MENU_IMAGE", 1, "username", "1", "password", "1"),
            a("LookEvaluationActivity", "comment_video_1", url + "res/v.mp4", "englishName", "Lily", "startTime", "2024-09-01 08:00", "cover", url + "res/cover.jpg", "level", "L1", "workOrderId", "1", "medalBean", obj(com.alvodex.stu.model.MedalBean.class, "{\"englishName\":\"Lily\",\"courseId\":\"L1001\"}")),
            a("MainActivity", "openTime", 1L, "codedContent", "1"),
            a("MainActivityForUnLogin"),
            a("MainIntelligentAITestActivity"),
            a("MainIntelligentCoursePersonalActivity"),
            a("MainIntelligentCoursePersonalMoreActivity"),
            a("MasterCourseActivity"),
            a("MedalActivity"),
            a("MedalListActivity"),
            a("MemberBuyActivity"),
            a("MemberPaySuccessActivity", "member_info", obj(com.alvodex.stu.model.MemberInfo.class, "{\"type\":\"STANDARD\",\"startEffectDate\":\"2024-09-01\",\"expireDate\":\"2025-09-01\",\"promotionPrice\":\"30\",\"promotionCommentQuantity\":\"4\",\"androidLightMemberPrice\":\"30元/月\"}"), "memberType", "STANDARD", "jump_channel", 1),
            a("MicroClazzLogAty", "micro_clazz_info_amount", 1, "micro_clazz_info_expired_count", 1, "micro_clazz_info_expired_time", "1", "micro_clazz_info_amount_reading", 1, "micro_clazz_info_expired_count_reading", 1, "micro_clazz_info_expired_time_reading", "1"),
            a("MyAchievementActivity"),
            a("MyApplyHistoryActivity"),
            a("MyCourseScoreActivity"),
            a("MyOrderActivity"),
            a("MyPlan2Activity"),
            a("MyTeacherActivity"),
            a("OCRAICourseActivity", "ocr_book_id", "1", "ocr_ai_allowphotocountmax", 1, "OCR_bookname", "人教版 七年级上册"),
            a("OCRAiExerciseBookActivity"),
            a("OCRAiResultActivity", "ocr_ai_ppaer_name", "1", "ocr_ai_ppaer_id", "1", "OCR_bookname", "人教版 七年级上册", "course_type", "1", "problems", new com.alvodex.stu.model.ThroughProblems(), "course_id", "L1001"),
            a("OCRCameraNextActivity", "ocr_list_history", new com.alvodex.stu.model.OCRHistory(), "ocr_camera_item", new ArrayList<>()),
            a("OCRCameraNextActivityNew", "ocr_ai_allowphotocountmax", 1),
            a("OCRCompletResultActivity", "ocr_list_history", new com.alvodex.stu.model.OCRHistory()),
            a("OCRIntelligentSubmitImageActivity"),
            a("OCROptionTypeActivity", "ocr_list_history", obj(com.alvodex.stu.model.OCRHistory.class, "{\"total_page\":[\"p1.jpg\"]}")),
            a("OCRResultActivity", "ocr_list_history", new com.alvodex.stu.model.OCRHistory()),
            a("OCRSubmitImageActivity", "ocr_list_history", new com.alvodex.stu.model.OCRHistory()),
            a("OCRSubmitImageResultActivity", "ocr_img_status", new com.alvodex.stu.model.OCRPaperImgStatus(), "ocr_list_history", new com.alvodex.stu.model.OCRHistory()),
            a("OcrHistoryActivity"),
            a("OldCatalogBookSelfActivity"),
            a("OpenQuestionAnswerActivity", "video_path", url + "res/v.mp4", "video_answer", url + "res/v.mp4", "video_answer_chinese", url + "res/v.mp4", "start_open_question_activity_count", 1),
            a("OralTestListActivity"),
            a("OrderDetail2Activity", "order_type", 1, "orderdata", new com.alvodex.stu.model.OrderData(), "order_detail", new com.alvodex.stu.model.OrderComboDetail()),
            a("OrderDetail3Activity", "order_type", 1, "orderdata", new com.alvodex.stu.model.OrderData(), "SMALL_V1", "1", "order_detail", new com.alvodex.stu.model.OrderComboDetail()),
            a("OrderOldActivity"),
            a("PayByNetcomActivity", "pay_by_qr", new com.alvodex.stu.model.PayPlatformsData(), "pay_by_qr_orderdata", new com.alvodex.stu.model.OrderData(), "pay_qr_type", 1, "pay_channal", 1, "pay_qr_type_bolance", "1"),
            a("PayByQRActivity", "pay_by_qr", new com.alvodex.stu.model.PayPlatformsData(), "pay_by_qr_orderdata", new com.alvodex.stu.model.OrderData(), "pay_qr_type", 1, "pay_channal", 1, "pay_qr_type_bolance", "1"),
            a("PayOrderActivity", "orderdata", new com.alvodex.stu.model.OrderData(), "balance", 0.0, "pay_channal", 1, "boxconfig", "1"),
            a("PaySuccessActivity", "pay_channal", 1, "orderdata", new com.alvodex.stu.model.OrderData()),
            a("PayVerifyActivity", "orderCode", "1", "orderID", "1", "pay_channal", 1),
            a("PdfPaperActivity", "catalog_id", "301"),
            a("PersonInfoActivity"),
            a("PersonInfoAvatarActivity"),
            a("PersonKindergartenActivity", "invert_friends_activity_id", "1"),
            a("PersonSettingActivity"),
            a("PracticePutRightActivity", "intelligent_course_grade", GRADES, "intelligent_title", "1"),
            a("PreferenceSettingActivity"),
            a("PreferenceSettingSetLevelActivity"),
            a("ProtectEyesActivity", "PROTECT_EYE_OPEN_TIME_PARAM", 1L),
            a("QuestionAnswerActivity", "question_answer", "{}"),
            a("RankListActivity"),
            a("RecommendCourseActivity", "teacher", "{}"),
            a("RecommendTeacherActivity", "owners", "[]"),
            a("RecorderVideoActivity"),
            a("RemoteCourseActivity"),
            a("RemoteLearningArticleModelActivity", "article", "1"),
            a("RemoteLearningDialogModelActivity", "dialog", "[{\"actor\":\"A\",\"script\":\"Hello Tom\"},{\"actor\":\"B\",\"script\":\"Hi Lily\"}]"),
            a("RemoteLearningExpressionActivity", "requirement", "1"),
            a("RemoteLearningVideoQuestionActivity", "question", "[]"),
            a("RemoteLearningWordModelActivity", "word", "{}", "split_word", "[]", "modelType", "1"),
            a("ScheduleCalendarActivity"),
            a("ScheduleCalendarNewActivity", "TRAINING_COURSE_TYPE", "1"),
            a("ScheduleIntroduceActivity", "HTMLTYPE", "1", "comboType", "STANDARD"),
            a("SchoolClassScheduleActivity"),
            a("SearchFriendActivity", "message", "1"),
            a("SelectComboTypeAwardActivity", "awardCode", "1", "couponCode", "1"),
            a("SelectCourseDelayActivity", "comboType", "STANDARD", "orderId", 1L),
            a("SelectCourseTimeActivity", "orderTime", 1, "orderId", 1L, "comboType", "STANDARD", "productCode", "1", "tutorType", "1", "totalAmount", "1", "workOrderId", 1L, "range_start_time", "1", "delay_week", 1),
            a("SelectTeacherActivity", "remote_avatar", "1", "workOrderId", 1L, "teacherId", 1L, "orderId", 1L),
            a("ShareAndGiveActivity", "scanResult", obj(com.alvodex.stu.model.ScanResult.class, "{\"actionKey\":\"CREATE_COURSE_ORDER\",\"requiredShareFlag\":\"NO\",\"couponContent\":\"\"}"), "code", "1"),
            a("ShareWithFriendActivity", "tutorType", "1", "comboType", "STANDARD"),
            a("ShowCourseFinishActivity", "TERM_CONTENT", "1", "TERM_COURSE_COUNT", 1),
            a("ShowPicActivity", "ocr_img_path", new ArrayList<>(), "ocr_img_path_position", 1),
            a("ShowTermContentActivity", "TERM_TYPE", "1", "TERM_TITLE", new com.alvodex.stu.model.TermCourseContent(), "TERM_DATA_PHASE_CONTENT", new com.alvodex.stu.model.TermCoursePhrase(), "TERM_DATA_SENTENCE_CONTENT", new com.alvodex.stu.model.TermCourseSentence(), "TERM_CONTENT", new ArrayList<>()),
            a("ShowTermContentWordActivity", "TERM_DATA_WORD_CONTENT", new com.alvodex.stu.model.TermCourseMultiword()),
            a("SpecialCourseActivity", "catalog_id", 301L, "title", "人教版 七年级上册", "type", "WORD"),
            a("StudyEffectActivity"),
            a("TeacherGuidanceActivity", "m_teacher_guidance_type", 1),
            a("TeacherRecommendActivity"),
            a("TeacherRecommendCourseActivity", "RECOMMEND_OWNER", new com.alvodex.stu.model.Owner(), "RECOMMEND_DAY", new com.alvodex.stu.model.TeacherRecommendDay()),
            a("TeachingMaterialListNewActivity", "codedContent", "1"),
            a("TeachingMaterialsBooksSelfActivity", "title", "人教版 七年级上册", "catalog_id", 301L),
            a("TeachingMaterialsKnowledgeActivity", "books", "[]", "unit", 1, "catalog_id", 301L),
            a("TestRecorderVideoActivity"),
            a("TodayTaskWordCourseListActivity"),
            a("UserEntryActivity"),
            a("VerifyOldPhoneDialogActivity"),
            a("VideoPlayActivity", "videoUrl", url, "videoCover", "1"),
            a("VipSelectCourseIntroduceVideoActivity", "vip_online_course", new ArrayList<>(), "vip_select_course", new com.alvodex.stu.model.VipCourseTypeBean()),
            a("wxapi.WXPayEntryActivity", "orderCode", "1", "orderType", "1", "pay_channal", 1, "from_course", "1"),
            a("WalletNewActivity"),
            a("WeekPaperActivity", "data", obj(com.alvodex.stu.model.MainWeekBean.WeekPlanBean.PlanBean.CoursesBean.class, "{\"id\":\"L1001\",\"name\":\"问候与介绍\",\"grading\":\"L1\",\"section\":1,\"level\":1,\"type\":\"WORD\"}"), "codedContent", "1"),
            a("WordCountActivity", "totalCount", "1"),
            a("WorkActivity", "RECOMMEND_OWNER", new com.alvodex.stu.model.Owner()),
            a("YcssWebViewActivity")
        };
    }

    @Test
    public void everyStartedActivityOpens() throws Exception {
        // Left out: zxing's CustomOutCaptureActivity (stand-in camera library), RegisterActivity (not in the build).
        List<String> failures = java.util.Collections.synchronizedList(new ArrayList<>());
        for (Object[] row : table()) {
            String name = (String) row[0];
            Intent intent = new Intent();
            Object[] extras = (Object[]) row[1];
            for (int i = 0; i < extras.length; i += 2) {
                Object v = extras[i + 1];
                String k = (String) extras[i];
                if (v instanceof String) intent.putExtra(k, (String) v);
                else if (v instanceof Integer) intent.putExtra(k, (int) (Integer) v);
                else if (v instanceof Long) intent.putExtra(k, (long) (Long) v);
                else if (v instanceof Double) intent.putExtra(k, (double) (Double) v);
                else if (v instanceof Float) intent.putExtra(k, (float) (Float) v);
                else intent.putExtra(k, (Serializable) v);
            }
            // a crash on another thread counts too (and must not reach Bugly's handler, which ends the process)
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                e.printStackTrace(System.out);
                failures.add(name + " (thread " + thread.getName() + "): " + e);
            });
            try {
                Class<? extends Activity> type = Class.forName((name.contains(".") ? "com.alvodex.stu." : "com.alvodex.stu.ui.activity.") + name).asSubclass(Activity.class);
                intent.setClass(RuntimeEnvironment.getApplication(), type);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                app.idle(100);
                View root = activity.getWindow().getDecorView();
                DisplayMetrics window = root.getResources().getDisplayMetrics();
                root.measure(View.MeasureSpec.makeMeasureSpec(window.widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(window.heightPixels, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, window.widthPixels, window.heightPixels);
                List<String> noRoom = new ArrayList<>();
                noRoom(root, noRoom);
                noRoom.sort(null);
                if (!noRoom.isEmpty()) failures.add(name + " " + noRoom.size() + ": " + noRoom);
            } catch (Throwable t) {
                t.printStackTrace(System.out);
                Throwable root = t;
                while (root.getCause() != null && root.getCause() != root) root = root.getCause();
                StackTraceElement at = null;
                for (StackTraceElement e : root.getStackTrace()) {
                    if (at == null || e.getClassName().matches("(com\\.alvodex|app|cn)\\..*") && !at.getClassName().matches("(com\\.alvodex|app|cn)\\..*")) at = e;
                }
                failures.add(name + ": " + root + " at " + at);
            }
        }
        app.server.requests().stream().filter(r -> !r.endsWith(" 200")).forEach(r -> System.out.println("stand-in server: " + r));
        assertEquals("", String.join("\n", failures));
    }

    @Test
    public void theVipCourseIntroVideoPlaysAfterTheStudentComesBack() throws Exception {
        // the device plays the intro video (Robolectric's player knows no media)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // the two course types and the chosen one, as VipMemberFirstFragment.onCourseGroupClick gives them
        ArrayList<VipCourseTypeBean> types = new ArrayList<>();
        for (String[] t : new String[][]{{"SINGLE_FRN", "一对一外教"}, {"MULTI_FRN", "外教小班课"}}) {
            VipCourseTypeBean type = new VipCourseTypeBean();
            type.setCode(t[0]);
            type.setDesc(t[1]);
            types.add(type);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipSelectCourseIntroduceVideoActivity.class)
                .putExtra("vip_online_course", types).putExtra("vip_select_course", types.get(0));
        ActivityController<VipSelectCourseIntroduceVideoActivity> screen = Robolectric.buildActivity(VipSelectCourseIntroduceVideoActivity.class, intent).setup();
        app.idle(500);
        // the student switches to another app and comes back, then plays the first video
        screen.pause().stop().restart().start().resume();
        app.idle(500);
        assertTrue(screen.get().ivPlay1.performClick());
        app.idle(500);
        assertTrue(screen.get().videoViewIntroduce != null && screen.get().videoViewIntroduce.isPlaying());
    }

    /** Views shown with a click listener but a width or height of 0, as id(width x height). */
    private static void noRoom(View v, List<String> out) {
        if (v.isShown() && v.hasOnClickListeners() && (v.getWidth() == 0 || v.getHeight() == 0)) {
            out.add((v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId())) + "(" + v.getWidth() + "x" + v.getHeight() + ")");
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) noRoom(((ViewGroup) v).getChildAt(i), out);
    }
}
