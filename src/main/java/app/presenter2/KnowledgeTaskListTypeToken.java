package app.presenter2;

import com.alvodex.stu.model.ThroughProblems;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for the List<ThroughProblems> of the final knowledge tasks.
 */
public class KnowledgeTaskListTypeToken extends TypeToken<List<ThroughProblems>> {
    public final KnowledgeTaskLoader owner;

    public KnowledgeTaskListTypeToken(KnowledgeTaskLoader owner) {
        this.owner = owner;
    }
}
