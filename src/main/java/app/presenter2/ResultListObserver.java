/*
 * Observes the score-claim request for RankPresenter. A non-empty reply with a non-empty list
 * field is shown as the claim list, and any other reply hides it. Completion hides the loading
 * dialog; an error hides it, shows a network-unavailable tip and passes the error on.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import java.util.List;

import rx.Observer;

public class ResultListObserver implements Observer<String> {

    public final RankPresenter view;

    public ResultListObserver(RankPresenter view) {
        this.view = view;
    }

    @Override
    public void onNext(String result) {
        if (StringUtils.isNotEmpty(result)) {
            List list = null;
            // Parse errors are printed and leave list null, so a malformed reply hides the claim
            // list instead of reaching onError.
            try {
                list = GsonU.getListByKey(result, "list", new ScoreListTypeToken2(this).getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (ListU.isEmpty(list)) {
                RankPresenter.getRankView(view).hideScoreClaim();
            } else {
                RankPresenter.getRankView(view).showScoreClaimList(list);
            }
        } else {
            RankPresenter.getRankView(view).hideScoreClaim();
        }
    }

    @Override
    public void onCompleted() {
        RankPresenter.getRankView(view).hideLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        RankPresenter.getRankView(view).hideLoadingDialog();
        RankPresenter.getRankView(view).onTip(RankPresenter.getRankMessage(view, R.string.network_unavailable));
        RankPresenter.getRankView(view).onError2(e);
    }
}
