/*
 * Gson type token whose subclassing captures the generic type List<DialogActorBean>, so JSON can
 * be parsed into a typed actor list; the stored dialog fragment is not part of that type.
 */
package app.ui.listener;

import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.ui.fragment.BLearningVideoDialogFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BLearningVideoDialogActorTypeToken extends TypeToken<List<DialogActorBean>> {
    public final BLearningVideoDialogFragment fragment;

    public BLearningVideoDialogActorTypeToken(BLearningVideoDialogFragment fragment) {
        this.fragment = fragment;
    }
}
