/*
 * Gson TypeToken subclass that captures List of Answer for the offline reading picture fragment,
 * so Gson keeps the element type when deserializing. The fragment is only stored in a field.
 */
package app.ui.listener;

import com.alvodex.stu.model.Answer;
import com.alvodex.stu.ui.fragment.BTestQuestionOfflineReadingPictureFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OfflineReadingPictureAnswerListType extends TypeToken<List<Answer>> {

    public final BTestQuestionOfflineReadingPictureFragment fragment;

    public OfflineReadingPictureAnswerListType(BTestQuestionOfflineReadingPictureFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
