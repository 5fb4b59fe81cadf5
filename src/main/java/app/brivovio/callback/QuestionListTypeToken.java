package app.brivovio.callback;

import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.ui.fragment.brivoVio.DetailQuestionOneBrivoVioFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken subclass for GSON parsing of List<QuestionBean>.
 * Subclassing TypeToken captures the generic type at runtime.
 */
public class QuestionListTypeToken extends TypeToken<List<QuestionBean>> {
    /**
     * Not used by Gson. getType() yields List<QuestionBean> whatever fragment is passed.
     */
    public final DetailQuestionOneBrivoVioFragment fragment;

    public QuestionListTypeToken(DetailQuestionOneBrivoVioFragment fragment) {
        this.fragment = fragment;
    }
}
