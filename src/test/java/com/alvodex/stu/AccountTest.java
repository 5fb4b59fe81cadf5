package com.alvodex.stu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.dialog.CustomDialog;
import app.util.AppCache;

import com.alvodex.stu.service.DownloadStaticService;
import com.alvodex.stu.ui.activity.BindPhoneActivity;
import com.alvodex.stu.ui.activity.BindSchoolAccountActivity;
import com.alvodex.stu.ui.activity.HaveBindPhoneActivity;
import com.alvodex.stu.ui.activity.IntroductionNewVersionActivity;
import com.alvodex.stu.ui.activity.LoadingActivity;
import com.alvodex.stu.ui.activity.LoginActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.MainActivityForUnLogin;
import com.alvodex.stu.ui.activity.PersonInfoActivity;
import com.alvodex.stu.ui.activity.ResetPasswordActivity;
import com.alvodex.stu.ui.activity.UserEntryActivity;
import com.alvodex.stu.ui.activity.VerifyOldPhoneDialogActivity;
import com.alvodex.stu.views.dialog.ResetPasswordDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.selvonia.commons.tools.PreferenceU;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and account jobs from the start: update check, static resources, reset password, phone and school-account binding, guest home. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        PreferenceU.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("isShowAlvodexPrivacyDialog", true);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static JsonObject seed() throws Exception {
        return JsonParser.parseString(FileUtils.readFileToString(new File("stubs/server/stubserver/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void until(BooleanSupplier done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            app.idle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private long served(String request) {
        return app.server.requests().stream().filter(request::equals).count();
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        JsonObject seed = seed();
        JsonObject version = seed.getAsJsonObject("version").getAsJsonObject("com.alvodex.stu");
        version.addProperty("new_version", 1016);
        version.addProperty("channel_id", 1);
        version.addProperty("message", "新增口语练习");
        version.addProperty("official_url", "apk/stu-1016.apk");
        app.close();
        app = new AppDriver(new StubServer(seed.toString()));
        app.start(LoadingActivity.class, launcher());
        until(() -> AppDriver.dialog() instanceof CustomDialog, 15000);
        CustomDialog dialog = (CustomDialog) AppDriver.dialog();
        assertEquals("新增口语练习", dialog.messageView.getText().toString());
        assertEquals(app.current.getString(R.string.need_update), ((TextView) app.current.findViewById(R.id.tv_loading_checkinfo)).getText().toString());
        // not now: the start goes on
        app.click(dialog.leftButton);
        assertTrue(app.follow(UserEntryActivity.class, 5000) instanceof UserEntryActivity);
    }

    @Test
    public void theStaticFilesTheServerListsAreStoredWhereTheLoadersReadThemOnce() throws Exception {
        app.signedIn("13800000001", 1001L);
        DownloadStaticService service = app.runService(DownloadStaticService.class);
        until(() -> shadowOf(service).isStoppedBySelf(), 10000);
        String plist = seed().getAsJsonObject("assets").get("catalog/layout_student.plist").getAsString();
        assertEquals(plist, IOUtils.toString(AppCache.openStaticResourceStream("catalog/layout_student.plist"), StandardCharsets.UTF_8));
        assertEquals(1, served("GET res/catalog/layout_student.plist -> 200"));
        // a second start with the same version downloads nothing
        app.start(LoadingActivity.class, launcher());
        app.follow(MainActivity.class, 15000);
        DownloadStaticService again = app.runService(DownloadStaticService.class);
        until(() -> shadowOf(again).isStoppedBySelf(), 10000);
        assertEquals(2, served("GET res/res.version -> 200"));
        assertEquals(1, served("GET res/res.json -> 200"));
        assertEquals(1, served("GET res/catalog/layout_student.plist -> 200"));
    }

    @Test
    public void resetPasswordFromTheSignInScreenWithTheSmsCode() throws Exception {
        app.start(LoginActivity.class, new Intent().putExtra("LOGIN_MENU_IMAGE", 0).putExtra("AUTOLOGIN", false));
        app.click(R.id.tv_forget_pw);
        ResetPasswordDialog dialog = (ResetPasswordDialog) AppDriver.dialog();
        dialog.etPhoneNum.setText("13800000001");
        app.click(dialog.btnIdentifyCode);
        until(() -> app.server.codeFor("13800000001") != null, 5000);
        dialog.etIdentifyCode.setText(app.server.codeFor("13800000001"));
        app.click(dialog.findViewById(R.id.btn_next));
        until(() -> dialog.findViewById(R.id.ll_pwd).getVisibility() == View.VISIBLE, 5000);
        dialog.etPassword.setText("newpass9");
        app.click(dialog.findViewById(R.id.btn_confirm));
        until(() -> !dialog.isShowing(), 5000);
        // the old password fails, the new one signs in
        app.start(UserEntryActivity.class, new Intent());
        app.idle(300);
        app.click(R.id.tv_register);
        app.type(R.id.et_login_username, "13800000001");
        app.type(R.id.et_login_password, "abc123");
        app.click(R.id.btn_login);
        app.idle(2000);
        assertTrue(app.current instanceof UserEntryActivity);
        app.type(R.id.et_login_password, "newpass9");
        app.click(R.id.btn_login);
        assertTrue(app.follow(MainActivity.class, 10000) instanceof MainActivity);
    }

    @Test
    public void aWrongSmsCodeKeepsThePasswordStep() throws Exception {
        ResetPasswordActivity reset = app.start(ResetPasswordActivity.class, new Intent());
        app.type(R.id.et_phone_num, "13800000001");
        app.click(R.id.tv_identify_code);
        until(() -> app.server.codeFor("13800000001") != null, 5000);
        String wrong = app.server.codeFor("13800000001").equals("000000") ? "111111" : "000000";
        app.type(R.id.et_identify_code, wrong);
        app.click(R.id.btn_next);
        until(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
        assertEquals(View.GONE, reset.llPwd.getVisibility());
    }

    @Test
    public void changingTheBoundPhoneIsStoredAndShown() throws Exception {
        app.signedIn("13800000001", 1001L);
        app.start(HaveBindPhoneActivity.class, new Intent());
        assertEquals("13800000001", ((TextView) app.current.findViewById(R.id.tv_phone_num)).getText().toString());
        app.click(R.id.tv_change_phone_num);
        assertTrue(app.follow(VerifyOldPhoneDialogActivity.class, 3000) instanceof VerifyOldPhoneDialogActivity);
        app.type(R.id.et_phonenum, "13800000001");
        app.click(R.id.btn_ok);
        assertTrue(app.follow(BindPhoneActivity.class, 5000) instanceof BindPhoneActivity);
        Activity bind = app.current;
        app.type(R.id.et_phonenum, "13900000005");
        app.click(R.id.tv_resend_code);
        until(() -> app.server.codeFor("13900000005") != null, 5000);
        app.type(R.id.et_verificaiton_code, app.server.codeFor("13900000005"));
        app.click(R.id.tv_ok);
        until(bind::isFinishing, 8000);
        // the next start signs in with the new number, which the Me tab's profile shows
        MainActivity main = app.signedIn("13900000005", 1001L);
        main.navigationController.setSelect(1);
        app.idle(300);
        app.click(main.personFragment.getView().findViewById(R.id.rl_person_info));
        assertTrue(app.follow(PersonInfoActivity.class, 3000) instanceof PersonInfoActivity);
        assertEquals("13900000005", ((TextView) app.current.findViewById(R.id.tv_my_phonenum)).getText().toString());
    }

    @Test
    public void signInWithoutASchoolAccountLeadsToBindingIt() throws Exception {
        app.start(UserEntryActivity.class, new Intent());
        app.idle(300);
        app.click(R.id.tv_register);
        app.type(R.id.et_login_username, "13800000002");
        app.type(R.id.et_login_password, "abc123");
        app.click(R.id.btn_login);
        assertTrue(app.follow(BindSchoolAccountActivity.class, 10000) instanceof BindSchoolAccountActivity);
        app.type(R.id.et_school_account, "S2002");
        app.type(R.id.et_user_name, "汤姆");
        app.click(R.id.btn_confirm);
        assertTrue(app.follow(MainActivity.class, 10000) instanceof MainActivity);
        assertEquals(1, served("POST user/school/account -> 200"));
        MainActivity main = (MainActivity) app.current;
        app.idle(2000);
        main.navigationController.setSelect(1);
        app.idle(300);
        app.click(main.personFragment.getView().findViewById(R.id.rl_person_info));
        assertTrue(app.follow(PersonInfoActivity.class, 3000) instanceof PersonInfoActivity);
        assertEquals("汤姆", ((TextView) app.current.findViewById(R.id.tv_change_realname)).getText().toString());
    }

    @Test
    public void guestHomeShowsTheChosenTextbookAndTheMeTabAsksToSignIn() throws Exception {
        app.start(LoadingActivity.class, launcher());
        assertTrue(app.follow(UserEntryActivity.class, 30000) instanceof UserEntryActivity);
        app.click(R.id.tvSkip);
        assertTrue(app.follow(MainActivityForUnLogin.class, 5000) instanceof MainActivityForUnLogin);
        MainActivityForUnLogin guest = (MainActivityForUnLogin) app.current;
        app.idle(1000);
        View home = guest.guideFragment.getView();
        app.click(home.findViewById(R.id.tv_select_name));
        ViewGroup picker = (ViewGroup) AppDriver.dialog().getWindow().getDecorView();
        NumberPicker grades = firstPicker(picker);
        assertNotNull(grades);
        List<String> shown = java.util.Arrays.asList(grades.getDisplayedValues());
        grades.setValue(shown.indexOf("七年级"));
        app.click(picker.findViewById(R.id.btn_confirm));
        until(() -> AppDriver.texts(home).contains("Unit 1 My name's Gina"), 8000);
        assertEquals("人教版", ((TextView) home.findViewById(R.id.tv_select_name)).getText().toString());
        assertTrue(app.server.requests().contains("GET anonymous/unit -> 200"));
        // the Me tab needs an account
        guest.tabController.setSelect(1);
        assertTrue(app.follow(UserEntryActivity.class, 3000) instanceof UserEntryActivity);
    }

    @Test
    public void theFirstStartAfterAnUpdateShowsTheNewVersionGuide() throws Exception {
        PreferenceU.getInstance(RuntimeEnvironment.getApplication()).saveInt("saved_version_code", 1014);
        LoadingActivity loading = app.start(LoadingActivity.class, launcher());
        assertTrue(app.follow(IntroductionNewVersionActivity.class, 15000) instanceof IntroductionNewVersionActivity);
        IntroductionNewVersionActivity guide = (IntroductionNewVersionActivity) app.current;
        app.click(guide.pageViews.get(guide.pageCount - 1));
        assertTrue(guide.isFinishing());
        shadowOf(loading).receiveResult(guide.getIntent(), Activity.RESULT_OK, null);
        assertTrue(app.follow(UserEntryActivity.class, 5000) instanceof UserEntryActivity);
    }

    private static NumberPicker firstPicker(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = firstPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
