package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteTestReadingCourseFragment;
import com.google.gson.reflect.TypeToken;

import app.content.model.ReadingQuestion;

import java.util.List;

/**
 * Subclassing TypeToken keeps the generic type List<ReadingQuestion> available to Gson at runtime
 * for deserialising.
 */
public class ReadingCourseListTypeToken extends TypeToken<List<ReadingQuestion>> {

	public final RemoteTestReadingCourseFragment fragment;

	public ReadingCourseListTypeToken(RemoteTestReadingCourseFragment fragment) {
		this.fragment = fragment;
	}
}
