/*
 * Starts loading the invite-friends relationship list for a relation list view when playback
 * starts, after a network check. RelationshipCallback2 receives the result, and the static getView
 * returns the view to code that holds only the presenter.
 */
package app.presenter2;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.RelationshipBean;

import app.api.FriendApi;
import app.api.RelationshipRepository;
import app.core.speech.BasePresenter;
import app.presenter.PlayStartCallback;
import app.ui.contract.RelationListView;

import java.util.Comparator;

public class LeactivePresenter extends BasePresenter implements PlayStartCallback {

    public RelationListView view;
    public FriendApi model;

    public LeactivePresenter(RelationListView view, FriendApi model) {
        this.view = view;
        this.model = model;
    }

    public static RelationListView getView(LeactivePresenter presenter) {
        return presenter.view;
    }

    @Override
    public void onPlayStart() {
        // Offline, the tip is shown and no loading dialog is opened, so there is nothing to hide.
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString(R.string.network_unavailable));
            return;
        }
        view.showLoadingDialog(getString(R.string.loading));
        new RelationshipRepository().getRelationshipInviteFriendsList2(new RelationshipCallback2(this));
    }

    /**
     * Orders beans by id from largest to smallest: for ids 5 and 9, compare(5, 9) returns 4, so 9
     * sorts first.
     */
    class RelationshipIdComparator implements Comparator<RelationshipBean> {
        @Override
        public int compare(RelationshipBean lhs, RelationshipBean rhs) {
            return (int) (rhs.getId() - lhs.getId());
        }
    }
}
