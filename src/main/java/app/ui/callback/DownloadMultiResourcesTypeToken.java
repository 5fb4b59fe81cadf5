/*
 * Subclassing TypeToken fixes List<CourseList> as the superclass type argument. Gson reads that
 * argument at runtime to deserialize JSON into the full list type despite erasure.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.DownloadMultiResourcesActivity;
import com.google.gson.reflect.TypeToken;

import app.model.CourseList;

import java.util.List;

public class DownloadMultiResourcesTypeToken extends TypeToken<List<CourseList>> {
    public final DownloadMultiResourcesActivity activity;

    public DownloadMultiResourcesTypeToken(DownloadMultiResourcesActivity activity) {
        this.activity = activity;
    }
}
