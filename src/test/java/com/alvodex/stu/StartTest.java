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
        app.start(LoadingActivity.class, launcher());
        assertTrue(app.follow(UserEntryActivity.class, 15000) instanceof UserEntryActivity);
        assertTrue(app.server.requests().contains("GET ping -> 200"));
    }

    @Test
    public void savedSessionGoesStraightToMain() throws Exception {
        PreferenceU prefs = PreferenceU.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveString("token", "saved");
        prefs.saveBoolean("vlogin300", true);
        app.start(LoadingActivity.class, launcher());
        assertTrue(app.follow(MainActivity.class, 15000) instanceof MainActivity);
    }
}
