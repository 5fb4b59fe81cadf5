/*
 * Presenter that requests member info from MemberApi when back is pressed. The reply goes to
 * MemberInfoCallback, which holds this presenter to reach the view.
 */
package app.presenter2;

import app.api.MemberApi;
import app.core.speech.BasePresenter;
import app.presenter.BackCallback;
import app.ui.contract.MemberInfoLoadView;

public class ListPresenter extends BasePresenter implements BackCallback {

    public MemberInfoLoadView view;
    public MemberApi model;

    public ListPresenter(MemberInfoLoadView view, MemberApi model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onBackPressed() {
        model.getMemberInfo4(new MemberInfoCallback(this));
    }
}
