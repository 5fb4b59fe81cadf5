/*
 * Captures the generic type List<QuestionBean> so Gson can deserialise question lists, and also
 * holds a reference to the fragment passed in.
 */
package app.brivovio.callback;

import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.ui.fragment.brivoVio.ArticleQuestionFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ArticleQuestionTypeToken extends TypeToken<List<QuestionBean>> {
    public final ArticleQuestionFragment fragment;

    public ArticleQuestionTypeToken(ArticleQuestionFragment fragment) {
        this.fragment = fragment;
    }
}
