/*
 * Deletes a friend for a CodeView screen and records the deletion as an analytics event.
 * deleteFriend checks the network and that the user is non-null, shows a loading dialog, then asks
 * FriendApi to delete by id. A CourseSelectCallback holding this presenter and the user handles
 * the reply and can reach back through the static onFriendDeleted and getDeleteText helpers.
 * Tracking runs only when the application switch is on.
 */
package app.presenter2;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.core.speech.BasePresenter;
import app.config.EMChatUserManager;
import app.model.EMChatUser;
import app.api.FriendApi;
import app.presenter.ImageResultView;
import app.ui.contract.CodeView;
import app.util.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

public class FriendPresenter extends BasePresenter implements ImageResultView {


    public CodeView view;
    public FriendApi model;
    public EMChatUserManager friendStore;

    public FriendPresenter(CodeView view, FriendApi model, EMChatUserManager friendStore) {
        this.view = view;
        this.model = model;
        this.friendStore = friendStore;
    }

    @Override
    public void deleteFriend(EMChatUser user) {
        // The network check comes before the null check, so a null user while offline still
        // produces the network tip.
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
            return;
        }

        if (user == null) {
            return;
        }

        view.showLoadingDialog(getString2(R.string.deleting_friend));
        // The dialog is shown before the request; closing it is left to CourseSelectCallback.
        model.deleteFriend2(user.getId(), new CourseSelectCallback(this, user));
    }

    // Lets the delete callback record the analytics event.
    public static void onFriendDeleted(FriendPresenter presenter, EMChatUser user) {
        presenter.trackDeleteFriend(user);
    }

    private void trackDeleteFriend(EMChatUser user) {
        // With the switch off, nothing is recorded; otherwise the event carries the friend's id
        // and username under friend_id and friend_name.
        if (!StudentApplication.isSwitchOn()) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        values.put("friend_id", user.getId());
        values.put("friend_name", user.getUsername());

        AnalyticsTracker.getInstance().trackEventWithProperties("track", "delete_friend", values);
    }

    static String getDeleteText(FriendPresenter p, int resId) {
        return p.getString(resId);
    }
}
