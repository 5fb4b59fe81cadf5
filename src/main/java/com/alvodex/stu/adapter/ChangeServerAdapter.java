/*
 * Shows a list of ServerInfo entries by name and highlights the row whose name matches the
 * application's current server. A row is inflated only when there is no recycled view. Its
 * ViewHolder is kept in the view tag, and each getView call rebinds the reused row.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ServerInfo;

import java.util.List;

public class ChangeServerAdapter extends ArrayAdapter<ServerInfo> {

    public LayoutInflater inflater;

    public ChangeServerAdapter(Context context, int resource, List<ServerInfo> objects) {
        super(context, resource, objects);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row exists, so a new row is inflated and its holder
        // is stored as the tag for later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_change_server, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServerInfo serverInfo = getItem(position);
        ServerInfo curServerInfo = StudentApplication.getServerInfo();
        holder.tvItemChangeServerName.setText(serverInfo.getServerName());
        // StringUtils.equals treats two null names as equal. Both background branches are set
        // because a recycled row may still carry the highlight it had for another server.
        if (StringUtils.equals(curServerInfo.getServerName(), serverInfo.getServerName()))
            holder.tvItemChangeServerName.setBackgroundColor(Color.parseColor("#cc73e1"));
        else holder.tvItemChangeServerName.setBackgroundColor(Color.WHITE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_change_server_name)
        public TextView tvItemChangeServerName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
