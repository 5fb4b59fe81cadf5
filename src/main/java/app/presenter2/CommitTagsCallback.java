/*
 * Parses a commit-tags reply into CommitTags for EnglishNamePresenter's view. A network failure
 * only goes to onNetworkError, with no tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CommitTags;

public class CommitTagsCallback extends StringCallback {
    public final EnglishNamePresenter presenter;

    public CommitTagsCallback(EnglishNamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onNetworkError(retrofitError);
    }

    @Override
    public void success(String data) {
        CommitTags converted = GsonU.convert(data, CommitTags.class);
        // A null result from GsonU.convert shows the data_error tip instead of the tags, so
        // showCommitTags never receives null.
        if (converted != null) {
            presenter.view.showCommitTags(converted);
        } else {
            presenter.view.onTip(EnglishNamePresenter.getContext(presenter).getString(R.string.data_error));
        }

    }
}
