/*
 * Adapts a list of Achievements into AdapterView rows, showing each entry's word and phrase in two
 * text views. getView reuses recycled rows and keeps the Butter Knife-bound holder in each row's
 * tag, so view lookups run only when a row is first inflated.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Achievements;

import java.util.List;

public class AchievementsAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * Reassigned on every getView call to the holder of the row being filled; it does not belong
     * to any single row.
     */
    public ViewHolder holder;
    public List<Achievements> achievements;
    public Context context;

    public AchievementsAdapter(Context context, List<Achievements> achievements) {
        this.context = context;
        // Stored by reference, so later changes the caller makes to the list show up once the
        // AdapterView reloads.
        this.achievements = achievements;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return achievements.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated without a parent and gets its holder as tag; a recycled row
        // already carries its holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_achievement_cell, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Achievements item = getItem(position);

        holder.tvStudentlearningPhrase.setText(item.getPhrase());
        holder.tvStudentlearningWords.setText(item.getWord());

        return convertView;
    }

    @Override
    public Achievements getItem(int position) {
        return achievements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entry when the list changes.
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.tv_studentlearning_words)
        public TextView tvStudentlearningWords;
        @BindView(R.id.tv_studentlearning_phrase)
        public TextView tvStudentlearningPhrase;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
