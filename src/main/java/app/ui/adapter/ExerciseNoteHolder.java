/*
 * Binds one intensified-exercise item to a list row. The constructor looks up the child views
 * once, and setData fills them for each item it receives. setData shows the correct rate only when
 * it is at most 1. It builds a knowledge-point caption whose lines depend on whether the student
 * is studying abroad, loads the cover from the server host, and shows the grade and listen labels
 * only when a completion grade is present.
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

import app.util.PriceFormatter;
import app.util.StudentInfoHelper;
import app.model.IntensifyExerciseModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ExerciseNoteHolder extends BaseViewHolder<IntensifyExerciseModel.ItemData> {
    /**
     * Kept so setData can resolve the A_PLUS grade string; it is set from the Activity passed to
     * the constructor.
     */
    public Context context;

    public final TextView gradeText;
    public final TextView listenText;
    public final TextView rateNumText;
    public final TextView rateText;
    public final TextView nameText;
    public final TextView knowledgePointText;
    public final View lineView;
    public final View paddingView;

    public final SimpleDraweeView coverImage;

    public IntensifyExerciseModel paperModel;

    public ExerciseNoteHolder(Activity context, ViewGroup parent) {
        super(parent, R.layout.intensify_exercise_note_item);
        this.context = context;
        // $ finds each child view by id inside the inflated row; doing the lookups once here lets
        // every later setData call reuse them.
        lineView = $(R.id.view_line);
        paddingView = $(R.id.view_padding);
        gradeText = (TextView) $(R.id.tv_grade);
        listenText = (TextView) $(R.id.tv_listen);
        rateText = (TextView) $(R.id.tv_rate);
        rateNumText = (TextView) $(R.id.tv_rate_num);
        nameText = (TextView) $(R.id.tv_name);
        knowledgePointText = (TextView) $(R.id.tv_knowledge_point);
        coverImage = (SimpleDraweeView) $(R.id.img_cover);
    }

    @Override
    public void setData(IntensifyExerciseModel.ItemData dataBean) {
        // Any rate above 1 hides both rate views. A rate of 1 or less is formatted by
        // PriceFormatter.formatRate, and the "%s%%" pattern appends a literal percent sign.
        if (dataBean.getPaperCorrectRate() > 1){
            rateText.setVisibility(View.GONE);
            rateNumText.setVisibility(View.GONE);
        } else {
            rateText.setVisibility(View.VISIBLE);
            rateNumText.setVisibility(View.VISIBLE);
            rateNumText.setText(String.format("%s%%", PriceFormatter.formatRate(dataBean.getPaperCorrectRate())));
        }
        nameText.setText(dataBean.getName());
        knowledgePointText.setText("");
        StringBuilder knowledgePointBuilder = new StringBuilder();
        // Only index 0 of each knowledge list is used, and a null or empty list adds nothing, so
        // the caption can end up empty. When studying abroad, the core point comes first and the
        // international point second; otherwise only the core point is shown.
        if (StudentInfoHelper.isStudyingAbroad()) {
            if (dataBean.getNationalKnowledge() != null && dataBean.getNationalKnowledge().size() > 0) {
                knowledgePointBuilder.append("核心知识点：" + dataBean.getNationalKnowledge().get(0));
            }
            if (dataBean.getInternationalKnowledge() != null && dataBean.getInternationalKnowledge().size() > 0) {
                // isNotEmpty on the builder tells whether the core line was already written, so
                // the international line gets a leading newline only in that case.
                if (StringUtils.isNotEmpty(knowledgePointBuilder)) {
                    knowledgePointBuilder.append("\n" + "国际知识点：" + dataBean.getInternationalKnowledge().get(0));
                } else {
                    knowledgePointBuilder.append("国际知识点：" + dataBean.getInternationalKnowledge().get(0));
                }
            }
        } else {
            if (dataBean.getNationalKnowledge() != null && dataBean.getNationalKnowledge().size() > 0) {
                knowledgePointBuilder.append("核心知识点：" + dataBean.getNationalKnowledge().get(0));
            }
        }
        knowledgePointText.setText(knowledgePointBuilder);
        // The cover URI is the server host followed by a fixed data path and the item's cover
        // name.
        coverImage.setImageURI(
                Uri.parse(StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + dataBean.getCover()));
        String result = dataBean.getCompletion_grade();
        // A_PLUS is shown through a string resource, and any other non-empty grade is shown as is.
        // The listen label always follows the grade's visibility.
        if (StringUtils.isNotEmpty(result)) {
            // A_PLUS / A / B / C / D
            if (result.equals("A_PLUS")) {
                gradeText.setText(context.getString(R.string.result_a_plus_desc));
            } else {
                gradeText.setText(result);
            }
            gradeText.setVisibility(View.VISIBLE);
            listenText.setVisibility(View.VISIBLE);
        } else {
            gradeText.setVisibility(View.GONE);
            listenText.setVisibility(View.GONE);
        }
    }
}
