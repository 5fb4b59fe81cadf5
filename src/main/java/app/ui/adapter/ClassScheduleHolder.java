/*
 * Binds one class-schedule item into a course list row: the teacher's avatar, name and tags, the
 * start time as HH:mm, the grade, the course name, and the first national and international
 * knowledge points. Views are looked up once in the constructor, and setData fills them each time
 * the row is bound. Fields that have an else branch are cleared or hidden there, so a reused row
 * does not show the previous item's value for them.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.FamousClassBean;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.FrescoImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

import org.joda.time.DateTime;

public class ClassScheduleHolder extends BaseViewHolder<FamousClassBean.ClassSchedule.ClassScheduleItem> {
    public Context context;

    public SimpleDraweeView avatarView;
    public TextView teacherNameView;
    public TextView gradeView;
    public TextView timeView;
    public TextView statusView;
    public TextView courseNameView;
    public TextView nationalKnowledgeView;
    public TextView internationalKnowledgeView;
    public TextView introduceView;

    /**
     * Each $ lookup runs once per holder, so setData only updates the cached views.
     */
    public ClassScheduleHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_course_list);
        this.context = context;
        avatarView = (SimpleDraweeView) $(R.id.iv_teacher_avatar);
        teacherNameView = (TextView) $(R.id.tv_teacher_name);
        gradeView = (TextView) $(R.id.tv_grade);
        timeView = (TextView) $(R.id.tv_time);
        statusView = (TextView) $(R.id.tv_status);
        courseNameView = (TextView) $(R.id.tv_course_name);
        nationalKnowledgeView = (TextView) $(R.id.tv_national);
        internationalKnowledgeView = (TextView) $(R.id.tv_international);
        introduceView = (TextView) $(R.id.tv_introduce);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        // A null item leaves every view showing whatever it held before.
        if (item == null) {
            return;
        }
        if (item.getTeacherInfo() != null && StringUtils.isNotEmpty(item.getTeacherInfo().getAvatars())) {
            // Loads the avatar with the size arguments 50 and 50; setting a null controller in the
            // else branch clears any image left from a previous item.
            avatarView.setController(FrescoImageLoader.buildSizedController(item.getTeacherInfo().getAvatars(), 50, 50));
        } else {
            avatarView.setController(null);
        }
        if (item.getTeacherInfo() != null && StringUtils.isNotEmpty(item.getTeacherInfo().getRealName())) {
            teacherNameView.setText(item.getTeacherInfo().getRealName());
        } else {
            teacherNameView.setText("");
        }
        // The start time is read as epoch milliseconds in the default time zone, and hour and
        // minute are each zero-padded below 10. For example, 9:05 becomes "09:05" and 14:30 stays
        // "14:30". When the value is 0 or less, timeView is left unchanged.
        if (item.getStartTime() > 0) {
            DateTime dateTime = new DateTime(item.getStartTime());
            timeView.setText((dateTime.getHourOfDay() < 10 ? ("0" + dateTime.getHourOfDay()) : dateTime.getHourOfDay()) + ":" +
                    (dateTime.getMinuteOfHour() < 10 ? ("0" + dateTime.getMinuteOfHour()) : dateTime.getMinuteOfHour()));
        }
        gradeView.setText(item.getDescriptionGrade());
        // Unlike teacherInfo, courseInfo is not null-checked, so it must be present for every
        // item.
        courseNameView.setText(item.getCourseInfo().getCourseName());
        List<String> nationalKnowledge = item.getCourseInfo().getNationalKnowledge();
        // Only the first entry is shown after the fixed label; when the list has no entries the
        // view is hidden.
        if(ListU.notEmpty(nationalKnowledge)){
            nationalKnowledgeView.setVisibility(View.VISIBLE);
            nationalKnowledgeView.setText("核心知识点：" + nationalKnowledge.get(0));
        }else{
            nationalKnowledgeView.setVisibility(View.GONE);
        }
        List<String> internationalKnowledge = item.getCourseInfo().getInternationalKnowledge();
        if(ListU.notEmpty(internationalKnowledge)){
            internationalKnowledgeView.setVisibility(View.VISIBLE);
            internationalKnowledgeView.setText("国际知识点：" + internationalKnowledge.get(0));
        }else{
            internationalKnowledgeView.setVisibility(View.GONE);
        }
        // Cleared first so that an item with no teacher info or no tags shows empty text.
        introduceView.setText("");
        if (item.getTeacherInfo() != null) {
            List<String> tagSummary = item.getTeacherInfo().getTagSummary();
            if (ListU.notEmpty(tagSummary)) {
                // Each tag is followed by one space, so ["a", "b"] becomes "a b ", with a trailing
                // space.
                StringBuffer stringBuffer = new StringBuffer();
                for (String tag : tagSummary) {
                    stringBuffer.append(tag);
                    stringBuffer.append(" ");
                }
                introduceView.setText(stringBuffer);
            }
        }
    }
}
