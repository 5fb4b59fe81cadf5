/*
 * Gathers friend-search results page by page into the presenter's accumulated list, requesting the
 * next page with the same tag until the list reaches the reported total. The loading dialog stays
 * open while pages are chained and closes only when the results, the empty state or an error are
 * shown.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import app.log.CrashReporter;

public class UserListCallback extends StringCallback {
    private final FriendSearchPresenter presenter;
    private final String tag;

    public UserListCallback(FriendSearchPresenter presenter, String tag) {
        this.presenter = presenter;
        this.tag = tag;
    }

    @Override
    public void success(String s) {
        try {
            // The total is read again on every page, so the latest reply decides when paging
            // stops.
            FriendSearchPresenter.setTotalCount(presenter, BaseJson.getInt(s, "totalCount"));
            FriendSearchPresenter.setFilteredResults(presenter, GsonU.getListByKey(s, "users",
                    new LessonListTypeToken(this).getType()));
            // Each page is appended, never replaced. With a total of 25 and pages of 10, the first
            // two pages trigger another request, and after the third page the 25 results are
            // shown.
            FriendSearchPresenter.getSearchResults(presenter).addAll(FriendSearchPresenter.getFilteredResults(presenter));
            // The empty state appears only when the accumulated list is still empty, which is only
            // possible on the first page.
            if (ListU.isEmpty(FriendSearchPresenter.getSearchResults(presenter))) {
                presenter.view.hideLoadingDialog();
                presenter.view.showEmptyState();
            } else if (FriendSearchPresenter.getSearchResults(presenter).size() < FriendSearchPresenter.getTotalCount(presenter)) {
                FriendSearchPresenter.nextPage(presenter);
                // Starts another network request. This callback's success runs again for the next
                // page, carrying the same tag.
                FriendSearchPresenter.searchFor(presenter, tag);
            } else {
                presenter.view.showCourses(FriendSearchPresenter.getTotalCount(presenter),
                        FriendSearchPresenter.getSearchResults(presenter));
                presenter.view.hideLoadingDialog();
            }
        } catch (Exception e) {
            // Any parse or accessor exception is reported, and the empty state is shown in place
            // of partial results.
            CrashReporter.reportException(e);
            presenter.view.showEmptyState();
            presenter.view.hideLoadingDialog();
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onNetworkError(retrofitError);
        presenter.view.hideLoadingDialog();
    }
}
