/*
 * Shows the post-lesson review screen for one teacher. The launch bundle fills the fields, and the
 * injected presenter loads review topics that become rows of tag views. The student can tick
 * options and like the teacher before submitting. Each topic that has options owns one list in
 * tagGroups; the tag views update that list and submitReview turns it into the payload. The
 * presenter answers through the ReviewView methods, and sendEnabled together with liked decides
 * whether the send button is visible. When loading ends, resetActivityOrientation either shows the
 * English name dialog or asks the presenter for tag detail.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ReviewTag;
import com.alvodex.stu.model.ReviewTags;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.muticheckedbutton.TagListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.CommentTeacherCallback;
import app.ui.contract.ReviewView;
import app.presenter.ReviewTagView;
import app.util.DateHelper;
import app.util.EnglishNameDialog;
import app.util.EventTracker;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.di.component.AppComponent;
import app.di.component.CommentTeacherComponentImpl;
import app.common.widget.plan.PlanDateItem;
import app.di.CommentTeacherModule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CommentTeacherActivity extends BaseActivity implements ReviewView {
    @BindView(R.id.tv_feedback) public TextView tvFeedback;
    @BindView(R.id.ll_comment_teacher) public LinearLayout llCommentTeacher;
    @BindView(R.id.tv_header_title) public TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right) public TextView tvHeaderRight;
    @BindView(R.id.iv_heart) public ImageView ivHeart;
    @BindView(R.id.ib_header_back) public ImageButton ibHeaderBack;
    @BindView(R.id.sdv_teacher_icon) public SimpleDraweeView sdvTeacherIcon;
    @BindView(R.id.tv_teacher_name) public TextView tvTeacherName;
    @Inject public ReviewTagView presenter;
    /**
     * True while the feedback panel llCommentTeacher is visible; each tvFeedback click flips it.
     */
    public boolean feedbackShown;
    /**
     * Holds one list of option items per topic that has options, in topic order. Topics without
     * options get no entry, so an index here need not match the topic's position.
     */
    public ArrayList<List<PlanDateItem>> tagGroups = new ArrayList<List<PlanDateItem>>();
    public AnimationDrawable heartAnimation;
    /**
     * Whether the heart is in the liked state; it is sent as goodReview 1 when true and 0 when
     * false.
     */
    public boolean liked;
    public long teacherId;
    public String startTime;
    public Long slotId;
    public String courseId;
    public String courseType;//课程类型
    public String avatarUrl;//趴照片Uri
    public String teacherName;//老师名字
    public String courseName;//课程名称
    public String classType;//课程标签类型
    public long workOrderId;//课程单编号
    public long smallClassId;//小班编号
    /**
     * Set to true only by showReviewEmpty. The send button appears only when this and liked are
     * both true.
     */
    public boolean sendEnabled = false;
    @BindView(R.id.tv_send) public Button btnSend;
    public String skuId;
    /**
     * Starts empty and is replaced by the paper id delivered to showReviewTags before it is
     * submitted.
     */
    public String coursePaperId = "";

    /**
     * Static accessor that reads the workOrderId field of the given activity directly.
     */
    public static long getWorkOrderId(CommentTeacherActivity activity) {
        return activity.workOrderId;
    }

    @Override public int setView() {
        return R.layout.aty_comment_teacher;
    }

    /**
     * With a null bundle every field keeps its default. A missing teacherId or slotId becomes 1, a
     * missing workOrderId or small_class_id becomes 0, and a missing skuId stays null. A missing
     * avatar falls back to the default figure URI. The course type is read from the key
     * "courseTyp" as written.
     */
    @Override public void getArgs(Bundle args) {
        if (args != null) {
            teacherId = args.getLong("teacherId", 1l);
            startTime = args.getString("startTime", "");
            courseType = args.getString("courseTyp", "");
            courseId = args.getString("courseId", "");
            slotId = args.getLong("slotId", 1l);
            avatarUrl = args.getString("remote_avatar", StaticResources.getDefaultFigureUri());
            teacherName = args.getString("teacherName", "");
            courseName = args.getString("courseName", "");
            classType = args.getString("class_type", "");
            workOrderId = args.getLong("workOrderId");
            smallClassId = args.getLong("small_class_id");
            skuId = args.getString("skuId");
        }
    }

    @Override public void initView() {
        tvHeaderTitle.setText("评价");
        tvTeacherName.setText(teacherName);
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText("提交");
        tvHeaderRight.setTextColor(getResources().getColor(R.color.c_F46C0E));
        // No image request is made when there is no avatar; otherwise Fresco loads it resized to
        // 69 by 69.
        if (!StringUtils.isEmpty(avatarUrl)) {
            sdvTeacherIcon.setController(FrescoFactory.resize(avatarUrl, 69, 69));
        }
        // The tag for the work order is loaded only when isOneOnOneClass says this is not a small
        // or public class.
        presenter.loadReviewTags();
        if (isOneOnOneClass()) {
            presenter.loadTagById(workOrderId);
        }
        EventTracker.reportCriticalPath("online", "online_course_comment");
    }

    @Override public void setListener() {
        // Every click stream here keeps the first click and drops the rest for a window: 1000 ms
        // for most listeners, 500 ms for the header text. A double tap therefore fires only once.
        RxView.clicks(tvFeedback).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (!feedbackShown) {
                llCommentTeacher.setVisibility(View.VISIBLE);
                feedbackShown = true;
            } else {
                llCommentTeacher.setVisibility(View.GONE);
                feedbackShown = false;
            }
        });

        RxView.clicks(ibHeaderBack).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            finish();
        });

        // A like starts the heart animation and shows the send button only if the presenter has
        // already reported an empty review. Unliking restores the icon and hides the send button
        // whatever sendEnabled is.
        RxView.clicks(ivHeart).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (!liked) {
                ivHeart.setImageResource(R.drawable.ani_heart_beat);
                // The drawable is read back after setImageResource, and the cast holds only while
                // ani_heart_beat is an animation drawable.
                heartAnimation = (AnimationDrawable) ivHeart.getDrawable();
                heartAnimation.start();
                liked = true;
                if (sendEnabled) {
                    //提交评价
                    btnSend.setVisibility(View.VISIBLE);
                }
            } else {
                ivHeart.setImageResource(R.drawable.icon_heart11);
                liked = false;
                btnSend.setVisibility(View.GONE);
            }
        });

        // Sending submits the review, marks it reviewed, and opens SelectTeacherActivity with the
        // avatar, work order and teacher id. Both presenter calls are made before finish closes
        // this screen.
        RxView.clicks(btnSend).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            submitReview();
            presenter.markReviewed(workOrderId, teacherId);
            Bundle bundle = new Bundle();
            bundle.putString("remote_avatar", avatarUrl);
            bundle.putLong("workOrderId", workOrderId);
            bundle.putLong("teacherId", teacherId);
            startActivity(new Intent(activity, SelectTeacherActivity.class).putExtras(bundle));
            finish();
        });

        // The header text only submits and stays on this screen; it is also the only listener that
        // passes an error handler, which reports throwables through Logger.
        RxView.clicks(tvHeaderRight)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    submitReview();
                }, (rx.functions.Action1<Throwable>) Logger::reportThrowable);
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // The @Inject presenter stays null until this injection runs, so initView and the
        // listeners depend on it having happened first.
        CommentTeacherComponentImpl.builder()
                .setComponentDependency(appComponent)
                .setDependency(new CommentTeacherModule(this))
                .build()
                .inject(this);
    }

    @Override public void showReviewStart() {
    }

    @Override
    public void showReviewResult(String orderId, String message) {
        // Presenter callbacks can arrive after the screen is gone, so each UI callback returns
        // early when the activity is no longer alive.
        if (!isActivityAlive())
            return;
        // Shows the order id as a tip, then closes the English name dialog if it is attached.
        onTip(orderId);
        if (dialog2 != null && dialog2.isAttached())
            dialog2.dismiss();
    }

    @Override
    public void showReviewEmpty() {
        if (!isActivityAlive())
            return;
        // Enables sending. If the heart is already liked the button appears now; otherwise the
        // next like shows it.
        sendEnabled = true;
        if (liked) {
            btnSend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showReviewEnd() {
        // Opens the HTML page of this type and closes the review screen.
        MemberUtils.openHtmlPage(activity, "HTML_TYPE_INTERNATION_LESSON");
        finish();
    }

    @Override
    public void showReviewLoading() {
        if (!isActivityAlive())
            return;
        // Shows the change_alias_error text as a tip, then closes any attached English name
        // dialog, just as showReviewResult does.
        onTip(getString(R.string.change_alias_error));
        if (dialog2 != null && dialog2.isAttached())
            dialog2.dismiss();
    }

    @Override
    public void hideReviewLoading() {
        // Runs when loading ends and continues with the English name check or the tag detail
        // request.
        resetActivityOrientation();
    }

    public EnglishNameDialog dialog2;

    /**
     * Offers the dialog only when the counter "close_setEnglishName" plus the student id is below
     * 3, the student has no English name, and the flag "setEnglishName" plus the student id is
     * unset. The flag is saved as the dialog is shown, so later calls skip the dialog while it
     * stays set. Every other case loads tag detail for workOrderId.
     */
    public void resetActivityOrientation() {
        if (!isActivityAlive())
            return;
        if (!(PreferenceU.getInstance(StudentApplication.getInstance()).getInt("close_setEnglishName" + StudentApplication.getStudentId()) >= 3)) {//可以查看
            String englishName = StudentInfoHelper.getCurrentStudent().getEnglish_name();
            if (StringUtils.isEmpty(englishName) && !PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("setEnglishName" + StudentApplication.getStudentId(), false)) {
                dialog2 = new EnglishNameDialog();
                dialog2.attach((BaseActivity) activity, false);
                dialog2.show();
                PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("setEnglishName" + StudentApplication.getStudentId(), true);
                dialog2.setListener(new CommentTeacherCallback(this));
            } else {
                presenter.loadTagDetail(workOrderId);
            }
        } else {
            presenter.loadTagDetail(workOrderId);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the English name dialog is attached, so the dialog has to
        // be dealt with first.
        if (dialog2 != null && dialog2.isAttached())
            return;
        super.onBackPressed();
    }

    @Override
    public void showReviewTags(ReviewTags tags) {
        if (!isActivityAlive())
            return;
        // Only the first category's topics become rows, and other categories are ignored. Each
        // call appends rows and groups to what earlier calls added.
        coursePaperId = tags.getCoursePaperId();
        List<ReviewTags.CategoryListBean> commentList = tags.getCategoryList();
        if (commentList != null && !commentList.isEmpty()) {
            List<ReviewTags.CategoryListBean.TopicOptionsListBean> topicOptionsList = commentList.get(0).getTopicOptionsList();
            if (ListU.notEmpty(topicOptionsList)) {
                for (int i = 0; i < topicOptionsList.size(); i++) {
                    // The row is inflated without attaching and then added explicitly, so every
                    // topic gets a row even when it has no options or no title.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_comment_review, llCommentTeacher, false);
                    TextView commentView = (TextView) view.findViewById(R.id.tv_comment_review);
                    ReviewTags.CategoryListBean.TopicOptionsListBean.CourseMonitorTopicBean topic = topicOptionsList.get(i).getCourseMonitorTopic();
                    if (topic != null)
                        commentView.setText(topic.getTitle());
                    llCommentTeacher.addView(view);
                    List<ReviewTags.CategoryListBean.TopicOptionsListBean.ListOptionsBean> options = topicOptionsList.get(i).getListOptions();
                    if (ListU.notEmpty(options)) {
                        // Example: topics A with 2 options, B with none and C with 3 give group 0
                        // for A and group 1 for C. C's tags then update tagGroups.get(1) although
                        // C is topic index 2.
                        tagGroups.add(new ArrayList<>());
                        // topics without options add no group, so index by the group just added
                        final int finalI = tagGroups.size() - 1;
                        for (int j = 0; j < options.size(); j++) {
                            String opString = options.get(j).getOptionContent();
                            PlanDateItem item = new PlanDateItem();
                            // The id is the item's position j in its group, and the checked
                            // listener uses it as the index to replace.
                            item.setId(j);
                            item.setChecked(false);
                            item.setTitle(opString);
                            item.setTopicNum(options.get(j).getTopicNum());
                            item.setOptionNum(options.get(j).getOptionNum());
                            tagGroups.get(finalI).add(item);
                        }
                        TagListView tagListView = (TagListView) view.findViewById(R.id.tlv_about_teacher);
                        tagListView.setTags(tagGroups.get(finalI));

                        // The callback stores the tag object back at its own position, so
                        // submitReview sees its current checked state.
                        tagListView.setOnTagCheckedChangedListener((tv, ts) -> {
                            ts.setChecked(ts.isChecked());
                            tagGroups.get(finalI).set(ts.getId(), ts);
                        });
                    }
                }
            }
        }
    }

    /**
     * Builds one TopicOptionsBean per group, carrying the group's topic number and the option
     * numbers of its checked items in order. A group with nothing checked is still sent, with an
     * empty list; items numbered 1, 2 and 3 with 2 and 3 checked yield [2, 3]. The launch fields
     * are then copied into a ReviewTag, ids as strings, and handed to the presenter.
     */
    private void submitReview() {
        ArrayList<ReviewTag.TopicOptionsBean> topicOptions = new ArrayList<ReviewTag.TopicOptionsBean>();
        for (int i = 0; i < tagGroups.size(); i++) {
            List<PlanDateItem> itemData = tagGroups.get(i);
            ReviewTag.TopicOptionsBean topicOptionsBean = new ReviewTag.TopicOptionsBean();
            List<Long> options = new ArrayList<>();
            for (int j = 0; j < itemData.size(); j++) {
                // Set once per item, so the topic number of the last item in the group is the one
                // kept.
                topicOptionsBean.setTopicNum(itemData.get(j).getTopicNum());
                if (itemData.get(j).isChecked()) {
                    options.add(itemData.get(j).getOptionNum());
                }
            }
            topicOptionsBean.setOptionNums(options);
            topicOptions.add(topicOptionsBean);
        }
        ReviewTag tag = new ReviewTag();
        tag.setCourseId(courseId);
        tag.setCourseName(courseName);
        tag.setCourseType(courseType);
        tag.setClassType(classType);
        tag.setTeacherId(String.valueOf(teacherId));
        tag.setStudentId(String.valueOf(StudentApplication.getStudentId()));
        tag.setSmallClassId(String.valueOf(smallClassId));
        tag.setWorkOrderId(String.valueOf(workOrderId));
        tag.setSlotId(slotId);
        String date = startTime;
        // The launch startTime is parsed, and its getTime value is sent as the class date.
        tag.setClassDate(DateHelper.parseDateTime(date).getTime());
        tag.setTopicOptions(topicOptions);
        tag.setCoursePaperId(coursePaperId);
        // When present, skuId must be integer text, because Integer.parseInt throws
        // NumberFormatException on anything else.
        if (skuId != null)
            tag.setTeacherType(Integer.parseInt(skuId));
        if (liked) {
            tag.setGoodReview(1);
        } else {
            tag.setGoodReview(0);
        }
        tag.setTeacherName(teacherName);
        Logger.logInfo("reviewTag" + tag.toString());
        presenter.submitReviewTag(tag);
    }

    /**
     * A null or empty class type counts as one-on-one, and so does any value other than "SMALL" or
     * "PUBLIC". For example, "SMALL" gives false and "GROUP" gives true.
     */
    private boolean isOneOnOneClass() {
        if (StringUtils.isNotEmpty(classType)) {
            return !StringUtils.equals(classType, "SMALL") && !StringUtils.equals(classType, "PUBLIC");
        }
        return true;
    }
}
