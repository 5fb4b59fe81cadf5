/*
 * Handles the reply of submitting an after-class review and turns it into a tip on
 * ReviewPresenter5's view. Tip text is looked up from string resources through the presenter's
 * context helpers.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;

/**
 * 课后评价回调。
 */

public class CommentCallback2 extends JsonCallback {
    public final ReviewPresenter5 host;

    public CommentCallback2(ReviewPresenter5 host) {
        this.host = host;
    }

    @Override
    public void failure(RetrofitError error) {
        host.view.onNetworkError(error);
        // HTTP 400 gets the do_not_recomment text and every other failure gets net_error;
        // onNetworkError has already run in both cases.
        if (error.getCode() == 400) {
            host.view.onTip(ReviewPresenter5.contextForRejectTip(host).getString(R.string.do_not_recomment));
        } else {
            host.view.onTip(ReviewPresenter5.contextForNetErrorTip(host).getResources().getString(R.string.net_error));
        }
    }

    @Override
    public void success(JsonObject json) {
        int returnCode = json.getInt("returnCode");
        if (returnCode == 200) {
            // Success needs returnCode 200 and "data" equal to "ok", and only then is the review
            // loading hidden; other return codes show no tip.
            boolean isSuccess = json.equals("data", "ok");
            if (isSuccess) {
                host.view.onTip(ReviewPresenter5.contextForSuccessTip(host).getString(R.string.comment_success));
                host.view.hideReviewLoading();
            } else {
                host.view.onTip(ReviewPresenter5.contextForErrorTip(host).getString(R.string.comment_error));
            }
        }
    }
}
