/*
 * Subclasses Gson's TypeToken to capture the generic type List<String>, which lets Gson turn a
 * JSON array into a list of strings.
 */
package app.brivovio.listeners;

import com.alvodex.stu.ui.activity.brivoVio.CourseLearnDataBrivoVioActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {
    public final CourseLearnDataBrivoVioActivity activity;

    public StringListTypeToken(CourseLearnDataBrivoVioActivity activity) {
        this.activity = activity;
    }
}
