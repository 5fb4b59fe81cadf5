/*
 * A Gson TypeToken that captures the generic type List<Achievements>, so that a JSON array can be
 * deserialized into typed Achievements objects.
 */
package app.ui.listener;

import com.alvodex.stu.model.Achievements;
import com.alvodex.stu.ui.fragment.RemoteCourseAchievementsFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RemoteAchievementsTypeToken extends TypeToken<List<Achievements>> {
    public final RemoteCourseAchievementsFragment fragment;

    public RemoteAchievementsTypeToken(RemoteCourseAchievementsFragment fragment) {
        this.fragment = fragment;
    }
}
