/*
 * Binds a CommentContent into the item_foreign_comment row. It shows the course title, a formatted
 * ask time, a status label taken from the comment_status array, the course cover in a
 * SimpleDraweeView, and a new-flag icon that is visible while the student read flag is 0.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CommentContent;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.CourseHelper;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ForeignCommentItem extends BaseViewHolder<CommentContent> {
    public TextView titleView = (TextView) $(R.id.tv_title);
    public TextView timeView = (TextView) $(R.id.tv_time);
    public TextView statusView = (TextView) $(R.id.tv_status);
    public ImageView newFlagView = (ImageView) $(R.id.iv_new);
    public SimpleDraweeView coverView = (SimpleDraweeView) $(R.id.img_course);

    public Context context;

    public ForeignCommentItem(Context context, ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_foreign_comment);
        this.context = context;

    }

    @Override
    public void setData(CommentContent commentContent) {
        titleView.setText(commentContent.getCourseName());
        String ask = context.getString(R.string.ask_time);
        // Keeps the first 10 characters of the ask time. StringUtils.substring returns shorter
        // strings whole and null as null, and the result fills the ask_time format string.
        String time = StringUtils.substring(commentContent.getStudentAskTime(), 0, 10);
        String askTime = String.format(ask, time);
        timeView.setText(askTime);


        String[] statusArray = context.getResources().getStringArray(R.array.comment_status);
        final int status = commentContent.getStatus();
        String content = "";
        // Statuses 100, 200 and 300 share array entry 0 in color c_f0b801, and 400, 500 and 600
        // map to entries 3, 4 and 5 in c_525252. Any other status leaves the label text empty.
        switch (status) {
            case 100:
            case 200:
            case 300:
                content = statusArray[0];
                statusView.setTextColor(context.getResources().getColor(R.color.c_f0b801));
                break;
            case 400:
                content = statusArray[3];
                statusView.setTextColor(context.getResources().getColor(R.color.c_525252));
                break;
            case 500:
                content = statusArray[4];
                statusView.setTextColor(context.getResources().getColor(R.color.c_525252));
                break;
            case 600:
                content = statusArray[5];
                statusView.setTextColor(context.getResources().getColor(R.color.c_525252));
                break;

        }
        statusView.setText(content);
        String url = CourseHelper.getPublicationUrl(commentContent.getCover());
        // An empty or null cover shows a fixed bundled resource URI. Otherwise the URL that
        // CourseHelper built from the cover is loaded.
        if (StringUtils.isEmpty(commentContent.getCover())) {
            coverView.setImageURI(Uri.parse("res://com.alvodex.stu/2131230843"));
        } else {
            coverView.setImageURI(Uri.parse(url));
        }
        // INVISIBLE, unlike GONE, keeps the icon's space, so the row layout stays the same for
        // read and unread comments.
        if (commentContent.getStudentReadFlag() == 0) {
            // 未读
            newFlagView.setVisibility(View.VISIBLE);
        } else {
            // 已读
            newFlagView.setVisibility(View.INVISIBLE);
        }
    }
}
