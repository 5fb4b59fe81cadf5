/*
 * Carries a list of TermCourseStructure entries together with one TermAllReport, as a Serializable
 * bean with public fields, plain getters and setters, and a readable string form. Serialization
 * succeeds only when the list, its elements and the report are themselves serializable.
 */
package app.di;

import com.alvodex.stu.model.TermAllReport;

import java.io.Serializable;
import java.util.List;

public class TermCourseAllStructureReporter implements Serializable {
    public List<TermCourseStructure> termCourseStructures;
    public TermAllReport termAllReport;

    public TermAllReport getTermAllReport() {
        return termAllReport;
    }

    public List<TermCourseStructure> getTermCourseStructures() {
        return termCourseStructures;
    }

    public void setTermAllReport(TermAllReport termAllReport) {
        this.termAllReport = termAllReport;
    }

    public void setTermCourseStructures(List<TermCourseStructure> termCourseStructures) {
        this.termCourseStructures = termCourseStructures;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as "null" and renders the list through its own
        // toString, so each element's toString appears inside the brackets.
        return "TermCourseAllStructureReporter{" +
                "termCourseStructures=" + termCourseStructures +
                ", termAllReport=" + termAllReport +
                '}';
    }
}
