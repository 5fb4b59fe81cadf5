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
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        // the app's Logger writes its messages
        assertFalse(ShadowLog.getLogsForTag("STUAPP").isEmpty());
    }

    @Test
    public void savedSessionGoesStraightToMain() throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        assertNotNull(main.mainPresenter);
        assertNotNull(main.preferences);
        assertTrue(app.server.requests().contains("GET user/me -> 200"));
        // every call of the home start is served
        assertEquals(Collections.emptyList(), app.server.requests().stream().filter(r -> r.endsWith(" 404")).collect(Collectors.toList()));
    }
}
