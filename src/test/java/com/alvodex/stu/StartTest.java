package com.alvodex.stu;

import android.content.Intent;

import com.alvodex.stu.ui.activity.LoadingActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.UserEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.selvonia.commons.tools.PreferenceU;
import cn.selvonia.commons.tools.VersionU;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void withoutSessionTheStartOpensSignIn() throws Exception {
        LoadingActivity loading = app.start(LoadingActivity.class, launcher());
        assertNotNull(loading.presenter);
        assertNotNull(loading.preferences);
        assertTrue(app.follow(UserEntryActivity.class, 30000) instanceof UserEntryActivity);
        assertTrue(app.server.requests().contains("GET ping -> 200"));
    }

    @Test
    public void savedSessionGoesStraightToMain() throws Exception {
        PreferenceU prefs = PreferenceU.getInstance(RuntimeEnvironment.getApplication());
        String token = app.server.session("13800000001");
        prefs.saveString("token", token);
        prefs.saveLong("studentid", 1001L);
        prefs.saveBoolean("vlogin300", true);
        // a start after an update signs out; this is a start of the version that saved the session
        prefs.saveInt("UpdateVersionCode", VersionU.getVersionCode(RuntimeEnvironment.getApplication()));
        StudentApplication.setToken(token);
        StudentApplication.setStudentId(1001L);
        app.start(LoadingActivity.class, launcher());
        assertTrue(app.follow(MainActivity.class, 15000) instanceof MainActivity);
        MainActivity main = (MainActivity) app.current;
        assertNotNull(main.mainPresenter);
        assertNotNull(main.preferences);
        app.idle(2000);
        assertTrue(app.server.requests().contains("GET user/me -> 200"));
    }
}
