/*
 * Turns the home achievement reply into chart data for the presenter's view, and hides the chart
 * when the progress is missing or the request fails.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.model.HomeAchievement;

import app.util.EventTracker;

class AchievementCallback3 extends GsonCallback<HomeAchievement> {
    private final RankCoursePresenter presenter;

    public AchievementCallback3(RankCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(HomeAchievement homeAchievement) {
        if (homeAchievement != null && StringUtils.isNotEmpty(homeAchievement.getCurrentProgress())) {
            String currentProgress = homeAchievement.getCurrentProgress();
            // Precondition: currentProgress must be numeric text, since Float.parseFloat throws on
            // anything else. If the helper returns 3 for "3.25", decimal is (3.25 - 3) * 100,
            // about 25 after float rounding.
            int percent = RankCoursePresenter.parseIntegerPartFor(presenter, currentProgress);
            float decimal = (Float.parseFloat(currentProgress) - percent) * 100;
            presenter.view.showChartPoint(currentProgress, percent, decimal);
        } else {
            EventTracker.reportDebug("获取个人成就失败");
            presenter.view.hideChart();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        //提示用户获取个人成就失败
        presenter.view.onNetworkError(error);
        EventTracker.reportDebug("获取个人成就失败");
        presenter.view.hideChart();
    }
}
