/*
 * Shows a medal-award panel that slides up from the bottom of an activity's content view over a
 * fading backdrop. show inflates the layout hidden, replaces any earlier sheet in the same content
 * view, fills the texts and image from the medal's id and level, and wires throttled taps on the
 * backdrop and OK button to the slide-out animation. animateIn must follow show, because it works
 * on the views that show stores. All state lives in one shared instance, so each show call
 * overwrites the activity, medal and view references left by the previous one.
 */
package app.util;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.MedalBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * An utility class that helps show a medal sheet at the bottom of layout.
 * Use {@link #show(BaseActivity,MedalBean.MedalsRecord)} to attach the sheet and
 * {@link #animateIn()} to display it.
 * Use {@link #dismiss()} to hide the bottom sheet.
 * A listener can be set by calling {@link #setListener(SheetListener)}.
 */
public class MedalSheet {

    public static MedalSheet instance = new MedalSheet();
    public SheetListener listener;
    /**
     * The activity's android.R.id.content view; it stays null until the first show call, which
     * isShowing treats as not showing.
     */
    public ViewGroup container;
    public View sheetView;
    /**
     * The part that slides vertically, while background only fades.
     */
    public View sheetPanel;
    public View background;
    public View okButton;
    public MedalBean.MedalsRecord medal;
    public BaseActivity activity;

    /**
     * Whether the sheet view is attached to the content view.
     *
     * @return result
     */
    public boolean isShowing() {
        if (null == container) return false;
        // findViewById also finds views set to GONE, so this reports true right after show, before
        // animateIn makes the sheet visible.
        return container.findViewById(R.id.view_sheet_bg) != null;
    }

    /**
     * Requires a prior show call, since sheetView, sheetPanel and background are null before that.
     */
    public void animateIn() {
        sheetView.setVisibility(View.VISIBLE);
        // Keeps the sheet above any views added to the container after it was attached.
        sheetView.bringToFront();
        // The panel is moved below the screen before either animator starts, so the first frame
        // does not draw it at its layout position.
        sheetPanel.setTranslationY(StudentApplication.getScreenHeight());
        // The backdrop fades 0 to 1 while the panel slides; both animators start back to back with
        // the same duration and interpolator, so they finish together.
        ValueAnimator bgAnimator = ValueAnimator.ofFloat(0, 1);
        bgAnimator.setInterpolator(new DecelerateInterpolator());
        bgAnimator.setDuration(300L);
        bgAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            background.setAlpha(fraction);
        });
        bgAnimator.start();
        // Translation runs from the getScreenHeight value down to 0; with a value of 1920 the
        // panel starts 1920 pixels below its place and decelerates into it.
        ValueAnimator panelAnimator = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0f);
        panelAnimator.setInterpolator(new DecelerateInterpolator());
        panelAnimator.setDuration(300L);
        panelAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            sheetPanel.setTranslationY(fraction);
        });
        panelAnimator.start();

    }

    /**
     * Singleton instance of {@link MedalSheet}.
     *
     * @return the shared instance
     */
    public static MedalSheet getInstance() {
        return instance;
    }

    /**
     * Attach a hidden bottom sheet for the given medal to the screen.
     *
     * @param iActivity an Activity instance
     * @param iMedal    the medal to show
     */
    public void show(BaseActivity iActivity, MedalBean.MedalsRecord iMedal) {
        // bindMedalViews reads this field to build image URIs and medal to pick the level, so both
        // must be set before that call.
        activity = iActivity;
        medal = iMedal;
        container = (ViewGroup) iActivity.findViewById(android.R.id.content);
        // Inflated without attaching, so the container supplies layout params while the actual add
        // waits until any old sheet is removed.
        sheetView = LayoutInflater.from(iActivity).inflate(R.layout.medal_sheet, container, false);
        sheetView.setVisibility(View.GONE);
        // Any sheet this content view already holds is replaced, so repeated calls do not
        // stack sheets.
        View oldSheet = container.findViewById(R.id.view_sheet_bg);
        // findViewById may return the backdrop nested inside an old sheet's root, so the loop
        // climbs parents until it reaches the container's direct child, which is what removeView
        // needs.
        while (oldSheet != null && oldSheet.getParent() != container)
            oldSheet = (View) oldSheet.getParent();
        if (oldSheet != null)
            container.removeView(oldSheet);
        container.addView(sheetView);
        background = sheetView.findViewById(R.id.view_sheet_bg);
        sheetPanel = sheetView.findViewById(R.id.ll_sheet);
        okButton = sheetView.findViewById(R.id.tv_ok);
        TextView tvHeadline = (TextView) sheetView.findViewById(R.id.tv_headline);
        TextView tvDesc = (TextView) sheetView.findViewById(R.id.tv_desc);
        TextView tvName = (TextView) sheetView.findViewById(R.id.tv_medal_name);
        TextView tvNameCh = (TextView) sheetView.findViewById(R.id.tv_name_ch);
        SimpleDraweeView imgMedal = (SimpleDraweeView) sheetView.findViewById(R.id.iv_medal);
        bindMedalViews(imgMedal,tvHeadline,tvDesc,tvName,tvNameCh,iMedal);

        // throttleFirst lets the first tap in each 500 ms window through and drops the rest, so a
        // double tap starts one slide-out; stream errors go to Logger.reportThrowable.
        RxView.clicks(background)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> animateOut(background, sheetPanel),
                        Logger::reportThrowable);

        // The OK button closes the sheet the same way as a tap on the backdrop.
        RxView.clicks(okButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> animateOut(background, sheetPanel),
                        Logger::reportThrowable);
    }

    /**
     * Dismiss the bottom sheet with an animation.
     */
    public void dismiss() {
        // Both views are null before the first show call, in which case nothing happens.
        if (null != background && null != sheetPanel) {
            animateOut(background, sheetPanel);
        }
    }

    /**
     * Reverse of animateIn: alpha 1 to 0 and translation 0 to the screen height, both over 300 ms.
     */
    private void animateOut(final View background, final View sheetPanel) {
        ValueAnimator bgAnimator = ValueAnimator.ofFloat(1, 0);
        bgAnimator.setInterpolator(new DecelerateInterpolator());
        bgAnimator.setDuration(300L);
        bgAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            background.setAlpha(fraction);
        });
        bgAnimator.start();
        ValueAnimator panelAnimator = ValueAnimator.ofFloat(0f, StudentApplication.getScreenHeight());
        panelAnimator.setInterpolator(new DecelerateInterpolator());
        panelAnimator.setDuration(300L);
        panelAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            sheetPanel.setTranslationY(fraction);
        });
        panelAnimator.start();
        // The listener is attached to the panel animator only, so it follows the slide rather than
        // the fade, and it receives this sheet instance.
        panelAnimator.addListener(new RemoveViewListener2(this));
    }

    /**
     * Set the listener to current sheet.
     *
     * @param iListener a {@link SheetListener}
     */
    public void setListener(SheetListener iListener) {
        listener = iListener;
    }

    /**
     * Picks image and texts by medal id 0 to 4; for any other id only the name is set and the
     * other views keep their layout defaults. Ids 1 to 4 split on level, where level 1 takes the
     * first variant and any other level the second; id 0 has no split. Level comes from the medal
     * field, which show sets to the same object as iMedal. Example: id 2 with level 3 takes the
     * else branch and sets the second headline and description.
     */
    private void bindMedalViews(SimpleDraweeView imgMedal, TextView tvHeadline, TextView tvDesc, TextView tvName, TextView tvNameCh, MedalBean.MedalsRecord iMedal) {
        tvName.setText(iMedal.getName());
        switch (iMedal.getId()){
            case 0:
                imgMedal.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131232082"));
                tvHeadline.setText("外教觉得你很有创意！");
                tvDesc.setText("这枚勋章代表你的创新能力得到了外教的认可。你不会被规矩和传统束缚住，在课程中你能给出非常不一样的观点，加油！世界就靠你来改变啦！");
                tvNameCh.setText("独立创新奖");
                break;
            case 1:
                if(medal.getLevel()==1){
                    imgMedal.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131231192"));
                    tvHeadline.setText("外教觉得你很会聊天！");
                    tvDesc.setText("这枚勋章代表你已经取得了外教对于你口语能力的认可。你已经能把课程中学到的短语和表达灵活熟练的运用到话题讨论中啦，加油！");
                }else {
                    imgMedal.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131231193"));
                    tvHeadline.setText("外教觉得你超会聊天！");
                    tvDesc.setText("这枚勋章代表你已经取得了外教对于你口语能力的认可。你已经能把课程中学到的短语和表达适当准确的运用到话题讨论中啦，加油！");
                }
                tvNameCh.setText("表达之王奖");
                break;
            case 2:
                if(medal.getLevel()==1){
                    imgMedal.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131231190"));
                    tvHeadline.setText("解决问题能力一级棒！");
                    tvDesc.setText("这枚勋章代表外教认可了你的分析问题和解决问题的能力。你在碰到烦恼或问题时能经过细致的分析得出完美的解决方案，了不起！");
                }else {
                    imgMedal.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131231191"));
                    tvHeadline.setText("解决问题能力还不错！");
                    tvDesc.setText("这枚勋章代表外教认可了你的分析问题和解决问题的能力。你在碰到烦恼或问题时能经过细致的分析得出恰当的解决方案，了不起！");
                }
                tvNameCh.setText("足智多谋奖");
                break;
            case 3:
                if(medal.getLevel()==1){
                    imgMedal.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131231182"));
                    tvHeadline.setText("批判性思维能力很强！");
                    tvDesc.setText("这枚勋章代表你的批判性思维能力受到了外教的认可。在分析和讨论问题时，你能经过缜密的思考得出一个非常清晰并且有条理的逻辑判断。");
                }else {
                    imgMedal.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131231183"));
                    tvHeadline.setText("批判性思维能力不错！");
                    tvDesc.setText("这枚勋章代表你的批判性思维能力受到了外教的认可。在分析和讨论问题时，你能经过缜密的思考得出一个相对清晰并且有条理的逻辑判断。");
                }
                tvNameCh.setText("批判性思维奖");
                break;
            case 4:
                if(medal.getLevel()==1){
                    imgMedal.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131231186"));
                    tvHeadline.setText("外教觉得你懂得真多！");
                    tvDesc.setText("这枚勋章代表你的知识储备量受到了外教的赞赏。在上课过程中，你能就不同学科表达自己的看法。去尝试更多的课程吧，你会看到更加绚丽多彩的世界！");
                }else {
                    imgMedal.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131231187"));
                    tvHeadline.setText("外教觉得你懂得不少！");
                    tvDesc.setText("这枚勋章代表你的知识储备量受到了外教的认同。在上课过程中，你能就不同学科表达自己的看法。去尝试更多的课程吧，你会看到更加绚丽多彩的世界！");
                }
                tvNameCh.setText("学富五车奖");
                break;
        }
    }

    public interface SheetListener {

        /**
         * Receives an event of the sheet.
         *
         * @param sheetView the sheet view
         * @param hidden    a state flag of the sheet
         * @param action    the action code
         */
        void onSheetAction(View sheetView, boolean hidden, int action);

    }

}
