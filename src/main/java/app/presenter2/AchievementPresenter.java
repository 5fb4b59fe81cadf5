/*
 * Shows achievement data, first from a cached "achievement.bf" file in app storage when it exists
 * and then from the network. With no cached file, onResultShow checks connectivity and shows a
 * loading dialog. Otherwise it parses the file and shows it at once. In every case except the
 * no-network return, it asks the service to load fresh data, passing an AchievementCallback that
 * holds this presenter. onResultHide switches the view to its empty state.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Achievement;

import app.api.UserProfileService;
import app.core.speech.BasePresenter;
import app.presenter.ResultCallback;
import app.ui.contract.AchievementView;
import app.util.FilePaths;
import app.util.FileUtil;

public class AchievementPresenter extends BasePresenter implements ResultCallback {
    public AchievementView view;
    public UserProfileService cache;

    public AchievementPresenter(AchievementView view, UserProfileService cache) {
        this.view = view;
        this.cache = cache;
    }

    /**
     * Static accessor for the view, for code that holds only the presenter.
     */
    public static AchievementView getView(AchievementPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void onResultShow() {
        if (!FileUtil.isExist(FilePaths.getAppFilePath("achievement.bf"))) {
            if (!StudentApplication.checkNetwork()) {
                view.onTip(getString(R.string.network_unavailable));
                return;
            }

            view.showLoadingDialog(getString(R.string.getting_achievement));
        } else {
            // A cache file that fails to read or parse is skipped without a message, and the
            // network load below still runs.
            try {
                Achievement achievement = GsonU.convert(FileUtil.readDataFromFile(FilePaths.getAppFilePath("achievement.bf")), Achievement.class);
                view.showAchievement(achievement);
            } catch (Exception e) {
            }
        }
        cache.loadAchievement(new AchievementCallback(this));
    }

    @Override
    public void onResultHide() {
        view.showAchievementEmpty();
    }
}
