/*
 * Fills one recycler row from a TeachingMaterialBean: title, knowledge text, course-type label,
 * cover, completion grade, an in-progress marker and up to three medal images. setData does all
 * the per-bind work. It calls updateShowFree, which stores a free-trial flag on the bean, and
 * setMedalImage, which maps a medal's id and level to a bundled drawable. gradeText and
 * inProgressIcon are hidden first and then re-shown, because one holder is reused for many rows.
 * The bottom divider is decided last, from the visibility the earlier steps left on the grade,
 * medal area and in-progress icon.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.MedalBean;
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.MedalActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.log.CrashReporter;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.StudentIdentityChecker;
import app.config.CourseFinishedManager;
import app.config.CourseUpdateManager;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeachingMaterialItemHolder extends BaseViewHolder<TeachingMaterialBean> {
    /**
     * Used to resolve strings, colors and drawables and to start CourseCheckActivity and
     * MedalActivity, so it must be able to launch activities.
     */
    public Context context;
    public SimpleDraweeView coverImage, medalLeftImage, medalCenterImage, medalRightImage;
    public TextView nameText, infoText, knowledgeText, medalLookText, gradeText, newBadge;
    public ImageView inProgressIcon, microIcon;
    public RelativeLayout medalLayout;
    public View separatorLine, bottomDivider;

    /**
     * Inflates item_teaching_material_new_item through the superclass, then looks up every child
     * view once so each bind only updates existing views.
     */
    public TeachingMaterialItemHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_teaching_material_new_item);
        this.context = context;
        coverImage = $(R.id.sm_cover_image);
        knowledgeText = $(R.id.tv_zsd_content);
        nameText = $(R.id.tv_title);
        infoText = $(R.id.tv_short_info);
        medalLeftImage = $(R.id.iv_medal_left);
        medalCenterImage = $(R.id.iv_medal_center);
        medalRightImage = $(R.id.iv_medal_right);
        inProgressIcon = $(R.id.iv_in_progress);
        medalLookText = $(R.id.tv_medal_look);
        gradeText = $(R.id.tv_course_cate_grade);
        medalLayout = $(R.id.rl_medal_layout);
        newBadge = $(R.id.tv_new);
        bottomDivider = $(R.id.bottom_divider);
        separatorLine = $(R.id.line);
        microIcon = $(R.id.iv_micro);
    }

    /**
     * Builds a CourseInfo and a CourseCheck for the same course id, serializes each to JSON with
     * GsonU under "INFO" and "CHECK", and adds three fixed practice flags before launching
     * CourseCheckActivity.
     */
    private void goToPractice(TeachingMaterialBean course) {
        EventTracker.reportDebug("自主学习 UNIT点击封面去练习按钮");
        Intent intent = new Intent(context, CourseCheckActivity.class);
        Bundle bundle = new Bundle();
        CourseInfo courseInfo = new CourseInfo();
        // The type is computed once so both serialized objects carry the same value.
        String courseType = CourseHelper.getCourseType(course);
        String courseId = course.getId();
        courseInfo.setCourseID(courseId);
        courseInfo.setName(course.getName());
        courseInfo.setCover(course.getCover());
        courseInfo.setFrom("catalog_history");
        courseInfo.setType(courseType);
        bundle.putString("INFO", GsonU.string(courseInfo));
        CourseCheck courseCheck = new CourseCheck();
        courseCheck.setCourseID(courseId);
        courseCheck.setType(courseType);
        // The update lookup receives the partly built CourseCheck, so the id and type must be set
        // on it before this call.
        courseCheck.setIsUpdated(CourseUpdateManager.getInstance().isUpdated(courseCheck));
        bundle.putBoolean("course_go_to_practice", true);
        bundle.putBoolean("course_go_to_practice_to_connect", false);
        bundle.putBoolean("course_go_to_practice_still_no_study", true);
        bundle.putString("CHECK", GsonU.string(courseCheck));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setData(final TeachingMaterialBean course) {
        // Type 3 rows get a bottom-rounded background; every other type is set back to plain
        // white, so a reused row that last showed type 3 loses the rounded shape.
        if (course.getType() == 3) {
            itemView.setBackgroundResource(R.drawable.bg_radius_bottom_fff);
        } else {
            itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        String knowledge = course.getKnowledge();
        // An empty name is written as "" so a reused row does not keep the previous title.
        if (StringUtils.isNotEmpty(course.getName())) {
            nameText.setText(course.getName());
        } else {
            nameText.setText("");
        }

        if (StringUtils.isEmpty(knowledge)) {
            // INVISIBLE rather than GONE keeps the knowledge line's layout space when there is no
            // text.
            knowledgeText.setVisibility(View.INVISIBLE);
        } else {
            knowledgeText.setText(knowledge);
            knowledgeText.setVisibility(View.VISIBLE);
        }

        // 显示免费字样
        updateShowFree(course);

        microIcon.setVisibility(View.GONE);  //课文隐藏

        if (course.getShowLine()) {
            separatorLine.setVisibility(View.VISIBLE);
        } else {
            separatorLine.setVisibility(View.GONE);
        }
        // The label uses getCourseTypeV22, not the getCourseType value that goToPractice sends.
        infoText.setText(CourseHelper.getCourseTypeLabel(CourseHelper.getCourseTypeV22(course), false));
        String cover = CourseHelper.getPublicationUrl(course.getCover());
        if (StringUtils.isEmpty(course.getCover())) {
            coverImage.setImageURI(Uri.parse("res://com.alvodex.stu/".concat(String.valueOf(R.drawable.back_extracurricular))));
        } else {
            coverImage.setImageURI(Uri.parse(cover));
        }

        // A course counts as complete if the server marks it finished or CourseFinishedManager
        // holds a key for its id; an empty id skips the local lookup, leaving hasLocalData false.
        boolean hasLocalData = false;
        // 判断是否完成
        if (StringUtils.isNotEmpty(course.getId())) {
            hasLocalData = CourseFinishedManager.getInstance().hasKey(course.getId());
        }
        medalLookText.setText((context.getResources().getString(R.string.ckpy)));
        boolean completionFlag = course.getFinished() || hasLocalData;
        // Both are hidden before branching so that only the branch below can show them for this
        // bind.
        gradeText.setVisibility(View.GONE);
        inProgressIcon.setVisibility(View.GONE);
        if (completionFlag) {
            String completionGrade = course.getCompletion_grade();
            if (StringUtils.isNotEmpty(completionGrade)) {
                // A_PLUS is shown as a localized string and any other grade as its raw text; the
                // switch sets a background only for A_PLUS, A, B, C and D, and other values leave
                // the background unchanged.
                if (completionGrade.equals("A_PLUS")) {
                    gradeText.setText(context.getString(R.string.result_a_plus_desc));
                } else {
                    gradeText.setText(completionGrade);
                }
                gradeText.setVisibility(View.VISIBLE);
                switch (completionGrade) {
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
                }
            }
        } else {
            // For an unfinished course, the in-progress icon appears only when its id matches the
            // id saved under "current_learning_course" plus the student id; a review class with no
            // user review class always stays hidden.
            String currentCourse = PreferenceU.getInstance(CommApplication.getAppContext()).getString("current_learning_course" + StudentApplication.getStudentId(), null);
            if (course.getReview_class() && (course.getUser_review_class() == null)) {
                inProgressIcon.setVisibility(View.GONE);
            } else {
                if (StringUtils.equals(course.getId(), currentCourse)) inProgressIcon.setVisibility(View.VISIBLE);
            }
        }

        // With medal data, the look text opens the medal page and the medal area is filled;
        // without it, the medal area, badge and look text are hidden.
        if (course.getMedal() != null) {
            medalLookText.setVisibility(View.VISIBLE);
            // Only the first click in each 500 ms window is handled. The handler passes the work
            // order id to MedalActivity as a string, sets comment_deal_flag on the bean so later
            // binds hide the badge, and hides the badge now; errors go to CrashReporter.
            RxView.clicks(medalLookText).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
                String workOrderId = "" + course.getMedal().getWork_order_id();
                Intent intent = new Intent(context, MedalActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("workOrderId", workOrderId);
                intent.putExtras(bundle);
                context.startActivity(intent);
                course.getMedal().setComment_deal_flag(true);
                newBadge.setVisibility(View.GONE);
            }, CrashReporter::reportException);
            // The "new" badge stays visible until the medal's comment flag has been set, either by
            // the server data or by the click above.
            if (course.getMedal().isComment_deal_flag()) {
                newBadge.setVisibility(View.GONE);
            } else {

                newBadge.setVisibility(View.VISIBLE);
            }
            medalLayout.setVisibility(View.VISIBLE);
            List<MedalBean.MedalsRecord> medals = course.getMedal().getMedalsRecord();
            // Only the first three records are used; for example, five records become subList(0,
            // 3) and size becomes 3, so the switch below only ever sees 0 to 3.
            int size = medals.size();
            if (size > 3) {  // 大于三个只展示3个
                medals = medals.subList(0, 3);
                size = medals.size();
            }
            // With three medals the center slot is raised to the front. A record with id 0 takes
            // the center, checked in list order; otherwise the first of the first two with level 1
            // takes it; otherwise the third does. Example: ids [2, 0, 4] gives left = first,
            // center = second, right = third.
            switch (size) {
                case 3:   // 三个勋章显示
                    medalLeftImage.setVisibility(View.VISIBLE);
                    medalCenterImage.setVisibility(View.VISIBLE);
                    medalRightImage.setVisibility(View.VISIBLE);
                    medalCenterImage.bringToFront();
                    MedalBean.MedalsRecord medalsRecord1 = medals.get(0);
                    MedalBean.MedalsRecord medalsRecord2 = medals.get(1);
                    MedalBean.MedalsRecord medalsRecord3 = medals.get(2);
                    if (medalsRecord1.getId() == 0) {
                        setMedalImage(medalCenterImage, medalsRecord1);
                        setMedalImage(medalLeftImage, medalsRecord2);
                        setMedalImage(medalRightImage, medalsRecord3);
                    } else if (medalsRecord2.getId() == 0) {
                        setMedalImage(medalLeftImage, medalsRecord1);
                        setMedalImage(medalCenterImage, medalsRecord2);
                        setMedalImage(medalRightImage, medalsRecord3);
                    } else if (medalsRecord3.getId() == 0) {
                        setMedalImage(medalLeftImage, medalsRecord1);
                        // When the third record has id 0, the second record moves to the right
                        // slot so that the third can sit in the center.
                        setMedalImage(medalRightImage, medalsRecord2);
                        setMedalImage(medalCenterImage, medalsRecord3);
                    } else if (medalsRecord1.getLevel() == 1) {
                        setMedalImage(medalCenterImage, medalsRecord1);
                        setMedalImage(medalLeftImage, medalsRecord2);
                        setMedalImage(medalRightImage, medalsRecord3);
                    } else if (medalsRecord2.getLevel() == 1) {
                        setMedalImage(medalLeftImage, medalsRecord1);
                        setMedalImage(medalCenterImage, medalsRecord2);
                        setMedalImage(medalRightImage, medalsRecord3);
                    } else {
                        setMedalImage(medalLeftImage, medalsRecord1);
                        setMedalImage(medalRightImage, medalsRecord2);
                        setMedalImage(medalCenterImage, medalsRecord3);
                    }
                    break;
                // With two medals the left slot is raised to the front and gets the record with id
                // 0, or else the first record if its level is 1, or else the second. Example:
                // non-zero ids with levels [2, 1] put the second record left and the first in the
                // center.
                case 2:   //两个勋章显示
                    medalLeftImage.setVisibility(View.VISIBLE);
                    medalCenterImage.setVisibility(View.VISIBLE);
                    medalRightImage.setVisibility(View.GONE);
                    medalLeftImage.bringToFront();
                    MedalBean.MedalsRecord medalsRecordLeft = medals.get(0);
                    MedalBean.MedalsRecord medalsRecordRight = medals.get(1);
                    if (medalsRecordLeft.getId() == 0) {
                        setMedalImage(medalLeftImage, medalsRecordLeft);
                        setMedalImage(medalCenterImage, medalsRecordRight);
                    } else if (medalsRecordRight.getId() == 0) {
                        setMedalImage(medalCenterImage, medalsRecordLeft);
                        setMedalImage(medalLeftImage, medalsRecordRight);
                    } else if (medalsRecordLeft.getLevel() == 1) {
                        setMedalImage(medalLeftImage, medalsRecordLeft);
                        setMedalImage(medalCenterImage, medalsRecordRight);
                    } else {
                        setMedalImage(medalLeftImage, medalsRecordRight);
                        setMedalImage(medalCenterImage, medalsRecordLeft);
                    }
                    break;
                // A single medal always uses the left slot, whatever its id or level.
                case 1:    // 一个勋章显示
                    medalLeftImage.setVisibility(View.VISIBLE);
                    medalCenterImage.setVisibility(View.GONE);
                    medalRightImage.setVisibility(View.GONE);
                    setMedalImage(medalLeftImage, medals.get(0));
                    break;
                // An empty record list hides the same views as having no medal data at all.
                case 0:
                    medalLayout.setVisibility(View.INVISIBLE);
                    newBadge.setVisibility(View.GONE);
                    medalLookText.setVisibility(View.GONE);
                    break;
            }
        } else {
            medalLayout.setVisibility(View.INVISIBLE);
            newBadge.setVisibility(View.GONE);
            medalLookText.setVisibility(View.GONE);
            // In this branch a grade is shown only for a completed course that has a non-empty
            // completion grade.
            if (completionFlag && StringUtils.isNotEmpty(course.getCompletion_grade())) {
                gradeText.setVisibility(View.VISIBLE);
            }
        }
        // The divider appears only when at least one of the grade, medal area or in-progress icon
        // is still visible after all the steps above.
        if (gradeText.getVisibility() == View.VISIBLE || medalLayout.getVisibility() == View.VISIBLE || inProgressIcon.getVisibility() == View.VISIBLE) {
            bottomDivider.setVisibility(View.VISIBLE);
        } else {
            bottomDivider.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示免费字样
     */
    private boolean updateShowFree(TeachingMaterialBean content) {
        // The flag is true only when the course is free, the student is not an old paid member,
        // lacks the basic-knowledge flag, is a new V2 member, and isCourseAvailable returns false.
        // It is logged and stored on the bean through setShowFree; setData ignores the return
        // value.
        boolean free = content.getFree();
        boolean paidMember = StudentIdentityChecker.instance.isMemberOldPaid(null);
        boolean haveBasic = StudentIdentityChecker.instance.hasBasicKnowledgeFlag(null);
        boolean newMember = StudentIdentityChecker.instance.isMemberV2New(null);
        boolean finish = StudentIdentityChecker.instance.isCourseAvailable(content);
        boolean flag = free && !paidMember && !haveBasic && newMember && !finish;
        EventTracker.reportDebug(" isFreeCourse -> " + free + " 是否是老付费用户 -> " + paidMember + " isNewMember -> " + newMember + " haveBasicKnowledge -> " + haveBasic + " isFinish -> " + finish + "是否显示免费体验: " + flag);
        content.setShowFree(flag);
        return flag;
    }


    /**
     * Id 0 always gets the gray first-class icon. Ids 1 to 4 get the gold icon when level is 1 and
     * the silver icon otherwise. Any other id leaves the image the view already had.
     */
    private void setMedalImage(SimpleDraweeView imageView, MedalBean.MedalsRecord medal) {
        switch (medal.getId()) {
            case 0:
                imageView.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.ic_first_class_gray));  //课程页开学第一课勋章
                break;
            case 1:
                if (medal.getLevel() == 1)
                    imageView.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.ic_eagerly_study_gold));   //积极学习勋章金
                else
                    imageView.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.ic_eagerly_study_silver)); //积极学习勋章银
                break;
            case 2:
                if (medal.getLevel() == 1)
                    imageView.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.ic_efficient_learning_gold));    //高效学习勋章金
                else
                    imageView.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.ic_efficient_learning_silver));  //高效学习勋章银
                break;
            case 3:
                if (medal.getLevel() == 1)
                    imageView.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.ic_confront_difficulties_gold));   //迎难而上勋章金
                else
                    imageView.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.ic_confront_difficulties_silver));   //迎难而上勋章银
                break;
            case 4:
                if (medal.getLevel() == 1)
                    imageView.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.ic_persist_gold));   //逐日前行勋章金
                else
                    imageView.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.ic_persist_silver));   //逐日前行勋章银
                break;
        }
    }
}
