/*
 * Speech-evaluator subclass that converts oral-test JSON into an OralTestDialog and always hands
 * the result to the dialog view, even when parsing fails.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OralTestDialog;
import com.google.gson.JsonSyntaxException;

import app.base.presenter.CloudSpeechEvaluator;
import app.presenter.OralTestPresenter;
import app.ui.contract.OralDialogView;
import app.util.EventTracker;

public class OralTestDialogCallback extends CloudSpeechEvaluator implements OralTestPresenter {
    public OralDialogView oralDialogView;

    public OralTestDialogCallback(OralDialogView view) {
        super(view);
        // The view is also kept as an OralDialogView so that showOralDialog can be called on it
        // directly.
        oralDialogView = view;
    }

    @Override
    public void onOralTestJson(String json) {
        OralTestDialog oralTestDialog;
        try {
            oralTestDialog = GsonU.convert(json, OralTestDialog.class);
        } catch (JsonSyntaxException e) {
            EventTracker.reportDebug(getString2(R.string.oral_debug) + ";parseJson() oralTestDialog 为null");
            e.printStackTrace();
            oralTestDialog = null;
        }
        oralDialogView.showOralDialog(oralTestDialog);
    }
}
