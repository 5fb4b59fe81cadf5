/*
 * Shows course-history entries as RecyclerView cards, one card per CatalogHistory in items.
 * setData swaps in a new list. onBindViewHolder then fills each card from the entry plus shared
 * state: the finished-course manager, a per-student preference holding the current course id, and
 * the application's server host and access token for the cover URL. Card taps go to the listener
 * given to setOnCourseActionListener, medal taps open MedalActivity, and the practice button of a
 * finished review-class entry leads to CourseCheckActivity through goToCourseCheck. The decoration
 * view vShape is decided last, from visibilities set earlier in the same bind, so the order of
 * those steps matters.
 */
package com.alvodex.stu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CatalogHistory;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * context is cast to Activity when the practice button is tapped, so that path needs the adapter
 * to be built with an Activity.
 */
public class CatalogHistoryAdapter extends RecyclerView.Adapter<CatalogHistoryAdapter.ItemViewHolder> {

    public Context context;
    public List<CatalogHistory> items;
    /**
     * Pixel size requested for cover images; both sides come from the same dimension, so covers
     * are decoded square.
     */
    public int coverWidth;
    public int coverHeight;

    /**
     * A list that ListU.isEmpty reports empty is ignored, so the old rows stay and this method
     * cannot clear the adapter. Otherwise the entries are copied into the adapter's own list, and
     * the caller's list object is not kept.
     */
    public void setData(List<CatalogHistory> items) {
        if(ListU.isEmpty(items))
            return;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Reads the cover size once here, so every bind reuses it without touching resources.
     */
    public CatalogHistoryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        coverWidth = context.getResources().getDimensionPixelSize(R.dimen.d85);
        coverHeight = context.getResources().getDimensionPixelSize(R.dimen.d85);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_course_detail, parent,false);
        return new ItemViewHolder(v);
    }

    /**
     * May stay null; the card click handler checks before calling it.
     */
    public OnCourseActionListener listener;

    public void setOnCourseActionListener(OnCourseActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final CatalogHistory mCourse = items.get(position);
        holder.tvMedalLook.setText(context.getResources().getString(R.string.ckpj));

        String cover = mCourse.getCover();     //course封面加载
        if (StringUtils.isNotEmpty(cover)) {
            // The cover URL is the server host, a fixed data path, the cover key and the access
            // token as a query parameter.
            String url = StudentApplication.getInstance().getServerHost() + "student/publication/data/data/" + cover + "?access=" + StudentApplication.getAccessToken();
            holder.sdvHistoryCover.setController(FrescoImageLoader.buildSizedController(url, coverWidth, coverHeight));
        } else {
            // A null controller drops the image a recycled holder showed for an earlier entry.
            holder.sdvHistoryCover.setController(null);
        }
        holder.tvTitle.setText(mCourse.getName());      //课程名称

        String level = CourseHelper.getLevel(mCourse);
        // INVISIBLE rather than GONE keeps the level badge's space, so the layout does not shift
        // between rows.
        holder.tvLevel.setVisibility(StringUtils.isEmpty(level) ? View.INVISIBLE : View.VISIBLE);
        holder.tvLevel.setText(CourseHelper.formatLevel(level, false));

        if (mCourse.isReview_class()){
            holder.ivMicro.setVisibility(View.VISIBLE);
        } else {
            holder.ivMicro.setVisibility(View.GONE);
        }

        boolean isFinished = false ;
        // The manager is only asked when the id is non-empty; the entry counts as finished if
        // either it or the entry's own flag says so.
        if(StringUtils.isNotEmpty(mCourse.getId())) {
            isFinished = CourseFinishedManager.getInstance().isFinished(mCourse.getId());
        }
        isFinished = mCourse.isFinished() || isFinished;

        holder.tvCompletion.setVisibility(View.GONE);
        holder.ivLearningTag.setVisibility(View.GONE);
        if(!isFinished) {
            // The preference key is per student; for example, student id 42 gives
            // "current_learning_course42", and its value is compared with this entry's id.
            String keyCurrentId = "current_learning_course" + StudentApplication.getStudentId();
            String currentId = PreferenceU.getInstance(CommApplication.getAppContext()).getString(keyCurrentId,null);
            // A review class with no user review class never gets the learning tag, even when its
            // id matches the current course.
            if (mCourse.getUser_review_class() == null && mCourse.isReview_class()) {    // 当前课程为复习课
                holder.ivLearningTag.setVisibility(View.GONE);
            } else if (StringUtils.equals(mCourse.getId(), currentId)) {
                holder.ivLearningTag.setVisibility(View.VISIBLE);
            }
        } else {
            // "A_PLUS" is shown through a string resource and every other grade as its raw text.
            // Only the five listed grades get a background here.
            String completion = mCourse.getCompletion_grade();
            if(StringUtils.isNotEmpty(completion)) {
                if(completion.equals("A_PLUS"))
                    holder.tvCompletion.setText(context.getString(R.string.result_a_plus_desc));
                else
                    holder.tvCompletion.setText(completion);
                holder.tvCompletion.setVisibility(View.VISIBLE);
                switch (completion) {
                    case "A_PLUS":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a_plus));
                        break;
                    case "A":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a));
                        break;
                    case "B":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_b));
                        break;
                    case "C":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_c));
                        break;
                    case "D":
                        holder.tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_d));
                        break;
                }
            }
        }


        // throttleFirst lets only the first tap in each 500 ms window through, and errors go to
        // Logger.reportThrowable. The entry is captured at bind time.
        RxView.clicks(holder.rlItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (listener != null) {
                        listener.onCourseClicked(mCourse);
                    }
                }, Logger::reportThrowable);

//      学习界面特殊ui显示处理
        if(mCourse.getMedal() != null){
            // From here to the end of the medal switch, a medal object shows the link and up to
            // three medal icons.
            holder.tvMedalLook.setVisibility(View.VISIBLE);
            RxView.clicks(holder.tvMedalLook)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {  //跳转到数据页面的
                        // The work order id is turned into a string for the extra. After opening
                        // the activity, the entry's flag is set and tvNew hidden in memory only,
                        // so a later bind of the same entry keeps the badge hidden.
                        String workOrderId = "" + mCourse.getMedal().getWork_order_id();
                        Intent intent = new Intent(context, MedalActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("workOrderId", workOrderId);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        mCourse.getMedal().setComment_deal_flag(true);
                        holder.tvNew.setVisibility(View.GONE);
                    }, Logger::reportThrowable);

            // The "new" badge shows while the medal's comment has not been dealt with.
            if (!mCourse.getMedal().isComment_deal_flag()) {
                holder.tvNew.setVisibility(View.VISIBLE);
            } else {
                holder.tvNew.setVisibility(View.GONE);
            }

            holder.rlMedal.setVisibility(View.VISIBLE);

            List<MedalBean.MedalsRecord> medalRecord = mCourse.getMedal().getMedalsRecord();
            // Only the first three records are used; subList returns a view of the original list,
            // not a copy.
            if (medalRecord.size() > 3) {
                medalRecord = medalRecord.subList(0, 3);
            }

            MedalBean.MedalsRecord medalsRecord;
            MedalBean.MedalsRecord medalsRecord1;
            MedalBean.MedalsRecord medalsRecord2;

            // Branches on the number of records after trimming, so the default case is reached
            // only with zero records.
            switch (medalRecord.size()) {
                case 1:
                    holder.ivMedalLeft.setVisibility(View.VISIBLE);
                    holder.ivMedalCenter.setVisibility(View.GONE);
                    holder.ivMedalRight.setVisibility(View.GONE);
                    medalsRecord = medalRecord.get(0);
                    setMedalImage(holder.ivMedalLeft, medalsRecord);
                    break;
                case 2:
                    holder.ivMedalLeft.setVisibility(View.VISIBLE);
                    holder.ivMedalCenter.setVisibility(View.VISIBLE);
                    holder.ivMedalRight.setVisibility(View.GONE);
                    // Brings the left icon in front of the center one where the two icons overlap.
                    holder.ivMedalLeft.bringToFront();
                    medalsRecord = medalRecord.get(0);
                    medalsRecord1 = medalRecord.get(1);
                    // With two records, a record with id 0 takes the left slot. Otherwise the
                    // first record goes left if its level is 1, else the second does. For example,
                    // ids [2, 0] put the second record left and the first at center.
                    if (medalsRecord.getId() == 0) {
                        setMedalImage(holder.ivMedalLeft, medalsRecord);
                        setMedalImage(holder.ivMedalCenter, medalsRecord1);
                    } else if (medalsRecord1.getId() == 0) {
                        setMedalImage(holder.ivMedalCenter, medalsRecord);
                        setMedalImage(holder.ivMedalLeft, medalsRecord1);
                    } else if (medalsRecord.getLevel() == 1) {
                        setMedalImage(holder.ivMedalLeft, medalsRecord);
                        setMedalImage(holder.ivMedalCenter, medalsRecord1);
                    } else {
                        setMedalImage(holder.ivMedalLeft, medalsRecord1);
                        setMedalImage(holder.ivMedalCenter, medalsRecord);
                    }
                    break;
                case 3:
                    holder.ivMedalLeft.setVisibility(View.VISIBLE);
                    holder.ivMedalCenter.setVisibility(View.VISIBLE);
                    holder.ivMedalRight.setVisibility(View.VISIBLE);
                    // In the three-icon layout the center icon is drawn on top.
                    holder.ivMedalCenter.bringToFront();
                    medalsRecord = medalRecord.get(0);
                    medalsRecord1 = medalRecord.get(1);
                    medalsRecord2 = medalRecord.get(2);
                    // With three records, the first record with id 0 takes the center and the
                    // other two keep their order, left then right. Without id 0, the first of
                    // records one and two with level 1 takes the center, and otherwise the third
                    // does. For example, levels [2, 1, 2] put the second record at center.
                    if (medalsRecord.getId() == 0) {
                        setMedalImage(holder.ivMedalCenter, medalsRecord);
                        setMedalImage(holder.ivMedalLeft, medalsRecord1);
                        setMedalImage(holder.ivMedalRight, medalsRecord2);
                    } else if (medalsRecord1.getId() == 0) {
                        setMedalImage(holder.ivMedalLeft, medalsRecord);
                        setMedalImage(holder.ivMedalCenter, medalsRecord1);
                        setMedalImage(holder.ivMedalRight, medalsRecord2);
                    } else if (medalsRecord2.getId() == 0) {
                        setMedalImage(holder.ivMedalLeft, medalsRecord);
                        setMedalImage(holder.ivMedalRight, medalsRecord1);
                        setMedalImage(holder.ivMedalCenter, medalsRecord2);
                    } else if (medalsRecord.getLevel() == 1) {
                        setMedalImage(holder.ivMedalCenter, medalsRecord);
                        setMedalImage(holder.ivMedalLeft, medalsRecord1);
                        setMedalImage(holder.ivMedalRight, medalsRecord2);
                    } else if (medalsRecord1.getLevel() == 1) {
                        setMedalImage(holder.ivMedalLeft, medalsRecord);
                        setMedalImage(holder.ivMedalCenter, medalsRecord1);
                        setMedalImage(holder.ivMedalRight, medalsRecord2);
                    } else {
                        setMedalImage(holder.ivMedalLeft, medalsRecord);
                        setMedalImage(holder.ivMedalRight, medalsRecord1);
                        setMedalImage(holder.ivMedalCenter, medalsRecord2);
                    }
                    break;
                default:
                    // No records: the medal row is hidden but keeps its space, and the link and
                    // badge are hidden too.
                    holder.rlMedal.setVisibility(View.INVISIBLE);
                    holder.tvNew.setVisibility(View.GONE);
                    holder.tvMedalLook.setVisibility(View.GONE);
                    break;
            }
        }else{  //暂无获取徽章处理
            // With no medal, the medal views are hidden; the practice button and completion grade
            // are decided below.
            holder.tvMedalLook.setVisibility(View.GONE);
            holder.rlMedal.setVisibility(View.INVISIBLE);
            holder.tvNew.setVisibility(View.GONE);
            // For a review class with no user review class, a finished entry shows the practice
            // button and hides the completion grade that may have been made visible above.
            if (mCourse.getUser_review_class() == null && mCourse.isReview_class()){
                if (isFinished) {
                    holder.tvGoToPractice.setVisibility(View.VISIBLE);
                    holder.tvCompletion.setVisibility(View.GONE);
                    RxView.clicks(holder.tvGoToPractice)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(aVoid -> {
                                // Logs the tap, then opens the course check only if the identity
                                // check passes and notifications are enabled. When notifications
                                // are off, nothing more happens here; when the identity check
                                // fails, the buy dialog is shown instead.
                                EventTracker.reportButtonClick("history_5mcourse", "history");
                                if (StudentIdentityChecker.instance.hasValidClassSv(null)) {
                                    if (ClassTimeUtils.isNotificationEnabled((Activity) context)) {
                                        goToCourseCheck(mCourse);
                                    }
                                } else {
                                    MemberUtils.showBuyDialog((Activity) context,
                                            context.getString(R.string.go_bug_new_identity_title),
                                            context.getString(R.string.go_bug_new_identity_content),
                                            context.getString(R.string.cancel),
                                            context.getString(R.string.member_open_go_soon));
                                }
                            }, Logger::reportThrowable);
                }else {
                    holder.tvGoToPractice.setVisibility(View.GONE);
                }
            } else {
                holder.tvGoToPractice.setVisibility(View.GONE);
                // For every other entry, a finished course with a grade keeps its completion grade
                // visible.
                if (isFinished && StringUtils.isNotEmpty(mCourse.getCompletion_grade())) {
                    holder.tvCompletion.setVisibility(View.VISIBLE);
                }
            }
        }

        String nationalKnowledge = mCourse.getNationalKnowledge();
        String internationalKnowledge = mCourse.getInternationalKnowledge();
        // Each knowledge line is hidden when its value is empty; its text is still set as a label
        // plus the value.
        holder.tvDagang.setVisibility(StringUtils.isEmpty(nationalKnowledge) ? View.GONE : View.VISIBLE);
        holder.tvGuoji.setVisibility(StringUtils.isEmpty(internationalKnowledge) ? View.GONE : View.VISIBLE);
        holder.tvDagang.setText(context.getResources().getString(R.string.main_knowledge) + nationalKnowledge);
        holder.tvGuoji.setText(context.getResources().getString(R.string.main_international_knowledge) + internationalKnowledge);
        int knowsNumber = mCourse.getKnowledgePoint();
        // Counts of zero or less hide the row with INVISIBLE, keeping its space.
        if (knowsNumber > 0) {
            holder.llKnows.setVisibility(View.VISIBLE);
            holder.tvKnowsNumber.setText(String.valueOf(knowsNumber));
        } else {
            holder.llKnows.setVisibility(View.INVISIBLE);
        }

        // Must run after all branches above, because it reads the visibility they set: vShape
        // shows if the grade, the medal row or the learning tag is visible.
        if (holder.tvCompletion.getVisibility() == View.VISIBLE || holder.rlMedal.getVisibility() == View.VISIBLE || holder.ivLearningTag.getVisibility() == View.VISIBLE) {
            holder.vShape.setVisibility(View.VISIBLE);
        } else {
            holder.vShape.setVisibility(View.GONE);
        }
    }

    private void setMedalImage(SimpleDraweeView image,MedalBean.MedalsRecord record){
        switch (record.getId()){
            case 0:
                image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232082"));
                break;
            case 1:
                if(record.getLevel()==1){
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232091"));
                }else {
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232092"));
                }
                break;
            case 2:
                if(record.getLevel()==1){
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232087"));
                }else {
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232088"));
                }
                break;
            case 3:
                if(record.getLevel()==1){
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232093"));
                }else {
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232094"));
                }
                break;
            case 4:
                if(record.getLevel()==1){
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232084"));
                }else {
                    image.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232085"));
                }
                break;
        }
    }

    /**
     * Packs the entry into a CourseInfo and a CourseCheck, stores both as JSON strings under
     * "INFO" and "CHECK", adds three boolean flags and opens CourseCheckActivity. The check's
     * course id and type are set before isUpdated is asked, because that call receives the check
     * object.
     */
    private void goToCourseCheck(CatalogHistory course) {
        EventTracker.reportDebug("自主学习  完成课程点击封面去练习按钮");
        Intent intent = new Intent(context, CourseCheckActivity.class);
        Bundle bundle = new Bundle();

        CourseInfo courseInfo = new CourseInfo();
        // Type is computed once and used for both objects so they agree.
        String type = CourseHelper.getType(course);

        courseInfo.setCourseID(course.getId());
        courseInfo.setName(course.getName());
        courseInfo.setCover(course.getCover());
        courseInfo.setPrice(course.getPrice());
        courseInfo.setFrom("catalog_history");
        courseInfo.setType(type);
        bundle.putString("INFO", GsonU.string(courseInfo));

        CourseCheck check = new CourseCheck();
        check.setCourseID(course.getId());
        check.setType(type);
        check.setIsUpdated(CourseUpdateManager.getInstance()
                .isUpdated(check));
        bundle.putBoolean("course_go_to_practice", true);
        bundle.putBoolean("course_go_to_practice_to_connect", false);
        bundle.putBoolean("course_go_to_practice_still_no_study", true);
        bundle.putString("CHECK", GsonU.string(check));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;
        @BindView(R.id.sdv_history_cover)
        public SimpleDraweeView sdvHistoryCover;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_dagang)
        public TextView tvDagang;
        @BindView(R.id.tv_guoji)
        public TextView tvGuoji;
        @BindView(R.id.v_shape)
        public View vShape;
        @BindView(R.id.tv_level)
        public TextView tvLevel;
        @BindView(R.id.tv_medal_look)
        public TextView tvMedalLook;
        @BindView(R.id.rl_medal)
        public RelativeLayout rlMedal;
        @BindView(R.id.tv_knows_number)
        public TextView tvKnowsNumber;
        @BindView(R.id.ll_knows)
        public LinearLayout llKnows;
        @BindView(R.id.iv_medal_left)
        public SimpleDraweeView ivMedalLeft;
        @BindView(R.id.iv_medal_center)
        public SimpleDraweeView ivMedalCenter;
        @BindView(R.id.iv_medal_right)
        public SimpleDraweeView ivMedalRight;
        @BindView(R.id.tv_new)
        public TextView tvNew;
        @BindView(R.id.iv_learning_tag)
        public ImageView ivLearningTag;
        @BindView(R.id.tv_completion)
        public TextView tvCompletion;
        @BindView(R.id.iv_micro)
        public ImageView ivMicro;
        @BindView(R.id.tv_go_to_practice)
        public TextView tvGoToPractice;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // After this line every bound field is non-null for the holder's life in the list.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the entry that was bound to the tapped card.
     */
    public interface OnCourseActionListener {
        void onCourseClicked(CatalogHistory course);
    }
}
