package com.alvodex.stu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.MainActivityForUnLogin;
import com.alvodex.stu.ui.activity.UserEntryActivity;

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

    private void type(int id, String text) {
        ((EditText) app.current.findViewById(id)).setText(text);
    }

    private void click(int id) throws Exception {
        View v = app.current.findViewById(id);
        assertNotNull(v);
        assertTrue(v.performClick());
        app.idle(200);
    }

    private void signIn(String user, String password) throws Exception {
        entry();
        click(R.id.tv_register);
        type(R.id.et_login_username, user);
        type(R.id.et_login_password, password);
        click(R.id.btn_login);
    }

    @Test
    public void signInWithPasswordOpensMainAndSavesSession() throws Exception {
        signIn("13800000001", "abc123");
        assertTrue(app.follow(MainActivity.class, 10000) instanceof MainActivity);
        assertEquals("1001", String.valueOf(prefs.getLong("studentid", 0L)));
        assertTrue(prefs.getString("token", "").length() > 0);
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
    public void signUpWithTheCodeTheServerSent() throws Exception {
        entry();
        type(R.id.et_phone_num, "13900000009");
        click(R.id.tv_identify_code);
        app.idle(2000);
        type(R.id.et_identify_code, app.server.codeFor("13900000009"));
        click(R.id.btn_register_confirm);
        app.idle(2000);
        type(R.id.et_nickname, "Amy");
        type(R.id.et_register_password, "secret9");
        click(R.id.btn_register_confirm);
        assertTrue(app.follow(MainActivity.class, 10000) instanceof MainActivity);
    }

    @Test
    public void skipOpensGuestMode() throws Exception {
        entry();
        click(R.id.tvSkip);
        assertTrue(app.follow(MainActivityForUnLogin.class, 5000) instanceof MainActivityForUnLogin);
    }
}
