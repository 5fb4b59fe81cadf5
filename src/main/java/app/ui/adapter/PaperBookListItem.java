/*
 * Binds a PaperBookCourse into the item_book_list row: a Glide-loaded cover, the book name, up to
 * two paper names from the paper name list, and a styled count equal to the size of that list. The
 * view IDs are the knowledge and course-count IDs, here filled with paper data.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.PaperBookCourse;

import com.bumptech.glide.Glide;
import app.util.SpanTextFormatter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class PaperBookListItem extends BaseViewHolder<PaperBookCourse> {

    public Context context;
    public ImageView coverView;
    public TextView bookNameView;
    public TextView paper1View;
    public TextView paper2View;
    public TextView paperCountView;

    public PaperBookListItem(Context context, ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_book_list);
        this.context = context;
        this.coverView = (ImageView) $(R.id.img_book_cover);
        this.bookNameView = (TextView) $(R.id.tv_paper_name);
        this.paper1View = (TextView) $(R.id.tv_knowledge1);
        this.paper2View = (TextView) $(R.id.tv_knowledge2);
        paperCountView = (TextView) $(R.id.tv_course_count);
    }

    @Override
    public void setData(PaperBookCourse course) {
        String bookCover = course.getBookCover();
        // Empty covers load the bundled default_cover. Otherwise the server host, the
        // student_data_data string, the cover path and the access token form the URL.
        Glide.with(context)
                .load(StringUtils.isNotEmpty(bookCover) ? StudentApplication.getServerInfo().getServerHost() + context.getString(R.string.student_data_data) + bookCover + "?access=" + StudentApplication.getToken() : R.drawable.default_cover)
                .centerCrop()
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .dontAnimate()
                .into(coverView);
        bookNameView.setText(course.getBookName());
        List courseList = course.getPaperNameList();
        if (ListU.notEmpty(courseList)) {
            paper1View.setText((CharSequence) courseList.get(0));
            // The second paper line is shown only when a second name exists and is GONE otherwise.
            if (courseList.size() > 1) {
                paper2View.setVisibility(View.VISIBLE);
                paper2View.setText((CharSequence) courseList.get(1));
            } else {
                paper2View.setVisibility(View.GONE);
            }
            // The count equals the number of paper names, so five names give "5" followed by "课".
            paperCountView.setText(SpanTextFormatter.INSTANCE.spanPairColored(courseList.size()+"",Color.BLACK, true, "课", Color.parseColor("#666666"), false, 0.33f));

        } else {
            // With no paper names, all three texts are cleared.
            paper1View.setText("");
            paper2View.setText("");
            paperCountView.setText("");
        }

    }
}
