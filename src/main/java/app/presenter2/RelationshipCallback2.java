/*
 * Shows a LeactivePresenter view's relationship list, or its empty state, after a request. It
 * reports network errors on failure and hides the loading dialog on both outcomes.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.RelationshipBean;

import java.util.List;

public class RelationshipCallback2 extends GsonCallback<List<RelationshipBean>> {

    public final LeactivePresenter view;

    public RelationshipCallback2(LeactivePresenter view) {
        this.view = view;
    }

    @Override
    public void success(List<RelationshipBean> relationshipBeen) {
        // An empty result shows the empty state instead of the list.
        if (ListU.isEmpty(relationshipBeen)) {
            LeactivePresenter.getView(view).showRelationEmpty();
        } else {
            LeactivePresenter.getView(view).showRelationships(relationshipBeen);
        }
        // The dialog is hidden only after the content or empty state has been shown.
        LeactivePresenter.getView(view).hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        LeactivePresenter.getView(view).onNetworkError(retrofitError);
        LeactivePresenter.getView(view).hideLoadingDialog();
    }
}
