/*
 * Handles the response to a gold gift request on the gift screen. Both paths first hide the
 * loading dialog and end the screen with RESULT_OK. On failure the error goes to the activity and
 * the screen closes at once. On success with a non-empty gift field, the gold value is stored,
 * written into the saved student profile and shown with a scale-in animation and falling coins,
 * and the screen closes five seconds later.
 */
package app.ui.callback;

import android.app.Activity;
import android.view.View;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.ui.activity.GoldGiftActivity;

import app.animation.ScaleFadeInAnimation;
import app.log.CrashReporter;
import app.model.UserProfile;
import app.util.PriceFormatter;
import app.util.StudentInfoHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class GoldGiftCallback extends StringCallback {
    public final GoldGiftActivity activity;

    public GoldGiftCallback(GoldGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoadingDialog();
        activity.handleError(error);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void success(String json) {
        activity.hideLoadingDialog();
        if (StringUtils.isNotEmpty(BaseJson.getString(json, "gift"))) {
            // The value stored here is read back below, both for the profile balance and for the
            // coin label.
            GoldGiftActivity.setGiftId(activity, BaseJson.getString(json, "gold"));
            UserProfile profile = StudentInfoHelper.getCurrentStudent();
            // With no current student the profile update is skipped, but the animation and timed
            // close still run.
            if (profile != null) {
                profile.setGold(PriceFormatter.parseNumber(GoldGiftActivity.getGiftId(activity)));
                profile.setFirst_login(false);
                StudentInfoHelper.saveStudent(profile);
            }
            activity.trackReceiveFunds();
            activity.tvCoinCount.setText(GoldGiftActivity.getGiftId(activity));
            new ScaleFadeInAnimation().start(activity.rlCoin);
            activity.rlCoin.setVisibility(View.VISIBLE);
            activity.playGoldFall();
            // Errors from the timer go to the crash reporter and do not finish the screen.
            Observable.timer(5000L, TimeUnit.MILLISECONDS)
                    .compose((Observable.Transformer<Long, Long>) GoldGiftActivity.accessTransformer(activity))
                    .subscribe(aLong -> {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }, CrashReporter::reportException);
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
