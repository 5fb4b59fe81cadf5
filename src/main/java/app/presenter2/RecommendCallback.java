/*
 * Passes the recommended-learned list straight to the presenter's view. On failure, only errors
 * with codes other than 1, 2 and 404 are reported; those three are dropped silently.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.RecommendLearned;

import java.util.List;

public class RecommendCallback extends GsonCallback<List<RecommendLearned>> {

    public final RefreshablePresenter presenter;

public RecommendCallback(RefreshablePresenter refreshablePresenter){
    this.presenter=refreshablePresenter;
}

    @Override
    public void success(List<RecommendLearned> recommendLearneds) {
        // No null or empty check is made here; the view receives whatever list was parsed.
        this.presenter.view.showRecommendLearned(recommendLearneds);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        int code = retrofitError.getCode();
        if (code != 2 && code != 1) {
            if (code == 404) {
                return;
            }
            this.presenter.view.onNetworkError(retrofitError);
        }
    }
}
