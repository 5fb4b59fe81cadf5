/*
 * Lists past LoginRecord entries by username. Each row view keeps a Holder in its tag, so recycled
 * rows skip the view lookup.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;

import app.model.LoginRecord;

import java.util.List;

/**
 * 登陆历史
 */
public class LoginHistoryAdapter extends ArrayAdapter<LoginRecord> {

    public List<LoginRecord> items;
    public LayoutInflater inflater;

    public LoginHistoryAdapter(Context context, int resource, List<LoginRecord> objects) {
        super(context, resource, objects);
        // Holds the same list reference that the ArrayAdapter superclass receives, so getItem
        // reads the caller's list directly.
        this.items = objects;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LoginRecord getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        Holder holder;
        LoginRecord item = getItem(position);
        if (convertView == null) {
            // Inflated with a null parent, so the row's root layout attributes are not applied
            // from the list.
            view = inflater.inflate(R.layout.item_aty_login_more_list, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        // Only the username is shown, and it is rewritten on every bind, so a recycled row always
        // shows its current item.
        holder.loginTextHistory.setText(item.getUsername());
        return view;
    }

    static class Holder {

        @BindView(R.id.login_text_history)
        public TextView loginTextHistory;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
