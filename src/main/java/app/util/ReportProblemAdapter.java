/*
 * Adapter that turns a list of report-problem entries into tag views for a TagFlowLayout, one
 * TextView per entry showing its description.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ReviewClassReportProblem;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.flowlayout.TagFlowLayout;

import app.flowlayout.TagFlowAdapter;
import app.flowlayout.TagFlowHolder;

import java.util.List;

public class ReportProblemAdapter extends TagFlowAdapter<ReviewClassReportProblem.Problems> {
    public final ReportProblemDialog dialog;
    public final BaseActivity activity;
    public final TagFlowLayout layout;

    /**
     * The raw list goes to TagFlowAdapter, which serves the items passed to getView; the dialog
     * reference is only stored.
     */
    public ReportProblemAdapter(ReportProblemDialog dialog, List list, BaseActivity activity, TagFlowLayout layout) {
        super(list);
        this.dialog = dialog;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public View getView(TagFlowHolder parent, int position, ReviewClassReportProblem.Problems problems) {
        // Inflating with the flow layout as parent but without attaching gives the tag that
        // layout's params, and the adapter returns it still unattached.
        TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.report_problem_text_item, layout, false);
        view.setText(problems.getDesc());
        return view;
    }
}
