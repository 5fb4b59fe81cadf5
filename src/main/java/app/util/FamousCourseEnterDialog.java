/*
 * Asks for confirmation only on a first entry into a famous course, tracked by a stored preference
 * flag. While the flag is set, a two-button dialog appears, and only its confirm button clears the
 * flag and calls the listener. Otherwise the listener is called straight away. Cancelling just
 * closes the dialog, so the prompt appears again next time.
 */
package app.util;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;

public class FamousCourseEnterDialog {


    public void showConsumeConfirm(BaseActivity activity, FamousCourseListener listener) {

        PreferenceU preferenceU = PreferenceU.getInstance(StudentApplication.getInstance());
        // Defaults to true, so the prompt shows until someone confirms it.
        boolean isFirst = preferenceU.getBoolean("firstEnterForeignFamousCourse", true);
        if (isFirst) {
            activity.showTwoButtonDialog(activity.getString(R.string.consume_one_fomous_course_title),
                    activity.getString(R.string.consume_one_fomous_course_msg),
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.enter_class),
                    new CloseClickListener2(this, activity),
                    v -> {
                        activity.dismissDialog();
                        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("firstEnterForeignFamousCourse", false);
                        listener.onConfirm();
                    });
        } else {
            listener.onConfirm();
        }
    }

    public interface FamousCourseListener{
        void onConfirm();
    }

}
