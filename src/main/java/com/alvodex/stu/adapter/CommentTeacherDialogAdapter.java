/*
 * Shows a list of CommentTagReview entries by tag name. The list starts null and is supplied later
 * through setTags, which also triggers a redraw. getView reuses row views through the holder
 * stored in each view's tag.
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
import com.alvodex.stu.model.CommentTagReview;

import java.util.List;

public class CommentTeacherDialogAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public Context context;
    public List<CommentTagReview> tags;

    public CommentTeacherDialogAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setTags(List<CommentTagReview> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // There are zero rows until setTags supplies a list, so getItem and getView are not asked
        // for rows before then.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public CommentTagReview getItem(int position) {
        return tags.get(position);
    }


    /**
     * Holds only the holder of the row bound last; each row keeps its own holder in its tag.
     */
    public ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_comment_teacher, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the tag name is shown; no click handling is attached here.
        CommentTagReview item = getItem(position);
        holder.tvItem.setText(item.getTagName());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item)
        public TextView tvItem;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
