/*
 * View contract for acceptation words that extends ErrorView. It renders a map of words keyed by
 * string, a fragment list with a number, or a single word by id.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.AcceptationWord;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import java.util.List;
import java.util.Map;

public interface AcceptationView extends ErrorView {
    void showAcceptations(Map<String, AcceptationWord> acceptations);

    void showAcceptationList(List<BaseCourseFragment> values, String number);

    void showAcceptationWord(String id);
}
