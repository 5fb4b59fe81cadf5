/*
 * Presenter for an award screen that starts two requests. When the report is ready it runs a gold
 * and score check, and for a given award id it looks up the claim result. Each request gets a
 * callback holding this presenter. Both static helpers resolve a string resource through the
 * presenter in the same way.
 */
package app.presenter2;

import app.api.ClaimResultApi;
import app.api.GoldScoreService;
import app.core.speech.BasePresenter;
import app.presenter.ReportCallback;
import app.ui.contract.AwardView;

public class LimitClaimPresenter extends BasePresenter implements ReportCallback {

    public AwardView view;
    public ClaimResultApi helper;
    public GoldScoreService model;

    public LimitClaimPresenter(AwardView view, GoldScoreService model) {
        this.view = view;
        this.model = model;
        helper = new ClaimResultApi();
    }

    public static String resolveString(LimitClaimPresenter presenter, int resId) {
        return presenter.getString(resId);
    }

    @Override
    public void onReportReady() {
        model.checkGoldAndScore3(new UserAssetCallback(this));
    }

    @Override
    public void limitClaimResult(String awardId) {
        helper.fetchLimitClaimResult(new ClaimAwardCallback5(this, awardId));
    }

    static String getText(LimitClaimPresenter p, int resId) {
        return p.getString(resId);
    }
}
