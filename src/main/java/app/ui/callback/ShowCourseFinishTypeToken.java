package app.ui.callback;

import com.alvodex.stu.model.TermCourseClassListTypeCourseDetail;
import com.alvodex.stu.ui.activity.ShowCourseFinishActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Gson type token for a list of maps from string keys to lists of course details, so Gson can
 * parse that nested generic shape. It also holds the activity.
 */
public class ShowCourseFinishTypeToken extends TypeToken<List<Map<String, List<TermCourseClassListTypeCourseDetail>>>> {
	public final ShowCourseFinishActivity activity;

	public ShowCourseFinishTypeToken(ShowCourseFinishActivity activity) {
		this.activity = activity;
	}
}
