/*
 * Back-button handler for the study-effect screen. It walks back through the web view's history
 * while that history has entries, and closes the activity only once the web view cannot go back.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.StudyEffectActivity;

public class StudyEffectBackClickListener implements View.OnClickListener {
    public final StudyEffectActivity activity;

    public StudyEffectBackClickListener(StudyEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.wvStudyEffect.canGoBack()) {
            activity.wvStudyEffect.goBack();
        } else {
            activity.finish();
        }
    }
}
