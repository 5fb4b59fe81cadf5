/*
 * View callbacks, extending ErrorView, that deliver course fragments, a tip string and a
 * string-keyed map of AcceptationWord values.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.AcceptationWord;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import java.util.List;
import java.util.Map;

public interface AcceptationWordView  extends ErrorView {
    public void showFragments(List<BaseCourseFragment> lesson);

    public void showTip(String jsonTitle);

    public void showAcceptationWords(Map<String, AcceptationWord> list);
}
