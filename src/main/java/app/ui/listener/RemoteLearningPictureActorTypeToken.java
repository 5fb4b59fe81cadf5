/*
 * Gson type token capturing List<DialogActorBean>, so JSON can be parsed into a typed actor list
 * for the picture dialog fragment.
 */
package app.ui.listener;

import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.ui.fragment.RemoteLearningPictureDialogFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RemoteLearningPictureActorTypeToken extends TypeToken<List<DialogActorBean>> {
    public final RemoteLearningPictureDialogFragment fragment;

    public RemoteLearningPictureActorTypeToken(RemoteLearningPictureDialogFragment fragment) {
        this.fragment = fragment;
    }
}
