/*
 * Starts class and claim requests through RankLimitApiLite and passes each to a callback that
 * reports back to the UserClassView. onBack and onClaimData skip the request when the network
 * check fails and otherwise show a loading dialog first. limitClaimResult sends straight away.
 */
package app.presenter2;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.api.RankLimitApiLite;
import app.core.speech.BasePresenter;
import app.presenter.ClaimCallback;
import app.ui.contract.UserClassView;

public class ClaimPresenter extends BasePresenter implements ClaimCallback {
    public RankLimitApiLite model;
    public UserClassView view;

    public ClaimPresenter(UserClassView view, RankLimitApiLite model) {
        this.view = view;
        this.model = model;
    }

    // Accessor used by the callbacks of this presenter
    public static String getResString(ClaimPresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    @Override
    public void onBack() {
        // When offline it returns without a tip or dialog, so the view gets no feedback.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        view.showLoadingDialog("");
        model.getUserClasses3(new ArrayListCallback(this));
    }

    @Override
    public void limitClaimResult(String classId) {
        // The code sent is the u_once_day string resource, resolved from the presenter's context.
        // classId travels only to the callback.
        model.limitClaimResultByCode(context.getString(R.string.u_once_day), new ClaimAwardCallback6(this, classId));
    }

    @Override
    public void onClaimData(String isShare, String certificateNo, String certificateUrl, String certificateRemark,
                            String stuNo, String classId, String longCardId, int anInt) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        view.showLoadingDialog("");
        model.shareRankLevel3(isShare, certificateNo, certificateUrl, certificateRemark, stuNo, classId, longCardId, anInt, new LevelRankShareCallback(this));
    }

    /**
     * Unlike getResString, this goes through getString rather than getString2.
     */
    static String getStringById(ClaimPresenter p, int resId) {
        return p.getString(resId);
    }
}
