/*
 * Binds a PaperBookCourse into the same item_book_word row as the course-book rows. Here the count
 * comes from the course total and the two preview lines come from the book name list. The cover is
 * loaded with Glide from the server when present and falls back to default_cover.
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

public class PaperBookCourseItem extends BaseViewHolder<PaperBookCourse> {
    public Context context;
    public ImageView coverView;
    public TextView paperNameView;
    public TextView knowledge1View;
    public TextView knowledge2View;
    public TextView courseCountView;

    public PaperBookCourseItem(Context context, ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_book_word);
        this.context = context;
        this.coverView = (ImageView) $(R.id.img_book_cover);
        this.paperNameView = (TextView) $(R.id.tv_paper_name);
        this.knowledge1View = (TextView) $(R.id.tv_knowledge1);
        this.knowledge2View = (TextView) $(R.id.tv_knowledge2);
        courseCountView = (TextView) $(R.id.tv_course_count);
    }

    @Override
    public void setData(PaperBookCourse course) {
        String bookCover = course.getBookCover();
        // The cover URL is server host + the student_data_data string + cover path + "?access="
        // and the app token. Empty covers load default_cover.
        Glide.with(context)
                .load(StringUtils.isNotEmpty(bookCover) ? StudentApplication.getServerInfo().getServerHost() + context.getString(R.string.student_data_data) + bookCover + "?access=" + StudentApplication.getToken() : R.drawable.default_cover)
                .centerCrop()
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .dontAnimate()
                .into(coverView);
        paperNameView.setText(course.getBookName());
        // The count uses getCourseTotal, so a total of 12 shows "12" in black and then "课" in
        // #666666, however many names the list holds.
        courseCountView.setText(SpanTextFormatter.INSTANCE.spanPairColored(course.getCourseTotal() + "", Color.BLACK, true, "课", Color.parseColor("#666666"), false, 0.33f));
        List<String> courseList = course.getBookNameList();
        if (ListU.notEmpty(courseList)) {
            knowledge1View.setText(courseList.get(0));
            // One name hides the second line. Two or more names set it VISIBLE again for rows
            // whose earlier binding hid it.
            if (courseList.size() > 1) {
                knowledge2View.setVisibility(View.VISIBLE);
                knowledge2View.setText(courseList.get(1));
            } else {
                knowledge2View.setVisibility(View.GONE);
            }

        } else {
            knowledge1View.setText("");
            knowledge2View.setText("");
            // An empty name list also clears the count set above, so the total appears only when
            // at least one name exists.
            courseCountView.setText("");
        }

    }
}
