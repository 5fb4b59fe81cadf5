/*
 * Screen for searching friends by the text typed in its search box. initView builds the result
 * list and its adapter. setListener hands the back button, the header search button, the text box
 * and the clear button to listener objects. searchFriends, reached through startSearch, gives the
 * keyword to the adapter and the typed text to the injected presenter. The CourseListView
 * callbacks then fill the shared searchResults list: showCourses for matches and showEmptyState
 * for none. searchResults and searchAdapter are null until initView has run, so searches and
 * callbacks must come after it.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.SearchFriendAdapter;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.callback.SearchFriendCancelListener;
import app.ui.callback.SearchFriendResetListener;
import app.ui.callback.SearchFriendTextWatcher;
import app.ui.callback.SearchFriendClearListener;
import app.ui.contract.CourseListView;
import app.presenter.NoteCallback;
import app.util.FrescoImageLoader;
import app.di.component.AppComponent;
import app.di.component.SearchFriendComponent2;
import app.model.EMChatUser;
import app.di.FriendSearchModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchFriendActivity extends BaseActivity implements CourseListView {
    /**
     * Request code that onActivityResult checks; a result is acted on only when this code arrives
     * together with RESULT_CODE.
     */
    public static final int REQUEST_CODE = 11;
    public static final int RESULT_CODE = 12;

    @BindView(R.id.btn_header_right) public Button btnHeaderRight;
    @BindView(R.id.et_search) public EditText etSearch;
    @BindView(R.id.ib_header_back) public ImageButton ibHeaderBack;
    @BindView(R.id.ib_header_right) public ImageButton ibHeaderRight;
    @BindView(R.id.ib_search_clear) public ImageButton ibSearchClear;
    @BindView(R.id.iv_line) public ImageView ivLine;
    @BindView(R.id.iv_search_new_friend_no_result) public SimpleDraweeView ivSearchNewFriendNoResult;
    @BindView(R.id.lv_search_new_friend) public ListView lvSearchNewFriend;
    @BindView(R.id.tv_header_left) public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title) public TextView tvHeaderTitle;
    @BindView(R.id.tv_search_new_friend_result) public TextView tvSearchNewFriendResult;

    @Inject public NoteCallback presenter;

    public SearchFriendAdapter searchAdapter;
    /**
     * List shown by lvSearchNewFriend; initView creates it and hands it to searchAdapter, and
     * showCourses and showEmptyState clear and refill this same object instead of replacing it.
     */
    public List<EMChatUser> searchResults;

    @Override
    public int setView() {
        return R.layout.aty_search_friend;
    }

    @Override
    public void handleResult(AppComponent component) {
        // Builds SearchFriendComponent2 on top of the app-wide component, with a
        // FriendSearchModule holding this activity, and injects presenter.
        SearchFriendComponent2.builder()
                .appComponent(component)
                .component(new FriendSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle arg) {

    }

    @Override
    public void initView() {
        // The header's right button is reused as the yellow Search button; setListener attaches
        // its click handler.
        btnHeaderRight.setVisibility(View.VISIBLE);
        btnHeaderRight.setText(getString(R.string.search));
        btnHeaderRight.setTextColor(getResources().getColor(R.color.emchat_yellow));
        tvHeaderTitle.setText(getString(R.string.search_friend));

        searchResults = new ArrayList<>();
        searchAdapter = new SearchFriendAdapter(activity, searchResults);
        lvSearchNewFriend.setAdapter(searchAdapter);
        etSearch.setHint(R.string.search_friend);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; a result with any other code, or with no Intent, is dropped. Only
        // the "message" extra is read, and it is shown through onTip.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            if (data != null) {
                String s = data.getStringExtra("message");
                onTip(s);
            }
        }
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(new SearchFriendCancelListener(this));
        btnHeaderRight.setOnClickListener(new SearchFriendResetListener(this));
        etSearch.addTextChangedListener(new SearchFriendTextWatcher(this));
        ibSearchClear.setOnClickListener(new SearchFriendClearListener(this));
    }

    //搜索好友
    private void searchFriends() {
        // The raw text is used as is, with no trimming, so an empty box still sends an empty
        // string. The adapter receives the keyword before the presenter is called.
        String userId = etSearch.getText().toString();
        searchAdapter.setKeyword(userId);
        presenter.showNoteTip(userId);
    }

    /**
     * Public static way into the private searchFriends, so code outside the class can start a
     * search on a given instance.
     */
    public static void startSearch(SearchFriendActivity activity) {
        activity.searchFriends();
    }

    @Override
    public void showCourses(int count, List<EMChatUser> courses) {
        // Clearing first makes new matches replace the old ones rather than append to them. The
        // label shows count, not courses.size(): for count 3 the search_friend_result format
        // receives the string "3".
        searchResults.clear();
        //检索到结果
        lvSearchNewFriend.setVisibility(View.VISIBLE);
        ivSearchNewFriendNoResult.setVisibility(View.GONE);
        tvSearchNewFriendResult.setVisibility(View.VISIBLE);
        tvSearchNewFriendResult.setText(String.format(getString(R.string.search_friend_result), count + ""));
        searchResults.addAll(courses);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {
        // No-match path: it empties the data, shows a tip, hides the list and labels the result
        // count as "0".
        searchResults.clear();
        onTip(getString(R.string.no_search_friend_result));
        lvSearchNewFriend.setVisibility(View.GONE);
        tvSearchNewFriendResult.setVisibility(View.VISIBLE);
        tvSearchNewFriendResult.setText(String.format(getString(R.string.search_friend_result), 0 + ""));
        ivSearchNewFriendNoResult.setVisibility(View.VISIBLE);
        // The placeholder image is sized from screen width alone, in integer arithmetic. A
        // 1080-pixel-wide screen gives 1080*4/5 = 864 wide and 1080*3/5 = 648 high, a 4:3 box. The
        // same sizes go to the Fresco controller for the drawable.
        int imageViewWidth = StudentApplication.getScreenWidth() * 4 / 5;
        int imageViewHeight = StudentApplication.getScreenWidth() * 3 / 5;
        ViewGroup.LayoutParams params = ivSearchNewFriendNoResult.getLayoutParams();
        params.width = imageViewWidth;
        params.height = imageViewHeight;
        ivSearchNewFriendNoResult.setLayoutParams(params);
        ivSearchNewFriendNoResult.setController(FrescoImageLoader.buildResourceController(R.drawable.tip_emchat_no_search_result, imageViewWidth, imageViewHeight));
    }
}
