/*
 * When a list refresh is requested, this presenter loads the teacher relationship list into
 * RelationUserView through RelationshipListCallback. Without a network it shows a tip and returns
 * before the loading dialog; the static getView lets callbacks reach the view.
 */
package app.presenter2;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.core.speech.BasePresenter;
import app.presenter.RefreshListCallback;
import app.api.RelationshipRepository;
import app.ui.contract.RelationUserView;

public class TeacherCheckPresenter extends BasePresenter implements RefreshListCallback {
    public RelationshipRepository dataSource;
    public RelationUserView view;

    public TeacherCheckPresenter(RelationUserView view, RelationshipRepository dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    public static RelationUserView getView(TeacherCheckPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void onRefreshListDone() {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
            return;
        }
        view.showLoadingDialog(getString2(R.string.loading));
        // The relation type is fixed to "teacher".
        dataSource.getRelationshipList2("teacher", new RelationshipListCallback(this));
    }
}
