/*
 * RecyclerArrayAdapter for CommentContent items that builds a ForeignCommentItem holder for every
 * row. It passes the holder the context kept from construction.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.CommentContent;

import app.ui.adapter.ForeignCommentItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CommentAdapter extends RecyclerArrayAdapter<CommentContent> {
    public Context context;

    public CommentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row in this list uses the same holder class.
        return new ForeignCommentItem(context, parent);
    }
}
