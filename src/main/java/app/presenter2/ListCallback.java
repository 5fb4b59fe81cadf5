/*
 * Handles the score-list reply for RefreshPresenter: it hides the loading dialog first, then
 * always ends with one showScoreList call that passes either the parsed list or null.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import java.util.List;

public class ListCallback extends StringCallback {
    public final RefreshPresenter presenter;

    public ListCallback(RefreshPresenter presenter) {this.presenter =presenter;}

    @Override
    public void failure(RetrofitError e) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(e);
        presenter.view.showScoreList(null);
    }


    @Override
    public void success(String s) {
        presenter.view.hideLoadingDialog();
        List scoreList = null;
        try {
            // Reads the array under the "list" key; a parse error is printed and swallowed, which
            // leaves the list null.
            scoreList = (List) GsonU.getListByKey(s, "list", new ScoreListTypeToken(this).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty list is passed on as null, the same as a failure.
        if (ListU.notEmpty(scoreList))
            presenter.view.showScoreList(scoreList);
        else
            presenter.view.showScoreList(null);
    }
}
