package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.CommentContent;

import app.ui.adapter.ForeignCommentItem;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

/**
 * Every view type gets a ForeignCommentItem built with the context passed at construction.
 */
public class CommentAdapter extends m_2<CommentContent> {
    public Context context;

    public CommentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public a_2 c(ViewGroup parent, int viewType) {
        return new ForeignCommentItem(context, parent);
    }
}
