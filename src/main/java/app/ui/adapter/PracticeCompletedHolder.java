/*
 * Binds one completed-practice entry: cover image, paper name, first knowledge point, a class-type
 * label, a completion-grade badge and a video button. Taps on the video icon go to the
 * VideoClickListener given at construction, along with the item's video URL. The divider under the
 * row is hidden for the last element.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.PracticeCompletedBean;
import com.facebook.drawee.view.SimpleDraweeView;

public class PracticeCompletedHolder extends BaseViewHolder<PracticeCompletedBean> {
    public TextView paperNameText;
    public TextView totalPaperText;
    public TextView knowledgeText;
    public TextView classTypeText;
    public ImageView videoIcon;
    public SimpleDraweeView coverImage;
    public Context context;
    /**
     * Receives video taps. It is set once in the constructor and used by the click handler
     * installed on every bind.
     */
    public VideoClickListener listener;
    public View lineView;
    public TextView gradeText;

    public PracticeCompletedHolder(Context context, ViewGroup parent, VideoClickListener listener) {
        super(parent, R.layout.item_practice_completed_item);
        this.context = context;
        this.listener = listener;
        paperNameText = (TextView) $(R.id.tv_paper_name);
        totalPaperText = (TextView) $(R.id.tv_total_paper);
        knowledgeText = (TextView) $(R.id.tv_knowledge);
        classTypeText = (TextView) $(R.id.tv_class_type);
        videoIcon = (ImageView) $(R.id.iv_video_icon);
        coverImage = (SimpleDraweeView) $(com.alvodex.stu.R.id.siv_peper_cover);
        lineView = $(R.id.line);
        gradeText = (TextView) $(R.id.tv_grade);
    }

    @Override
    public void setData(final PracticeCompletedBean item) {
        if (StringUtils.isEmpty(item.getCover())) {
            coverImage.setImageURI(Uri.parse("res://com.alvodex.stu/" + R.drawable.default_cartoon));
        } else {
            coverImage.setImageURI(Uri.parse(StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + item.getCover()));
        }
        paperNameText.setText(item.getName());
        String text;
        // Only the first national knowledge point is shown, inserted into the text_knowledge
        // format string. An empty or null list hides the line.
        if (ListU.notEmpty(item.getNationalKnowledge())) {
            text = item.getNationalKnowledge().get(0);
            String knowledgeFormat = context.getString(R.string.text_knowledge);
            knowledgeText.setText(String.format(knowledgeFormat, text));
            knowledgeText.setVisibility(View.VISIBLE);
        } else {
            knowledgeText.setVisibility(View.GONE);
        }
        String clazzType = item.getClazz_type();
        // Two class types get fixed labels and colours; any other type shows the item's course
        // type in grey.
        if (StringUtils.equals(clazzType, "sv5_lp")) {
            classTypeText.setText("语言知识点课");
            classTypeText.setTextColor(Color.parseColor("#F0B800"));
        } else if (StringUtils.equals(clazzType, "sv10")) {
            classTypeText.setText("外教阅读课");
            classTypeText.setTextColor(Color.parseColor("#F46C0E"));
        } else {
            classTypeText.setTextColor(Color.parseColor("#808080"));
            classTypeText.setText(item.getCourse_type());
        }
        //设置完成情况
        gradeText.setVisibility(View.VISIBLE);
        String grade = item.getCompletion_grade();
        if (StringUtils.isNotEmpty(grade)) {
            // A_PLUS is shown with a localized description; other grades are shown as their raw
            // code.
            if (grade.equals("A_PLUS")) {
                gradeText.setText(context.getString(R.string.result_a_plus_desc));
            } else {
                gradeText.setText(grade);
            }
            gradeText.setVisibility(View.VISIBLE);
            // Grades A_PLUS and A through D each have their own badge drawable.
            switch (grade) {
                case "A_PLUS":
                    gradeText.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a_plus));
                    break;
                case "A":
                    gradeText.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a));
                    break;
                case "B":
                    gradeText.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_b));
                    break;
                case "C":
                    gradeText.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_c));
                    break;
                case "D":
                    gradeText.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_d));
                    break;
                default:
                    break;
            }
        } else {
            // A null or empty grade hides the badge.
            gradeText.setVisibility(View.GONE);
        }

        // A disabled View performs no click, so the listener below fires only for items whose
        // video is enabled. The icon image also switches to match.
        if (item.isVideo_enable()) {
            videoIcon.setEnabled(true);
            videoIcon.setImageResource(R.drawable.icon_learn_video_enabled);
        } else {
            videoIcon.setEnabled(false);
            videoIcon.setImageResource(R.drawable.icon_learn_video_disabled);
        }
        // Reinstalled on each bind so the lambda captures the current item's URL rather than one
        // from an earlier binding.
        videoIcon.setOnClickListener(view -> listener.onVideoClick(item.getVideo_url()));
        // The last element carries no divider below it.
        if (item.isLastElement()) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback the host supplies to handle a tap on an enabled video icon. It receives the item's
     * video URL.
     */
    public interface VideoClickListener {
        void onVideoClick(String url);
    }
}
