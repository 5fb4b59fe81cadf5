/*
 * A TypeToken subclass that fixes List<DialogActorBean> as its type, so getType() gives Gson the
 * full generic type for reading a list of dialog actors.
 */
package app.ui.listener;

import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.ui.fragment.BLearningPictureDialogFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DialogActorListType extends TypeToken<List<DialogActorBean>> {
    public final BLearningPictureDialogFragment fragment;

    public DialogActorListType(BLearningPictureDialogFragment fragment) {this.fragment = fragment;}
}
