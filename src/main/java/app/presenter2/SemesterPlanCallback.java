/*
 * Converts the semester-plan string reply into a SemesterPlan and shows it on the voice
 * presenter's view. An empty reply or a null conversion result returns early without touching the
 * view. Failures are ignored.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.SemesterPlan;

public class SemesterPlanCallback extends StringCallback {

    public final VoicePresenter presenter;


    public SemesterPlanCallback(VoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        // The double negative is isEmpty: null or "" returns here before any conversion.
        if (!StringUtils.isNotEmpty(s)) {
            return;
        }
        SemesterPlan semesterPlan = GsonU.convert(s, SemesterPlan.class);
        if (semesterPlan == null) {
            return;
        }

        VoicePresenter.getView(presenter).showSemesterPlan(semesterPlan);
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
