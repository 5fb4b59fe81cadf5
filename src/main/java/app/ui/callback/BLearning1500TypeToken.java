/*
 * Gson type token whose captured generic superclass lets Gson read a JSON array as a List of
 * QuestionsList; the constructor only stores the given fragment.
 */
package app.ui.callback;

import com.alvodex.stu.model.QuestionsList;
import com.alvodex.stu.ui.activity.BLearning1500Fragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BLearning1500TypeToken extends TypeToken<List<QuestionsList>> {
    public final BLearning1500Fragment fragment;

    public BLearning1500TypeToken(BLearning1500Fragment fragment) {
        super();
        this.fragment = fragment;
    }
}
