/*
 * Shows a teacher-introduction bottom sheet for a scheduled class. For four small and online class
 * types it skips the sheet and acts on the class status directly. setup() must run first: it
 * stores the activity, schedule item and check result, and inflates the overlay into the
 * activity's content view, hidden. It also fills in the teacher's profile and picks the buttons
 * from the status. show() then either slides the sheet in, or starts the class, shows a message or
 * purchase dialog and detaches the overlay.
 */
package app.util;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.FamousClassCheck;
import com.alvodex.stu.model.TeacherInfoEntity;
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.config.KeyMaps;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 外教老师介绍 - 页面点击 - 底部弹窗
 */
public class FamousTeacherDialog {

    /**
     * Host activity saved by setup(); it supplies resources, the content view, and the message,
     * purchase and dismiss dialogs used below.
     */
    public BaseActivity activity;
    /**
     * The activity's android.R.id.content frame; the overlay is added to it in setup() and may be
     * removed from it in show().
     */
    public ViewGroup contentView;
    public View dialogView;//顶层view
    public View bgView;//遮罩view
    public View sheetView;//弹窗view
    /**
     * knowButton is the first button. reviewButton is the second one: it is relabelled to start
     * the class or preview the lesson, or hidden when only one button is wanted.
     */
    public TextView knowButton,reviewButton;
    /**
     * Copied in setup() from the schedule item's class type and the check's status; show()
     * branches on both, so they are null until setup() runs.
     */
    public String classType,classStatus;
    /**
     * Stored by setup(); show() and the button handlers read its start and end times.
     */
    public FamousClassBean.ClassSchedule.ClassScheduleItem scheduleItem;
    /**
     * Stored by setup(); supplies the status, the system time compared against the class window,
     * and the title and message for the dialogs.
     */
    public FamousClassCheck classCheck;

    /**
     * Callbacks for the two actions a user can take from this dialog: joining the class and
     * previewing the lesson.
     */
    public interface ActionListener {
        void onStartClass();
        void onPractice();
    }

    /**
     * Optional: every call site checks it for null, so a missing listener only skips the callback.
     */
    public ActionListener listener;

    public FamousTeacherDialog() {
    }

    /**
     * Static accessors for the overlay root and its host, both null before setup().
     */
    public static View getDialogView(FamousTeacherDialog dialog) {
        return dialog.dialogView;
    }

    public static ViewGroup getContentView(FamousTeacherDialog dialog) {
        return dialog.contentView;
    }

    public static FamousTeacherDialog newInstance(){
        return new FamousTeacherDialog();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Must follow setup(), since it dereferences dialogView, sheetView, activity and the stored
     * check without null checks in the sheet branch.
     */
    public void show(){
        // For these four class types the sheet is never animated in; the status is handled here
        // and the overlay is detached at the end.
        if (StringUtils.equals(classType,"CLASS_SMALL_US")||StringUtils.equals(classType,"CLASS_SMALL_CN")||StringUtils.equals(classType,"CLASS_ONLINE_US_0101")||StringUtils.equals(classType,"CLASS_ONLINE_US_010N")){
            // If the status is empty or the check or schedule item is missing, no dialog appears
            // and control falls through to the removal below.
            if (StringUtils.isNotEmpty(classStatus)&&classCheck!=null&&scheduleItem!=null){
                int type;
                // Maps the status string to a code so the second switch can group finished and
                // over; any other status, such as CLASS_NOT_FOUND or CLASS_FORBIDDEN, becomes -1.
                switch (classStatus){
                    case "CLASS_STARTED":
                        type = 0;
                        break;
                    case "CLASS_FINISHED":
                        type = 1;
                        break;
                    case "CLASS_OVER":
                        type = 2;
                        break;
                    case "CLASS_NOT_START":
                        type = 3;
                        break;
                    default:
                        type = -1;
                        break;
                }
                switch (type){
                    case 0:
                        if (listener!=null){
                            listener.onStartClass();
                        }
                        break;
                    case 1:
                    case 2:
                        // A finished or over status still lets the user join while the check's
                        // system time is strictly between the start and end. Example: start 1000,
                        // end 2000; time 1500 starts the class, time 2000 does not.
                        if (classCheck.getSystemTime()>scheduleItem.getStartTime()&&classCheck.getSystemTime()<scheduleItem.getEndTime()){
                            if (listener!=null){
                                listener.onStartClass();
                            }
                        }else if (StringUtils.equals("CLASS_FINISHED",classStatus)||StringUtils.equals("CLASS_OVER",classStatus)||StringUtils.equals("CLASS_NOT_FOUND",classStatus)){
                            // Shows the check's title and message with a single got-it button.
                            activity.showConfirmTitleDialog(classCheck.getTitle(),classCheck.getMessage(),activity.getString(R.string.got_it),null);
                        }else if (StringUtils.equals("CLASS_FORBIDDEN",classStatus)){
                            // Offers cancel or a buy button; the buy handler dismisses this dialog
                            // first, then opens the course purchase page with request code 103.
                            activity.showTwoButtonDialog(classCheck.getTitle(), classCheck.getMessage(), activity.getString(R.string.cancel), "去购买",
                                    view1 -> activity.dismissDialog(), view12 -> {
                                        activity.dismissDialog();
                                        BuyIntelligentCourseActivity.start2(activity,103,KeyMaps.HtmlUrlToBuy.ADVANCED_ONETOONE());
                            });
                        }
                        break;
                    // Not started yet: only the check's explanatory message is shown.
                    case 3:
                        activity.showConfirmTitleDialog(classCheck.getTitle(),classCheck.getMessage(),activity.getString(R.string.got_it),null);
                        break;
                    // Unmapped statuses: not-found gets the message dialog, forbidden gets the
                    // purchase prompt, and any other value shows nothing.
                    default:
                        if (StringUtils.equals("CLASS_FINISHED",classStatus)||StringUtils.equals("CLASS_OVER",classStatus)||StringUtils.equals("CLASS_NOT_FOUND",classStatus)){
                            activity.showConfirmTitleDialog(classCheck.getTitle(),classCheck.getMessage(),activity.getString(R.string.got_it),null);
                        }else if (StringUtils.equals("CLASS_FORBIDDEN",classStatus)){
                            activity.showTwoButtonDialog(classCheck.getTitle(), classCheck.getMessage(), activity.getString(R.string.cancel), "去购买",
                                    view1 -> activity.dismissDialog(), view12 -> {
                                        activity.dismissDialog();
                                        BuyIntelligentCourseActivity.start2(activity,103,KeyMaps.HtmlUrlToBuy.ADVANCED_ONETOONE());
                                    });
                        }
                        break;
                }
            }
        } else {
            // Brings the hidden overlay to the top of the content view so it draws over the
            // activity's other children.
            dialogView.setVisibility(View.VISIBLE);
            dialogView.bringToFront();
            // Puts the sheet a full screen height below its resting place before the animation's
            // first frame, so it starts off-screen instead of flashing in place.
            sheetView.setTranslationY(StudentApplication.getScreenHeight());
            // The mask fades from transparent to opaque over 300 ms, while the sheet slides up to
            // zero offset over the same 300 ms; both decelerate.
            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
            alphaAnimator.setInterpolator(new DecelerateInterpolator());
            alphaAnimator.setDuration(300);
            alphaAnimator.addUpdateListener(animation -> {
                float alpha = (float) animation.getAnimatedValue();
                bgView.setAlpha(alpha);
            });
            alphaAnimator.start();
            ValueAnimator translationAnimator = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0f);
            translationAnimator.setInterpolator(new DecelerateInterpolator());
            translationAnimator.setDuration(300);
            translationAnimator.addUpdateListener(animation -> {
                float translation = (float) animation.getAnimatedValue();
                sheetView.setTranslationY(translation);
            });
            translationAnimator.start();
            // Returns so the overlay stays attached; only the direct-action branch reaches the
            // removal below.
            return;
        }
        // The direct-action path never displays the sheet, so its overlay leaves the view tree;
        // isAttached() then reports false unless another overlay is present.
        if (contentView!=null&&dialogView!=null){
            contentView.removeView(dialogView);
        }
    }

    /**
     * Builds and attaches the overlay and wires its buttons. scheduleItem and classCheck must be
     * non-null, because both are dereferenced unconditionally.
     */
    public void setup(final BaseActivity activity,
                      FamousClassBean.ClassSchedule.ClassScheduleItem scheduleItem,
                      FamousClassCheck classCheck, boolean isForeign) {
        this.activity = activity;
        this.scheduleItem = scheduleItem;
        this.classCheck = classCheck;
        TeacherInfoEntity info = scheduleItem.getTeacherInfo();
        contentView = activity.findViewById(android.R.id.content);
        // contentView is passed only for layout params (attachToRoot false); the view is added
        // explicitly once any old overlay is gone.
        dialogView = LayoutInflater.from(activity).inflate(R.layout.famous_teacher_introduce_dialog, contentView, false);
        // Kept GONE until show() animates it in, so attaching it here changes nothing on screen.
        dialogView.setVisibility(View.GONE);
        // Replaces any overlay whose sheet background is already in the content tree, so
        // repeated setup() calls do not stack overlays.
        View oldBg = contentView.findViewById(R.id.view_sheet_bg);
        if (oldBg != null) {
            removeOverlay(oldBg);
        }
        contentView.addView(dialogView);
        bgView = dialogView.findViewById(R.id.view_sheet_bg);
        sheetView = dialogView.findViewById(R.id.ll_sheet);
        knowButton = dialogView.findViewById(R.id.tv_know);
        reviewButton = dialogView.findViewById(R.id.tv_review);
        TextView tv_tag_1 = dialogView.findViewById(R.id.tv_tag_1);
        TextView tv_tag_2 = dialogView.findViewById(R.id.tv_tag_2);
        TextView education_background = dialogView.findViewById(R.id.tv_education_background);
        TextView education_experience = dialogView.findViewById(R.id.tv_education_experience);
        TextView teach_characteristic = dialogView.findViewById(R.id.tv_teach_characteristic);
        TextView tv_name_country = dialogView.findViewById(R.id.tv_name_country);
        TextView tv_tag = dialogView.findViewById(R.id.tv_teacher_occupation_tag);
        SimpleDraweeView iv_teacher_avatar = dialogView.findViewById(R.id.iv_teacher_avatar);
        iv_teacher_avatar.setImageURI(Uri.parse(info.getPicture()));
        // Foreign teachers show the real name and the country separated by a space; all others
        // show only the name.
        if (isForeign) {
            tv_name_country.setText(info.getRealName() + " " + info.getCountry());
        } else {
            tv_name_country.setText(info.getRealName());
        }
        // The first two tagSummary entries fill the two tag labels. A label is hidden when its
        // entry is missing or empty, so a one-entry list shows only the first label.
        if (ListU.notEmpty(info.getTagSummary()) && StringUtils.isNotEmpty(info.getTagSummary().get(0))) {
            tv_tag_1.setVisibility(View.VISIBLE);
            tv_tag_1.setText(info.getTagSummary().get(0));
        } else {
            tv_tag_1.setVisibility(View.GONE);
        }
        // The occupation tag depends only on the class type, through getTeacherTitle().
        tv_tag.setText(getTeacherTitle(scheduleItem.getClassType()));
        if (ListU.notEmpty(info.getTagSummary()) && info.getTagSummary().size() > 1 && StringUtils.isNotEmpty(info.getTagSummary().get(1))) {
            tv_tag_2.setVisibility(View.VISIBLE);
            tv_tag_2.setText(info.getTagSummary().get(1));
        } else {
            tv_tag_2.setVisibility(View.GONE);
        }

        // Each list is joined with newlines and no trailing separator, e.g. [A, B, C] becomes
        // "A\nB\nC"; a null or empty list leaves the label's layout text unchanged.
        List<String> hobbies = info.getTagEducation();
        StringBuilder sb = new StringBuilder();
        if (ListU.notEmpty(hobbies)) {
            for (int i = 0; i < hobbies.size(); i++) {
                String hobby = hobbies.get(i);
                sb.append(hobby);
                if (i != (hobbies.size() - 1)) {
                    sb.append("\n");
                }
            }
            education_background.setText(sb);
        }

        List<String> experiences = info.getTagJob();
        if (ListU.notEmpty(experiences)) {
            // A fresh builder is needed because the previous one still holds the education text.
            sb = new StringBuilder();
            for (int i = 0; i < experiences.size(); i++) {
                String experience = experiences.get(i);
                sb.append(experience);
                if (i != (experiences.size() - 1)) {
                    sb.append("\n");
                }
            }
            education_experience.setText(sb);
        }
        List<String> characteristics = info.getTagTrait();
        if (ListU.notEmpty(characteristics)) {
            sb = new StringBuilder();
            for (int i = 0; i < characteristics.size(); i++) {
                String characteristic = characteristics.get(i);
                sb.append(characteristic);
                if (i != (characteristics.size() - 1)) {
                    sb.append("\n");
                }
            }
            teach_characteristic.setText(sb);
        }
        // Status and type are cached for show(), which repeats this status mapping to choose its
        // own action.
        classStatus = classCheck.getStatus();
        classType = scheduleItem.getClassType();
        // An empty status leaves both buttons as laid out, with no click handlers attached.
        if (StringUtils.isNotEmpty(classStatus)){
            int type;
            switch (classStatus){
                case "CLASS_STARTED":
                    type = 0;
                    break;
                case "CLASS_FINISHED":
                    type = 1;
                    break;
                case "CLASS_OVER":
                    type = 2;
                    break;
                case "CLASS_NOT_START":
                    type = 3;
                    break;
                default:
                    type = -1;
                    break;
            }
            // Picks the button set. Started, or finished and over while still inside the class
            // window, get the start-class pair. Not started gets the preview options, and
            // everything else gets the single acknowledge button.
            switch (type){
                case 0:
                    showStartClassButton();
                    break;
                case 1:
                case 2:
                    if (classCheck.getSystemTime()>scheduleItem.getStartTime()&&classCheck.getSystemTime()<scheduleItem.getEndTime()){
                        showStartClassButton();
                    }else {
                        showCheckButtons(classCheck);
                    }
                    break;
                case 3:
                    showPracticeButtons(scheduleItem,classCheck);
                    break;
                default:
                    showCheckButtons(classCheck);
                    break;
            }
        }
        // Subscribing sets a click listener on the mask, which makes it clickable and consumes
        // taps on it; the empty handler means tapping outside the sheet does not close it.
        // throttleFirst drops taps within 500 ms of an accepted one.
        RxView.clicks(bgView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {}, Logger::reportThrowable);
    }

    /**
     * True when any view with the mask's id is under the content view, so an overlay left by
     * another instance also counts; false before setup().
     */
    public boolean isAttached(){
        if (contentView == null) {
            return false;
        }
        return contentView.findViewById(R.id.view_sheet_bg)!=null;
    }

    /**
     * Climbs from the given view to the ancestor that is a direct child of the content view and
     * removes that child; if the chain ends without reaching the content view, nothing is removed.
     */
    private void removeOverlay(View view) {
        while (view.getParent() != contentView && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view.getParent() == contentView) {
            contentView.removeView(view);
        }
    }

    /**
     * Single-button layout: the spacer and second button are hidden. A tap hides the sheet, then
     * shows the check's message for finished, over or not-found, or the purchase prompt for
     * forbidden.
     */
    private void showCheckButtons(FamousClassCheck classCheck){
        dialogView.findViewById(R.id.view_blank).setVisibility(View.GONE);
        reviewButton.setVisibility(View.GONE);
        knowButton.setBackground(activity.getResources().getDrawable(R.drawable.white_radius_bg));
        RxView.clicks(knowButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    hideSheet(bgView,sheetView);
                    String status = classCheck.getStatus();
                    if (StringUtils.equals("CLASS_FINISHED",status)||StringUtils.equals("CLASS_OVER",status)||StringUtils.equals("CLASS_NOT_FOUND",status)){
                        activity.showConfirmTitleDialog(classCheck.getTitle(),classCheck.getMessage(),activity.getString(R.string.got_it),null);
                    }else if (StringUtils.equals("CLASS_FORBIDDEN",status)){
                        activity.showTwoButtonDialog(classCheck.getTitle(), classCheck.getMessage(), activity.getString(R.string.cancel), "去购买",
                                view1 -> activity.dismissDialog(), view12 -> {
                                    activity.dismissDialog();
                                    BuyIntelligentCourseActivity.start2(activity,103,KeyMaps.HtmlUrlToBuy.ADVANCED_ONETOONE());
                                });
                    }
                },Logger::reportThrowable);
    }

    /**
     * Two-button layout: the second button reads start class and calls onStartClass after hiding
     * the sheet, while the first only hides it.
     */
    private void showStartClassButton(){
        dialogView.findViewById(R.id.view_blank).setVisibility(View.VISIBLE);
        reviewButton.setVisibility(View.VISIBLE);
        reviewButton.setText("开始上课");
        knowButton.setBackground(activity.getResources().getDrawable(R.drawable.white_radius_bg_left_12));
        reviewButton.setBackground(activity.getResources().getDrawable(R.drawable.white_radius_bg_right_12));
        RxView.clicks(reviewButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    hideSheet(bgView,sheetView);
                    if (listener!=null){
                        listener.onStartClass();
                    }
                }, Logger::reportThrowable);
        RxView.clicks(knowButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> hideSheet(bgView,sheetView), Logger::reportThrowable);
    }

    /**
     * Not-started buttons depend on the class type. Master and promotion classes get one button.
     * CN and US open classes get a preview button only when the course type code is -1 and
     * FeatureGate.isBlocked() is false.
     */
    private void showPracticeButtons(FamousClassBean.ClassSchedule.ClassScheduleItem scheduleItem, FamousClassCheck classCheck) {
        int type;
        String classType = scheduleItem.getClassType();
        if (StringUtils.isNotEmpty(classType)){
            switch (classType) {
                case "CLASS_OPEN_MASTER":
                    type = 0;
                    break;
                case "CLASS_OPEN_PROMOTION":
                    type = 1;
                    break;
                case "CLASS_OPEN_CN":
                    type = 2;
                    break;
                case "CLASS_OPEN_US":
                    type = 3;
                    break;
                default:
                    type = -1;
                    break;
            }
            switch (type) {
                case 0:
                case 1:
                    dialogView.findViewById(R.id.view_blank).setVisibility(View.GONE);
                    reviewButton.setVisibility(View.GONE);
                    knowButton.setBackground(activity.getResources().getDrawable(R.drawable.white_radius_bg));
                    break;
                case 2:
                case 3:
                    // Any code other than -1 falls to the single-button layout below.
                    int typeCode = CourseHelper.getTypeCode(scheduleItem.getCourseInfo());
                    if (typeCode == -1) {
                        if (FeatureGate.isBlocked()) {
                            dialogView.findViewById(R.id.view_blank).setVisibility(View.GONE);
                            reviewButton.setVisibility(View.GONE);
                            knowButton.setBackground(activity.getResources().getDrawable(R.drawable.white_radius_bg));
                        } else {
                            reviewButton.setVisibility(View.VISIBLE);
                            dialogView.findViewById(R.id.view_blank).setVisibility(View.VISIBLE);
                            reviewButton.setText("预习本课");
                            knowButton.setBackground(activity.getResources().getDrawable(R.drawable.white_radius_bg_left_12));
                            reviewButton.setBackground(activity.getResources().getDrawable(R.drawable.white_radius_bg_right_12));
                            RxView.clicks(reviewButton)
                                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                                    .subscribe(aVoid -> {
                                        hideSheet(bgView, sheetView);
                                        if (listener != null) {
                                            listener.onPractice();
                                        }
                                    }, Logger::reportThrowable);
                        }
                    } else {
                        reviewButton.setVisibility(View.GONE);
                        dialogView.findViewById(R.id.view_blank).setVisibility(View.GONE);
                        knowButton.setBackground(activity.getResources().getDrawable(R.drawable.white_radius_bg));
                    }
                    break;
                default:
                    break;
            }
            // For every non-empty class type, including unmapped ones, the first button hides the
            // sheet and shows the check's message; with an empty type no handler is attached.
            RxView.clicks(knowButton)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                        hideSheet(bgView, sheetView);
                        activity.showConfirmTitleDialog(classCheck.getTitle(), classCheck.getMessage(), activity.getString(R.string.got_it), null);
                    }, Logger::reportThrowable);
        }
    }

    /**
     * Master and promotion classes get the master title, CN open classes the Chinese-teacher
     * title, and any other non-empty type the foreign-teacher title. Null or empty gives an empty
     * string.
     */
    private String getTeacherTitle(String classType) {
        String title = "";
        if (StringUtils.isNotEmpty(classType)){
            switch (classType){
                case "CLASS_OPEN_MASTER":
                case "CLASS_OPEN_PROMOTION":
                    title = "ExampleCo大师";
                    break;
                case "CLASS_OPEN_CN":
                    title = "中教名师";
                    break;
                default:
                    title = "外教名师";
                    break;
            }
        }
        return title;
    }

    /**
     * Does nothing before setup(), while the mask and sheet are still null; otherwise plays the
     * hide animation.
     */
    public void dismiss(){
        if (bgView!=null&&sheetView!=null){
            hideSheet(bgView,sheetView);
        }
    }

    /**
     * Reverses show(): the mask fades from 1 to 0 and the sheet slides down one screen height,
     * both over 300 ms with deceleration.
     */
    private void hideSheet(View bgView,View sheetView) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> bgView.setAlpha((Float) animation.getAnimatedValue()));
        animator.start();
        ValueAnimator animator2 = ValueAnimator.ofFloat(0f, StudentApplication.getScreenHeight());
        animator2.setInterpolator(new DecelerateInterpolator());
        animator2.setDuration(300);
        animator2.addUpdateListener(animation -> sheetView.setTranslationY((Float) animation.getAnimatedValue()));
        animator2.start();
        // Registered after start(), the listener still receives the slide-out animator's end
        // callback.
        animator2.addListener(new ReviewSheetDismissListener(this));
    }

}
