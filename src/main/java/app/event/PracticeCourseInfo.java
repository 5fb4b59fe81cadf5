/*
 * Gathers three strings (label, code and type), an enabled flag and a CourseToPractice reference
 * into one mutable value with getters and setters.
 */
package app.event;

import com.alvodex.stu.model.CourseToPractice;

public class PracticeCourseInfo {
    /**
     * All three strings start null, and enabled starts false, until their setters run. Nothing
     * here links them to the course reference.
     */
    public String label, code, type;
    public boolean enabled;
    public CourseToPractice course;

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public CourseToPractice getCourse() {
        return course;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setCourse(final CourseToPractice course) {
        this.course = course;
    }
}
