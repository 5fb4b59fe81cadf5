/*
 * Pairs a course with its class as a serializable value. Both constructors set the course, but
 * only the two-argument one sets the class.
 */
package app.event;

import com.alvodex.stu.model.ClassInfo;
import com.alvodex.stu.model.CourseInfo;

import java.io.Serializable;

/**
 * 用来存储课程以及课程对应的班级信息
 */
public class CourseClassPair implements Serializable {

    public CourseInfo courseInfo;
    public ClassInfo classInfo ;

    public CourseClassPair(final CourseInfo info, final ClassInfo classInfo) {
        courseInfo = info;
        this.classInfo = classInfo ;
    }

    public ClassInfo getClassInfo() {
        return classInfo;
    }

    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public void setClassInfo(final ClassInfo classInfo) {
        this.classInfo = classInfo;
    }

    public void setCourseInfo(final CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
    }

    /**
     * The text includes courseInfo only; classInfo does not appear in it.
     */
    @Override
    public String toString() {
        return "CommentTeacherOtto{" +
                "courseInfo=" + courseInfo +
                '}';
    }

    /**
     * With this constructor classInfo stays null until setClassInfo is called, so callers of
     * getClassInfo must allow for null.
     */
    public CourseClassPair(final CourseInfo info) {
        courseInfo = info;
    }
}
