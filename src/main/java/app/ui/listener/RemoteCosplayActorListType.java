/*
 * Gson type token capturing List<DialogActorBean>, so the element type is kept at runtime when the
 * actor list is deserialized. It stores the cosplay reading fragment passed in.
 */
package app.ui.listener;

import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.ui.fragment.RemoteLearningVideoDialogCosplayReadFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RemoteCosplayActorListType extends TypeToken<List<DialogActorBean>> {
    public final RemoteLearningVideoDialogCosplayReadFragment fragment;

    public RemoteCosplayActorListType(RemoteLearningVideoDialogCosplayReadFragment fragment) {
        this.fragment = fragment;
    }
}
