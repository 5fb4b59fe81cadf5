/*
 * Binds a PaperBookCourse into the item_book_word row: it loads the cover with Glide, shows the
 * book name, previews up to two course names and shows a styled count of them. The cover comes
 * from the server when the course has one and from a bundled default otherwise; that default also
 * serves as placeholder and error image.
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

public class CourseBookItem extends BaseViewHolder<PaperBookCourse> {

    public Context context;
    public ImageView coverView;
    public TextView paperNameView;
    public TextView knowledge1View;
    public TextView knowledge2View;
    public TextView courseCountView;

    public CourseBookItem(Context context, ViewGroup viewGroup) {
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
        // The remote cover URL is server host + the student_data_data string + cover path, with
        // the app token sent as the access query parameter. An empty cover loads default_cover
        // instead.
        Glide.with(context)
                .load(StringUtils.isNotEmpty(bookCover) ? StudentApplication.getServerInfo().getServerHost() + context.getString(R.string.student_data_data) + bookCover + "?access=" + StudentApplication.getToken() : R.drawable.default_cover)
                .centerCrop()
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .dontAnimate()
                .into(coverView);
        paperNameView.setText(course.getBookName());
        List courseList = course.getCourseNameList();
        if (ListU.notEmpty(courseList)) {
            knowledge1View.setText((CharSequence) courseList.get(0));
            // With exactly one course name the second line is removed from the layout (GONE). With
            // two or more it is set VISIBLE again, because a reused row may have hidden it.
            if (courseList.size() > 1) {
                knowledge2View.setVisibility(View.VISIBLE);
                knowledge2View.setText((CharSequence) courseList.get(1));
            } else {
                knowledge2View.setVisibility(View.GONE);
            }
            // The count is the size of the name list: three names give "3" in black followed by
            // "课" in #666666.
            courseCountView.setText(SpanTextFormatter.INSTANCE.spanPairColored(courseList.size()+"",Color.BLACK, true, "课", Color.parseColor("#666666"), false, 0.33f));

        } else {
            // With no course names, all three texts are cleared so a reused row shows nothing from
            // its earlier binding.
            knowledge1View.setText("");
            knowledge2View.setText("");
            courseCountView.setText("");
        }

    }
}
