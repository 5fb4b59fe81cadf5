/*
 * Counterpart of AcceptFriendClickListener for the reject button. It keeps the row's adapter,
 * bean, name and holder and, on tap, runs RejectFriendRunnable on the activity's UI thread.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.NewFriendApplyAdapter;
import com.alvodex.stu.model.RelationshipUserBean;

public class RejectFriendClickListener implements View.OnClickListener {

    public final NewFriendApplyAdapter adapter;
    public final RelationshipUserBean bean;
    public final String name;
    public final NewFriendApplyAdapter.ViewHolder holder;

    public RejectFriendClickListener(final NewFriendApplyAdapter adapter,
        final RelationshipUserBean bean, final String name,
        final NewFriendApplyAdapter.ViewHolder holder) {
        super();
        this.adapter = adapter;
        this.bean = bean;
        this.name = name;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // From a click handler this runs synchronously, since runOnUiThread executes immediately
        // when already on the UI thread.
        NewFriendApplyAdapter.getActivity(adapter).runOnUiThread(new RejectFriendRunnable(this));
    }
}
