/*
 * Binds one exercise row from an ItemData: the name, up to two knowledge-point lines, a cover
 * loaded from the server host, and a grade badge. setData runs on every bind of a recycled row
 * view, so each view it touches is reset from the item alone. An international line is added under
 * the core line only when isStudyingAbroad() is true.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.StudentInfoHelper;
import app.model.IntensifyExerciseModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * Row for one IntensifyExerciseModel.ItemData: name, one or two knowledge lines, cover and completion grade.
 */
public class ExerciseItemViewHolder extends BaseViewHolder<IntensifyExerciseModel.ItemData> {
    public Context context;

    /**
     * The activity is the context for the string and drawable lookups done when a grade is shown.
     */
    public ExerciseItemViewHolder(Activity activity, ViewGroup container) {
        super(container, R.layout.intensify_exercise_item);
        this.context = activity;
    }

    public IntensifyExerciseModel exerciseData;
    public final SimpleDraweeView coverImageView;
    public final TextView gradeView;
    public final TextView nameView;
    public final TextView knowledgeView;
    public final View lineView;
    public final View paddingView;


    {
        // Instance initializers run after super() has inflated the intensify_exercise_item layout,
        // so $() finds these ids before the constructor body sets context.
        lineView = $(R.id.view_line);
        paddingView = $(R.id.view_padding);
        coverImageView = (SimpleDraweeView) $(R.id.iv_paper_icon);
        gradeView = (TextView) $(R.id.tv_grade);
        nameView = (TextView) $(R.id.tv_waitng_teacher);
        knowledgeView = (TextView) $(R.id.tv_knowledge_point);
    }


    @Override
    public void setData(IntensifyExerciseModel.ItemData data) {
        nameView.setText(data.getName());
        knowledgeView.setText("");
        // Only the first entry of each knowledge list is used. Example, studying abroad with
        // national ["A"] and international ["B"]: the core label plus A, a newline, then the
        // international label plus B. With an empty national list the international line stands
        // alone with no leading newline.
        StringBuilder stringBuilder = new StringBuilder();
        if (StudentInfoHelper.isStudyingAbroad()) {
            if (data.getNationalKnowledge() != null && data.getNationalKnowledge().size() > 0) {
                stringBuilder.append(String.valueOf("核心知识点：" + data.getNationalKnowledge().get(0)));
            }

            if (data.getInternationalKnowledge() != null && data.getInternationalKnowledge().size() > 0) {
                if (StringUtils.isNotEmpty(stringBuilder)) {
                    stringBuilder.append("\n" + String.valueOf("国际知识点：" + data.getInternationalKnowledge().get(0)));
                } else {
                    stringBuilder.append(String.valueOf("国际知识点：" + data.getInternationalKnowledge().get(0)));
                }
            }
        } else {
            if (data.getNationalKnowledge() != null && data.getNationalKnowledge().size() > 0) {
                stringBuilder.append(String.valueOf("核心知识点：" + data.getNationalKnowledge().get(0)));
            }
        }
       knowledgeView.setText(stringBuilder);
        // The cover path is appended to the server host string and loaded by the image view.
        coverImageView.setImageURI(Uri.parse(StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + data.getCover()));
        String grade = data.getCompletion_grade();
        // A null or empty grade hides the badge. A_PLUS shows the result_a_plus_desc string and
        // other codes show as they are. A code outside A_PLUS and A to D keeps the background the
        // recycled view already had.
        if (StringUtils.isNotEmpty(grade)) {
            if (grade.equals("A_PLUS"))
                gradeView.setText(context.getString(R.string.result_a_plus_desc));
            else
                gradeView.setText(grade);
            gradeView.setVisibility(View.VISIBLE);
            switch (grade) {
                case "A":
                    gradeView.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a));
                    break;
                case "A_PLUS":
                    gradeView.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a_plus));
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
    }
}
