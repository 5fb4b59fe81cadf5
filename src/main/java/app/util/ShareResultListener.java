/*
 * Receives share outcomes for an ExperienceShareFlow. A result is ignored once the activity is
 * gone; otherwise, on the UI thread, it dismisses the flow helper, shows the success tip and
 * creates an order for the combo's category code. Errors show a failure tip; start and cancel do
 * nothing.
 */
package app.util;

import com.alvodex.stu.R;

public class ShareResultListener implements ShareHelper.ShareListener {

    public final ExperienceShareFlow runner;

    public ShareResultListener(ExperienceShareFlow runner) {
        this.runner = runner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(String result) {
        if (!runner.isActivityAlive()) {
            return;
        }
        ExperienceShareFlow.getActivity(runner).runOnUiThread(() -> {
            runner.flowHelper.dismiss();
            ExperienceShareFlow.getV(runner).onTip(ExperienceShareFlow.getComboDesc(runner, R.string.share_success));
            runner.createOrder(runner.comboExperience.getComboCategoryCode());
        });
    }

    @Override
    public void onError() {
        ExperienceShareFlow.getV(runner).onTip(ExperienceShareFlow.getComboTitle(runner, R.string.share_failed));
    }

    @Override
    public void onCancel() {
        // do nothing
    }
}
