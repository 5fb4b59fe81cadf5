/*
 * Gson TypeToken subclass whose generic superclass records Map<String, WordContrastList>, so JSON
 * can be parsed into that map type despite erasure.
 */
package app.ui.listener;

import com.alvodex.stu.model.WordContrastList;
import com.alvodex.stu.ui.fragment.RemoteLearningWordCourseFragment;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class WordContrastTypeToken extends TypeToken<Map<String, WordContrastList>> {
    public final RemoteLearningWordCourseFragment fragment;

    public WordContrastTypeToken(RemoteLearningWordCourseFragment fragment) {
        this.fragment = fragment;
    }
}
