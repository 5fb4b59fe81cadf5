/*
 * Gson type token for a list of QuestionBean, letting Gson deserialize JSON arrays into typed
 * lists despite generic erasure.
 */
package app.ui.listener;

import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.ui.fragment.DetailQuestionFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken captures List<QuestionBean> in the class signature, which is where Gson
 * reads the type.
 */
public class DetailQuestionBeanListToken extends TypeToken<List<QuestionBean>> {

    public final DetailQuestionFragment fragment;

    public DetailQuestionBeanListToken(final DetailQuestionFragment containerFragment) {
        fragment = containerFragment;
    }

}
