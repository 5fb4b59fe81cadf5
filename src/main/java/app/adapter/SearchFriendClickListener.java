/*
 * Click handler for one search result. It serializes the chosen user to JSON with GsonU, adds the
 * adapter's current keyword, and opens AddFriendActivity for a result. The request code is
 * SearchFriendActivity.REQUEST_CODE, and the adapter's activity receives the result.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.adapter.SearchFriendAdapter;
import com.alvodex.stu.ui.activity.AddFriendActivity;
import com.alvodex.stu.ui.activity.SearchFriendActivity;

import app.model.EMChatUser;

public class SearchFriendClickListener implements View.OnClickListener {
    public final SearchFriendAdapter adapter;
    public final EMChatUser friend;

    public SearchFriendClickListener(SearchFriendAdapter adapter, EMChatUser friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("user_info", GsonU.string(this.friend));
        // The keyword is read at click time, so it reflects the adapter's latest search text
        // rather than the text when this listener was created.
        bundle.putString("search_text", this.adapter.keyword);

        Intent intent = new Intent(this.adapter.activity, AddFriendActivity.class);
        intent.putExtras(bundle);
        // Starting from the adapter's activity routes the result back to that activity's
        // onActivityResult with this request code.
        this.adapter.activity.startActivityForResult(intent, SearchFriendActivity.REQUEST_CODE);
    }
}
