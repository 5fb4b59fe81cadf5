/*
 * Gson type token capturing List<String>, so a JSON array can be parsed into a typed list of
 * strings.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteLearningKeyWordsFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RemoteLearningKeyWordsTypeToken extends TypeToken<List<String>> {
    public final RemoteLearningKeyWordsFragment fragment;

    public RemoteLearningKeyWordsTypeToken(RemoteLearningKeyWordsFragment fragment) {
        this.fragment = fragment;
    }
}
