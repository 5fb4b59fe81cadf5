/*
 * Extends ErrorView with callbacks that show commit tags, a submitting state, a success state and
 * a titled message, plus one to finish.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.CommitTags;

public interface CommitTagsView extends ErrorView{

    public void finish();

    public void showMessage(String title, String content);

    public void showCommitTags(CommitTags commitTagsBean);

    public void showSubmitting();

    void showCommitSuccess();
}
