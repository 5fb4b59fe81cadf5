package com.alvodex.stu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.dialog.CustomDialog;

import com.alvodex.stu.ui.activity.BindSchoolAccountActivity;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.LoadingActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.MainActivityForUnLogin;
import com.alvodex.stu.ui.activity.PersonInfoActivity;
import com.alvodex.stu.ui.activity.UserEntryActivity;
import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.selvonia.commons.tools.PreferenceU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, sign up and guest mode through UserEntryActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private AppDriver app;
    private PreferenceU prefs;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        prefs = PreferenceU.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveBoolean("isShowAlvodexPrivacyDialog", true);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private Activity entry() throws Exception {
        Activity a = app.start(UserEntryActivity.class, new Intent());
        app.idle(300);
        return a;
    }

    private void signIn(String user, String password) throws Exception {
        entry();
        app.click(R.id.tv_register);
        app.type(R.id.et_login_username, user);
        app.type(R.id.et_login_password, password);
        app.click(R.id.btn_login);
    }

    @Test
    public void signInWithPasswordOpensMainAndSavesSession() throws Exception {
        MainActivity main = signedIn();
        assertEquals("1001", String.valueOf(prefs.getLong("studentid", 0L)));
        assertTrue(prefs.getString("token", "").length() > 0);
        // both tabs; the home tab shows the student's textbook as the server has it
        assertEquals(2, main.fragmentList.size());
        assertTrue(main.currentFragment instanceof MainGuideTeachingMaterialsFragment);
        assertTrue(main.currentFragment.isVisible());
        TextView book = main.currentFragment.getView().findViewById(R.id.tv_select_name);
        assertEquals("人教版 七年级上册", book.getText().toString());
        List<String> home = AppDriver.texts(main.currentFragment.getView());
        assertTrue(home.contains("Unit 1 My name's Gina"));
        assertTrue(home.contains("七年级3班"));
        // the AI-learning card names both of the student's latest OCR papers
        assertTrue(home.containsAll(Arrays.asList("Unit 1 课时练习", "Unit 2 课时练习")));
        // and draws them: after a layout pass at the window's size both lie, with a height, inside the window
        assertTrue(drawn(book));
        assertTrue(drawn(find(main.currentFragment.getView(), "Unit 1 My name's Gina")));
    }

    private static boolean drawn(View v) {
        DisplayMetrics window = v.getResources().getDisplayMetrics();
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(window.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, window.widthPixels, window.heightPixels);
        return v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect());
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private MainActivity signedIn() throws Exception {
        signIn("13800000001", "abc123");
        assertTrue(app.follow(MainActivity.class, 10000) instanceof MainActivity);
        MainActivity main = (MainActivity) app.current;
        app.idle(2000);
        return main;
    }

    @Test
    public void signOutFromTheMeTabReturnsToSignInAndEndsTheSession() throws Exception {
        MainActivity main = signedIn();
        main.navigationController.setSelect(1);
        app.idle(300);
        app.click(main.personFragment.getView().findViewById(R.id.rl_person_info));
        assertTrue(app.follow(PersonInfoActivity.class, 3000) instanceof PersonInfoActivity);
        app.click(R.id.rl_exit);
        app.click(((CustomDialog) AppDriver.dialog()).rightButton);
        assertTrue(app.follow(UserEntryActivity.class, 5000) instanceof UserEntryActivity);
        assertEquals("", prefs.getString("token", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        signIn("13800000001", "wrong-one");
        app.idle(3000);
        assertTrue(app.current instanceof UserEntryActivity);
        assertNotNull(AppDriver.dialog());
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains("用户名或密码错误"));
    }

    @Test
    public void signUpWithTheCodeTheServerSentEndsOnItsPageThenHomeAndAWriteOffEndsTheAccount() throws Exception {
        app.start(LoadingActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(app.follow(UserEntryActivity.class, 30000) instanceof UserEntryActivity);
        app.type(R.id.et_phone_num, "13900000009");
        app.click(R.id.tv_identify_code);
        app.idle(2000);
        app.type(R.id.et_identify_code, app.server.codeFor("13900000009"));
        app.click(R.id.btn_register_confirm);
        app.idle(2000);
        app.type(R.id.et_nickname, "Amy");
        app.type(R.id.et_register_password, "secret9");
        app.click(R.id.btn_register_confirm);
        // a new account has no school account yet: sign-up leads to binding one
        assertTrue(app.follow(BindSchoolAccountActivity.class, 10000) instanceof BindSchoolAccountActivity);
        app.click(R.id.tv_skip);
        HtmlActivity page = (HtmlActivity) app.follow(HtmlActivity.class, 5000);
        // Robolectric has no web engine: the test loads the page as the WebView would and hands on its title
        WebView web = page.webView;
        String html;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, html.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        assertEquals("欢迎加入", page.tvHeaderTitle.getText().toString());
        // leaving the page leads on to the home screen, the new student's name on the Me tab
        app.click(R.id.ib_header_back);
        MainActivity main = (MainActivity) app.follow(MainActivity.class, 10000);
        app.idle(2000);
        main.navigationController.setSelect(1);
        app.idle(300);
        assertEquals("Amy", main.personFragment.tvPersonName.getText().toString());
        // the new student writes the account off on PersonInfo: back on the sign-in screen its password is refused
        app.click(main.personFragment.getView().findViewById(R.id.rl_person_info));
        assertTrue(app.follow(PersonInfoActivity.class, 3000) instanceof PersonInfoActivity);
        app.click(R.id.tv_cancel);
        app.click(((CustomDialog) AppDriver.dialog()).rightButton);
        assertTrue(app.follow(UserEntryActivity.class, 5000) instanceof UserEntryActivity);
        assertTrue(app.server.requests().contains("POST user/account/unbind -> 200"));
        app.idle(300);
        app.click(R.id.tv_register);
        app.type(R.id.et_login_username, "13900000009");
        app.type(R.id.et_login_password, "secret9");
        app.click(R.id.btn_login);
        app.idle(3000);
        assertTrue(app.current instanceof UserEntryActivity);
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains("账号不存在"));
    }

    @Test
    public void skipOpensGuestMode() throws Exception {
        entry();
        app.click(R.id.tvSkip);
        assertTrue(app.follow(MainActivityForUnLogin.class, 5000) instanceof MainActivityForUnLogin);
    }
}
