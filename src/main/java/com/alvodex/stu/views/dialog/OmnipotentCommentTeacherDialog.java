/*
 * A dialog where the student rates a teacher as liked or disliked, with the teacher's name and
 * avatar filled in by bindTeacher. Choosing a radio button stores an evaluation code, sets whether
 * the submit button is enabled, and slides the root layout and the comment panel vertically by one
 * dimension. initViews wires the submit button to a TeacherCommentSubmitClickListener and the
 * radio group to this logic, then starts a network request whose CommentTagLoadCallback receives
 * the dialog. The static accessors expose the listener, tags and selection of a given dialog.
 * bindTeacher resets the submit button, selection and panel before it fills in the teacher.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.dialog.BaseDialog;
import app.dialog.CommentHideAnimListener;
import app.dialog.CommentNoopAnimListener;
import app.dialog.CommentTagLoadCallback;
import app.dialog.TeacherCommentSubmitClickListener;
import app.network.RetrofitFactory;
import app.util.ImageLoader;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ClassInfo;
import com.alvodex.stu.views.imageview.CircleImageView;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class OmnipotentCommentTeacherDialog extends BaseDialog {

    @BindView(R.id.civ_teacher_avatar)
    public CircleImageView civTeacherAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.tv_like_teacher)
    public TextView tvLikeTeacher;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.radioButton1)
    public RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    public RadioButton radioButton2;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.ll_comment_teacher)
    public LinearLayout llCommentTeacher;

    public Context context;

    public CommentSubmitListener submitListener;
    /**
     * Both tag lists start empty; setLikeTags can replace likeTags, and the radio logic reads
     * whether each list is empty.
     */
    public List<String> likeTags;
    public List<String> dislikeTags;
    /**
     * Stays null until a radio button is chosen. It is set to "CLASS_OVERCOAT_LIKE" or
     * "CLASS_OVERCOAT_DISLIKE" and is never reset to null in this class.
     */
    public String selectedEvaluation;


    public OmnipotentCommentTeacherDialog(Context context, CommentSubmitListener submitListener) {
        super(context, R.style.dialog_shadow);
        this.context = context;
        this.submitListener = submitListener;
        this.likeTags = new ArrayList<>();
        this.dislikeTags = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_omnipotent_comment_teacher;
    }

    /**
     * Calling this after initViews replaces the TeacherCommentSubmitClickListener set there,
     * because a view holds only one click listener.
     */
    public void setSubmitClickListener(View.OnClickListener onClickListener) {
        tvSubmit.setOnClickListener(onClickListener);
    }

    @Override
    public void initViews() {
        tvSubmit.setOnClickListener(new TeacherCommentSubmitClickListener(this));

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Both animations move by this many pixels: the root between 0 and -distance, and the
            // comment panel between distance and 2 × distance.
            int distance = context.getResources().getDimensionPixelSize(R.dimen.d149);
            switch (checkedId) {
                case R.id.radioButton1: {
                    selectedEvaluation = "CLASS_OVERCOAT_LIKE";

                    // Liking always enables submit, whatever the tag lists hold.
                    tvSubmit.setEnabled(true);
                    tvSubmit.setBackgroundResource(R.drawable.shape_corner_button_ffcc24);

                    // The slide back runs only when like tags are loaded and the comment panel is
                    // showing. The root returns from -distance to 0 and the panel drops from
                    // distance to 2 × distance, and CommentHideAnimListener is attached to the
                    // panel's animation.
                    if (ListU.notEmpty(likeTags) && llCommentTeacher.getVisibility() == View.VISIBLE) {
                        ObjectAnimator oa1 = ObjectAnimator.ofFloat(rlRoot, "y", -distance, 0).setDuration(1000);
                        oa1.start();

                        ObjectAnimator oa2 = ObjectAnimator.ofFloat(llCommentTeacher, "y", distance, distance * 2).setDuration(1000);
                        oa2.start();
                        oa2.addListener(new CommentHideAnimListener(this));
                    }
                }
                break;
                case R.id.radioButton2: {
                    selectedEvaluation = "CLASS_OVERCOAT_DISLIKE";
                    // With no dislike tags loaded, submit stays disabled and grey after a dislike
                    // is chosen.
                    if (ListU.isEmpty(dislikeTags)) {
                        tvSubmit.setEnabled(false);
                        tvSubmit.setBackgroundResource(R.drawable.shape_corner_button_cccccc_5);
                    } else {
                        tvSubmit.setEnabled(true);
                        tvSubmit.setBackgroundResource(R.drawable.shape_corner_button_ffcc24);
                    }

                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(rlRoot, "y", 0, -distance).setDuration(1000);
                    oa1.start();

                    // The panel is made visible before its animation, so it is seen sliding up
                    // from 2 × distance to distance while the root moves up to -distance.
                    if (llCommentTeacher != null)
                        llCommentTeacher.setVisibility(View.VISIBLE);

                    ObjectAnimator oa2 = ObjectAnimator.ofFloat(llCommentTeacher, "y", distance * 2, distance).setDuration(1000);
                    oa2.start();
                    oa2.addListener(new CommentNoopAnimListener(this));
                }
                break;
            }
        });

        // The tag request is sent each time initViews runs.
        loadEvaluationTexts();
    }

    private void loadEvaluationTexts() {
        // Sends the stored user token; the result is handed to a CommentTagLoadCallback that holds
        // this dialog.
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class)
                .getEvaluationText(StudentApplication.getToken()).enqueue(new CommentTagLoadCallback(this));
    }

    public void bindTeacher(ClassInfo classInfo) {
        // Resets submit to disabled and grey for each teacher. The null checks let this part run
        // even when the views are not bound.
        if (tvSubmit != null) {
            tvSubmit.setEnabled(false);
            tvSubmit.setBackgroundResource(R.drawable.shape_corner_button_cccccc_5);
        }

        // clearCheck reports a checked id of -1 to the listener, which matches no case, so
        // selectedEvaluation keeps its last value.
        if (radioGroup != null) radioGroup.clearCheck();
        if (llCommentTeacher != null) llCommentTeacher.setVisibility(View.GONE);

        // Without class or teacher info the method stops after the reset, and the name and avatar
        // keep their earlier contents.
        if (classInfo == null || classInfo.getTeacherInfo() == null) return;

        // The real name is used whenever it is non-null; the nickname is used only when it is
        // null.
        String teacherName = (classInfo.getTeacherInfo().getRealName() != null) ? classInfo.getTeacherInfo().getRealName()
                : classInfo.getTeacherInfo().getNickName();
        tvName.setText(teacherName);

        // Loads a cropped avatar from the URL with default_avatar as placeholder and error image;
        // an empty URL loads default_avatar directly.
        if(StringUtils.isNotEmpty(classInfo.getTeacherInfo().getAvatars())) {
            ImageLoader.INSTANCE.loadUrlCropped(context, classInfo.getTeacherInfo().getAvatars(), civTeacherAvatar, R.drawable.default_avatar, R.drawable.default_avatar);
        }else {
            ImageLoader.INSTANCE.loadResource(context, R.drawable.default_avatar, civTeacherAvatar, R.drawable.default_avatar, R.drawable.default_avatar);
        }
    }

    public static String getSelectedEvaluation(OmnipotentCommentTeacherDialog dialog) {
        return dialog.selectedEvaluation;
    }

    /**
     * Returns the dialog's own list rather than a copy, so changes made through it affect the
     * dialog.
     */
    public static List getDislikeTags(OmnipotentCommentTeacherDialog dialog) {
        return dialog.dislikeTags;
    }

    public static CommentSubmitListener getSubmitListener(OmnipotentCommentTeacherDialog dialog) {
        return dialog.submitListener;
    }

    public static List<String> getLikeTags(OmnipotentCommentTeacherDialog dialog) {
        return dialog.likeTags;
    }

    /**
     * Stores the given list itself as likeTags and returns that same list.
     */
    public static List setLikeTags(OmnipotentCommentTeacherDialog dialogFragment, List tags) {
        dialogFragment.likeTags = tags;
        return tags;
    }
    /**
     * Receives the evaluation code together with a list of comment tags.
     */
    public interface CommentSubmitListener {
        void onSubmit(String selectedEvaluation,List<String> commentTags);
    }
}
