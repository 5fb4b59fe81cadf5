/*
 * Rx action that persists each template it receives, such as one emitted by WordLookupFunc,
 * through the course manager's insertOrReplaceInTx.
 */
package app.core.speech;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.model.TextTemplate;

import rx.functions.Action1;

public class WordSaveAction implements Action1<TextTemplate> {
    public final BaseCourseFragment fragment;

    public WordSaveAction(BaseCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(TextTemplate textTemplate) {
        BaseCourseFragment.getCourseManager(fragment).insertOrReplaceInTx(textTemplate);
    }
}
