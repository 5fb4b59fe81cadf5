/*
 * Presenter for the study-preference screen. It fills the view from the current student's stored
 * profile and sends stage and grade settings through PreferenceApi, using callbacks that hold this
 * presenter. It also offers a tracking event that other classes in the package can reach through
 * savePreferenceFor.
 */
package app.presenter2;

import app.api.PreferenceApi;
import app.core.speech.BasePresenter;
import app.model.UserProfile;
import app.presenter.PayCallback;
import app.ui.contract.PreferenceView;
import app.util.Logger;
import app.util.StudentInfoHelper;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.GoalInfo;
import com.alvodex.stu.model.Preference;

import java.util.HashMap;
import java.util.Map;

public class PreferencePresenter2 extends BasePresenter implements PayCallback {

    public PreferenceView view;
    public PreferenceApi model;

    public PreferencePresenter2(PreferenceView view, PreferenceApi model) {
        this.view = view;
        this.model = model;
    }

    /**
     * Sends a save_preferences event carrying grade and isFirst, but only while the application
     * switch is on; rate is not put into the event.
     */
    private void savePreference(String grade, String rate, boolean isFirst) {
        if (!StudentApplication.isSwitchOn()) {
            return;
        }
        Map<String, Object> extra = new HashMap<>();
        extra.put("grade", grade);
        extra.put("is_first", isFirst);
        trackEvent("track", "save_preferences", extra);
    }

    /**
     * Builds a Preference from the current student; when there is no student, the view gets an
     * empty Preference.
     */
    @Override public void hideDialog() {
        UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
        if (currentStudent == null) {
            view.showPreference(new Preference());
        } else {
            GoalInfo goal = currentStudent.getGoal();
            Preference preference = new Preference();
            String course_level = currentStudent.getCourseLevel();
            // Course level and goal are copied only when present, otherwise the Preference keeps
            // its defaults; the remaining fields are copied as they are.
            if (StringUtils.isNotEmpty(course_level)){
                preference.setCourseLevel(course_level);
            }
            if (goal != null) {
                preference.setGoal(goal.getId());
            }
            preference.setPublication(currentStudent.getPublication());
            preference.setGrade(currentStudent.getGrade());
            preference.setRate(currentStudent.getRate());
            preference.setPurchase(currentStudent.getPurchase());
            preference.setSchedule(currentStudent.getSchedule());
            preference.setPurchase_v2(currentStudent.getPurchase_v2());
            preference.setStarting(currentStudent.getStarting());
            preference.setTrem(currentStudent.getTerm());
            preference.setNational_stage(currentStudent.getNational_stage());
            view.showPreference(preference);
        }
    }

    /**
     * Shows a loading dialog before sending the stage; SimpleRequestCallback holds this presenter
     * for the reply.
     */
    @Override public void showPayTip(String payType) {
        view.showLoadingDialog(getString(R.string.set_preference));
        model.setPreferenceStage(payType, new SimpleRequestCallback(this));
    }

    @Override
    public void showPayResult(String stage, String grade, String term, boolean isFirst) {
        Logger.logInfo("staring=  " + stage + "grade= " + grade+"term= "+term);
        // When offline, only a tip is shown and no loading dialog is opened, so nothing needs
        // closing.
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString(R.string.network_unavailable));
            return;
        }
        view.showLoadingDialog(getString(R.string.set_preference));
        // Grade, stage and isFirst are handed to ResourceSyncCallback, so the reply can act on the
        // values that were sent.
        model.setPreferenceSetting(stage, grade, term, new ResourceSyncCallback(this, grade, stage, isFirst));
    }

    /**
     * Package-level entry point to the private savePreference for other classes in this package.
     */
    static void savePreferenceFor(PreferencePresenter2 p, String grade, String rate, boolean isFirst) {
        p.savePreference(grade, rate, isFirst);
    }
}
