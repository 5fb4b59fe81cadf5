/*
 * Gson TypeToken subclass that captures List of Answer for the offline video reading fragment, so
 * deserialization keeps the element type. The given fragment is only held in a field.
 */
package app.ui.listener;

import com.alvodex.stu.model.Answer;
import com.alvodex.stu.ui.fragment.BVideoQuestionOfflineReadingFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VideoOfflineAnswerListType extends TypeToken<List<Answer>> {

    public final BVideoQuestionOfflineReadingFragment fragment;

    public VideoOfflineAnswerListType(BVideoQuestionOfflineReadingFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
