/*
 * Flattens an Achievement reply into a map of named values and posts it as a MapPayload event
 * through the OttoManager singleton. Subscribers to that event receive the summary; the
 * HomePresenter kept here is not called.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.Achievement;
import com.alvodex.stu.model.AnalyticsModel;

import app.event.MapPayload;

import java.util.HashMap;
import java.util.Map;

public class AchievementCallback2 extends GsonCallback<Achievement> {

    public final HomePresenter presenter;

    public AchievementCallback2(HomePresenter courseBeanView) {
        this.presenter = courseBeanView;
    }

    @Override
    public void failure(RetrofitError error) {

    }

    @Override
    public void success(Achievement achievement) {
        // A null body returns before anything is posted, so listeners get no event rather than an
        // empty map.
        if (achievement == null) {
            return;
        }
        Map<String, Object> result = new HashMap<>();
        result.put("stars", achievement.getGem());
        result.put("vocab", achievement.getWord_count());
        result.put("ranking", achievement.getLevel_name());
        result.put("sentences", achievement.getPhrase_count());
        AnalyticsModel analytics = achievement.getAnalytics();
        // The five analytics keys are added only when getAnalytics returns a value, so a listener
        // may get a map with just the four base keys.
        if (analytics != null) {
            result.put("read_words", analytics.getRead_words());
            result.put("reading_time", analytics.getReading_time());
            result.put("speaking_time", analytics.getSpeaking_time());
            result.put("listening_time", analytics.getListening_time());
            result.put("learning_time", analytics.getLearning_time());
        }
        OttoManager.getInstance().post(new MapPayload(result));
    }
}
