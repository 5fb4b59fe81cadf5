/*
 * Loads a fixed task list from a bundled config JSON and hands it to the view in one step; load
 * makes no network call.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;

import com.google.gson.JsonSyntaxException;

import app.api.FriendApi;
import app.core.speech.BasePresenter;
import app.presenter.CourseView;
import app.ui.contract.ThroughProblemView;
import app.util.StaticResources;

import java.util.List;

public class KnowledgeTaskLoader extends BasePresenter implements CourseView {

    public ThroughProblemView view;

    public FriendApi cache;

    public KnowledgeTaskLoader(ThroughProblemView view) {
        this.view = view;
        cache = new FriendApi();
    }

    @Override
    public void load() {
        String text = StaticResources.readConfigText("knowledge/knowledge_final_task.json");
        List list = null;
        try {
            // On a syntax error the trace is printed and list stays null, so the view is still
            // called, with null.
            list = GsonU.convert(text, new KnowledgeTaskListTypeToken(this).getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        view.showThroughProblems(list);
    }
}
