/*
 * Shows the current student's avatar and a grade-progress chart, then pins marker views onto
 * points of the curve that MyPlanView draws. setData turns the stage number into a grade label and
 * a stage group, gives the group and progress to the chart, and asks it to redraw. The chart only
 * computes its points while drawing, so marker placement runs in a runnable posted 500 ms later,
 * which reads those points back. The chart draws with its y axis flipped, so each marker turns a
 * curve y into a top-down offset as height minus y.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.NationalReportData;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.StudentInfoHelper;
import app.model.UserProfile;

public class MyPlanLayout extends FrameLayout {

    public MyPlanView planView;
    public SimpleDraweeView avatarView;
    public RelativeLayout point1Container, point2Container;
    public FrameLayout middleContainer;
    public ImageView currentDrip, targetDrip;
    public FrameLayout currentTextContainer, targetTextContainer;
    public TextView currentText, targetText;

    public MyPlanLayout(Context context) {
        super(context);
        initViews();
    }

    public MyPlanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyPlanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this FrameLayout
     * and findViewById can find them. Every constructor calls this, so the fields are set before
     * setData can run.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.myplan_framelayout, this, true);
        planView = (MyPlanView) findViewById(R.id.myplan_view);
        avatarView = (SimpleDraweeView) findViewById(R.id.iv_student_avatar);
        point1Container = (RelativeLayout) findViewById(R.id.rl_point1);
        point2Container = (RelativeLayout) findViewById(R.id.rl_point2);
        middleContainer = (FrameLayout) findViewById(R.id.fl_middle);
        currentDrip = (ImageView) findViewById(R.id.iv_drip_current);
        targetDrip = (ImageView) findViewById(R.id.iv_drip_target);
        currentTextContainer = (FrameLayout) findViewById(R.id.fl_current_text);
        targetTextContainer = (FrameLayout) findViewById(R.id.fl_target_text);
        currentText = (TextView) findViewById(R.id.tv_current_text);
        targetText= (TextView) findViewById(R.id.tv_target_text);
    }

    /**
     * getStage() must hold a decimal integer string, or Integer.parseInt throws
     * NumberFormatException. A null mStage fails at getStage(), after the avatar step.
     */
    public void setData(NationalReportData.NationalStage mStage) {
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        if (profile != null) {
            String url = profile.getFigure_url();
            // With no profile or an empty URL, the avatar is left as it was.
            if (StringUtils.isNotEmpty(url)) {
                avatarView.setImageURI(Uri.parse(url));
            }
        }

        String stage = mStage.getStage();
        // Example: stage "15" gives the label for 15 and group 3, since 15 falls in 13 to 18.
        // Out-of-range numbers such as 0 or 30 give an empty label but still map to group 1 or
        // group 5.
        String stageText = stageToText(Integer.parseInt(stage));
        int stageGroup = stageGroup(Integer.parseInt(stage));
        targetText.setText("目标：" + stageText + "优秀");
        currentText.setText("起点 " + stageText);
        // setStage and setProgress return the chart itself so the calls chain. invalidate only
        // schedules a draw, and the curve points are filled in during that draw.
        planView.setStage(stageGroup)
                .setProgress(mStage.getProgress())
                .invalidate();
        // 延迟后按曲线上的点摆放各标记
        postDelayed(new Runnable() {
            @Override
            public void run() {
                point1Container.setVisibility(VISIBLE);
                point2Container.setVisibility(VISIBLE);
                middleContainer.setVisibility(VISIBLE);
                targetDrip.setVisibility(VISIBLE);
                currentDrip.setVisibility(VISIBLE);
                currentTextContainer.setVisibility(VISIBLE);
                targetTextContainer.setVisibility(VISIBLE);

                // Curve y values count up from the chart's bottom, so height minus y turns them
                // into a downward offset. The extra 5 dp sits the container just below the point.
                point1Container.setTranslationY(planView.getHeight() - planView.getPoint1()[1] + DensityU.dip2px(getContext(), 5f));
                point2Container.setTranslationY(planView.getHeight() - planView.getPoint2()[1] + DensityU.dip2px(getContext(), 5f));
                // point1Container is centred on the curve's end, while point2Container starts one
                // stroke width left of the three-quarter point.
                point1Container.setTranslationX(planView.getPoint1()[0] - point1Container.getWidth() / 2);
                point2Container.setTranslationX(planView.getPoint2()[0] - planView.getStrokeWidth());
                middleContainer.setTranslationX(planView.getPointMiddle()[0] - middleContainer.getWidth() / 2);
                // Subtracting the container's own height and half the stroke lifts it, so its
                // bottom edge rests on the line above the point. The drips below follow the same
                // rule.
                middleContainer.setTranslationY(planView.getHeight() - planView.getPointMiddle()[1] - middleContainer.getHeight() - planView.getStrokeWidth() / 2f);

                currentDrip.setTranslationX(planView.getPointCurrent()[0] - currentDrip.getWidth() / 2);
                currentDrip.setTranslationY(planView.getHeight() - planView.getPointCurrent()[1] - currentDrip.getHeight() - planView.getStrokeWidth() / 2f);
                targetDrip.setTranslationX(planView.getPointTarget()[0] - targetDrip.getWidth() / 2);
                targetDrip.setTranslationY(planView.getHeight() - planView.getPointTarget()[1] - targetDrip.getHeight() - planView.getStrokeWidth() / 2f);

                // Both labels hang 5 dp below their points. The current label is centred and
                // nudged 2 dp left, and the target label starts 5 dp left of the target point.
                currentTextContainer.setTranslationX(planView.getPointCurrent()[0] - currentTextContainer.getWidth() / 2 - DensityU.dip2px(getContext(), 2));
                currentTextContainer.setTranslationY(planView.getHeight() - planView.getPointCurrent()[1] + DensityU.dip2px(getContext(), 5f));
                targetTextContainer.setTranslationX(planView.getPointTarget()[0] - DensityU.dip2px(getContext(), 5));
                targetTextContainer.setTranslationY(planView.getHeight() - planView.getPointTarget()[1] + DensityU.dip2px(getContext(), 5f));

                // Every marker was made VISIBLE above, so this step only hides markers. Groups 1
                // and 2 keep the three-quarter marker. Group 5, whose target is the curve's end,
                // also removes the target label with GONE.
                switch (stageGroup) {
                    case MyPlanView.STAGE_GROUP_1:
                    case MyPlanView.STAGE_GROUP_2:
                        point2Container.setVisibility(VISIBLE);
                        break;
                    case MyPlanView.STAGE_GROUP_3:
                        point2Container.setVisibility(INVISIBLE);
                        break;
                    case MyPlanView.STAGE_GROUP_4:
                        point2Container.setVisibility(INVISIBLE);
                        break;
                    case MyPlanView.STAGE_GROUP_5:
                        point2Container.setVisibility(INVISIBLE);
                        targetTextContainer.setVisibility(GONE);
                        break;
                }

            }
        }, 500);
    }

    /**
     * Buckets a stage number into the chart's five groups: 1 or less is group 1, 2 to 12 is group
     * 2, 13 to 18 is group 3, 19 to 23 is group 4, and anything above 23 is group 5. Example: 12
     * gives group 2 and 13 gives group 3.
     */
    private int stageGroup(int stageIndex) {
        if (stageIndex <= 1) {
            return MyPlanView.STAGE_GROUP_1;
        } else if (stageIndex <= 12) {
            return MyPlanView.STAGE_GROUP_2;
        } else if (stageIndex <= 18) {
            return MyPlanView.STAGE_GROUP_3;
        } else if (stageIndex <= 23) {
            return MyPlanView.STAGE_GROUP_4;
        } else {
            return MyPlanView.STAGE_GROUP_5;
        }
    }

    /**
     * Maps stages 1 to 24 onto grade labels, two per grade (a 上 entry, then a 下 entry), from first
     * grade through the last high-school year. Any other number returns an empty string.
     */
    public String stageToText(int stage){
        String stageText = "";
        switch ((int)stage){
            case 1:stageText = "一年级上";break;
            case 2:stageText = "一年级下";break;
            case 3:stageText = "二年级上";break;
            case 4:stageText = "二年级下";break;
            case 5:stageText = "三年级上";break;
            case 6:stageText = "三年级下";break;
            case 7:stageText = "四年级上";break;
            case 8:stageText = "四年级下";break;
            case 9:stageText = "五年级上";break;
            case 10:stageText = "五年级下";break;
            case 11:stageText = "六年级上";break;
            case 12:stageText = "六年级下";break;
            case 13:stageText = "七年级上";break;
            case 14:stageText = "七年级下";break;
            case 15:stageText = "八年级上";break;
            case 16:stageText = "八年级下";break;
            case 17:stageText = "九年级上";break;
            case 18:stageText = "九年级下";break;
            case 19:stageText = "高一上";break;
            case 20:stageText = "高一下";break;
            case 21:stageText = "高二上";break;
            case 22:stageText = "高二下";break;
            case 23:stageText = "高三上";break;
            case 24:stageText = "高三下";break;
        }
        return stageText;
    }


}
