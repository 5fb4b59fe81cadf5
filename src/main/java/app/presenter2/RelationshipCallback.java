/*
 * Passes the relationship list for an AddTeacherPresenter to its view, which it reaches through
 * the presenter's static getView accessor.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.RelationshipBean;

import java.util.List;

public class RelationshipCallback extends GsonCallback<List<RelationshipBean>> {
    public final AddTeacherPresenter presenter;

    public RelationshipCallback(AddTeacherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(List<RelationshipBean> relationshipBeens) {
        // A list that ListU.isEmpty accepts shows the empty state instead of the list. The loading
        // dialog is hidden after either branch, and a failure reports the network error before
        // hiding it.
        if (ListU.isEmpty(relationshipBeens)) {
            AddTeacherPresenter.getView(presenter).showRelationshipEmpty();
        } else {
            AddTeacherPresenter.getView(presenter).showRelationships(relationshipBeens);
        }
        AddTeacherPresenter.getView(presenter).hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        AddTeacherPresenter.getView(presenter).onNetworkError(retrofitError);
        AddTeacherPresenter.getView(presenter).hideLoadingDialog();
    }
}
