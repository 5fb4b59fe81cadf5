/*
 * Holds the views of a knowledge row inflated from the knowledge item layout. The constructor
 * looks up the title, subtitle, history, status and cover views. setData sets nothing, so the
 * views keep the content defined in the layout.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CommentContent;
import com.facebook.drawee.view.SimpleDraweeView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class KnowledgeHolder extends BaseViewHolder<CommentContent> {
    public Context context;

    public TextView titleText;
    public TextView subtitleText;
    public TextView historyText;
    public TextView statusText;
    public SimpleDraweeView coverImage;

    public KnowledgeHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_knowledge);
        this.context = context;
        titleText = (TextView) $(R.id.tv_name);
        subtitleText = (TextView) $(R.id.tv_course_subtitle);
        historyText = (TextView) $(R.id.tv_look_history);
        statusText = (TextView) $(R.id.tv_course_name);
        coverImage = (SimpleDraweeView) $(R.id.img_cover);
    }

    @Override
    public void setData(CommentContent content) {
    }
}
