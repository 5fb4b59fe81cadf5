/*
 * Gson type token for the same nested list-of-maps course detail type as the record token, so the
 * generic type arguments survive at runtime.
 */
package app.ui.callback;

import com.alvodex.stu.model.TermCourseClassListTypeCourseDetail;
import com.alvodex.stu.ui.activity.ShowCourseFinishActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class ShowCourseFinishTypeToken2 extends TypeToken<List<Map<String, List<TermCourseClassListTypeCourseDetail>>>> {
	public final ShowCourseFinishActivity activity;

	public ShowCourseFinishTypeToken2(ShowCourseFinishActivity activity) {
		this.activity = activity;
	}
}
