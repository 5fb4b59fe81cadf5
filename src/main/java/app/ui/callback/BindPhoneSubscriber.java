/*
 * Handles the value emitted once a phone number is bound. On the UI thread it hides the rl_show
 * view and saves a masked copy of the bound number into the stored student profile. Then, if the
 * screen was reached from signup, it opens MainActivity with the first-login flag. Otherwise it
 * posts a RefreshPersonInfo event and closes the screen.
 */
package app.ui.callback;

import android.os.Bundle;
import android.view.View;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.BindPhoneActivity;
import com.alvodex.stu.ui.activity.MainActivity;

import app.util.StudentInfoHelper;
import app.model.UserProfile;
import app.event.RefreshPersonInfo;

import rx.Subscriber;

public class BindPhoneSubscriber extends Subscriber<Long> {

    public final BindPhoneActivity activity;

    public BindPhoneSubscriber(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Long aLong) {
        // The emitted Long is never read. Views are touched here, so the work is posted to the UI
        // thread whatever thread emits the value.
        activity.runOnUiThread(() -> {
            activity.findViewById(R.id.rl_show).setVisibility(View.GONE);
            UserProfile student = StudentInfoHelper.getCurrentStudent();
            // Masking runs only when a profile exists, e.g. 12345678901 becomes 123****8901; a
            // number shorter than four characters makes substring throw.
            if (student != null) {
                // keep only the first three and last four digits visible
                String phone = BindPhoneActivity.getPhone(activity).substring(0, 3)
                        + "****" + BindPhoneActivity.getPhone(activity).substring(BindPhoneActivity.getPhone(activity).length() - 4,
                        BindPhoneActivity.getPhone(activity).length());
                student.setMobile(phone);
                StudentInfoHelper.saveStudent(student);
            }
            if (BindPhoneActivity.isFromSignup(activity)) {
                Bundle bundle = new Bundle();
                // The flag travels under the key spelled isfistlogin, and whatever reads it must
                // use that same spelling.
                bundle.putBoolean("isfistlogin", activity.isFirstLogin);
                BindPhoneActivity.startActivityWith(activity, MainActivity.class, bundle, true);
            } else {
                OttoManager.getInstance().post(new RefreshPersonInfo(activity.isFirstLogin));
                activity.finish();
            }
        });
    }
}
