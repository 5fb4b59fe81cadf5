/*
 * Draws a study-plan curve with stage labels on top of it. The constructors inflate
 * curve_framelayout into this frame and bind its children. setData fills the junior, senior and
 * toefl label groups from a SemesterPlan's roadmap and prints the grade names. It then hands the
 * grade stage and both grades to the embedded CurveView and shows or hides label groups for that
 * stage. CurveView computes its anchor points only while it draws, so setData ends by scheduling
 * updatePointPositions, which later reads those shared point arrays and moves the labels, the
 * current-position frame and both tips frames onto the arc.
 */
package com.alvodex.stu.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.SemesterPlan;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.StudentInfoHelper;
import app.model.UserProfile;

public class CurveLayout extends FrameLayout {

    /**
     * Each label group (toefl, senior, junior) has a number, unit and description text, filled
     * from the roadmap entry of the matching type.
     */
    public TextView toeflNum;
    public TextView toeflUnit;
    public TextView toeflDesc;

    public TextView seniorNum;
    public TextView seniorUnit;
    public TextView seniorDesc;

    public TextView juniorNum;
    public TextView juniorUnit;
    public TextView juniorDesc;

    /**
     * Containers and layouts are moved only by translation in updatePointPositions, so their
     * laid-out positions act as the origins for those offsets.
     */
    public RelativeLayout toeflContainer;
    public RelativeLayout seniorContainer;
    public RelativeLayout juniorContainer;

    public LinearLayout toeflLayout;
    public LinearLayout seniorLayout;
    public LinearLayout juniorLayout;

    /**
     * Shared with updatePointPositions, which reads its point arrays after the curve has drawn.
     */
    public CurveView curveView;

    public TextView currentText;
    public FrameLayout currentFrame;
    public TextView currentTipsText;
    public FrameLayout tipsFrame;
    public FrameLayout tipsTargetFrame;

    public TextView juniorPrediction;
    public TextView seniorPrediction;

    public SimpleDraweeView studentAvatar;

    public CurveLayout(Context context) {
        super(context);
        initViews();
    }

    public CurveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CurveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with attachToRoot true makes the inflated views children of this frame, so
     * findViewById finds them right away; every constructor calls this, so the fields are set
     * before setData runs.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.curve_framelayout, this, true);

        toeflNum = (TextView) findViewById(R.id.tv_toefl_num);
        toeflUnit = (TextView) findViewById(R.id.tv_toefl_unit);
        toeflDesc = (TextView) findViewById(R.id.tv_toefl_desc);

        seniorNum = (TextView) findViewById(R.id.tv_senior_num);
        seniorUnit = (TextView) findViewById(R.id.tv_senior_unit);
        seniorDesc = (TextView) findViewById(R.id.tv_senior_desc);

        juniorNum = (TextView) findViewById(R.id.tv_junior_num);
        juniorUnit = (TextView) findViewById(R.id.tv_junior_unit);
        juniorDesc = (TextView) findViewById(R.id.tv_junior_desc);

        currentText = (TextView) findViewById(R.id.tv_current_text);
        currentTipsText = (TextView) findViewById(R.id.tv_actual_text);

        curveView = (CurveView) findViewById(R.id.curve_view);

        toeflContainer = (RelativeLayout) findViewById(R.id.rl_toefl);
        seniorContainer = (RelativeLayout) findViewById(R.id.rl_senior);
        juniorContainer = (RelativeLayout) findViewById(R.id.rl_junior);

        toeflLayout = (LinearLayout) findViewById(R.id.ll_toefl);
        seniorLayout = (LinearLayout) findViewById(R.id.ll_senior);
        juniorLayout = (LinearLayout) findViewById(R.id.ll_junior);

        currentFrame = (FrameLayout)findViewById(R.id.fl_current);
        tipsFrame = (FrameLayout)findViewById(R.id.fl_current_text);
        tipsTargetFrame = (FrameLayout)findViewById(R.id.fl_target_text);

        juniorPrediction = (TextView)findViewById(R.id.tv_junior_yuce);
        seniorPrediction = (TextView)findViewById(R.id.tv_senior_yuce);

        studentAvatar = (SimpleDraweeView)findViewById(R.id.iv_student_avatar);
    }

    /**
     * Can be called again: label texts are overwritten, not cleared, so a type missing from the
     * roadmap keeps its previous text.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void setData(SemesterPlan plan) {

        // Entries are matched by type string; unknown types are ignored, and if a type repeats,
        // the later entry's texts win.
        for (int i = 0; i < plan.getRoadmap().size(); i++) {
            SemesterPlan.Roadmap roadmap = plan.getRoadmap().get(i);

            switch (roadmap.getType()) {
                case "junior":
                    juniorNum.setText(roadmap.getAmount());
                    juniorUnit.setText(roadmap.getUnit());
                    juniorDesc.setText(roadmap.getDescription());
                    // A null scheduled time keeps whatever prediction text was shown before.
                    if (roadmap.getScheduled_time() != null) {
                        juniorPrediction.setText(roadmap.getScheduled_time());
                    }
                    break;

                case "senior":
                    seniorNum.setText(roadmap.getAmount());
                    seniorUnit.setText(roadmap.getUnit());
                    seniorDesc.setText(roadmap.getDescription());
                    break;

                case "toefl":
                    toeflNum.setText(roadmap.getAmount());
                    toeflUnit.setText(roadmap.getUnit());
                    toeflDesc.setText(roadmap.getDescription());
                    break;

            }
        }
        // Grades arrive as strings and are parsed here and below; a null or non-numeric value
        // throws NumberFormatException and stops the rest of setData. When the actual grade is
        // above the selected one (e.g. actual 15, selected 13), both names show: "初一上" as current
        // and "初二上" as actual. Otherwise the current text is made INVISIBLE, keeping its space,
        // and only the actual level is shown.
        if (Integer.parseInt(plan.getActual_grade()) > Integer.parseInt(plan.getSelect_grade())) {
            currentText.setText("当前年级 " + getGradeName(Integer.parseInt(plan.getSelect_grade())));
            currentText.setVisibility(VISIBLE);
            currentTipsText.setText("实际水平 "+getGradeName(Integer.parseInt(plan.getActual_grade())));
        } else {
            currentTipsText.setText("实际水平 "+getGradeName(Integer.parseInt(plan.getActual_grade())));
            currentText.setVisibility(INVISIBLE);
        }


        // Pushes the stage of the actual grade and both grades into the curve, then invalidates so
        // its next draw recomputes the point arrays that updatePointPositions reads.
        curveView.setBaseLevel(getGradeStage(Integer.parseInt(plan.getActual_grade())))
                .setSelectGrade(Integer.parseInt(plan.getActual_grade()))
                .setActualGrade(Integer.parseInt(plan.getSelect_grade()))
                .invalidate();

        // Same stage the curve received. Stage 1 shows junior and senior, stages 2 and 3 only
        // senior, stage 4 only toefl, stage 5 none; e.g. actual grade 20 gives STAGE_3.
        int level = getGradeStage(Integer.parseInt(plan.getActual_grade()));

        switch (level) {
            case CurveView.STAGE_1:
                toeflContainer.setVisibility(GONE);
                toeflLayout.setVisibility(GONE);
                juniorContainer.setVisibility(VISIBLE);
                juniorLayout.setVisibility(VISIBLE);
                seniorContainer.setVisibility(VISIBLE);
                seniorLayout.setVisibility(VISIBLE);
                break;

            case CurveView.STAGE_2:
                toeflContainer.setVisibility(GONE);
                toeflLayout.setVisibility(GONE);
                juniorContainer.setVisibility(GONE);
                juniorLayout.setVisibility(GONE);
                seniorContainer.setVisibility(VISIBLE);
                seniorLayout.setVisibility(VISIBLE);
                break;

            case CurveView.STAGE_3:
                toeflContainer.setVisibility(GONE);
                toeflLayout.setVisibility(GONE);
                juniorContainer.setVisibility(GONE);
                juniorLayout.setVisibility(GONE);
                seniorContainer.setVisibility(VISIBLE);
                seniorLayout.setVisibility(VISIBLE);
                break;

            case CurveView.STAGE_4:
                toeflContainer.setVisibility(VISIBLE);
                toeflLayout.setVisibility(VISIBLE);
                juniorContainer.setVisibility(GONE);
                seniorContainer.setVisibility(GONE);
                juniorLayout.setVisibility(GONE);
                seniorLayout.setVisibility(GONE);
                break;

            case CurveView.STAGE_5:
                juniorContainer.setVisibility(GONE);
                seniorContainer.setVisibility(GONE);
                toeflContainer.setVisibility(GONE);
                juniorLayout.setVisibility(GONE);
                seniorLayout.setVisibility(GONE);
                toeflLayout.setVisibility(GONE);
                break;

        }

        // The avatar comes from the current student, not the plan; with no student or an empty
        // figure URL, the avatar keeps its previous image.
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        if(userProfile != null){
            String figureUrl = userProfile.getFigure_url();
            if(StringUtils.isNotEmpty(figureUrl)){
                studentAvatar.setImageURI(Uri.parse(figureUrl));
            }
        }

        // Requests a new layout and redraw, so the visibility changes above are laid out and the
        // curve draws again.
        requestLayout();
        invalidate();

        updatePointPositions(plan);
    }

    /**
     * The lambda runs 500 ms later on the view's handler, which gives layout and the curve's
     * onDraw time to fill the point arrays and the container sizes. If the curve has not been
     * sized yet (point1 still null), it returns and nothing retries. The captured plan's grades
     * are parsed again when the lambda runs.
     */
    private void updatePointPositions(SemesterPlan plan) {
        postDelayed(() -> {
            if(curveView == null || curveView.getPoint1() == null) {
                return;
            }


            // Above grade 24, the toefl, senior and junior groups follow point1, point2 and
            // point3. Otherwise senior takes point1, junior takes point3, and the toefl views are
            // left where they were.
            if (Integer.parseInt(plan.getActual_grade()) > 24) {
                // The toefl container is raised dip2px(30) above point1's y. The other containers
                // are raised by their own height less dip2px(5), so their lower edge, not their
                // top, follows the point.
                toeflContainer.setTranslationY(curveView.getPoint1()[1] - DensityU.dip2px(getContext(), 30));
                seniorContainer.setTranslationY(curveView.getPoint2()[1] - seniorContainer.getHeight() + DensityU.dip2px(getContext(), 5));
                juniorContainer.setTranslationY(curveView.getPoint3()[1] - juniorContainer.getHeight() + DensityU.dip2px(getContext(), 5));

                toeflLayout.setTranslationY(curveView.getPoint1()[1] - DensityU.dip2px(getContext(), 10));
                seniorLayout.setTranslationY(curveView.getPoint2()[1] - DensityU.dip2px(getContext(), 10));
                juniorLayout.setTranslationY(curveView.getPoint3()[1] - DensityU.dip2px(getContext(), 10));


                // Containers shift left by the whole layout width, while the matching layouts move
                // right of the point. For example, point x 300 px, width 1080 px and dip2px(10) =
                // 30 px give a container translationX of -810 and a layout translationX of 330.
                toeflContainer.setTranslationX(curveView.getPoint1()[0] - getWidth() - DensityU.dip2px(getContext(), 10));
                seniorContainer.setTranslationX(curveView.getPoint2()[0] - getWidth() - DensityU.dip2px(getContext(), 10));
                juniorContainer.setTranslationX(curveView.getPoint3()[0] - getWidth() - DensityU.dip2px(getContext(), 10));

                toeflLayout.setTranslationX(curveView.getPoint1()[0]+DensityU.dip2px(getContext(),10));
                seniorLayout.setTranslationX(curveView.getPoint2()[0]+DensityU.dip2px(getContext(),10));
                juniorLayout.setTranslationX(curveView.getPoint3()[0]+DensityU.dip2px(getContext(),10));
            }else {
                seniorContainer.setTranslationY(curveView.getPoint1()[1] - DensityU.dip2px(getContext(), 30));
                juniorContainer.setTranslationY(curveView.getPoint3()[1] - juniorContainer.getHeight() + DensityU.dip2px(getContext(), 5));

                seniorLayout.setTranslationY(curveView.getPoint1()[1] - DensityU.dip2px(getContext(), 10));
                juniorLayout.setTranslationY(curveView.getPoint3()[1] - DensityU.dip2px(getContext(), 10));

                seniorContainer.setTranslationX(curveView.getPoint1()[0] - getWidth() - DensityU.dip2px(getContext(), 10));
                juniorContainer.setTranslationX(curveView.getPoint3()[0] - getWidth() - DensityU.dip2px(getContext(), 10));

                seniorLayout.setTranslationX(curveView.getPoint1()[0]+DensityU.dip2px(getContext(),10));
                juniorLayout.setTranslationX(curveView.getPoint3()[0]+DensityU.dip2px(getContext(),10));
            }

            // Centres the frame on pointTarget's x and puts its bottom dip2px(8) above the point.
            // For example, target (400, 500) with a 120×60 frame and dip2px(8) taken as 8 gives a
            // translation of (340, 432).
            currentFrame.setTranslationX(curveView.getPointTarget()[0]-(currentFrame.getWidth()/2));
            currentFrame.setTranslationY(curveView.getPointTarget()[1]-(currentFrame.getHeight())-(DensityU.dip2px(getContext(),8)));

            // Both tips frames start at their point's x and sit dip2px(13) below its y; tipsFrame
            // follows pointCurrent and tipsTargetFrame follows pointTarget.
            tipsFrame.setTranslationX(curveView.getPointCurrent()[0]);
            tipsFrame.setTranslationY(curveView.getPointCurrent()[1] + (DensityU.dip2px(getContext(), 13)));

            tipsTargetFrame.setTranslationX(curveView.getPointTarget()[0]);
            tipsTargetFrame.setTranslationY(curveView.getPointTarget()[1]+ (DensityU.dip2px(getContext(), 13)));


        }, 500);
    }

    /**
     * Up to 12 (including 0 and negatives) is STAGE_1, 13–18 is STAGE_2, 19–24 is STAGE_3, exactly
     * 25 is STAGE_4, and anything above 25 is STAGE_5.
     */
    private int getGradeStage(int grade) {
        if (grade <= 12) {
            return CurveView.STAGE_1;
        } else if (grade <= 18) {
            return CurveView.STAGE_2;
        } else if (grade <= 24) {
            return CurveView.STAGE_3;
        } else if (grade == 25) {
            return CurveView.STAGE_4;
        } else {
            return CurveView.STAGE_5;
        }
    }

    /**
     * Each school year takes two numbers, odd for its first term (上) and even for its second (下);
     * e.g. 14 is "初一下". 25 and 26 have single names, and any other number yields an empty string,
     * which setData would print right after its label prefix.
     */
    public String getGradeName(int gradeNum){
        String gradeName = "";
        switch (gradeNum) {
            case 1:
                gradeName = "一年级上";
                break;
            case 2:
                gradeName = "一年级下";
                break;
            case 3:
                gradeName = "二年级上";
                break;
            case 4:
                gradeName = "二年级下";
                break;
            case 5:
                gradeName = "三年级上";
                break;
            case 6:
                gradeName = "三年级下";
                break;
            case 7:
                gradeName = "四年级上";
                break;
            case 8:
                gradeName = "四年级下";
                break;
            case 9:
                gradeName = "五年级上";
                break;
            case 10:
                gradeName = "五年级下";
                break;
            case 11:
                gradeName = "六年级上";
                break;
            case 12:
                gradeName = "六年级下";
                break;
            case 13:
                gradeName = "初一上";
                break;
            case 14:
                gradeName = "初一下";
                break;
            case 15:
                gradeName = "初二上";
                break;
            case 16:
                gradeName = "初二下";
                break;
            case 17:
                gradeName = "初三上";
                break;
            case 18:
                gradeName = "初三下";
                break;
            case 19:
                gradeName = "高一上";
                break;
            case 20:
                gradeName = "高一下";
                break;
            case 21:
                gradeName = "高二上";
                break;
            case 22:
                gradeName = "高二下";
                break;
            case 23:
                gradeName = "高三上";
                break;
            case 24:
                gradeName = "高三下";
                break;
            case 25:
                gradeName = "大学";
                break;
            case 26:
                gradeName = "托福";
                break;
        }
        return gradeName;
    }
}
