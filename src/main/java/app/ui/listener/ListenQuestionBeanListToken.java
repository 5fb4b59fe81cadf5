/*
 * Gson type token for a list of QuestionBean, used to deserialize JSON arrays into typed lists
 * despite generic erasure.
 */
package app.ui.listener;

import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.ui.fragment.ListenQuestionFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The anonymous-style subclass puts List<QuestionBean> in the class signature, which is where
 * TypeToken reads it.
 */
public class ListenQuestionBeanListToken extends TypeToken<List<QuestionBean>> {

    public final ListenQuestionFragment fragment;

    public ListenQuestionBeanListToken(final ListenQuestionFragment containerFragment) {
        fragment = containerFragment;
    }

}
