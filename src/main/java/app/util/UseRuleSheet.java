/*
 * Bottom sheet that explains the rules for matching a foreign teacher, held in one shared
 * instance. attach must run first: it inflates the sheet into the activity's content view,
 * replacing any earlier copy, and builds highlighted rule text from the stored time config. show
 * fades the background in and slides the content up. dismiss reverses both, and through
 * ViewRemoveListener it detaches the sheet at the end, so the sheet must be attached again before
 * the next show.
 */
package app.util;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 点击匹配外教的时候，弹出使用规则的说明
 */

public class UseRuleSheet {

    /**
     * Shared instance whose view fields point into whichever activity attached last.
     */
    public static UseRuleSheet INSTANCE = new UseRuleSheet();

    public SheetListener listener;
    public ViewGroup contentContainer;
    public View sheetView;
    public View sheetContent;
    public View background;

    public BaseActivity activity;

    public interface SheetListener {
        void onConfirm();

        void onCancel();
    }

    public static View getSheetViewOf(UseRuleSheet sheet) {
        return sheet.sheetView;
    }

    public static ViewGroup getContainerOf(UseRuleSheet sheet) {
        return sheet.contentContainer;
    }

    public static UseRuleSheet getInstance(){

        return INSTANCE;
    }

    public void setListener(SheetListener userTransferCourseSheet) {
        this.listener = userTransferCourseSheet;
    }

    public boolean isShowing() {
        if (contentContainer == null) {
            return false;
        }
        // True whenever a sheet is attached, even one still GONE before show.
        return contentContainer.findViewById(R.id.use_rule_sheet_bg) != null;
    }

    public void attach(final BaseActivity activity) {
        this.activity = activity;

        contentContainer = activity.findViewById(android.R.id.content);
        sheetView = LayoutInflater.from(activity).inflate(R.layout.use_rule_sheet, contentContainer, false);

        sheetView.setVisibility(View.GONE);

        // A sheet already in the content view is replaced, so only one is attached at a time.
        View oldSheet = contentContainer.findViewById(R.id.use_rule_sheet_bg);
        // findViewById finds the background deep inside the inflated tree, so this walks up to the
        // container's direct child, which is the view to remove.
        while (oldSheet != null && oldSheet.getParent() != contentContainer) {
            oldSheet = (View) oldSheet.getParent();
        }
        if (oldSheet != null) {
            contentContainer.removeView(oldSheet);
        }
        contentContainer.addView(sheetView);
        background = sheetView.findViewById(R.id.use_rule_sheet_bg);
        sheetContent = sheetView.findViewById(R.id.use_rule_ll_sheet);

        View tvKnow = sheetView.findViewById(R.id.tv_know);
        TextView tvContent =  sheetView.findViewById(R.id.tv_content);

        String configStr = PreferenceU.getInstance(StudentApplication.getInstance())
            .getString("boxconfig", "");

        // Uses micro_take_course_range_time from the stored boxconfig JSON, with the string
        // resource passed as the default. Without stored config, the resource is used directly.
        String timeScope = StringUtils.isNotEmpty(configStr)
            ? BaseJson
            .getString(configStr, "micro_take_course_range_time", activity.getString(R.string.text_micro_range_time))
            : activity.getString(R.string.text_micro_range_time);
        // Stripping spaces lets "18:00 - 23:00" match as one token. Ranges must then be separated
        // by some other character, or they merge and fail the count check.
        String newStr = timeScope.replace("\n", "").replace(" ","");
        Matcher matcher;
        String  regex = "[0-9-:]+";

        matcher = Pattern.compile(regex).matcher(newStr);

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("1. 开启时间：周一至周五");
        // Begin and end offsets recorded around each appended range become the colored spans
        // below.
        int firstTimeBegin = strBuilder.length();
        List<String> timeList = new ArrayList<>();
        while (matcher.find()) {
            timeList.add(matcher.group());
        }
        // Exactly three ranges are expected: the weekday range, then two weekend ranges. Any other
        // count uses the built-in times for all three.
        if (timeList.size() == 3){
            strBuilder.append(timeList.get(0)) ;

        }else{
            // 没拿到  config 设定的 time
            strBuilder.append("18:00-23:00");
        }
       int firstTimeEnd = strBuilder.length();
        strBuilder
            .append(" & 周六日");
        int secondTimeBegin = strBuilder.length();
        if (timeList.size() == 3) {
            strBuilder.append(timeList.get(1)) ;
            strBuilder           .append("、");
            strBuilder           .append(timeList.get(2)) ;
        }else{
            strBuilder.append("9:00-12:00 、14:00-23:00");
        }
        int secondTimeEnd = strBuilder.length();

        strBuilder.append(" \n\n2. 每次与外教连线为") ;

        int  patternBegin = strBuilder.length();
        strBuilder.append("5分钟") ;
        int  patternEnd = strBuilder.length();
        strBuilder.append(" \n\n3. 匹配老师成功后则不能取消，否则将会扣除一次练习课时") ;

        SpannableString  msp = new SpannableString(strBuilder);

        // Span offsets come from the builder, so changing the appends above shifts which text is
        // colored.
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#f47b27"))
            , firstTimeBegin, firstTimeEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#f47b27"))
            , secondTimeBegin, secondTimeEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#f47b27"))
            , patternBegin, patternEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvContent.setText(msp);

        background.setOnClickListener(v -> dismiss());
        tvKnow.setOnClickListener(v -> dismiss());

    }


    /**
     * Every view field is null until attach. The content starts one screen height down and slides
     * to 0 while the background alpha goes from 0 to 1, both over 300 ms.
     */
    public void show() {
        sheetView.setVisibility(View.VISIBLE);
        sheetView.bringToFront();
        sheetContent.setTranslationY(StudentApplication.getScreenHeight());
        ValueAnimator backgroundAnim = ValueAnimator.ofFloat(0F, 1F);
        backgroundAnim.setInterpolator(new DecelerateInterpolator());
        backgroundAnim.setDuration(300);
        backgroundAnim.addUpdateListener((animation) -> {
            float value = (Float) animation.getAnimatedValue();
            background.setAlpha(value);
        });
        backgroundAnim.start();

        ValueAnimator sheetAnim = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0F);
        sheetAnim.setInterpolator(new DecelerateInterpolator());
        sheetAnim.setDuration(300);
        sheetAnim.addUpdateListener((animation) -> {
            float value = (Float) animation.getAnimatedValue();
            sheetContent.setTranslationY(value);
        });
        sheetAnim.start();

    }

    /**
     * Does nothing if attach never ran.
     */
    public void dismiss() {
        View bg = background;
        View sheet = sheetContent;
        if(bg != null  && sheet != null  ){
            hideSheet(bg, sheet);
        }
    }

    /**
     * Reverse of show: the content slides down one screen height while the background fades out.
     * When the slide ends, the sheet view is removed from the container.
     */
    private void hideSheet(View bg, View sheet) {
        ValueAnimator backgroundAnim = ValueAnimator.ofFloat(1F, 0F);
        backgroundAnim.setInterpolator(new DecelerateInterpolator());
        backgroundAnim.setDuration(300);
        backgroundAnim.addUpdateListener((animation) -> {
            bg.setAlpha((Float) animation.getAnimatedValue());
        });
        backgroundAnim.start();
        ValueAnimator sheetAnim = ValueAnimator.ofFloat(0F, StudentApplication.getScreenHeight());
        sheetAnim.setInterpolator(new DecelerateInterpolator());
        sheetAnim.setDuration(300);
        sheetAnim.addUpdateListener((animation) -> {
            sheet.setTranslationY((Float) animation.getAnimatedValue());
        });
        sheetAnim.start();

        // Adding the listener after start still works, because listeners are notified when the
        // animation ends.
        sheetAnim.addListener(new ViewRemoveListener(this));

    }

}
