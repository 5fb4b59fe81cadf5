/*
 * Serializable record of a courseName string and the isNormalEndCourse boolean, which starts
 * false.
 */
package app.event;

import java.io.Serializable;

public class CourseEndState implements Serializable {
    public String courseName = "";
    public boolean isNormalEndCourse;
}
