package app.ui.listener;

import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.ui.fragment.ListenSelectPictureFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps the generic type List<QuestionBean> available to Gson at runtime,
 * which a plain class literal cannot express.
 */
public class QuestionListTypeToken extends TypeToken<List<QuestionBean>> {

	public final ListenSelectPictureFragment fragment;

	public QuestionListTypeToken(ListenSelectPictureFragment fragment) {
		this.fragment = fragment;
	}
}
