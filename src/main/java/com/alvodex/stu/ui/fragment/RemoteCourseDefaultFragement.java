/*
 * Shows a course's title and a waiting message on a remote-course placeholder page. The two course
 * names come from the arguments. The message comes from a static field that newInstance sets.
 * initView writes all three into the bound TextViews and uses "" for null or empty values.
 * buildDiffBeans can replace the message later while the view is bound.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.di.component.AppComponent;

public class RemoteCourseDefaultFragement extends BaseCourseFragment {
    @BindView(R.id.tv_waitng_teacher)
    public TextView textView;
    @BindView(R.id.tv_chinese_title)
    public TextView tvChineseTitle;
    @BindView(R.id.tv_waiting_teacher)
    public TextView tv_message;
    /**
     * Holds the value that newInstance passed as courseUUid, stored under the "courseEnglishName"
     * key.
     */
    public String courseEnglishName;

    public String courseChineseName;
    /**
     * Shared by every instance. Each newInstance call overwrites it, and it is never saved in the
     * Bundle, so an instance shows whatever message was set last when its initView runs.
     */
    public static String waitingMessage;

    public static RemoteCourseDefaultFragement newInstance(String courseChineseName, String courseUUid, String message) {
        // The local variable has the same name as the class. After this line, the name refers to
        // the instance.
        RemoteCourseDefaultFragement RemoteCourseDefaultFragement = new RemoteCourseDefaultFragement();
        Bundle args = new Bundle();
        args.putString("courseChineseName", courseChineseName);
        args.putString("courseEnglishName", courseUUid);
        RemoteCourseDefaultFragement.setArguments(args);
        waitingMessage = message;
        return RemoteCourseDefaultFragement;
    }

    @Override
    public int setView() {
        return R.layout.remote_frg_learning_default;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        courseEnglishName = bundle.getString("courseEnglishName");
        courseChineseName = bundle.getString("courseChineseName");
    }


    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        // Null or empty values become "", so the text is always cleared rather than left at the
        // layout default.
        String englishName = StringUtils.isEmpty(courseEnglishName) ? "" : courseEnglishName;
        String message = StringUtils.isEmpty(waitingMessage) ? "" : waitingMessage;
        textView.setText(englishName);
        tv_message.setText(message);
        tvChineseTitle.setText(StringUtils.isEmpty(courseChineseName) ? "" : courseChineseName);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    public void buildDiffBeans(String message) {
        // Before binding or after unbind the field is null, and the update is skipped.
        if (tv_message == null) return;
        tv_message.setText(message);
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onPageVisible() {

    }

}
