/*
 * Describes one graded paper in a history list: its id, name and update time, whether it has
 * objective and subjective parts and whether each is finished, several subjective marking flags,
 * and page lists. No method compares the page lists or derives has_all_finished from the other
 * flags, so each value must be read on its own. Instances appear inside OCRPaperList's list.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class OCRHistory implements Serializable{

    /**
     * Held as a String and never parsed here, so any ordering or arithmetic by time must parse it
     * first.
     */
    public String update_time;
    public String paper_id;
    public String paper_name;
    public boolean has_all_finished;
    public boolean has_objective;
    public boolean has_subjective;
    /**
     * A free string beside the boolean subjective_has_finished; this class does not keep the two
     * in step.
     */
    public String subjective_finished_status;
    public boolean object_has_finished;
    public boolean subjective_has_finished;
    public boolean subjective_has_supervising;
    public boolean subjective_has_zero;
    public boolean subjective_has_half;
    /**
     * finished_page and total_page are separate lists, and either may be null. A progress figure
     * such as 2 of 5 pages has to come from their sizes, taken by the caller.
     */
    public List<String> finished_page;
    public List<String> total_page;
    /**
     * Named in mixed case, unlike the fields around it. Nothing here fills it from the other page
     * lists, so it stays null until set.
     */
    public List<String> subJectiveNoFinish;

    public List<String> getSubJectiveNoFinish() {
        return subJectiveNoFinish;
    }

    public void setSubJectiveNoFinish(List<String> subJectiveNoFinish) {
        this.subJectiveNoFinish = subJectiveNoFinish;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    /**
     * Boolean getters put an is prefix before the field name, such as isHas_all_finished(), and
     * setters use set plus the field name.
     */
    public boolean isHas_all_finished() {
        return has_all_finished;
    }

    public void setHas_all_finished(boolean has_all_finished) {
        this.has_all_finished = has_all_finished;
    }

    public boolean isHas_objective() {
        return has_objective;
    }

    public void setHas_objective(boolean has_objective) {
        this.has_objective = has_objective;
    }

    public boolean isHas_subjective() {
        return has_subjective;
    }

    public void setHas_subjective(boolean has_subjective) {
        this.has_subjective = has_subjective;
    }

    public String getSubjective_finished_status() {
        return subjective_finished_status;
    }

    public void setSubjective_finished_status(String subjective_finished_status) {
        this.subjective_finished_status = subjective_finished_status;
    }

    public boolean isObject_has_finished() {
        return object_has_finished;
    }

    public void setObject_has_finished(boolean object_has_finished) {
        this.object_has_finished = object_has_finished;
    }

    public boolean isSubjective_has_finished() {
        return subjective_has_finished;
    }

    public void setSubjective_has_finished(boolean subjective_has_finished) {
        this.subjective_has_finished = subjective_has_finished;
    }

    public boolean isSubjective_has_supervising() {
        return subjective_has_supervising;
    }

    public void setSubjective_has_supervising(boolean subjective_has_supervising) {
        this.subjective_has_supervising = subjective_has_supervising;
    }

    public boolean isSubjective_has_zero() {
        return subjective_has_zero;
    }

    public void setSubjective_has_zero(boolean subjective_has_zero) {
        this.subjective_has_zero = subjective_has_zero;
    }

    public boolean isSubjective_has_half() {
        return subjective_has_half;
    }

    public void setSubjective_has_half(boolean subjective_has_half) {
        this.subjective_has_half = subjective_has_half;
    }

    public List<String> getFinished_page() {
        return finished_page;
    }

    public void setFinished_page(List<String> finished_page) {
        this.finished_page = finished_page;
    }

    public List<String> getTotal_page() {
        return total_page;
    }

    public void setTotal_page(List<String> total_page) {
        this.total_page = total_page;
    }
}
