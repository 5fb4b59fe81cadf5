package com.alvodex.stu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.widget.CourseCardPanel;
import app.dialog.CustomDialog;
import app.event.ShareRecord;

import com.alvodex.stu.ui.activity.ApplyExchangeCourseActivity;
import com.alvodex.stu.ui.activity.ApplyRefundAlipayActivity;
import com.alvodex.stu.ui.activity.ApplyRefundBankActivity;
import com.alvodex.stu.ui.activity.ContinueTeacherActivity;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.activity.ForeignCourseListActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.MyPlan2Activity;
import com.alvodex.stu.ui.activity.PersonActivity;
import com.alvodex.stu.ui.activity.PreferenceSettingActivity;
import com.alvodex.stu.ui.activity.ScheduleCalendarActivity;
import com.alvodex.stu.ui.activity.SchoolClassScheduleActivity;
import com.alvodex.stu.ui.activity.SelectCourseTimeActivity;
import com.alvodex.stu.ui.activity.SelectTeacherActivity;
import com.alvodex.stu.ui.fragment.SchoolClassScheduleFragment;
import com.alvodex.stu.ui.fragment.SetTimeFragment;
import com.alvodex.stu.views.widgets.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.io.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live classes: the schedule, booking and moving a class, exchange and refund of a code, the learning plan. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    private static final String CODE = "REWARD1001A7K2";
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.ofPattern("MM月dd日"));
    }

    /** The Me tab gets a code back from the scanner, as the capture screen returns it. */
    private void scan(MainActivity main, String code) throws Exception {
        main.navigationController.setSelect(1);
        app.idle(300);
        main.personFragment.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra(PersonActivity.CODED_CONTENT, code));
        app.idle(1000);
    }

    private ApplyExchangeCourseActivity exchange(MainActivity main, String code) throws Exception {
        scan(main, code);
        assertTrue(app.follow(ApplyExchangeCourseActivity.class, 5000) instanceof ApplyExchangeCourseActivity);
        return (ApplyExchangeCourseActivity) app.current;
    }

    private SelectCourseTimeActivity book(MainActivity main, String code) throws Exception {
        exchange(main, code);
        app.click(R.id.bt_appointment_immediately);
        assertTrue(app.follow(SelectCourseTimeActivity.class, 5000) instanceof SelectCourseTimeActivity);
        app.idle(1500);
        return (SelectCourseTimeActivity) app.current;
    }

    /** Takes the slot on the page and confirms it in the dialog. */
    private void confirmSlot() throws Exception {
        app.click(R.id.tv_set_time_sure);
        app.click(((CustomDialog) AppDriver.dialog()).rightButton);
        app.idle(2000);
    }

    /** The schedule as the international-course card and the booking screen open it. */
    private ScheduleCalendarActivity schedule() throws Exception {
        ScheduleCalendarActivity s = app.start(ScheduleCalendarActivity.class, new Intent());
        app.idle(2000);
        return s;
    }

    private static View row(ScheduleCalendarActivity s, int i) {
        return s.unfinishedFragment.rvClass.getRecyclerView().getChildAt(i);
    }

    @Test
    public void scheduleShowsTheStudentsClassesByDayAndOpensOne() throws Exception {
        app.signedIn("13800000001", 1001L);
        ScheduleCalendarActivity s = schedule();
        List<String> first = AppDriver.texts(row(s, 0));
        assertTrue(first.contains(day(4)));
        assertTrue(first.contains("19:30"));
        app.click(row(s, 0));
        app.idle(1500);
        List<String> card = AppDriver.texts(s.findViewById(R.id.rl_course));
        assertTrue(card.contains("我的家庭"));
        assertTrue(card.contains("Emma"));
    }

    @Test
    public void courseCardOpenedOnTheScheduleLetsGoOfItOnceItIsDestroyed() throws Exception {
        app.signedIn("13800000001", 1001L);
        ActivityController<ScheduleCalendarActivity> s = Robolectric.buildActivity(ScheduleCalendarActivity.class, new Intent()).setup();
        app.idle(2000);
        app.click(row(s.get(), 0));
        app.idle(1500);
        assertSame(s.get(), CourseCardPanel.getInstance().activity);
        s.pause().stop().destroy();
        assertNull(CourseCardPanel.getInstance().activity);
        assertNull(CourseCardPanel.getInstance().listener);
    }

    @Test
    public void exchangedCodeBooksAFreeSlotThatShowsOnTheScheduleAndMoves() throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        SelectCourseTimeActivity booking = book(main, CODE);
        // the day and time wheels side by side
        assertTrue(booking.findViewById(R.id.options1).getWidth() > 0 && booking.findViewById(R.id.options2).getWidth() > 0);
        confirmSlot();
        assertTrue(booking.isFinishing());
        // the first free slot: the first bookable day at 09:00
        ScheduleCalendarActivity s = schedule();
        List<String> booked = AppDriver.texts(row(s, 0));
        assertTrue(booked.contains(day(3)));
        assertTrue(booked.contains("09:00"));
        // moving it offers the free slots, without the one it holds
        app.click(row(s, 0).findViewById(R.id.tv_change));
        assertTrue(app.follow(SelectCourseTimeActivity.class, 3000) instanceof SelectCourseTimeActivity);
        app.idle(1500);
        confirmSlot();
        app.idle(1000);
        List<String> moved = AppDriver.texts(row(s, 0));
        assertTrue(moved.contains(day(3)));
        assertTrue(moved.contains("18:30"));
    }

    @Test
    public void studentWithoutAnEnglishNameIsAskedForItAtTheFirstBookingOnly() throws Exception {
        JsonObject seed = JsonParser.parseString(FileUtils.readFileToString(new File("stubs/server/stubserver/seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonArray("users").get(0).getAsJsonObject().remove("english_name");
        app.close();
        app = new AppDriver(new StubServer(seed.toString()));
        MainActivity main = app.signedIn("13800000001", 1001L);
        SelectCourseTimeActivity booking = book(main, CODE);
        confirmSlot();
        // the prompt closed, the class is booked; the next code's class is booked without asking a second time
        app.click(R.id.iv_close);
        assertTrue(booking.isFinishing());
        SelectCourseTimeActivity next = book(main, "REWARD1001B3M9");
        confirmSlot();
        assertTrue(next.isFinishing());
    }

    @Test
    public void memberScheduleShowsComingClassesByDateAndFinishedOnes() throws Exception {
        app.signedIn("13800000001", 1001L);
        // as the intelligent-course page's schedule button opens it, without extras
        SchoolClassScheduleActivity s = app.start(SchoolClassScheduleActivity.class, new Intent());
        app.idle(2000);
        List<String> coming = AppDriver.texts(((SchoolClassScheduleFragment) s.fragments.get(0)).ervContent);
        assertTrue(coming.stream().anyMatch(t -> t.startsWith(day(4) + " ")));
        assertTrue(coming.containsAll(Arrays.asList("19:30", "我的家庭", "知识点：family members", "外教1对1课 教师：Emma")));
        List<String> done = AppDriver.texts(((SchoolClassScheduleFragment) s.fragments.get(1)).ervContent);
        assertTrue(done.containsAll(Arrays.asList(LocalDate.now().minusDays(3) + " 18:30", "问候与介绍")));
    }

    @Test
    public void foreignClassBookedWithTheLastTeacherKeepsHerOnTheSchedule() throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        book(main, "REWARD1001C5P7");
        confirmSlot();
        // a single foreign class: the student is offered the teacher of her last foreign class
        assertTrue(app.follow(ContinueTeacherActivity.class, 5000) instanceof ContinueTeacherActivity);
        assertEquals("Emma", ((ContinueTeacherActivity) app.current).tvTeacher.getText().toString());
        app.click(R.id.ll_select_this_teacher);
        assertTrue(app.follow(SelectTeacherActivity.class, 3000) instanceof SelectTeacherActivity);
        app.idle(1500);
        View booked = ((SelectTeacherActivity) app.current).mRecyclerView.getRecyclerView().getChildAt(0);
        assertTrue(AppDriver.texts(booked).containsAll(Arrays.asList(day(3), "09:00:00")));
        ScheduleCalendarActivity s = schedule();
        app.click(row(s, 0));
        app.idle(1500);
        assertTrue(AppDriver.texts(s.findViewById(R.id.rl_course)).contains("Emma"));
    }

    @Test
    public void foreignCourseListShowsTodaysOpenClassesAndOneThatBeganIsJoined() throws Exception {
        // today's first open class begins this minute
        JsonObject seed = JsonParser.parseString(FileUtils.readFileToString(new File("stubs/server/stubserver/seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        String now = LocalTime.now().withSecond(0).withNano(0).toString();
        seed.getAsJsonArray("openClasses").get(0).getAsJsonObject().addProperty("time", now);
        app.close();
        app = new AppDriver(new StubServer(seed.toString()));
        app.signedIn("13800000001", 1001L);
        // as the famous-teacher home card opens it, without extras
        ForeignCourseListActivity list = app.start(ForeignCourseListActivity.class, new Intent());
        app.idle(2000);
        List<String> today = AppDriver.texts(list.recyclerView);
        assertTrue(today.containsAll(Arrays.asList("Liam", now, "Animals Around Us", "核心知识点：animals")));
        assertFalse(today.contains("My Town"));
        // the first tap receives the free foreign-class package, then the class is checked in and may be started
        app.click(list.recyclerView.getRecyclerView().getChildAt(0));
        app.idle(1500);
        assertEquals("外教名师课已领取", ((TextView) list.findViewById(R.id.tv_course_title)).getText().toString());
        app.click(R.id.tv_know);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // a check that came back while the receipt slid out shows no sheet; the student taps the class again
        app.click(list.recyclerView.getRecyclerView().getChildAt(0));
        app.idle(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView start = list.findViewById(R.id.tv_review);
        assertEquals("开始上课", start.getText().toString());
        app.click(start);
        CustomDialog enter = (CustomDialog) AppDriver.dialog();
        assertEquals(list.getString(R.string.enter_class), enter.rightButton.getText().toString());
        // entering the class opens its lesson: its package and files are downloaded (off Wi-Fi once agreed) and its player
        // shows the lesson's word
        app.click(enter.rightButton);
        for (int i = 0; i < 15 && !(app.current instanceof CourseLearnActivity); i++) {
            CustomDialog d = (CustomDialog) AppDriver.dialog();
            if (d != null && list.getString(R.string.download_goon).equals(d.rightButton.getText().toString())) {
                app.click(d.rightButton);
            }
            app.follow(CourseLearnActivity.class, 1000);
            if (app.current.isFinishing()) {
                app.returned();
                app.idle(500);
            }
        }
        assertTrue(app.current instanceof CourseLearnActivity);
        app.idle(1000);
        assertTrue(AppDriver.texts(app.current.getWindow().getDecorView()).contains("animal"));
    }

    @Test
    public void bookingASlotAnotherStudentTookMeanwhileShowsTheServersAnswer() throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        SelectCourseTimeActivity booking = book(main, CODE);
        ShareRecord shown = ((SetTimeFragment) booking.fragments.get(0)).buildResult();
        String other = app.server.session("13800000002");
        String order = post("reward-api/reward/course", other, "{\"qrCode\":\"REWARD1001B3M9\",\"source\":\"ANDROID\"}");
        long orderId = JsonParser.parseString(order).getAsJsonObject().getAsJsonObject("data").get("id").getAsLong();
        post("fishcard/service/student/v11/workorders", other, "{\"orderId\":" + orderId + ",\"selectedTimes\":[{\"selectedDate\":\""
                + shown.getSelectedDate() + "\",\"timeSlotId\":" + shown.getTimeSlotId() + "}]}");
        confirmSlot();
        assertEquals("该时间段已被预约，请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse(booking.isFinishing());
    }

    @Test
    public void refundOfAScannedCodeIsStoredAndItsStateShownOnTheNextScan() throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        ApplyExchangeCourseActivity exchange = exchange(main, CODE);
        assertTrue(AppDriver.texts(exchange.getWindow().getDecorView()).contains("外教1对1体验课"));
        app.click(R.id.ib_header_right);
        app.click(exchange.popupWindow.applyRewardView);
        assertTrue(app.follow(ApplyRefundAlipayActivity.class, 3000) instanceof ApplyRefundAlipayActivity);
        ApplyRefundAlipayActivity refund = (ApplyRefundAlipayActivity) app.current;
        assertEquals("99.0", refund.tvRmb.getText().toString());
        app.type(R.id.edt_user_name, "王丽");
        app.type(R.id.edt_user_alipay, "13800000001");
        app.click(R.id.btn_confirm);
        app.idle(1500);
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains(refund.getString(R.string.your_infomation_done)));
        app.click(refund.kickOutDialog.confirmButton);
        assertTrue(refund.isFinishing() && exchange.isFinishing());
        scan(main, CODE);
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains("该兑换码已申请退款，正在处理中"));
    }

    @Test
    public void refundOfAScannedCodeToABankCardStoresTheBankAndProvincePicked() throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        ApplyExchangeCourseActivity exchange = exchange(main, CODE);
        app.click(R.id.ib_header_right);
        app.click(exchange.popupWindow.applyRewardView);
        assertTrue(app.follow(ApplyRefundAlipayActivity.class, 3000) instanceof ApplyRefundAlipayActivity);
        app.click(R.id.tv_no_alipay_account);
        assertTrue(app.follow(ApplyRefundBankActivity.class, 3000) instanceof ApplyRefundBankActivity);
        ApplyRefundBankActivity refund = (ApplyRefundBankActivity) app.current;
        app.idle(1500);
        // each list puts its picker's sheet on the screen as it comes; the student opens the later one first
        ViewGroup content = refund.findViewById(android.R.id.content);
        boolean banksFirst = content.getChildAt(1) == refund.bankPicker.rootView;
        for (int field : banksFirst ? new int[]{R.id.edt_province_city, R.id.edt_bank} : new int[]{R.id.edt_bank, R.id.edt_province_city}) {
            app.click(field);
            // the second bank; 江苏 and its second city
            pick(refund, field == R.id.edt_bank ? new int[]{R.id.options1} : new int[]{R.id.options1, R.id.options2});
        }
        assertEquals("中国建设银行", refund.edtBank.getText().toString());
        assertEquals("江苏 苏州", refund.edtProvinceCity.getText().toString());
        app.type(R.id.edt_cardholder, "王丽");
        app.type(R.id.edt_user_id, "32050019900101123X");
        app.type(R.id.edt_card_number, "6222021234567890123");
        app.type(R.id.edt_bank_account, "苏州分行");
        app.type(R.id.edt_bank_phone, "13800000001");
        app.click(R.id.btn_confirm);
        app.idle(1500);
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains(refund.getString(R.string.your_infomation_done)));
        JsonObject stored = app.server.usedCode(CODE).getAsJsonObject();
        assertEquals("REFUNDING", stored.get("state").getAsString());
        assertEquals("中国建设银行", stored.get("accountBank").getAsString());
        assertEquals("江苏", stored.get("province").getAsString());
        assertEquals("苏州", stored.get("city").getAsString());
    }

    /** On the picker sheet the screen shows in front, each wheel turned down one row, then confirmed. */
    private void pick(Activity screen, int... wheels) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ViewGroup content = screen.findViewById(android.R.id.content);
        View sheet = content.getChildAt(content.getChildCount() - 1);
        assertTrue(sheet.isShown() && sheet.findViewById(R.id.tv_comfirm_change_course) != null);
        for (int id : wheels) {
            View wheel = sheet.findViewById(id);
            float row = wheel.getHeight() / (float) com.alvodex.stu.views.PickerView.WheelView.VISIBLE_ROWS;
            wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, row * 3, 0));
            wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, row * 2, 0));
            wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, row * 2, 0));
        }
        app.click(sheet.findViewById(R.id.tv_comfirm_change_course));
    }

    @Test
    public void chosenGradeGivesAPlanThatIsSavedAndShownAgain() throws Exception {
        app.signedIn("13800000001", 1001L);
        // as the Me page's preference row opens it
        PreferenceSettingActivity setting = app.start(PreferenceSettingActivity.class, new Intent());
        app.idle(500);
        WheelView grades = setting.gradeAndTermView.findViewById(R.id.view_wheel_grade);
        // the student turns the grade wheel to 八年级 and lets go
        grades.scrollTo(0, grades.itemHeight * 8);
        grades.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        app.click(R.id.tv_skip);
        assertTrue(app.follow(MyPlan2Activity.class, 5000) instanceof MyPlan2Activity);
        app.idle(1500);
        List<String> plan = AppDriver.texts(app.current.getWindow().getDecorView());
        assertTrue(plan.contains("实际水平 初二上"));
        assertTrue(plan.contains("本阶段掌握课标词汇 2250 个"));
        // the curve gets the room the screen leaves: most of it shows
        View curve = app.current.findViewById(R.id.curve_view);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(curve.getGlobalVisibleRect(shown) && shown.height() * 2 > curve.getHeight());
        app.click(R.id.tv_start_learn);
        app.idle(2000);
        PreferenceSettingActivity again = app.start(PreferenceSettingActivity.class, new Intent());
        app.idle(500);
        assertEquals("八年级", again.gradeText);
    }

    private String post(String path, String token, String json) throws Exception {
        Request request = new Request.Builder().url(app.server.url() + path + "?access_token=" + token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
