/*
 * Runs a paged friend search by username for a course-list view. showNoteTip checks the network,
 * requires a non-empty name and enforces a 255-length limit. It then shows a searching dialog,
 * resets page to 0 and searchResults to a new list, and sends the first request with a
 * UserListCallback bound to this presenter and the name. The static accessors expose totalCount,
 * filteredResults, searchResults and the page counter. searchFor sends a further request for
 * whatever page currently holds.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.StringU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.core.speech.BasePresenter;
import app.presenter.NoteCallback;
import app.ui.contract.CourseListView;
import app.api.FriendApi;
import app.model.EMChatUser;
import app.config.EMChatUserManager;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchPresenter extends BasePresenter implements NoteCallback {
    public CourseListView view;
    public FriendApi searcher;
    public EMChatUserManager friendService;

    /**
     * Zero-based page number sent with each request; it is reset to 0 on every new search.
     */
    public int page = 0;
    public int totalCount = 0;

    public List<EMChatUser> searchResults;
    public List<EMChatUser> filteredResults;

    public FriendSearchPresenter(CourseListView view, FriendApi searcher, EMChatUserManager friendService) {
        this.view = view;
        this.searcher = searcher;
        this.friendService = friendService;
    }

    public static int getTotalCount(FriendSearchPresenter presenter) {
        return presenter.totalCount;
    }

    public static List<EMChatUser> getFilteredResults(FriendSearchPresenter presenter) {
        return presenter.filteredResults;
    }

    public static List<EMChatUser> getSearchResults(FriendSearchPresenter presenter) {
        return presenter.searchResults;
    }

    // returns the current page, then advances it
    public static int nextPage(FriendSearchPresenter presenter) {
        // E.g. with page 0 this returns 0 and leaves page at 1, so the next requestSearch asks for
        // page 1.
        return presenter.page++;
    }

    private void requestSearch(final String username) {
        // page is read at call time, so it must be set or advanced before this call.
        searcher.searchFriend2(username, page, new UserListCallback(this, username));
    }

    @Override
    public void showNoteTip(final String username) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
            return;
        }
        if (StringUtils.isEmpty(username)) {
            view.onTip(getString2(R.string.tip_add_friend_username_null));
            return;
        }
        // Names longer than 255 are refused with a tip before any request or loading dialog.
        if (StringU.length(username) > 255) {
            view.onTip(getString2(R.string.tip_add_friend_username_length));
            return;
        }

        view.showLoadingDialog(getString2(R.string.searching));
        // Resetting page and replacing searchResults here keeps a new search from mixing in
        // results from an earlier name.
        page = 0;
        searchResults = new ArrayList<>();
        requestSearch(username);
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static int setTotalCount(FriendSearchPresenter presenter, int totalCount) {
        presenter.totalCount = totalCount;
        return totalCount;
    }

    public static List<EMChatUser> setFilteredResults(FriendSearchPresenter presenter, List<EMChatUser> filteredResults) {
        presenter.filteredResults = filteredResults;
        return filteredResults;
    }

    public static void searchFor(FriendSearchPresenter presenter, String username) {
        presenter.requestSearch(username);
    }
}
