/*
 * Lets a student rate a teacher with a heart and tags in three sections, then sends the rating
 * through the presenter. getArgs reads the teacher and class ids, and initView shows the name and
 * avatar and starts loadEnglishNames. showCommitTags builds the tag sections, whose check
 * listeners keep classTags, contentTags and teacherTags in sync. The send button calls
 * submitComment. When showSubmitting fires, the screen either offers the English-name dialog once
 * per student or finishes.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CommitTags;
import com.alvodex.stu.model.SubmitTags;
import com.alvodex.stu.model.TeacherInfoEntity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.muticheckedbutton.TagListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.MasterCommentCallback;
import app.ui.contract.CommitTagsView;
import app.presenter2.EnglishNamePresenter;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.EnglishNameDialog;
import app.di.component.AppComponent;
import app.common.widget.plan.PlanDateItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MasterCommentActivity extends BaseActivity implements CommitTagsView{

    @BindView(R.id.sdv_teacher_icon)
    public SimpleDraweeView sdvTeacherIcon;
    @BindView(R.id.tv_teacher_name)
    public TextView tvTeacherName;
    @BindView(R.id.tv_feedback)
    public TextView tvFeedback;
    @BindView(R.id.ll_comment_teacher)
    public LinearLayout llCommentTeacher;
    @BindView(R.id.iv_heart)
    public ImageView ivHeart;
    @BindView(R.id.tv_send)
    public Button btnSend;

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;

    public AnimationDrawable heartAnimation;
    /**
     * Sent as "GOOD" when true and "EMPTY" when false.
     */
    public boolean heartSelected = false;
    /**
     * Each list holds the checked tag titles of one section, each title at most once, in the order
     * they were checked.
     */
    public ArrayList<String> classTags = new ArrayList<>();
    public ArrayList<String> contentTags = new ArrayList<>();
    public ArrayList<String> teacherTags = new ArrayList<>();

    public EnglishNamePresenter presenter;


    public long teacherId;
    public String courseId;
    public String teacherName;
    public String classType;
    public long chatRoomId;
    public String groupId;
    public String famousClassId;
    public TeacherInfoEntity teacherInfo;


    @Override
    public int setView() {
        return R.layout.aty_master_comment;
    }

    private void submitComment() {
        SubmitTags s = new SubmitTags();
        s.setTeacherId(teacherId);
        s.setClassId(famousClassId);
        s.setClassType(classType);
        s.setClassGroupId(groupId);
        s.setClassRoomId(chatRoomId);
        s.setCourseId(courseId);
        // The heart state is the only evaluation sent; the tag lists go through as they stand,
        // including when empty.
        s.setClassEvaluation(heartSelected ? "GOOD" : "EMPTY");
        s.setListClass(classTags);
        s.setListContent(contentTags);
        s.setListTeacher(teacherTags);
        presenter.submitTags(s);
    }

    //未设置英文名时弹出设置框，否则关闭页面
    public void resetActivityOrientation() {
        if (!isActivityAlive()) return;

        // Runs only while the per-student close counter is below 3. The dialog is shown when the
        // student has no English name and the per-student flag is not yet set; saving true right
        // after showing means it appears at most once per student. Every other branch finishes the
        // activity.
        if(PreferenceU.getInstance(StudentApplication.getInstance()).getInt("close_setEnglishName"+StudentApplication.getStudentId())<3){
            String englishName = StudentInfoHelper.getCurrentStudent().getEnglish_name();
            boolean showUserSetName = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("setEnglishName"+StudentApplication.getStudentId(),false);
            if(StringUtils.isEmpty(englishName)&&!showUserSetName){
                aliasDialog = new EnglishNameDialog();
                aliasDialog.attach((BaseActivity) activity,false);
                aliasDialog.show();
                PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("setEnglishName"+StudentApplication.getStudentId(),true);
                // The listener is attached after show() and is passed this activity.
                aliasDialog.setListener(new MasterCommentCallback(this));
            }else{
                finish();
            }
        }else{
            finish();
        }
    }

    public EnglishNameDialog aliasDialog;


    @Override
    public void showSubmitting() {
        resetActivityOrientation();
    }

    @Override
    public void showCommitSuccess() {
      if (!isActivityAlive()) return;
        // Shows the tip and then closes the English-name dialog if it is still attached.
        onTip(getString(R.string.change_alias_error));
        if(aliasDialog!=null&&aliasDialog.isAttached()){
            aliasDialog.dismiss();
        }
    }


    @Override
    public void showMessage(String msg, String tags) {
        if (!isActivityAlive()) return;

        onTip(msg);
        if(aliasDialog!=null&&aliasDialog.isAttached()){
            aliasDialog.dismiss();
        }
    }


    @Override
    public void onBackPressed() {
        // Back is swallowed while the English-name dialog is attached, so the dialog must be
        // closed by other means.
        if(aliasDialog!=null&&aliasDialog.isAttached()){
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void showCommitTags(CommitTags commitTags) {

        if (!isActivityAlive()) return;

        String titleClass = commitTags.getTitleClass();
        List<String> classList = commitTags.getListClass();
        String titleContent = commitTags.getTitleContent();
        List<String> contentList = commitTags.getListContent();
        String titleTeacher = commitTags.getTitleTeacher();
        List<String> teacherList = commitTags.getListTeacher();

        addTagSection(titleClass, classList, 0);
        addTagSection(titleContent, contentList, 1);
        addTagSection(titleTeacher, teacherList, 2);
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    /**
     * @param section 0:课程相关  1:内容相关   2:老师相关
     */
    private void addTagSection(String title, List<String> list, int section){

        // Inflated with the container as parent but not attached, then added by hand; each call
        // appends one section below earlier ones without removing any.
        View convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_comment_review, llCommentTeacher, false);
        TextView tvCommentReview = (TextView) convertView.findViewById(R.id.tv_comment_review);
        tvCommentReview.setText(title);
        llCommentTeacher.addView(convertView);

        TagListView tlvAboutTeacher = (TagListView) convertView.findViewById(R.id.tlv_about_teacher);
        PlanDateItem item;
        // Every tag starts unchecked, matching the empty tag lists at startup.
        for (int i = 0; i < list.size(); i++) {
            item = new PlanDateItem();
            item.setTitle(list.get(i));
            item.setChecked(false);
            tlvAboutTeacher.addTag(item);
        }

        // section picks which list to update. A check adds the title if it is absent, and an
        // uncheck removes it. Example: checking "A" in section 0 gives classTags=[A], and
        // unchecking it gives [].
        tlvAboutTeacher.setOnTagCheckedChangedListener((tagView, item1) -> {

            switch (section){
                case 0:

                    if (item1.isChecked()){
                        if (!classTags.contains(item1.getTitle())){
                            classTags.add(item1.getTitle());
                        }
                    }else{
                        if (classTags.contains(item1.getTitle())){
                            classTags.remove(item1.getTitle());
                        }
                    }

                    break;
                case 1:
                    if (item1.isChecked()){
                        if (!contentTags.contains(item1.getTitle())){
                            contentTags.add(item1.getTitle());
                        }
                    }else{
                        if (contentTags.contains(item1.getTitle())){
                            contentTags.remove(item1.getTitle());
                        }
                    }
                    break;
                case 2:
                    if (item1.isChecked()){
                        if (!teacherTags.contains(item1.getTitle())){
                            teacherTags.add(item1.getTitle());
                        }
                    }else{
                        if (teacherTags.contains(item1.getTitle())){
                            teacherTags.remove(item1.getTitle());
                        }
                    }
                    break;
            }
        });
    }


    @Override
    public void initView() {
        presenter = new EnglishNamePresenter(this);
        tvHeaderTitle.setText("评价");
        tvTeacherName.setText(teacherName);
        if (teacherInfo != null) {
            String avatars = teacherInfo.getAvatars();
            sdvTeacherIcon.setImageURI(Uri.parse(!StringUtils.isNotEmpty(avatars)
                    ? "res://" + getPackageName() + "/2131231660" : avatars));
        } else {
            String uri = "res://" + getPackageName() + "/2131231660";
            sdvTeacherIcon.setImageURI(Uri.parse(uri));
        }

        // Starts the presenter's load once the header and avatar are in place.
        presenter.loadEnglishNames();


    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            // Missing extras default to teacherId 1, chatRoomId 0 and "" for strings; teacherInfo
            // stays null when absent, which initView handles.
            teacherId = bundle.getLong("teacherId", 1);
            courseId = bundle.getString("courseId", "");
            teacherName = bundle.getString("teacherName", "");
            classType = bundle.getString("class_type", "");
            famousClassId = bundle.getString("famous_class_id", "");
            groupId = bundle.getString("groupId", "");
            chatRoomId = bundle.getLong("chatRoomId", 0);
            teacherInfo = (TeacherInfoEntity) bundle.getSerializable("COURSE_SHARE_TEACHER");
        }
    }

    @Override
    public void setListener() {

        // throttleFirst lets only the first click in each 1000 ms window through, and errors go to
        // Logger.reportThrowable. A feedback click shows or hides the tag sections.
        RxView.clicks(tvFeedback)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (llCommentTeacher.getVisibility() == View.VISIBLE) {
                        llCommentTeacher.setVisibility(View.GONE);
                    } else {
                        llCommentTeacher.setVisibility(View.VISIBLE);
                    }
                }, Logger::reportThrowable);

        //返回界面
        RxView.clicks(ibHeaderBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> finish(), Logger::reportThrowable);

        RxView.clicks(ivHeart)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (!heartSelected) {
                        ivHeart.setImageResource(R.drawable.ani_heart_beat);
                        // The cast assumes the drawable resource is an animation list. A second
                        // click swaps in the static icon and clears the selection.
                        heartAnimation = (AnimationDrawable) ivHeart.getDrawable();
                        heartAnimation.start();
                        heartSelected = true;
                    } else {
                        ivHeart.setImageResource(R.drawable.icon_heart11);
                        heartSelected = false;
                    }
                }, Logger::reportThrowable);

        // Each throttled click builds and sends a new submission from the current heart and tag
        // state.
        RxView.clicks(btnSend)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    submitComment();
                }, Logger::reportThrowable);

    }

}
