/*
 * Serializable holder pairing a list of TermCourseStructure entries with one TermAllReport,
 * exposed through public fields and matching getters and setters. Neither field is initialised, so
 * both getters return null until set. Java serialization of a non-null report or list needs their
 * runtime classes and the list's elements to be serializable too; otherwise
 * NotSerializableException is thrown.
 */
package app.di;

import com.alvodex.stu.model.TermAllReport;

import java.io.Serializable;
import java.util.List;

public class TermCourseReport implements Serializable{


    public List<TermCourseStructure> termCourseStructures;
    public TermAllReport termSemesterReport;

    public List<TermCourseStructure> getTermCourseStructures() {
        return termCourseStructures;
    }

    public TermAllReport getTermSemesterReport() {
        return termSemesterReport;
    }

    public void setTermCourseStructures(List<TermCourseStructure> termCourseStructures) {
        this.termCourseStructures = termCourseStructures;
    }

    public void setTermSemesterReport(TermAllReport termSemesterReport) {
        this.termSemesterReport = termSemesterReport;
    }

    @Override
    public String toString() {
        return "TermCourseEveryStructureReporter{" +
                "termCourseStructures=" + termCourseStructures +
                ", termSemesterReport=" + termSemesterReport +
                '}';
    }
}
