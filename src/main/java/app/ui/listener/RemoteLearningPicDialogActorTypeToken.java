/*
 * Gson type token capturing List<DialogActorBean>, so JSON can be parsed into a typed actor list
 * for the picture-dialog cosplay fragment.
 */
package app.ui.listener;

import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.ui.fragment.RemoteLearningPicDialogActivityCosplayFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RemoteLearningPicDialogActorTypeToken extends TypeToken<List<DialogActorBean>> {
    public final RemoteLearningPicDialogActivityCosplayFragment fragment;

    public RemoteLearningPicDialogActorTypeToken(RemoteLearningPicDialogActivityCosplayFragment fragment) {
        this.fragment = fragment;
    }
}
