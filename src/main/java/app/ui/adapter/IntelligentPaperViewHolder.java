/*
 * Binds one paper row of an intelligent course list: cover, name, first national knowledge point,
 * a submission status icon and text, a course grade badge, and a practice button. The status
 * switch runs twice with the same icon and text choices. The second pass, placed after the grade,
 * is the one that also decides the practice button. The paperType given at construction applies to
 * every row this holder binds and, together with per-paper flags, can veto the button after the
 * status has chosen it.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.IntelligentCourseList;
import com.facebook.drawee.view.SimpleDraweeView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class IntelligentPaperViewHolder extends BaseViewHolder<IntelligentCourseList.PaperData> {
    public Context context;
    public TextView paperNameView;
    public TextView totalPaperView;
    public TextView knowledgeView;
    public TextView statusTextView;
    public TextView gradeView;
    public ImageView statusIconView;
    public SimpleDraweeView coverImageView;
    public TextView practiceButton;

    /**
     * Fixed for the holder's lifetime and used in the practice-button check; the item's own type
     * is not consulted.
     */
    public String paperType;
    public PaperClickListener clickListener;

    public IntelligentPaperViewHolder(Context context, ViewGroup container, String paperType, PaperClickListener clickListener) {
        super(container, R.layout.item_intelligent_course_list);

        this.context = context;
        this.paperType = paperType;
        this.clickListener = clickListener;
        paperNameView = (TextView) $(R.id.tv_paper_name);
        totalPaperView = (TextView) $(R.id.tv_total_paper);
        knowledgeView = (TextView) $(R.id.tv_knowledge_point);
        statusIconView = (ImageView) $(R.id.iv_decorate);
        coverImageView = (SimpleDraweeView) $(R.id.iv_paper_icon);
        statusTextView = (TextView) $(R.id.tv_status);
        gradeView = (TextView) $(R.id.tv_grade);
        practiceButton = (TextView) $(R.id.tv_go_to_practice);

    }

    @Override
    public void setData(final IntelligentCourseList.PaperData paperData) {
        // 设置背景图
        if (StringUtils.isEmpty(paperData.getPaperCover())) {
            // Fixed resource URI used when the paper has no cover; otherwise the cover path is
            // appended to the server host.
            coverImageView.setImageURI(Uri.parse("res://com.alvodex.stu/2131231214"));
        } else {
            coverImageView.setImageURI(Uri.parse(StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + paperData.getPaperCover()));
        }

        // 设置课程名
        paperNameView.setText(paperData.getPaperName());

        // 设置课程知识点
        if (ListU.notEmpty(paperData.getNationalKnowledge())) {
            String knowledge = paperData.getNationalKnowledge().get(0);
            String knowledgeFormat = context.getString(R.string.text_knowledge);
            knowledgeView.setText(String.format(knowledgeFormat, knowledge));
            knowledgeView.setVisibility(View.VISIBLE);
        } else {
            knowledgeView.setVisibility(View.GONE);
        }

        // Both status views are made visible first; the NO_SUBMIT, default and empty-status paths
        // hide them again. Only PART_SUBMIT, SUPERVISING and SUPERVISING_FINISHED leave them
        // shown.
        if (StringUtils.isNotEmpty(paperData.getPaperStatus())) {
            statusIconView.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
            switch (paperData.getPaperStatus()) {
                case "NO_SUBMIT":
                    statusIconView.setVisibility(View.GONE);
                    statusTextView.setVisibility(View.GONE);
                    break;
                case "PART_SUBMIT":
                    statusIconView.setImageResource(R.drawable.img_ocr_ai_pic_error);
                    statusTextView.setText(R.string.text_submit_error);
                    break;
                case "SUPERVISING":
                    statusIconView.setImageResource(R.drawable.icon_ocr_ai_ing);
                    statusTextView.setText(R.string.text_to_indetify2);
                    break;
                case "SUPERVISING_FINISHED":
                    statusIconView.setImageResource(R.drawable.icon_ai_flag_course_finish_small);
                    statusTextView.setText(R.string.text_completed);
                    break;
                default:
                    statusIconView.setVisibility(View.GONE);
                    statusTextView.setVisibility(View.GONE);
            }
        } else {
            statusIconView.setVisibility(View.GONE);
            statusTextView.setVisibility(View.GONE);
        }

        // Hidden at the start of each bind because the holder is recycled; the second status
        // switch may show it again.
        practiceButton.setVisibility(View.GONE);
        gradeView.setVisibility(View.VISIBLE);
        String grade = paperData.getCourseGrade();
        // A null or empty grade hides the badge. A_PLUS shows the result_a_plus_desc string with
        // its own background, and A to D show the code itself. Any other code is shown as text and
        // keeps the background from the previous binding.
        if (StringUtils.isNotEmpty(grade)) {
            if (grade.equals("A_PLUS")) {
                gradeView.setText(context.getString(R.string.result_a_plus_desc));
            } else {
                gradeView.setText(grade);
            }

            gradeView.setVisibility(View.VISIBLE);
            switch (grade) {
                case "A_PLUS":
                    gradeView.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a_plus));
                    break;
                case "A":
                    gradeView.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a));
                    break;
                case "B":
                    gradeView.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_b));
                    break;
                case "C":
                    gradeView.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_c));
                    break;
                case "D":
                    gradeView.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_d));
                    break;
            }
        } else {
            gradeView.setVisibility(View.GONE);
        }


        // Same icon and text as the first switch. Here SUPERVISING and SUPERVISING_FINISHED also
        // show the practice button, while PART_SUBMIT keeps it hidden.
        if (StringUtils.isNotEmpty(paperData.getPaperStatus())) {
            statusIconView.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
            switch (paperData.getPaperStatus()) {
                case "NO_SUBMIT":
                    statusIconView.setVisibility(View.GONE);
                    statusTextView.setVisibility(View.GONE);
                    break;
                case "PART_SUBMIT":
                    statusIconView.setImageResource(R.drawable.img_ocr_ai_pic_error);
                    statusTextView.setText(R.string.text_submit_error);
                    practiceButton.setVisibility(View.GONE);
                    break;
                case "SUPERVISING":
                    statusIconView.setImageResource(R.drawable.icon_ocr_ai_ing);
                    statusTextView.setText(R.string.text_to_indetify2);
                    practiceButton.setVisibility(View.VISIBLE);
                    break;
                case "SUPERVISING_FINISHED":
                    statusIconView.setImageResource(R.drawable.icon_ai_flag_course_finish_small);
                    statusTextView.setText(R.string.text_completed);
                    practiceButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    statusIconView.setVisibility(View.GONE);
                    statusTextView.setVisibility(View.GONE);
            }
        } else {
            statusIconView.setVisibility(View.GONE);
            statusTextView.setVisibility(View.GONE);
        }


        // Applied after the status switch, so it wins. WORD and PAPER_TEXTBOOK_WORD lists, papers
        // without the notes flag, and papers where getSvHasConsume() is true never show the
        // button. Example: a SUPERVISING paper with getSvHasConsume() true ends up without it.
        if (StringUtils.equals("WORD", paperType) ||
                StringUtils.equals("PAPER_TEXTBOOK_WORD", paperType) ||
                !paperData.getFlagNotes() || paperData.getSvHasConsume()) {

            practiceButton.setVisibility(View.GONE);
        }

        // 练习按钮点击事件
        practiceButton.setOnClickListener(view -> clickListener.onPracticeClick(practiceButton, paperData));
    }


    /**
     * Receives practice clicks with the button view and the bound paper.
     */
    public interface PaperClickListener {
        void onPracticeClick(View v, IntelligentCourseList.PaperData paperData);
    }
}
