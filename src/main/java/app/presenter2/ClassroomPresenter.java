/*
 * Presenter that only holds its view, API and chat-user manager in public fields for callbacks to
 * reach, adding no behaviour beyond BasePresenter.
 */
package app.presenter2;

import app.config.EMChatUserManager;
import app.api.FriendApi;
import app.core.speech.BasePresenter;
import app.presenter.EmptyStateCallback;
import app.ui.contract.MarkerView2;

public class ClassroomPresenter extends BasePresenter implements EmptyStateCallback {
    public MarkerView2 view;
    public FriendApi model;
    public EMChatUserManager repository;

    public ClassroomPresenter(MarkerView2 view, FriendApi model, EMChatUserManager repository) {
        this.view = view;
        this.model = model;
        this.repository = repository;
    }
}
