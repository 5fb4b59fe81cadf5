/*
 * Gson TypeToken subclass that captures the generic type List of Answer, so an answer list can be
 * deserialized with its element type intact. The fragment passed in is only kept in a field.
 */
package app.ui.listener;

import com.alvodex.stu.model.Answer;
import com.alvodex.stu.ui.fragment.BTestQuestionOfflineReadingFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OfflineReadingAnswerListType extends TypeToken<List<Answer>> {

    public final BTestQuestionOfflineReadingFragment fragment;

    public OfflineReadingAnswerListType(BTestQuestionOfflineReadingFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
