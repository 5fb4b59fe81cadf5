/*
 * Binds one teaching-material entry to a list row: setData takes a TeachingMaterialBean and sets,
 * in order, the row background, the knowledge line, the free-trial flag, the subtitle and cover,
 * then either a completion grade or a current-course tag, then up to three medal icons. The view
 * fields are looked up once when the holder is built and are reused each time the row is bound
 * again. For that reason setData restores the grade text, the grade background and the tag
 * visibility before it applies the new bean. updateFreeFlag writes its result back into the bean,
 * and setMedalImage maps a medal record's id and level to a packaged image. The bottom divider is
 * decided last, from what the earlier steps made visible.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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

import app.log.CrashReporter;
import app.config.CourseFinishedManager;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.StudentIdentityChecker;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeachingMaterialHolder extends BaseViewHolder<TeachingMaterialBean> {
    public ImageView ivMicro = (ImageView) $(R.id.iv_micro);

    public SimpleDraweeView ivCover = (SimpleDraweeView) $(R.id.iv_cover);

    public TextView tvKnowledgeContent = (TextView) $(R.id.tv_zsd_content);
    public TextView tvName = (TextView) $(R.id.tv_name);
    public TextView tvSubtitle = (TextView) $(R.id.tv_subtitle);
    public SimpleDraweeView ivMedalLeft = (SimpleDraweeView) $(R.id.iv_medal_left);
    public SimpleDraweeView ivMedalCenter = (SimpleDraweeView) $(R.id.iv_medal_center);
    public SimpleDraweeView ivMedalRight = (SimpleDraweeView) $(R.id.iv_medal_right);
    public ImageView ivReviewTag = (ImageView) $(R.id.iv_review_tag);
    public TextView tvMedalLook = (TextView) $(R.id.tv_medal_look);
    public TextView tvCompletionGrade = (TextView) $(R.id.tv_completion_grade);
    public RelativeLayout layoutMedal = (RelativeLayout) $(R.id.layout_medal);
    public TextView tvNew = (TextView) $(R.id.tv_new);
    /**
     * lineDivider follows the bean's showLine flag. viewBottomDivider is set only at the end of
     * setData, from the grade, medal and review-tag visibility.
     */
    public View lineDivider = $(R.id.line);
    public View viewBottomDivider = $(R.id.view_bottom_divider);
    /**
     * Taken from the inflated layout once, at construction, so each bind can put back the grade
     * view's original text and background. Without this, a row reused for an unfinished course
     * would keep the previous course's grade look.
     */
    private final CharSequence defaultGradeText = tvCompletionGrade.getText();
    private final Drawable defaultGradeBackground = tvCompletionGrade.getBackground();

    public Context context;

    /**
     * The base class inflates item_teaching_material_item into parent during this super call. The
     * field initializers that call $ run right after it and before context is assigned, so none of
     * them may use context.
     */
    public TeachingMaterialHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_teaching_material_item);
        this.context = context;
    }

    @Override
    public void setData(TeachingMaterialBean teachingMaterialBean) {
        // Beans of type 3 get a drawable background. Every other type gets plain white, and that
        // is set on every bind so a reused row does not keep the drawable.
        if (teachingMaterialBean.getType() == 3) {
            itemView.setBackgroundResource(R.drawable.bg_radius_bottom_fff);
        } else {
            itemView.setBackgroundColor(context.getResources().getColor(R.color.white));

        }
        String knowledge = teachingMaterialBean.getKnowledge();
        // With no knowledge text, the name moves into the knowledge line and tvName becomes
        // INVISIBLE, so it keeps its layout space. For example, empty knowledge and the name
        // "Fractions" give the knowledge_text string followed by "Fractions".
        if (StringUtils.isEmpty(knowledge)) {
            tvKnowledgeContent.setText(context.getString(R.string.knowledge_text) + teachingMaterialBean.getName());
            tvName.setVisibility(View.INVISIBLE);
        } else {
            tvKnowledgeContent.setText(context.getString(R.string.knowledge_text) + knowledge);
            tvName.setText(teachingMaterialBean.getName());
            tvName.setVisibility(View.VISIBLE);
        }
        //是否显示免费体验标志
        updateFreeFlag(teachingMaterialBean);
        // The micro icon is hidden on every bind, whatever the bean holds.
        ivMicro.setVisibility(View.GONE);

        if (teachingMaterialBean.getShowLine()) {
            lineDivider.setVisibility(View.VISIBLE);
        } else {
            lineDivider.setVisibility(View.GONE);
        }

        // The span is applied to the plain text just set, so this must run after the knowledge
        // line is filled. The colour covers characters 0 to 3, which are the first three
        // characters. setSpan throws if the text is shorter than three characters.
        SpannableStringBuilder style = new SpannableStringBuilder(tvKnowledgeContent.getText().toString());
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.c_e4af0a));
        int start = 0;
        int end = 3;
        style.setSpan(blueSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvKnowledgeContent.setText(style);
        // The subtitle is the type name that CourseHelper returns for the bean's course type,
        // requested with false as the second argument.
        tvSubtitle.setText(CourseHelper.getTypeName(CourseHelper.getCourseType(teachingMaterialBean), false));

        // imageUrl is computed even for an empty cover but is used only when a cover is present.
        // An empty cover falls back to a packaged resource URI.
        String imageUrl = CourseHelper.getImageUrl(teachingMaterialBean.getCover());
        if (StringUtils.isEmpty(teachingMaterialBean.getCover()))
            ivCover.setImageURI(Uri.parse("res://com.alvodex.stu/2131230887"));
        else
            ivCover.setImageURI(Uri.parse(imageUrl));

        // A course counts as finished if either the bean says so or CourseFinishedManager has it
        // recorded. The manager is asked only when the id is non-empty. For example, a bean flag
        // of false with a recorded id of "c1" gives true.
        boolean finished;
        if (StringUtils.isNotEmpty(teachingMaterialBean.getId()))
            finished = CourseFinishedManager.getInstance().isFinished(teachingMaterialBean.getId());
        else
            finished = false;
        // The medal link text is reset on every bind, before any medal logic decides whether the
        // link is shown.
        tvMedalLook.setText(context.getResources().getString(R.string.ckpy));
        if (teachingMaterialBean.getFinished() || finished) {
            finished = true;
        } else {
            finished = false;
        }
        // This is the reset to the layout's original grade state. The branches below show the
        // grade only when it applies.
        tvCompletionGrade.setVisibility(View.GONE);
        tvCompletionGrade.setText(defaultGradeText);
        tvCompletionGrade.setBackground(defaultGradeBackground);
        ivReviewTag.setVisibility(View.GONE);
        if (finished) {
            // "A_PLUS" is shown as a localized string, and any other non-empty code is shown
            // exactly as stored. Only the five codes in the switch change the background. A code
            // such as "E" is shown on the default background that was restored above.
            String temp = teachingMaterialBean.getCompletion_grade();
            if (StringUtils.isNotEmpty(temp)) {
                if (temp.equals("A_PLUS")) {
                    tvCompletionGrade.setText(context.getString(R.string.result_a_plus_desc));
                } else {
                    tvCompletionGrade.setText(temp);
                }
                tvCompletionGrade.setVisibility(View.VISIBLE);
                switch (temp) {
                    case "A_PLUS":
                        tvCompletionGrade.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a_plus));
                        break;
                    case "A":
                        tvCompletionGrade.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a));
                        break;
                    case "B":
                        tvCompletionGrade.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_b));
                        break;
                    case "C":
                        tvCompletionGrade.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_c));
                        break;
                    case "D":
                        tvCompletionGrade.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_d));
                        break;
                }

            }

        } else {
            //显示最近可以学习课程标签
            final String classId = PreferenceU.getInstance(CommApplication.getAppContext()).getString("current_learning_course" + StudentApplication.getStudentId(), null);
            // Applies only to unfinished courses. The tag stays hidden for a review class that has
            // no user review class. Otherwise it appears only when the bean id equals the id
            // stored under "current_learning_course" plus the student id.
            if (teachingMaterialBean.getReview_class() && teachingMaterialBean.getUser_review_class() == null) {
                ivReviewTag.setVisibility(View.GONE);
            } else {
                if (StringUtils.equals(teachingMaterialBean.getId(), classId)) {
                    ivReviewTag.setVisibility(View.VISIBLE);
                }
            }
        }


        // A non-null medal shows the link and the layout here. The record count below can still
        // hide them again.
        if (teachingMaterialBean.getMedal() != null) {
            tvMedalLook.setVisibility(View.VISIBLE);
            // throttleFirst lets the first click in each 500 ms window through and drops the rest.
            // Errors from the click handler go to CrashReporter. A new subscription is made on
            // every bind of this row.
            RxView.clicks(tvMedalLook).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(vo -> {
                        // The empty-string prefix turns the work order id into text, so 42 becomes
                        // "42" for the MedalActivity extra.
                        String workOrderId = "" + teachingMaterialBean.getMedal().getWork_order_id();
                        Intent intent = new Intent(context, MedalActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("workOrderId", workOrderId);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        // Setting the flag on the bean makes the next bind of this item hide the
                        // "new" label. The line after it hides the label right away.
                        teachingMaterialBean.getMedal().setComment_deal_flag(true);
                        tvNew.setVisibility(View.GONE);
                    }, CrashReporter::reportException);

            // The "new" label stays until the medal's comment_deal_flag is set, either by the
            // server data or by a click above.
            if (!teachingMaterialBean.getMedal().isComment_deal_flag()) {
                tvNew.setVisibility(View.VISIBLE);
            } else {
                tvNew.setVisibility(View.GONE);
            }

            layoutMedal.setVisibility(View.VISIBLE);
            // Only the first three records are ever shown, so five records are cut down to records
            // 0 to 2.
            List<MedalBean.MedalsRecord> records = teachingMaterialBean.getMedal().getMedalsRecord();
            if (records.size() > 3) {
                records = records.subList(0, 3);
            }
            switch (records.size()) {
                // An empty record list is treated like having no medal: the layout is hidden while
                // keeping its space, and the label and link are removed.
                case 0:
                    layoutMedal.setVisibility(View.INVISIBLE);
                    tvNew.setVisibility(View.GONE);
                    tvMedalLook.setVisibility(View.GONE);
                    break;
                case 1:
                    ivMedalLeft.setVisibility(View.VISIBLE);
                    ivMedalCenter.setVisibility(View.GONE);
                    ivMedalRight.setVisibility(View.GONE);
                    //设置奖牌
                    setMedalImage(ivMedalLeft, records.get(0));
                    break;
                // The left icon is raised above the center icon where they overlap. A record with
                // id 0 goes left. Failing that, the first record goes left if its level is 1, and
                // otherwise the second goes left. For example, records (id 2, level 2) and (id 1,
                // level 1) put the second record on the left.
                case 2:
                    ivMedalLeft.setVisibility(View.VISIBLE);
                    ivMedalCenter.setVisibility(View.VISIBLE);
                    ivMedalRight.setVisibility(View.GONE);
                    //移动元素层次
                    ivMedalLeft.bringToFront();
                    MedalBean.MedalsRecord medal1 = records.get(0);
                    MedalBean.MedalsRecord medal2 = records.get(1);
                    if (medal1.getId() == 0) {
                        setMedalImage(ivMedalLeft, medal1);
                        setMedalImage(ivMedalCenter, medal2);
                        break;
                    }

                    if (medal2.getId() == 0) {
                        setMedalImage(ivMedalCenter, medal1);
                        setMedalImage(ivMedalLeft, medal2);
                        break;
                    }
                    if (medal1.getLevel() == 1) {
                        setMedalImage(ivMedalLeft, medal1);
                        setMedalImage(ivMedalCenter, medal2);
                    } else {
                        setMedalImage(ivMedalLeft, medal2);
                        setMedalImage(ivMedalCenter, medal1);
                    }
                    break;
                // The center icon is drawn on top. The first record with id 0 takes the center.
                // Failing that, the first record with level 1 among the first two takes it, and
                // otherwise the third record does. The other two records fill left, then right, in
                // list order. For example, levels 2, 2, 1 put record 0 on the left, record 1 on
                // the right and record 2 in the center.
                case 3:
                    ivMedalLeft.setVisibility(View.VISIBLE);
                    ivMedalCenter.setVisibility(View.VISIBLE);
                    ivMedalRight.setVisibility(View.VISIBLE);
                    //移动元素层次
                    ivMedalCenter.bringToFront();
                    MedalBean.MedalsRecord medal = records.get(0);
                    medal1 = records.get(1);
                    medal2 = records.get(2);
                    if (medal.getId() == 0) {
                        setMedalImage(ivMedalCenter, medal);
                        setMedalImage(ivMedalLeft, medal1);
                        setMedalImage(ivMedalRight, medal2);
                        break;
                    }

                    if (medal1.getId() == 0) {
                        setMedalImage(ivMedalLeft, medal);
                        setMedalImage(ivMedalCenter, medal1);
                        setMedalImage(ivMedalRight, medal2);
                        break;
                    }

                    if (medal2.getId() == 0) {
                        setMedalImage(ivMedalLeft, medal);
                        setMedalImage(ivMedalRight, medal1);
                        setMedalImage(ivMedalCenter, medal2);
                        break;
                    }

                    if (medal.getLevel() == 1) {
                        setMedalImage(ivMedalCenter, medal);
                        setMedalImage(ivMedalLeft, medal1);
                        setMedalImage(ivMedalRight, medal2);
                    } else if (medal1.getLevel() == 1) {
                        setMedalImage(ivMedalLeft, medal);
                        setMedalImage(ivMedalCenter, medal1);
                        setMedalImage(ivMedalRight, medal2);
                    } else {
                        setMedalImage(ivMedalLeft, medal);
                        setMedalImage(ivMedalRight, medal1);
                        setMedalImage(ivMedalCenter, medal2);
                    }
                    break;

            }
        } else {
            // With no medal, a finished course still shows the grade view. If it has no grade
            // code, the view shows the layout's default text and background restored earlier.
            layoutMedal.setVisibility(View.INVISIBLE);
            tvNew.setVisibility(View.GONE);
            tvMedalLook.setVisibility(View.GONE);
            if (finished) {
                tvCompletionGrade.setVisibility(View.VISIBLE);
            }

        }

        // The bottom divider appears when at least one of the grade, the medal layout or the
        // review tag is VISIBLE. An INVISIBLE medal layout does not count.
        if (tvCompletionGrade.getVisibility() == View.VISIBLE || layoutMedal.getVisibility() == View.VISIBLE || ivReviewTag.getVisibility() == View.VISIBLE) {
            viewBottomDivider.setVisibility(View.VISIBLE);
        } else {
            viewBottomDivider.setVisibility(View.GONE);
        }

    }

    /**
     * 更新课程免费体验标签显示
     */
    private boolean updateFreeFlag(TeachingMaterialBean bean) {
        // showFree is true only when the course is free, isMemberOldPaid is false,
        // hasBasicKnowledgeFlag is false, isMemberV2New is true and isCourseAvailable is false.
        // Each StudentIdentityChecker call is given null, except isCourseAvailable, which gets the
        // bean. The result is logged, stored on the bean and returned.
        boolean isFreeCourse = bean.getFree();
        boolean isNewMember = StudentIdentityChecker.instance.isMemberOldPaid(null);
        boolean haveBasicKnowledge = StudentIdentityChecker.instance.hasBasicKnowledgeFlag(null);
        boolean newUser = StudentIdentityChecker.instance.isMemberV2New(null);
        boolean isFinish = StudentIdentityChecker.instance.isCourseAvailable(bean);
        boolean showFree = isFreeCourse && !isNewMember && !haveBasicKnowledge && newUser && !isFinish;
        EventTracker.reportDebug(" isFreeCourse -> " + isFreeCourse + " 是否是老付费用户 -> " + isNewMember + " isNewMember -> " + newUser + " haveBasicKnowledge -> " + haveBasicKnowledge + " isFinish -> " + isFinish + "是否显示免费体验: " + showFree);
        bean.setShowFree(showFree);
        return showFree;
    }

    /**
     * 设置奖牌
     */
    private void setMedalImage(SimpleDraweeView image, MedalBean.MedalsRecord medalsRecord) {
        // Id 0 maps to one image whatever its level. Ids 1 to 4 each choose between two images:
        // one for level 1 and one for any other level. Any other id sets nothing, so a reused view
        // keeps the image from its previous bind.
        switch (medalsRecord.getId()) {
            case 0: {
                image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232082"));
            }
            break;
            case 1: {
                if (medalsRecord.getLevel() == 1) {
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232091"));
                } else {
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232092"));
                }
            }
            break;
            case 2: {
                if (medalsRecord.getLevel() == 1) {
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232087"));
                } else {
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232088"));
                }
            }
            break;
            case 3: {
                if (medalsRecord.getLevel() == 1)
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232093"));
                else
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232094"));
            }
            break;
            case 4: {
                if (medalsRecord.getLevel() == 1) {
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232084"));
                } else {
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232085"));
                }
            }
            break;
        }
    }
}
