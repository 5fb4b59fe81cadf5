/*
 * Handles the achievement response by caching it as JSON in an app file and copying its score and
 * gold into the stored current student. It then shows the achievement on the presenter's view and
 * closes the loading dialog. On failure it forwards the error to the view and also closes the
 * dialog.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.Achievement;

import app.model.UserProfile;
import app.util.FileUtil;
import app.util.FilePaths;
import app.util.StudentInfoHelper;

public class AchievementCallback extends GsonCallback<Achievement> {
    public final AchievementPresenter presenter;

    public AchievementCallback(AchievementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Achievement achievement) {
        FileUtil.writeDataToFile(FilePaths.getAppFilePath("achievement.bf"),GsonU.string(achievement));
        UserProfile cs = StudentInfoHelper.getCurrentStudent();
        // When no current student is stored, the profile update is skipped, but the cache write
        // and the display still happen.
        if(cs!=null){
            cs.setScore(achievement.getScore());
            cs.setGold(achievement.getGold());
            StudentInfoHelper.saveStudent(cs);
        }
        AchievementPresenter.getView(presenter).showAchievement(achievement);
        AchievementPresenter.getView(presenter).hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        AchievementPresenter.getView(presenter).onNetworkError( retrofitError);
        AchievementPresenter.getView(presenter).hideLoadingDialog();
    }
}
