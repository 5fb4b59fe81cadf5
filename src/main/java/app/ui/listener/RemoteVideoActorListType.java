/*
 * Gson type token capturing List<DialogActorBean>, keeping the element type at runtime for
 * deserializing actors. It stores the remote video dialog fragment passed in.
 */
package app.ui.listener;

import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.ui.fragment.RemoteLearningVideoDialogFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RemoteVideoActorListType extends TypeToken<List<DialogActorBean>> {
    public final RemoteLearningVideoDialogFragment fragment;

    public RemoteVideoActorListType(RemoteLearningVideoDialogFragment fragment) {
        this.fragment = fragment;
    }
}
