/*
 * Shows the review tags parsed from the reply's data field, or a data_error tip when parsing
 * yields null; a network failure triggers both the view's network error handling and a net_error
 * tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ReviewTags;

class ReviewTagsCallback extends JsonCallback {
    private final ReviewPresenter5 presenter;

    public ReviewTagsCallback(ReviewPresenter5 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JsonObject response) {
        String dataStr = response.getString("data");
        ReviewTags data = GsonU.convert(dataStr, ReviewTags.class);
        if (data != null) {
            presenter.view.showReviewTags(data);
        } else {
            presenter.view.onTip(presenter.context.getString(R.string.data_error));
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Both calls run, so the view gets the error object and also the text prompt.
        presenter.view.onNetworkError(error);
        String errorPrompt = presenter.context.getResources().getString(R.string.net_error);
        presenter.view.onTip(errorPrompt);
    }
}
