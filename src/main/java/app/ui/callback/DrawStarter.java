/*
 * Runs on the main thread after a screenshot succeeds: it hides the loading dialog and starts the
 * drawing screen for the captured image, passing the user that resetActivityOrientation returns as
 * the service teacher.
 */
package app.ui.callback;

import android.content.Intent;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.activity.DrawActivity;

import app.model.EMChatUser;
import app.util.Logger;

public class DrawStarter implements Runnable {

    public final CourseLearnCallback owner;
    public final String imagePath;

    public DrawStarter(CourseLearnCallback owner, String imagePath) {
        this.owner = owner;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        owner.activity.hideLoadingDialog();
        Intent intent = new Intent(owner.activity, DrawActivity.class);
        // The returned user supplies both the "userId" extra (its easemob username) and the
        // serialized user extra, so a null result would fail at getEasemob_username.
        EMChatUser emChatUser = owner.activity.resetActivityOrientation();
        Logger.logInfo(emChatUser);
        intent.putExtra("userId", emChatUser.getEasemob_username());
        intent.putExtra("emchatuser_of_service_teacher", emChatUser);
        intent.putExtra("is_service_teacher", true);
        intent.putExtra("DRAW_IMG_PATH", imagePath);
        // Sets the slide transition, then starts the drawing screen for a result; request code 10
        // is what the activity receives back in onActivityResult.
        owner.activity.activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        owner.activity.startActivityForResult(intent, 10);
    }
}
