/*
 * Subclasses Gson's TypeToken so that its generic superclass records List<QuestionBean>; getType()
 * then gives Gson the full element type for parsing a question list.
 */
package app.brivovio.callback;

import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.ui.fragment.brivoVio.DetailQuestionBrivoVioFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuestionListTypeToken2 extends TypeToken<List<QuestionBean>> {
    public final DetailQuestionBrivoVioFragment fragment;

    public QuestionListTypeToken2(DetailQuestionBrivoVioFragment fragment) {
        this.fragment = fragment;
    }
}
