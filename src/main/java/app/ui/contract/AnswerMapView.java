/*
 * Declares one callback that receives Answer lists grouped under Integer keys.
 */
package app.ui.contract;

import com.alvodex.stu.model.Answer;

import java.util.List;
import java.util.Map;

public interface AnswerMapView {
    void showAnswers(Map<Integer, List<Answer>> answers);
}
