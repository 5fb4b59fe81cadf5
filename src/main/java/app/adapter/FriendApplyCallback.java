/*
 * Handles the server reply to accepting or rejecting a friend application. On success it relabels
 * the row's reject text view with the accepted or rejected string. An accept also records the
 * accept through the adapter and opens ChangeAliasActivity for the new friend. On failure with
 * error code 1 or 2 it shows a network-unavailable toast and restores the row's buttons so the
 * user can answer again.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.NewFriendApplyAdapter;
import com.alvodex.stu.adapter.NewFriendApplyAdapter.ViewHolder;
import com.alvodex.stu.model.RelationshipUserBean;
import com.alvodex.stu.ui.activity.ChangeAliasActivity;

public class FriendApplyCallback extends StringCallback {

    public final NewFriendApplyAdapter adapter;
    public final boolean accepted;
    public final ViewHolder holder;
    public final RelationshipUserBean bean;
    public final String alias;

    public FriendApplyCallback(final NewFriendApplyAdapter adapter, final boolean accepted,
        final ViewHolder holder, final RelationshipUserBean bean, final String alias) {
        super();
        this.adapter = adapter;
        this.accepted = accepted;
        this.holder = holder;
        this.bean = bean;
        this.alias = alias;
    }

    @Override
    public void failure(RetrofitError error) {
        // Any other failure code leaves the row unchanged and shows nothing.
        if ((error.getCode() == 1) || (error.getCode() == 2)) {
            Toast.makeText(NewFriendApplyAdapter.getActivity(adapter),
                NewFriendApplyAdapter.getActivity(adapter).getString(R.string.network_unavailable),
                Toast.LENGTH_SHORT).show();
            holder.tvItemNewApplicationReject.setEnabled(true);
            holder.tvItemNewApplicationAccept.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void success(String string) {
        // accepted is the flag given at construction, so one callback instance serves only one
        // kind of answer.
        if (this.accepted) {
            // Both outcomes write their label into the reject view.
            holder.tvItemNewApplicationReject.setText(
                NewFriendApplyAdapter.getActivity(adapter).getString(R.string.is_accept));
            NewFriendApplyAdapter.trackAccept(adapter, bean, alias);

            Intent intent = new Intent(
                NewFriendApplyAdapter.getActivity(adapter),
                ChangeAliasActivity.class);
            Bundle bundle = new Bundle();
            // The bundle keys must match what ChangeAliasActivity reads; the id is passed as text,
            // so 42 becomes "42".
            bundle.putString("change_alias_id", String.valueOf(bean.getId()));
            bundle.putString("change_alias_name",
                NewFriendApplyAdapter.displayNameOf(adapter, bean));
            bundle.putString("change_alias_avatar", bean.getFigure_url());
            intent.putExtras(bundle);
            NewFriendApplyAdapter.getActivity(adapter).startActivity(intent);
        } else {
            holder.tvItemNewApplicationReject.setText(
                NewFriendApplyAdapter.getActivity(adapter).getString(R.string.is_reject));
        }
    }
}
