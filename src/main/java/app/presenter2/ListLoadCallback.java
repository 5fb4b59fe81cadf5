/*
 * Handles the score-claim list reply for RankPresenter. The loading dialog is hidden first, then
 * the "list" array decides whether the claim list is shown or hidden. A failure hides the dialog
 * and shows a network-unavailable tip along with the network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import java.util.List;

public class ListLoadCallback extends StringCallback {
    public final RankPresenter presenter;

    public ListLoadCallback(RankPresenter rankPresenter) {
        presenter = rankPresenter;
    }

    @Override
    public void success(String json) {
        RankPresenter.getRankView(presenter).hideLoadingDialog();
        List list = null;
        // The element type comes from ScoreListTypeToken3, and only the "list" key of the body is
        // read.
        try {
            list = (List) GsonU.getListByKey(json, "list", (new ScoreListTypeToken3(this)).getType());
        } catch (Exception e) {
            // A parse exception is printed and swallowed, which leaves list null for the emptiness
            // check below.
            e.printStackTrace();
        }
        if (ListU.isEmpty(list)) {
            RankPresenter.getRankView(presenter).hideScoreClaim();
        } else {
            RankPresenter.getRankView(presenter).showScoreClaimList(list);
        }
    }

    @Override
    public void failure(RetrofitError failure) {
        RankPresenter.getRankView(presenter).hideLoadingDialog();
        RankPresenter.getRankView(presenter).onTip(RankPresenter.getRankText(presenter, R.string.network_unavailable));
        RankPresenter.getRankView(presenter).onNetworkError(failure);
    }

}
