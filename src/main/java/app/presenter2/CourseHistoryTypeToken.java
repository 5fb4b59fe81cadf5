/*
 * Subclassing TypeToken keeps the ArrayList<CourseHistoryInfo> type argument at runtime, so
 * getType returns the full list type for Gson.
 */
package app.presenter2;

import com.alvodex.stu.model.CourseHistoryInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CourseHistoryTypeToken extends TypeToken<ArrayList<CourseHistoryInfo>> {

    public final CourseHistoryCallback2 callback;

    public CourseHistoryTypeToken(CourseHistoryCallback2 callback) {
        this.callback = callback;
    }
}
