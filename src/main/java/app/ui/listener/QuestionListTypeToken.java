package app.ui.listener;

import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps the generic type List<QuestionBean> available to Gson at runtime,
 * which a plain class literal cannot express.
 */
public class QuestionListTypeToken extends TypeToken<List<QuestionBean>> {

	public final BaseCourseFragment fragment;

	public QuestionListTypeToken(BaseCourseFragment fragment) {
		this.fragment = fragment;
	}
}
