/*
 * Binds an upcoming-class row from a ClassInfo: a rounded cover loaded through ImageLoader, the
 * title, an optional knowledge line, the date with weekday and the time. The date line shows only
 * when getShowDate is true. A null course info is handled: the cover falls back to the default
 * drawable, the title is empty and the knowledge line is hidden.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ClassInfo;
import com.alvodex.stu.model.BrivoVioTaskCourse;

import app.util.ClassTimeUtils;
import app.util.ImageLoader;
import app.guide.shade.RoundedCornersTransform;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.joda.time.DateTime;

public class ThreeTeacherUnfinishViewHolder extends BaseViewHolder<ClassInfo> {


    public Context context;

    public ImageView coverImage;
    public TextView titleText;
    public TextView knowledgeText;
    public TextView dateText;
    public TextView timeText;

    public ThreeTeacherUnfinishViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_three_teacher_unfinish);
        this.context = context;
        coverImage = (ImageView) $(R.id.img_book_cover);
        titleText = (TextView) $(R.id.tv_paper_name);
        knowledgeText = (TextView) $(R.id.tv_knowledge1);
        dateText = (TextView) $(R.id.tv_date);
        timeText = (TextView) $(R.id.tv_course_count);
    }

    @Override
    public void setData(ClassInfo classInfo) {
        // Course info may be null. Every use below checks for that before reading its fields.
        BrivoVioTaskCourse course = classInfo.getCourseInfo();
        String packagePath = "";
        if (course != null) {
            if (StringUtils.isNotEmpty(course.getPaperCover())) {
                packagePath = course.getPaperCover();
            } else {
                packagePath = course.getCover();
            }
        }

        String imgUrl = "";
        if (StringUtils.isNotEmpty(packagePath)) {
            // The URL joins the server host, a path from a string resource, the cover path and the
            // token as an access query parameter. The same default drawable is passed for both
            // trailing drawable arguments, with a 5f radius on all corners.
            imgUrl = StudentApplication.getServerInfo().getServerHost() + context.getString(R.string.student_data_data) + packagePath + "?access=" + StudentApplication.getToken();
            ImageLoader.INSTANCE.loadRoundedUrl(context, imgUrl, coverImage, 5f, RoundedCornersTransform.CornerType.ALL, R.drawable.course_default_no_course, R.drawable.course_default_no_course);
        } else {
            // With no cover path, the default drawable is loaded with the same rounding, so empty
            // rows match rows that have covers.
            ImageLoader.INSTANCE.loadRoundedResourceWithCorner(context, R.drawable.course_default_no_course, coverImage, 5f, RoundedCornersTransform.CornerType.ALL, R.drawable.course_default_no_course, R.drawable.course_default_no_course);
        }

        String name = "";
        if (course != null) {
            name = StringUtils.isNotEmpty(course.getPaperName())
                    ? course.getPaperName()
                    : course.getCourseName();
        }

        titleText.setText(name);
        if (course != null && StringUtils.isNotEmpty(course.getNationalKnowledge())) {
            knowledgeText.setText("知识点：" + course.getNationalKnowledge());
            knowledgeText.setVisibility(View.VISIBLE);
        } else {
            knowledgeText.setVisibility(View.GONE);
        }

        // The date line pairs month and day with the weekday from ClassTimeUtils, and the time
        // line shows hour and minute. For example, 5 March at 09:30 gives 03月05日 plus the weekday,
        // and 09:30.
        DateTime classStartTime = new DateTime(classInfo.getStartTime());
        String date = classStartTime.toString("MM月dd日");
        String time = classStartTime.toString("HH:mm");
        dateText.setText(date + " " + ClassTimeUtils.getWeekNameFromMillis(classInfo.getStartTime()));
        timeText.setText(time);

        // Only the date line depends on getShowDate. The time line always shows.
        if (classInfo.getShowDate()) {
            dateText.setVisibility(View.VISIBLE);
        } else {
            dateText.setVisibility(View.GONE);
        }

    }

}
