/*
 * Binds one teaching-material list row from a TeachingMaterialBean. Paper rows take their title,
 * cover, submit status and knowledge line from the paper fields. Other rows use the course name,
 * and the mode string given to the constructor turns the title into a colored knowledge span when
 * it equals KNOWLEDGE. Finished state comes from the bean flag or from CourseFinishedManager. The
 * current course id is read from preferences keyed by student id. Medal records are capped at
 * three, ordered into left, center and right views, and drawn by setMedalImage, which maps a
 * record's id and level to a bundled drawable.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.MedalBean;
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean;
import com.alvodex.stu.ui.activity.MedalActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.config.CourseFinishedManager;
import app.log.CrashReporter;
import app.util.CourseIntroRepository;
import app.util.Logger;
import app.util.SpanTextFormatter;
import app.util.StudentIdentityChecker;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeachingMaterialViewHolder extends BaseViewHolder<TeachingMaterialBean> {

    public Context context;

    public SimpleDraweeView coverView;
    public TextView knowledgeText;
    public TextView titleText;
    public ImageView reviewIcon;
    public TextView typeText;
    public SimpleDraweeView medalLeftView;
    public SimpleDraweeView medalCenterView;
    public SimpleDraweeView medalRightView;
    public ImageView statusIcon;
    public TextView statusText;
    public TextView gradeText;
    /**
     * Its visibility, together with gradeText and reviewIcon, decides at the end of setData
     * whether the bottom divider shows.
     */
    public RelativeLayout medalContainer;
    public TextView lookMedalText;
    public TextView newTag;
    public View bottomDivider;
    public View divider;
    public ImageView microIcon;

    /**
     * Row mode taken from the constructor. setData only checks whether it equals KNOWLEDGE, and
     * that check changes only how non-paper rows lay out title and second line.
     */
    public String mode;

    /**
     * Looks up each child view once from the inflated layout through BaseViewHolder's $ helper, so
     * setData only works with the cached fields.
     */
    public TeachingMaterialViewHolder(Context context, ViewGroup parent, String teachingMode) {
        super(parent, R.layout.item_teaching_material_unit_new_item);
        mode = teachingMode;
        coverView = (SimpleDraweeView) $(R.id.iv_cover);
        knowledgeText = (TextView) $(R.id.tv_zsd_content);
        titleText = (TextView) $(R.id.tv_unit_title);
        typeText = (TextView) $(R.id.tv_text_book_type);
        medalLeftView = (SimpleDraweeView) $(R.id.iv_medal_left);
        medalCenterView = (SimpleDraweeView) $(R.id.iv_medal_center);
        medalRightView = (SimpleDraweeView) $(R.id.iv_medal_right);
        reviewIcon = (ImageView) $(R.id.iv_review_status);
        lookMedalText = (TextView) $(R.id.tv_medal_look);
        gradeText = (TextView) $(R.id.tv_study_grade);
        medalContainer = (RelativeLayout) $(R.id.rl_medal_container);
        newTag = (TextView) $(R.id.tv_new);
        bottomDivider = $(R.id.view_divider);
        divider = $(R.id.line);
        microIcon = (ImageView) $(R.id.iv_micro);
        statusIcon = (ImageView) $(R.id.iv_status);
        statusText = (TextView) $(R.id.tv_status);
        this.context = context;
    }

    /**
     * Fills the row in fixed stages: title, cover and status, then the type label, then finished
     * state with grade or review icon, then medals, and last the divider. The order matters: the
     * medal stage may re-show gradeText, and the divider reads the final visibilities of
     * gradeText, medalContainer and reviewIcon.
     */
    @Override
    public void setData(TeachingMaterialBean course) {
        boolean isPaper = course.is_paper();
        String knowledge = course.getKnowledge();
        if (isPaper) {
            if (StringUtils.isNotEmpty(course.getPaperName())) {
                titleText.setText(course.getPaperName());
            }
            String imgUrl = CourseIntroRepository.getPublicationUrl(course.getPaperCover());
            if (StringUtils.isEmpty(course.getPaperCover())) {
                coverView.setImageURI(Uri.parse("res://com.alvodex.stu/" + R.drawable.course_default_icon));
            } else {
                coverView.setImageURI(Uri.parse(imgUrl));
            }
            // Icon and text are made visible first, so the recognised statuses only need to set
            // image and text. NO_SUBMIT, any unrecognised status and a missing status all leave
            // both hidden. Example: SUPERVISING shows the in-progress icon with its string.
            if (StringUtils.isNotEmpty(course.getPaperStatus())) {
                statusIcon.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                String status = course.getPaperStatus();
                switch (status) {
                    case "NO_SUBMIT":
                        statusIcon.setVisibility(View.GONE);
                        statusText.setVisibility(View.GONE);
                        break;
                    case "PART_SUBMIT":
                        statusIcon.setImageResource(R.drawable.img_ocr_ai_pic_error);
                        statusText.setText(R.string.text_submit_error);
                        break;
                    case "SUPERVISING":
                        statusIcon.setImageResource(R.drawable.icon_ocr_ai_ing);
                        statusText.setText(R.string.text_to_indetify2);
                        break;
                    case "SUPERVISING_FINISHED":
                        statusIcon.setImageResource(R.drawable.icon_ai_flag_course_finish_small);
                        statusText.setText(R.string.text_completed);
                        break;
                    default:
                        statusIcon.setVisibility(View.GONE);
                        statusText.setVisibility(View.GONE);
                }
            } else {
                statusIcon.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
            }
            // INVISIBLE rather than GONE keeps the knowledge line's layout space when there is no
            // knowledge to show.
            if (StringUtils.isEmpty(knowledge)) {
                knowledgeText.setVisibility(View.INVISIBLE);
            } else {
                knowledgeText.setText("核心知识点：" + knowledge);
                knowledgeText.setVisibility(View.VISIBLE);
            }
        } else {
            // The submit status applies only to paper rows, so course rows always hide its icon
            // and text.
            statusIcon.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(course.getName())) {
                // In KNOWLEDGE mode the title becomes a two-part span: the label colored #F46C0E
                // followed by the knowledge colored #000000. The second line then shows the course
                // name. Other modes put the name in the title and the knowledge on the second
                // line.
                if (StringUtils.equals(mode, "KNOWLEDGE")) {
                    CharSequence title = SpanTextFormatter.INSTANCE.spanPairColored("知识点 ", Color.parseColor("#F46C0E"), true, knowledge, Color.parseColor("#000000"), false, 1f);
                    titleText.setText(title);
                    knowledgeText.setText("课程名：" + course.getName());
                } else {
                    titleText.setText(course.getName());
                    titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
                    if (StringUtils.isEmpty(knowledge)) {
                        knowledgeText.setVisibility(View.INVISIBLE);
                    } else {
                        knowledgeText.setText("核心知识点：" + knowledge);
                        knowledgeText.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Writes the free-trial decision onto the bean through setShowFree before the rest of
            // the row is bound.
            updateFreeCourseFlag(course);
            // Course rows hide the micro icon, while paper rows leave it as it was.
            microIcon.setVisibility(View.GONE);
            String imgUrl = CourseIntroRepository.getPublicationUrl(course.getCover());
            if (StringUtils.isEmpty(course.getCover())) {
                coverView.setImageURI(Uri.parse("res://com.alvodex.stu/" + R.drawable.course_default_icon));
            } else {
                coverView.setImageURI(Uri.parse(imgUrl));
            }
        }

        // SPEAKING, SPEAKING_TEST and PAPER_TEXTBOOK_TEST share one fixed quiz label. Every other
        // type gets its label from getCourseTypeLabel. getCourseTypeV22 is called up to four times
        // per bind.
        if (StringUtils.equals(CourseIntroRepository.getCourseTypeV22(course), "SPEAKING") || StringUtils.equals(CourseIntroRepository.getCourseTypeV22(course), "SPEAKING_TEST") || StringUtils.equals(CourseIntroRepository.getCourseTypeV22(course), "PAPER_TEXTBOOK_TEST")) {
            typeText.setText("类型 同步测验");
        } else {
            typeText.setText(CourseIntroRepository.getCourseTypeLabel(CourseIntroRepository.getCourseTypeV22(course), false));
        }

        // A course counts as finished if the bean says so or if its id is recorded in
        // CourseFinishedManager. A null or empty id skips the lookup, so only the bean flag
        // decides.
        boolean isFinished = false;
        if (StringUtils.isNotEmpty(course.getId()))
            isFinished = CourseFinishedManager.getInstance().hasKey(course.getId());
        // The look-medal text is reset on every bind. Whether it shows is decided later in the
        // medal stage.
        lookMedalText.setText(context.getResources().getString(R.string.ckpy));
        // Finished rows never show the review icon. gradeText starts hidden here, and the block
        // below decides whether it appears.
        if (course.getFinished() || isFinished) {
            reviewIcon.setVisibility(View.GONE);
            gradeText.setVisibility(View.GONE);

            String grade = course.getCompletion_grade();
            // A_PLUS shows a string resource and other grades show the raw value. Any grade other
            // than A_PLUS, A, B, C or D is hidden again by the switch default. An empty grade
            // leaves gradeText hidden.
            if (StringUtils.isNotEmpty(grade)) {
                if (grade.equals("A_PLUS"))
                    gradeText.setText(context.getString(R.string.result_a_plus_desc));
                else
                    gradeText.setText(grade);
                gradeText.setVisibility(View.VISIBLE);
                // The background follows the grade value. For example, grade B shows the text B on
                // bg_complation_b, and A_PLUS shows the resource text on bg_complation_a_plus.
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
                        gradeText.setVisibility(View.GONE);
                }
            }
        } else {
            // Unfinished rows never show a grade, in this stage or in the medal stage.
            gradeText.setVisibility(View.GONE);
            // The preference key appends the student id, so each student has their own stored
            // current course. With nothing stored the value is null, and StringUtils.equals then
            // matches only a course whose id is also null.
            String currentCourse = PreferenceU.getInstance(CommApplication.getAppContext()).getString(
                    "current_learning_course" + StudentApplication.getStudentId(), null);

            // The review icon is hidden for a review class with no user review, and shown only for
            // the course currently being learned.
            if (course.getReview_class() && course.getUser_review_class() == null) {
                reviewIcon.setVisibility(View.GONE);
            } else if (StringUtils.equals(course.getId(), currentCourse)) {
                reviewIcon.setVisibility(View.VISIBLE);
            } else {
                reviewIcon.setVisibility(View.GONE);
            }
        }

        // Without medal info the row hides the medal area, the new tag and the look link. It then
        // re-shows the grade for finished courses that have one.
        if (course.getMedal() != null) {
            lookMedalText.setVisibility(View.VISIBLE);

            // throttleFirst passes only the first click in each 500 ms window, so a quick double
            // tap opens the medal page once. Errors in the stream go to CrashReporter.
            RxView.clicks(lookMedalText).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                        // The medal is read from the bean again at click time. Its work order id
                        // is turned into a string and passed to MedalActivity under the
                        // workOrderId key.
                        String workOrderId = "" + course.getMedal().getWork_order_id();
                        Intent intent = new Intent(context, MedalActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("workOrderId", workOrderId);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        // Marks the medal comment as handled on the bean and hides the new tag at
                        // once. The row then shows the read state without being rebound, and later
                        // binds of the same bean keep the tag hidden.
                        course.getMedal().setComment_deal_flag(true);
                        newTag.setVisibility(View.GONE);
                    }, CrashReporter::reportException);
            // The new tag shows until comment_deal_flag is set, either by the server data or by
            // the click handler above.
            if (!course.getMedal().isComment_deal_flag()) {
                newTag.setVisibility(View.VISIBLE);
            } else {
                newTag.setVisibility(View.GONE);
            }
            medalContainer.setVisibility(View.VISIBLE);
            List<MedalBean.MedalsRecord> medalsRecords = course.getMedal().getMedalsRecord();

            // Only the first three records are used. For example, five records become records 0, 1
            // and 2, taken as a subList view of the bean's list.
            if (medalsRecords.size() > 3) {
                medalsRecords = medalsRecords.subList(0, 3);
            }

            int size = medalsRecords.size();
            // After the cap the size is 0 to 3, so these four cases cover every list. Zero records
            // hide the medal area, the new tag and the look link even though medal info exists.
            switch (size) {
                case 0:
                    medalContainer.setVisibility(View.INVISIBLE);
                    newTag.setVisibility(View.GONE);
                    lookMedalText.setVisibility(View.GONE);
                    break;
                case 1:
                    medalLeftView.setVisibility(View.VISIBLE);
                    medalCenterView.setVisibility(View.GONE);
                    medalRightView.setVisibility(View.GONE);
                    setMedalImage(medalLeftView, medalsRecords.get(0));
                    break;
                case 2:
                    medalLeftView.setVisibility(View.VISIBLE);
                    medalCenterView.setVisibility(View.VISIBLE);
                    medalRightView.setVisibility(View.GONE);
                    // The left view is brought to the front and receives the key record. That is
                    // the id-0 record (drawn as the sheet image) if there is one. Otherwise it is
                    // the first record if its level is 1, and otherwise the second record.
                    // Example: records with ids 2 and 1 at levels 2 and 1 put id 1 on the left.
                    medalLeftView.bringToFront();
                    MedalBean.MedalsRecord medalLeft = medalsRecords.get(0);
                    MedalBean.MedalsRecord medalCenter = medalsRecords.get(1);
                    if (medalLeft.getId() == 0) {
                        setMedalImage(medalLeftView, medalLeft);
                        setMedalImage(medalCenterView, medalCenter);
                    } else if (medalCenter.getId() == 0) {
                        setMedalImage(medalCenterView, medalLeft);
                        setMedalImage(medalLeftView, medalCenter);
                    } else if (medalLeft.getLevel() == 1) {
                        setMedalImage(medalLeftView, medalLeft);
                        setMedalImage(medalCenterView, medalCenter);
                    } else {
                        setMedalImage(medalLeftView, medalCenter);
                        setMedalImage(medalCenterView, medalLeft);
                    }
                    break;
                case 3:
                    medalLeftView.setVisibility(View.VISIBLE);
                    medalCenterView.setVisibility(View.VISIBLE);
                    medalRightView.setVisibility(View.VISIBLE);
                    // The center view is brought to the front and receives, in order of
                    // preference: the id-0 record, the first level-1 record among the first two,
                    // and otherwise the third record. The remaining records fill left then right.
                    // Example: nonzero ids at levels 2, 2, 1 put the third record in the center,
                    // the first on the left and the second on the right.
                    medalCenterView.bringToFront();
                    MedalBean.MedalsRecord medalLeft2 = medalsRecords.get(0);
                    MedalBean.MedalsRecord medalCenter2 = medalsRecords.get(1);
                    MedalBean.MedalsRecord medalRight = medalsRecords.get(2);
                    if (medalLeft2.getId() == 0) {
                        setMedalImage(medalCenterView, medalLeft2);
                        setMedalImage(medalLeftView, medalCenter2);
                        setMedalImage(medalRightView, medalRight);
                    } else if (medalCenter2.getId() == 0) {
                        setMedalImage(medalLeftView, medalLeft2);
                        setMedalImage(medalCenterView, medalCenter2);
                        setMedalImage(medalRightView, medalRight);
                    } else if (medalRight.getId() == 0) {
                        setMedalImage(medalLeftView, medalLeft2);
                        setMedalImage(medalRightView, medalCenter2);
                        setMedalImage(medalCenterView, medalRight);
                    } else if (medalLeft2.getLevel() == 1) {
                        setMedalImage(medalCenterView, medalLeft2);
                        setMedalImage(medalLeftView, medalCenter2);
                        setMedalImage(medalRightView, medalRight);
                    } else if (medalCenter2.getLevel() == 1) {
                        setMedalImage(medalLeftView, medalLeft2);
                        setMedalImage(medalCenterView, medalCenter2);
                        setMedalImage(medalRightView, medalRight);
                    } else {
                        setMedalImage(medalLeftView, medalLeft2);
                        setMedalImage(medalRightView, medalCenter2);
                        setMedalImage(medalCenterView, medalRight);
                    }

                    break;
            }
        } else {
            medalContainer.setVisibility(View.INVISIBLE);
            newTag.setVisibility(View.GONE);
            lookMedalText.setVisibility(View.GONE);
            if ((course.getFinished() || isFinished) && StringUtils.isNotEmpty(course.getCompletion_grade())) {
                gradeText.setVisibility(View.VISIBLE);
            }
        }
        // The divider shows when any of the three indicators below the title is visible. For
        // example, an unfinished course that is not the current course and has no medal info hides
        // it, because grade and review icon are GONE and the container is INVISIBLE.
        if (gradeText.getVisibility() == View.VISIBLE || medalContainer.getVisibility() == View.VISIBLE || reviewIcon.getVisibility() == View.VISIBLE) {
            bottomDivider.setVisibility(View.VISIBLE);
        } else {
            bottomDivider.setVisibility(View.GONE);
        }

    }

    /*
     *更新是否显示免费体验课标志
     * 条件：免费体验课 不是老付费用户（是新用户） 没掌握该课程的知识点  没有完成这门课 显示
     */
    private boolean updateFreeCourseFlag(TeachingMaterialBean bean) {
        boolean isFreeCourse = bean.getFree();  //是否是免费体验课
        boolean isOldMember = StudentIdentityChecker.INSTANCE.isMemberOldPaid(null);//是否是老付费用户
        boolean haveBasicKnowledge = StudentIdentityChecker.INSTANCE.hasBasicKnowledgeFlag(null); //是否掌握该课程的知识点
        boolean isNewMember = StudentIdentityChecker.INSTANCE.isMemberV2New(null); //付费用户是否是新用户
        boolean isFinish = StudentIdentityChecker.INSTANCE.isCourseAvailable(bean);//课程是否已完成
        // Every condition must hold at once. For example, a free course for a new member who is
        // not an old paid member and has no basic-knowledge flag still gets false when
        // isCourseAvailable returns true for the bean.
        boolean showFree = isFreeCourse && !isOldMember && !haveBasicKnowledge && isNewMember && !isFinish; //无付费用户身份，显示体验课标志
        // Logs each input and the outcome through Logger.reportDebug, so the decision can be
        // traced per row.
        Logger.reportDebug(" isFreeCourse -> " + isFreeCourse + " 是否是老付费用户 -> " + isOldMember + " isNewMember -> " + isNewMember + " haveBasicKnowledge -> " + haveBasicKnowledge + " isFinish -> " + isFinish + "是否显示免费体验: " + showFree);
        // The result is stored on the bean as well as returned.
        bean.setShowFree(showFree);
        return showFree;
    }

    /**
     * Maps record ids 1 to 4 to a drawable pair, choosing the plain image at level 1 and the free
     * image at any other level. Id 0 gives the sheet image at any level, and any other id leaves
     * the view's current image. Example: id 3 at level 1 shows img_medal2, and id 2 at level 2
     * shows img_medal_free3.
     */
    private void setMedalImage(SimpleDraweeView medalImage, MedalBean.MedalsRecord medalsRecords) {
        switch (medalsRecords.getId()) {
            case 1:
                if (medalsRecords.getLevel() == 1) {
                    medalImage.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.img_medal1));
                } else {
                    medalImage.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.img_medal_free1));
                }
                break;
            case 2:
                if (medalsRecords.getLevel() == 1) {
                    medalImage.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.img_medal3));
                } else {
                    medalImage.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.img_medal_free3));
                }
                break;
            case 3:
                if (medalsRecords.getLevel() == 1) {
                    medalImage.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.img_medal2));
                } else {
                    medalImage.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.img_medal_free2));
                }
                break;
            case 4:
                if (medalsRecords.getLevel() == 1) {
                    medalImage.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.img_medal4));
                } else {
                    medalImage.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.img_medal_free4));
                }
                break;
            case 0:
                medalImage.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.img_medal_sheet));
                break;
        }
    }

}
