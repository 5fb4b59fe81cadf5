/*
 * Binds one international course entry to a list row. setData sets the knowledge type, cover,
 * name, topic label, completion grade or current-course marker, practice button, medal strip and
 * two knowledge captions. A course counts as finished if the item says so or if
 * CourseFinishedManager holds its id, and only finished courses show a grade. For STUDENT-channel
 * review classes, a throttled practice button either opens CourseCheckActivity through
 * startCourseCheck or shows a purchase dialog. setMedalImage maps each medal record's id and level
 * to an image.
 */
package app.ui.adapter;

import android.app.Activity;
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
import com.alvodex.stu.model.LanguageSingleItemDetail;
import com.alvodex.stu.model.CourseMedal;
import com.alvodex.stu.model.MedalBean;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.MedalActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.CourseHelper;
import app.util.ClassTimeUtils;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.StudentIdentityChecker;
import app.config.CourseFinishedManager;
import app.config.CourseUpdateManager;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class InternationalCourseHolder extends BaseViewHolder<LanguageSingleItemDetail> {
    /**
     * It is cast to Activity for the notification check and the purchase dialog, so those click
     * paths need an Activity even though the constructor takes any Context.
     */
    public Context context;

    public TextView knowledgeTypeText;
    public SimpleDraweeView coverImage;
    public View containerView;

    public TextView gradeText;

    // 奖章
    public RelativeLayout medalLayout;
    public SimpleDraweeView medalLeftImage;
    public SimpleDraweeView medalCenterImage;
    public SimpleDraweeView medalRightImage;
    public TextView medalLookText;

    public TextView goToPracticeText;
    public TextView nameText;
    public TextView internationalKnowledgeText;
    public TextView nationalKnowledgeText;

    public TextView typeText;
    public ImageView microImage;

    /**
     * Badge for a medal whose comment has not been dealt with yet; a click on the medal link hides
     * it.
     */
    public TextView newText;
    /**
     * Marks the student's current learning course; it is only considered for courses that are not
     * finished.
     */
    public ImageView currentImage;

    public InternationalCourseHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_international_course_detail);
        this.context = context;
        knowledgeTypeText = (TextView) $(R.id.tv_unit);
        coverImage = (SimpleDraweeView) $(R.id.sdv_cover);
        containerView = $(R.id.fl_state);
        gradeText = (TextView) $(R.id.finish_normal_state);

        medalLayout = (RelativeLayout) $(R.id.rl_medals);
        medalLeftImage = (SimpleDraweeView) $(R.id.iv_medal_left);
        medalCenterImage = (SimpleDraweeView) $(R.id.iv_medal_center);
        medalRightImage = (SimpleDraweeView) $(R.id.iv_medal_right);
        medalLookText = (TextView) $(R.id.tv_medal_look);

        goToPracticeText = (TextView) $(R.id.tv_go_to_practice);
        nameText = (TextView) $(R.id.tv_name);

        internationalKnowledgeText = (TextView) $(R.id.tv_international_knowledge);
        nationalKnowledgeText = (TextView) $(R.id.tv_national_knowledge);
        typeText = (TextView) $(R.id.tv_type);
        microImage = (ImageView) $(R.id.iv_micro);
        newText = (TextView) $(R.id.tv_new);
        currentImage = (ImageView) $(R.id.finish_current_state);
    }

    @Override
    public void setData(LanguageSingleItemDetail extra) {
        // A null item returns at once and leaves the views as the previous binding set them.
        if (extra == null) {
            return;
        }
        medalLookText.setText(context.getResources().getString(R.string.ckpy));
        //知识类型
        if (StringUtils.isEmpty(extra.getKnowledge_type())) {
            knowledgeTypeText.setVisibility(View.GONE);
        } else {
            knowledgeTypeText.setVisibility(View.VISIBLE);
            // For example, type "Grammar" with a group count of 5 becomes "Grammar 5" followed by
            // the lesson suffix.
            String knowledgeType = extra.getKnowledge_type() + " " + extra.getGroupCount() + "课";
            knowledgeTypeText.setText(String.valueOf(knowledgeType));
        }
        // The d73 dimension in pixels is passed as both width and height to the image controllers
        // below.
        int sizeRes = context.getResources().getDimensionPixelOffset(R.dimen.d73);
        //课程封面
        String cover = extra.getCover();
        // An empty cover name falls back to the bundled default drawable at the same size.
        if (StringUtils.isNotEmpty(cover)) {
            String url = StudentApplication.getServerInfo().getServerHost() + "picture/small/data/" + cover;
            coverImage.setController(FrescoImageLoader.buildSizedController(url, sizeRes, sizeRes));
        } else {
            coverImage.setController(
                    FrescoImageLoader.buildResourceController(com.alvodex.stu.R.drawable.course_default_no_course,
                            sizeRes, sizeRes));
        }
        // 名称
        nameText.setText(extra.getName());

        //主题
        String type = CourseHelper.getCourseTypeV22(extra);
        // INVISIBLE rather than GONE keeps the label's space in the layout when there is no type.
        typeText.setVisibility(StringUtils.isEmpty(type) ? View.INVISIBLE : View.VISIBLE);
        typeText.setText(CourseHelper.getCourseTypeLabel(type, false));

        // 等级
        boolean needGrade = false;
        if (StringUtils.isNotEmpty(extra.getId())) {
            needGrade = CourseFinishedManager.getInstance().hasKey(extra.getId());
        }

        needGrade = extra.isFinished() || needGrade;
        // Both views are reset first because the holder is reused across items; each branch below
        // turns on only what applies.
        gradeText.setVisibility(View.GONE);
        currentImage.setVisibility(View.GONE);
        if (needGrade) {
            //最新的等级 课程的状态
            String grade = extra.getCompletion_grade();
            if (StringUtils.isNotEmpty(grade)) {
                // A_PLUS / A / B / C / D
                if (grade.equals("A_PLUS")) {
                    gradeText.setText(context.getString(R.string.result_a_plus_desc));
                } else {
                    gradeText.setText(grade);
                }
                gradeText.setVisibility(View.VISIBLE);
                // Each known grade gets its own background. The switch has no default, so any
                // other value leaves the background from the last binding.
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
                }
            }
        } else {
            // The current course id is read from preferences under a key ending in the student id;
            // it is null when nothing is stored.
            String courseID = PreferenceU.getInstance(CommApplication.getAppContext()).getString(
                    "current_learning_course" + StudentApplication.getStudentId(),
                    null);
            // A review class without a user review class never shows the marker. Otherwise the
            // marker appears only when the item id equals the stored id, e.g. a non-review course
            // whose id matches.
            if (extra.getUser_review_class() != null || !extra.isReview_class()) {
                if (StringUtils.equals(extra.getId(), courseID)) {
                    currentImage.setVisibility(View.VISIBLE);
                }
            } else {
                currentImage.setVisibility(View.GONE);
            }
        }
        // Only STUDENT-channel items show the micro icon and run the practice-button logic.
        if (StringUtils.equals(extra.getChannel(), "STUDENT")) {
            // A finished review class without a user review class swaps the grade for the practice
            // button.
            if (extra.isReview_class() && needGrade
                    && extra.getUser_review_class() == null) {
                goToPracticeText.setVisibility(View.VISIBLE);
                gradeText.setVisibility(View.GONE);

                // throttleFirst accepts a click and then ignores further clicks for 500 ms. The
                // lambda captures this binding's item, so a click acts on the course bound here.
                RxView.clicks(goToPracticeText)
                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .subscribe(aVoid -> {
                            EventTracker.reportCriticalPath("homecourse_5mcourse",
                                    "international_course_page");
                            // With a valid class membership, the check screen opens only if
                            // ClassTimeUtils reports notifications enabled; without one, a
                            // purchase dialog is shown instead.
                            if (StudentIdentityChecker.instance.hasValidClassSv(null)) {
                                if (ClassTimeUtils.isNotificationEnabled((Activity)context)) {
                                    startCourseCheck(extra);
                                }
                            } else {
                                MemberUtils.showBuyDialog((Activity) context, this.context.getString(
                                        R.string.go_bug_new_identity_title),
                                        this.context.getString(R.string.go_bug_new_identity_content),
                                        this.context.getString(R.string.cancel),
                                        this.context.getString(R.string.member_open_go_soon));
                            }
                        }, (Action1<Throwable>) Logger::reportThrowable);
            } else {
                goToPracticeText.setVisibility(View.GONE);
                if (needGrade && StringUtils.isNotEmpty(extra.getCompletion_grade())) {
                    gradeText.setVisibility(View.VISIBLE);
                }
            }
            microImage.setVisibility(View.VISIBLE);
        } else {
            microImage.setVisibility(View.GONE);
        }

        // 奖章数据
        CourseMedal medalBean = extra.getMedal();
        // The medal link, badge and strip show only for a medal with one to three records. A null
        // medal, or an empty record list via the default case, hides the strip with INVISIBLE and
        // both labels with GONE.
        if (medalBean != null) {
            medalLookText.setVisibility(View.VISIBLE);
            // On click, the work order id is passed as a string to MedalActivity, then the medal's
            // comment flag is set locally and the new badge is hidden.
            RxView.clicks(medalLookText)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                        // Concatenating with an empty string turns the work order id into text
                        // whatever its type.
                        String orderId = "" + extra.getMedal().getWork_order_id();
                        Intent medalIntent = new Intent(context, MedalActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("workOrderId", orderId);
                        medalIntent.putExtras(bundle);
                        context.startActivity(medalIntent);
                        //跳转直接设置为已读
                        extra.getMedal().setComment_deal_flag(true);
                        newText.setVisibility(View.GONE);
                    }, (Action1<Throwable>) Logger::reportThrowable);
            // The new badge stays visible while the medal's comment flag is false.
            if (!extra.getMedal().isComment_deal_flag()) {
                newText.setVisibility(View.VISIBLE);
            } else{
                newText.setVisibility(View.GONE);
            }
            medalLayout.setVisibility(View.VISIBLE);
            List<MedalBean.MedalsRecord> medalsRecords = medalBean.getMedalsRecord();
            // Only the first three records are shown; subList is a view over the original list.
            if (medalsRecords.size() > 3) {
                medalsRecords = medalsRecords.subList(0, 3);
            }
            switch (medalsRecords.size()) {
                case 1:
                    medalLeftImage.setVisibility(View.VISIBLE);
                    medalCenterImage.setVisibility(View.GONE);
                    medalRightImage.setVisibility(View.GONE);
                    setMedalImage(medalLeftImage, medalsRecords.get(0));
                    break;
                case 2:
                    medalLeftImage.setVisibility(View.VISIBLE);
                    medalCenterImage.setVisibility(View.VISIBLE);
                    medalRightImage.setVisibility(View.GONE);
                    // bringToFront draws the left image above the center one.
                    medalLeftImage.bringToFront();
                    MedalBean.MedalsRecord record1 = medalsRecords.get(0);
                    MedalBean.MedalsRecord record2 = medalsRecords.get(1);
                    // With two records, a completion medal (id 0) goes left, otherwise a level-1
                    // first record goes left. For example, ids (3, 0) put record2 left and record1
                    // center.
                    if (record1.getId() == 0) { //如果2个一个是完课奖章，和星级奖章
                        setMedalImage(medalLeftImage, record1);
                        setMedalImage(medalCenterImage, record2);
                    } else if (record2.getId() == 0) {
                        setMedalImage(medalCenterImage, record1);
                        setMedalImage(medalLeftImage, record2);
                    } else if (record1.getLevel() == 1) {
                        setMedalImage(medalLeftImage, record1);
                        setMedalImage(medalCenterImage, record2);
                    } else {
                        setMedalImage(medalLeftImage, record2);
                        setMedalImage(medalCenterImage, record1);
                    }
                    break;
                case 3:
                    medalLeftImage.setVisibility(View.VISIBLE);
                    medalCenterImage.setVisibility(View.VISIBLE);
                    medalRightImage.setVisibility(View.VISIBLE);
                    // bringToFront draws the center image above its neighbours.
                    medalCenterImage.bringToFront();
                    MedalBean.MedalsRecord record11 = medalsRecords.get(0);
                    MedalBean.MedalsRecord record22 = medalsRecords.get(1);
                    MedalBean.MedalsRecord record33 = medalsRecords.get(2);
                    // The first completion medal (id 0) takes the center, otherwise a level-1
                    // record among the first two does, otherwise the third does. The other two
                    // fill left then right in order; e.g. ids (2, 4, 0) give left record11, right
                    // record22, center record33.
                    if (record11.getId() == 0) {
                        //完课奖章在中间，然后才是星级奖章
                        setMedalImage(medalCenterImage, record11);
                        setMedalImage(medalLeftImage, record22);
                        setMedalImage(medalRightImage, record33);

                    } else if (record22.getId() == 0) { //如果是第二个是完课奖章
                        //完课奖章在中间，然后才是星级奖章
                        setMedalImage(medalLeftImage, record11);
                        setMedalImage(medalCenterImage, record22);
                        setMedalImage(medalRightImage, record33);
                    } else if (record33.getId() == 0) {
                        setMedalImage(medalLeftImage, record11);
                        setMedalImage(medalRightImage, record22);
                        setMedalImage(medalCenterImage, record33);
                    } else if (record11.getLevel() == 1) {//如果有一星，放在中间
                        setMedalImage(medalCenterImage, record11);
                        setMedalImage(medalLeftImage, record22);
                        setMedalImage(medalRightImage, record33);
                    } else if (record22.getLevel() == 1) {
                        setMedalImage(medalLeftImage, record11);
                        setMedalImage(medalCenterImage, record22);
                        setMedalImage(medalRightImage, record33);
                    } else {
                        setMedalImage(medalLeftImage, record11);
                        setMedalImage(medalRightImage, record22);
                        setMedalImage(medalCenterImage, record33);
                    }
                    break;
                // Reached for an empty record list after the link and badge may have been set
                // visible above; this hides them again.
                default:
                    medalLayout.setVisibility(View.INVISIBLE);
                    newText.setVisibility(View.GONE);
                    medalLookText.setVisibility(View.GONE);
                    break;
            }
        } else {
            medalLayout.setVisibility(View.INVISIBLE);
            newText.setVisibility(View.GONE);
            medalLookText.setVisibility(View.GONE);
        }
        // StringUtils.isEmpty is true for null, so a missing knowledge string hides its view even
        // though its text is still set.
        String nationalKnowledge = extra.getNationalKnowledge();
        String internationalKnowledge = extra.getInternationalKnowledge();
        nationalKnowledgeText.setVisibility(StringUtils.isEmpty(nationalKnowledge) ? View.GONE : View.VISIBLE);
        internationalKnowledgeText.setVisibility(StringUtils.isEmpty(internationalKnowledge) ? View.GONE : View.VISIBLE);
        String nationKnowledgeStr = context.getResources().getString(R.string.main_knowledge) + nationalKnowledge;
        nationalKnowledgeText.setText(String.valueOf(nationKnowledgeStr));
        String internationKnowledgeStr =
                context.getResources().getString(R.string.main_international_knowledge) + internationalKnowledge;
        internationalKnowledgeText.setText(String.valueOf(internationKnowledgeStr));

        // This runs last so it sees the final visibility of the grade, medal strip and current
        // marker; an INVISIBLE strip does not count.
        if (gradeText.getVisibility() == View.VISIBLE || medalLayout.getVisibility() == View.VISIBLE
                || currentImage.getVisibility() == View.VISIBLE) {
            containerView.setVisibility(View.VISIBLE);
        } else {
            containerView.setVisibility(View.GONE);
        }

    }

    /**
     * Serializes a CourseInfo and a CourseCheck with GsonU under INFO and CHECK, adds three
     * practice flags, and starts CourseCheckActivity. The update flag comes from
     * CourseUpdateManager on a check that holds only the course id.
     */
    private void startCourseCheck(LanguageSingleItemDetail itemData) {
        EventTracker.reportDebug("自主学习 国际课程点击封面去练习按钮");
        Intent intent = new Intent(context, CourseCheckActivity.class);
        Bundle bundle = new Bundle();
        CourseInfo info = new CourseInfo();
        info.setCourseID(itemData.getId());
        info.setName(itemData.getName());
        info.setCover(itemData.getCover());
        info.setPrice(itemData.getPrice());
        info.setFrom("COURSE_INTERNATIONAL_CATEGORY");
        bundle.putString("INFO", GsonU.string(info));
        CourseCheck check = new CourseCheck();
        check.setCourseID(itemData.getId());
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));
        bundle.putBoolean("course_go_to_practice", true);
        bundle.putBoolean("course_go_to_practice_to_connect", false);
        bundle.putBoolean("course_go_to_practice_still_no_study", true);
        bundle.putString("CHECK", GsonU.string(check));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 设置奖章的样式
     *
     * @param draweeView   需要设置奖章的图片
     * @param medalsRecord 奖章的记录
     */
    private void setMedalImage(SimpleDraweeView draweeView, MedalBean.MedalsRecord medalsRecord) {
        switch (medalsRecord.getId()) {
            case 0:
                //完课的奖章，无星级区别
                draweeView.setImageURI(
                        Uri.parse("res://" + context.getPackageName() + "/2131232082"));
                break;
            case 1:
                if (medalsRecord.getLevel() == 1) {
                    draweeView.setImageURI(
                            Uri.parse("res://" + context.getPackageName() + "/2131232091"));
                } else {
                    draweeView.setImageURI(
                            Uri.parse("res://" + context.getPackageName() + "/2131232092"));
                }
                break;
            case 2:
                if (medalsRecord.getLevel() == 1) {
                    draweeView.setImageURI(
                            Uri.parse("res://" + context.getPackageName() + "/2131232087"));
                } else {
                    draweeView.setImageURI(
                            Uri.parse("res://" + context.getPackageName() + "/2131232088"));
                }
                break;
            case 3:
                if (medalsRecord.getLevel() == 1) {
                    draweeView.setImageURI(
                            Uri.parse("res://" + context.getPackageName() + "/2131232093"));
                } else {
                    draweeView.setImageURI(
                            Uri.parse("res://" + context.getPackageName() + "/2131232094"));
                }
                break;
            case 4:
                if (medalsRecord.getLevel() == 1) {
                    draweeView.setImageURI(
                            Uri.parse("res://" + context.getPackageName() + "/2131232084"));
                } else {
                    draweeView.setImageURI(
                            Uri.parse("res://" + context.getPackageName() + "/2131232085"));
                }
                break;
        }
    }
}
