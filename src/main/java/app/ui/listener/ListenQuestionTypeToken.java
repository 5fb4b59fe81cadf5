/*
 * A Gson TypeToken subclass whose generic superclass records List<QuestionBean>, letting Gson
 * deserialize JSON into a list of questions; it also holds a fragment reference.
 */
package app.ui.listener;

import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.ui.fragment.ListenQuestionNoListenFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ListenQuestionTypeToken extends TypeToken<List<QuestionBean>> {
    public final ListenQuestionNoListenFragment fragment;

    public ListenQuestionTypeToken(ListenQuestionNoListenFragment fragment) {
        this.fragment = fragment;
    }
}
