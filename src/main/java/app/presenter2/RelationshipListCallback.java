/*
 * Receives the related-user list already parsed by GsonCallback and shows either the user list or
 * the empty state. The loading dialog is hidden after success in both branches and after a
 * failure, which also reports the network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.RelationshipUserBean;

import java.util.List;

public class RelationshipListCallback extends GsonCallback<List<RelationshipUserBean>> {

    public final TeacherCheckPresenter presenter;

    public RelationshipListCallback(TeacherCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(List<RelationshipUserBean> list) {
        // ListU.isEmpty decides which view method runs, so an empty list never reaches
        // showRelationUsers.
        if (ListU.isEmpty(list)) {
            TeacherCheckPresenter.getView(presenter).showUserEmpty();
        } else {
            TeacherCheckPresenter.getView(presenter).showRelationUsers(list);
        }
        TeacherCheckPresenter.getView(presenter).hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError error) {
        TeacherCheckPresenter.getView(presenter).onNetworkError(error);
        TeacherCheckPresenter.getView(presenter).hideLoadingDialog();
    }
}
