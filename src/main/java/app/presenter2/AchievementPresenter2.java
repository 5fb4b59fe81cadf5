/*
 * Forwards achievement claim and share requests from a ShareClaimView to an AchievementApi. Each
 * request gets a callback object built around this presenter, which carries the response back.
 * Every entry point first checks the network and returns early when it is down; only
 * getAchievementDailyUrl tells the view about it, with a tip.
 */
package app.presenter2;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.api.AchievementApi;
import app.core.speech.BasePresenter;
import app.presenter.ShareDataView;
import app.ui.contract.ShareClaimView;
import app.util.AwardBoxDialog;

public class AchievementPresenter2 extends BasePresenter implements ShareDataView {
    ShareClaimView view;

    private AchievementApi repository;

    public AchievementPresenter2(ShareClaimView view,AchievementApi repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void directClaimResult(String type) {
        // Offline, the claim is dropped silently: no request is sent and no tip is shown.
        if (!StudentApplication.checkNetwork()){
            return;
        }
        // The type goes only to the callback, not into the request itself, so the callback knows
        // which claim the result is for.
        repository.claimDirectResult(new AchievementShareCallback2(this,type));
    }

    @Override
    public void getAchievementDailyUrl(String place, String plane, String level,String title, String userCode,String imageName, long userId, String userName) {
        if (!StudentApplication.checkNetwork()){
            view.onTip(getString(R.string.network_unavailable));
            return;
        }
        repository.getAchievementDailyUrl(place, plane, level, title,  userCode, imageName,  userId, userName, new AchievementShareCallback(this));
    }

    /**
     * 分享成功
     *
     * @param subject      科目
     * @param topic        主题
     * @param type         类型
     * @param treasureBoxdialog dialog
     */
    @Override
    public void shareSuccess(String subject, String topic, String type, AwardBoxDialog treasureBoxdialog) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // The dialog argument is not passed on; only subject, topic and type reach the repository.
        repository.shareSuccess3(subject, topic, type, new ResponseMsgCallback(this));
    }
}
