/*
 * Fixes List<DialogActorBean> as the TypeToken type argument, so Gson can recover the full list
 * type at runtime and deserialize JSON into DialogActorBean elements.
 */
package app.ui.callback;

import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.ui.activity.RemoteLearningDialogModelActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RemoteLearningDialogActorTypeToken extends TypeToken<List<DialogActorBean>> {
    public final RemoteLearningDialogModelActivity activity;

    public RemoteLearningDialogActorTypeToken(RemoteLearningDialogModelActivity activity) {
        this.activity = activity;
    }
}
