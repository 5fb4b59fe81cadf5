/*
 * Links each @BindView field of CourseOralTestResultActivity to the view with the matching id, and
 * clears those links again. Binding from the activity alone searches its window's decor view, so
 * the layout has to be set first. Each lookup uses ButterKnife's findRequired helpers, which throw
 * when the id is missing or the view has the wrong type. unbind sets every bound field back to
 * null and allows exactly one call.
 */
package com.alvodex.stu.ui.activity.oral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class CourseOralTestResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses null to detect a second call.
     */
    public CourseOralTestResultActivity target;

    @UiThread
    public CourseOralTestResultActivity_ViewBinding(CourseOralTestResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseOralTestResultActivity_ViewBinding(CourseOralTestResultActivity target, View source) {
        this.target = target;

        // The type argument checks the found view before it is assigned to the field.
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
        target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
        target.tvOralTestResultTotalScoreText = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_result_total_score_text, "field 'tvOralTestResultTotalScoreText'", TextView.class);
        // findRequiredView is used here because the field's type is plain View, so no type check
        // is needed.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.tvOralTestResultScoreRead = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_result_score_read, "field 'tvOralTestResultScoreRead'", TextView.class);
        target.tvOralTestResultScoreDialog = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_result_score_dialog, "field 'tvOralTestResultScoreDialog'", TextView.class);
        target.tvOralTestResultScoreComposition = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_result_score_composition, "field 'tvOralTestResultScoreComposition'", TextView.class);
        target.tvOralTestResultSummary = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_result_summary, "field 'tvOralTestResultSummary'", TextView.class);
        target.llOralTestResultScore = Utils.findRequiredViewAsType(source, R.id.ll_oral_test_result_score, "field 'llOralTestResultScore'", LinearLayout.class);
        target.btnOralTestResultShare = Utils.findRequiredViewAsType(source, R.id.btn_oral_test_result_share, "field 'btnOralTestResultShare'", Button.class);
        target.tvOralTestResultTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_result_total_score, "field 'tvOralTestResultTotalScore'", TextView.class);
        target.rlOralTestResultScoreRead = Utils.findRequiredViewAsType(source, R.id.rl_oral_test_result_score_read, "field 'rlOralTestResultScoreRead'", RelativeLayout.class);
        target.rlOralTestResultScoreDialog = Utils.findRequiredViewAsType(source, R.id.rl_oral_test_result_score_dialog, "field 'rlOralTestResultScoreDialog'", RelativeLayout.class);
        target.rlOralTestResultScoreComposition = Utils.findRequiredViewAsType(source, R.id.rl_oral_test_result_score_composition, "field 'rlOralTestResultScoreComposition'", RelativeLayout.class);
        // tvCommitToast must be present, since initView, shareResult and the Otto handler all
        // write to it.
        target.tvCommitToast = Utils.findRequiredViewAsType(source, R.id.tv_commit_toast, "field 'tvCommitToast'", TextView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvOralTestResultScoreMc = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_result_score_mc, "field 'tvOralTestResultScoreMc'", TextView.class);
        target.rlOralTestResultScoreMc = Utils.findRequiredViewAsType(source, R.id.rl_oral_test_result_score_mc, "field 'rlOralTestResultScoreMc'", RelativeLayout.class);
        target.tvOralTestResultScoreFb = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_result_score_fb, "field 'tvOralTestResultScoreFb'", TextView.class);
        target.rlOralTestResultScoreFb = Utils.findRequiredViewAsType(source, R.id.rl_oral_test_result_score_fb, "field 'rlOralTestResultScoreFb'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseOralTestResultActivity target = this.target;
        // A second call throws here because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call fails even if nulling the fields
        // below stops partway.
        this.target = null;

        // Each field bound in the constructor is set to null; the activity's own code then sees
        // null views, which only getOralCommitResult checks for, and only for tvCommitToast.
        target.ibHeaderBack = null;
        target.tvHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.ibHeaderRight = null;
        target.btnHeaderRight = null;
        target.tvHeaderRight = null;
        target.ivLine = null;
        target.tvOralTestResultTotalScoreText = null;
        target.viewDivider = null;
        target.tvOralTestResultScoreRead = null;
        target.tvOralTestResultScoreDialog = null;
        target.tvOralTestResultScoreComposition = null;
        target.tvOralTestResultSummary = null;
        target.llOralTestResultScore = null;
        target.btnOralTestResultShare = null;
        target.tvOralTestResultTotalScore = null;
        target.rlOralTestResultScoreRead = null;
        target.rlOralTestResultScoreDialog = null;
        target.rlOralTestResultScoreComposition = null;
        target.tvCommitToast = null;
        target.rlHeader = null;
        target.llTop = null;
        target.tvOralTestResultScoreMc = null;
        target.rlOralTestResultScoreMc = null;
        target.tvOralTestResultScoreFb = null;
        target.rlOralTestResultScoreFb = null;
    }
}
