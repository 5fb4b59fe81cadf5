/*
 * Share page lifecycle contract. It covers show, hide, load, start, finish, close and refresh
 * events, a ClassStatus update, RemoteFlowPushMsg pushes and Android Bundle arguments. It also has
 * setters for room id, index, visibility and title text.
 */
package app.presenter;

import android.os.Bundle;

import com.alvodex.stu.model.RemoteFlowPushMsg;
import com.alvodex.stu.utils.config.ValueMaps;

public interface ShareStateCallback {
    void onShareShow();

    void onShareHide();

    /**
     * onStart and onStop have the same signatures as in PageCallback, so a class implementing both
     * interfaces meets each with a single method.
     */
    void onStart();

    void onStop();

    void onShareStatus(ValueMaps.ClassStatus classStatus);

    /**
     * The only method here returning a value; implementers supply the share title string.
     */
    String getShareTitle();

    void onShareLoad();

    void onShareStart();

    void onShareFinish();

    void onShareTip(String msg);

    void onSharePush(RemoteFlowPushMsg pushMsg);

    void onShareChange(long roomId);

    /**
     * Takes the same long room id as onShareChange.
     */
    void setShareId(long roomId);

    void setShareIndex(int index);

    void setShareVisible(boolean visible);

    void onShareArgs(Bundle arguments);

    void setShareText(String title);

    void onShareClose();

    void onShareRefresh();
}
