/*
 * Gson type token that captures List<String>, so the generic list type survives erasure during
 * deserialization; its fragment field is only stored.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteLearningArticleActivitySpellSentenceFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SpellSentenceListTypeToken extends TypeToken<List<String>> {
    public final RemoteLearningArticleActivitySpellSentenceFragment fragment;

    public SpellSentenceListTypeToken(RemoteLearningArticleActivitySpellSentenceFragment fragment) {
        this.fragment = fragment;
    }
}
