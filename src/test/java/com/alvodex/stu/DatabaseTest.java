package com.alvodex.stu;

import android.content.Intent;

import com.alvodex.stu.ui.activity.LoadingActivity;
import com.alvodex.stu.ui.activity.UserEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.WordLevelCache;
import app.model.UserProfile;
import app.util.StudentInfoHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The app's local stores: the student record in Student.db and the shipped word database. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void studentProfileIsStoredAndReadBackForTheCurrentStudent() {
        StudentApplication.setStudentId(3003L);
        assertNull(StudentInfoHelper.getCurrentStudent());
        UserProfile student = new UserProfile();
        student.setId(3003L);
        student.setNickname("Lily");
        StudentInfoHelper.saveStudent(student);
        assertEquals("Lily", StudentInfoHelper.getCurrentStudent().getNickname());
    }

    @Test
    public void wordDatabaseCopiedAtStartIsReadThroughTheWordManager() throws Exception {
        AppDriver app = new AppDriver();
        try {
            app.start(LoadingActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            app.follow(UserEntryActivity.class, 15000);
            assertEquals(1, WordLevelCache.getInstance().getLevelByWord("apple"));
            assertEquals(0, WordLevelCache.getInstance().getLevelByWord("zebra"));
        } finally {
            app.close();
        }
    }
}
