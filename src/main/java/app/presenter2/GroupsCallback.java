/*
 * Turns the recommend-teacher reply into the owner page, and every outcome ends by hiding the
 * loading dialog.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.List;

public class GroupsCallback extends StringCallback{

    public final GroupPresenter presenter;

    public GroupsCallback(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        // HTTP 403 and 404 are both treated as having no groups and show the empty page instead of
        // an error. Any other code goes to onNetworkError.
        if(error.getCode() == HttpURLConnection.HTTP_FORBIDDEN) {
            presenter.view.showOwnerEmpty();
        }else if(error.getCode() == HttpURLConnection.HTTP_NOT_FOUND){
            presenter.view.showOwnerEmpty();
        }else {
            presenter.view.onNetworkError(error);
        }
        presenter.view.hideLoadingDialog();

    }

    @Override
    public void success(String result) {
        Type type = new OwnerListType(this).getType();
        // Reads the "groups" array. An empty result is shown as a parse-error tip rather than as
        // an empty page.
        List groups = GsonU.getListByKey(result, "groups", type);

        if (ListU.isEmpty(groups)) {
            presenter.view.onTip(GroupPresenter.getString(presenter, R.string.parse_json_error));
        } else {
            // The count passed is the list size, for example 3 for three groups.
            presenter.view.showOwnerPage(groups.size(),groups);
        }
        presenter.view.hideLoadingDialog();
    }
}
