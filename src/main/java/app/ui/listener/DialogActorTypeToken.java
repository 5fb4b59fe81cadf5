/*
 * Gson type token whose declared supertype fixes getType to List<DialogActorBean>. The stored
 * fragment reference plays no part in that type.
 */
package app.ui.listener;

import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.ui.fragment.BLearningPicDialogActivityCosplayFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DialogActorTypeToken extends TypeToken<List<DialogActorBean>> {
    public final BLearningPicDialogActivityCosplayFragment fragment;

    public DialogActorTypeToken(BLearningPicDialogActivityCosplayFragment fragment) {
        this.fragment = fragment;
    }
}
