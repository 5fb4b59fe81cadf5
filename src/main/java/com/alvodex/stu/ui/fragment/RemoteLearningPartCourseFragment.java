/*
 * Shows a course-part title page whose title and background come from a JSON string passed as an
 * argument. initView sets the title font and text, then picks one of two styles from the JSON
 * "background" value.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.di.component.AppComponent;
import app.util.FontLoader;

public class RemoteLearningPartCourseFragment extends BaseCourseFragment {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_whole_learningpart)
    public RelativeLayout rlWholeLearningpart;

    public String argJson;
    public String backgroundStyle;

    public RemoteLearningPartCourseFragment() {

    }

    /**
     * The JSON is stored under the key "200", which getArgs reads back.
     */
    public static RemoteLearningPartCourseFragment buildDiffBeans(String part) {
        RemoteLearningPartCourseFragment fragment =
                new RemoteLearningPartCourseFragment();
        Bundle args = new Bundle();
        args.putString("200", part);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.remote_frg_learning_part;
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void getArgs(Bundle args) {
        if (args == null) return;
        argJson = args.getString("200");
    }

    /**
     * The title text is replaced only when the JSON has a non-empty "title"; otherwise the
     * layout's own text stays.
     */
    @Override
    public void initView() {
        tvTitle.setTypeface(FontLoader.getArialFont());
        String title = BaseJson.getString(argJson, "title");
        if (StringUtils.isNotEmpty(title)) tvTitle.setText(title);
        applyBackground();
    }

    /**
     * An empty argJson returns before any style is applied, leaving the layout's own colours. If
     * "background" equals the R.string.black text, the phone background drawable and white title
     * are used. Any other value, or none, falls back to applyDefaultStyle.
     */
    private void applyBackground() {
        if(StringUtils.isEmpty(argJson)){
            return;
        }

        backgroundStyle = BaseJson.getString(argJson, "background");
        if (StringUtils.isNotEmpty(backgroundStyle)) {
            if (StringUtils.equals(backgroundStyle, getResources().getString(R.string.black))) {
                rlWholeLearningpart.setBackground(getResources().getDrawable(R.drawable.bg_course_grammer_phone));
                tvTitle.setTextColor(getResources().getColor(R.color.white));
            } else {
                applyDefaultStyle();
            }
        } else {
            applyDefaultStyle();
        }

    }

    /**
     * White background with dark title text.
     */
    private void applyDefaultStyle() {
        rlWholeLearningpart.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.black_222));
    }
}
