/*
 * Extends ProgressView with callbacks for a current stage string, a course tip, through problems,
 * a word map with a key list, and one course list.
 */
package app.ui.contract;

import com.alvodex.stu.model.AcceptationWord;
import com.alvodex.stu.model.ThroughProblems;

import app.model.CourseList;

import java.util.List;
import java.util.Map;

public interface ThroughProblemsView2 extends ProgressView {

    public void setCurrentStage(String lengend);

    public void onCourseTip(String lengend);

    /**
     * The parameter is named flashCard but is typed ThroughProblems.
     */
    public void showThroughProblems(ThroughProblems flashCard);

    public void showAcceptationWords(Map<String, AcceptationWord> map, List<String> list);

    /**
     * CourseList comes from app.model, not the com.alvodex.stu.model package used elsewhere.
     */
    public void showCourseList(CourseList courseList);
}
