/*
 * Binds an IntelligentPaperCourse into the item_book_paper_list row: a Glide-loaded cover, the
 * paper name, the first national knowledge point with a prefix, and a grade badge for finished
 * papers that have a mark. The badge's text and background both come from the mark string.
 * Unfinished papers, or papers with an empty mark, hide both the badge and its container.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.IntelligentPaperCourse;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class IntelligentPaperItem extends BaseViewHolder<IntelligentPaperCourse> {
    public Context context;
    public ImageView coverView;
    public View markContainerView;
    public TextView markView;
    public TextView paperNameView;
    public TextView knowledgeView;

    public IntelligentPaperItem(Context context, ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_book_paper_list);
        this.context = context;
        this.coverView = (ImageView) $(R.id.img_book_cover);
        this.markContainerView = $(R.id.ly_mark_container);
        this.markView = (TextView) $(R.id.tv_mark);
        this.paperNameView = (TextView) $(R.id.tvCourseTitle);
        this.knowledgeView = (TextView) $(R.id.tvKnowledge);
    }

    @Override
    public void setData(IntelligentPaperCourse course) {
        String cover = course.getCover();

        // Uses the same URL scheme as the other cover rows: server host + the student_data_data
        // string + cover + access token. With no cover, course_default_no_course is loaded
        // directly and also serves as placeholder and error image.
        Glide.with(context)
                .load(StringUtils.isNotEmpty(cover) ? StudentApplication.getServerInfo().getServerHost() + context.getString(R.string
                .student_data_data) + cover + "?access=" + StudentApplication.getToken() : R.drawable.course_default_no_course)
                .centerCrop()
                .error(R.drawable.course_default_no_course)
                .placeholder(R.drawable.course_default_no_course)
                .dontAnimate()
                .into(coverView);

        paperNameView.setText(course.getPaperName());
        List knowledges = course.getNationalKnowledge();
        // Only the first knowledge entry is shown, prefixed by the main_knowledge string. An empty
        // list clears the text.
        if (ListU.notEmpty(knowledges)) {
            knowledgeView.setText(context.getString(R.string.main_knowledge) + (String) knowledges.get(0));
        } else {
            knowledgeView.setText("");
        }

        if (course.getFinished()) {
            String mark = course.getMark();
            if (StringUtils.isNotEmpty(mark)) {
                markContainerView.setVisibility(View.VISIBLE);
                // A_PLUS is the one mark whose text comes from a string resource. Any other mark,
                // such as "B", is displayed as received.
                if (mark.equals("A_PLUS")) {
                    markView.setText(context.getString(R.string.result_a_plus_desc));
                } else {
                    markView.setText(mark);
                }
                markView.setVisibility(View.VISIBLE);
                // Picks the badge drawable for A_PLUS and for A to D. A mark outside these keeps
                // whatever background the view already had.
                switch (mark) {
                    case "A_PLUS":
                        markView.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a_plus));
                        break;
                    case "A":
                        markView.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a));
                        break;
                    case "B":
                        markView.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_b));
                        break;
                    case "C":
                        markView.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_c));
                        break;
                    case "D":
                        markView.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_d));
                        break;

                }
            } else {
                // A finished paper with no mark hides the badge area, the same as an unfinished
                // one.
                markContainerView.setVisibility(View.GONE);
                markView.setVisibility(View.GONE);
            }

        } else {
            // Hiding both the container and the badge also clears the badge from rows reused from
            // a finished paper.
            markContainerView.setVisibility(View.GONE);
            markView.setVisibility(View.GONE);
        }

    }
}
