/*
 * Saves each TextTemplate it receives through the fragment's course manager, calling
 * insertOrReplaceInTx on the template passed in, for example one counted by SentenceRecordMapper.
 */
package app.core.speech;

import app.model.TextTemplate;

import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;

import rx.functions.Action1;

public class ToDbAction implements Action1<TextTemplate> {
    public final BaseCourseBrivoVioFragment fragment;

    public ToDbAction(BaseCourseBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(TextTemplate textTemplate) {
        BaseCourseBrivoVioFragment.getCourseManager(fragment).insertOrReplaceInTx(textTemplate);
    }
}
