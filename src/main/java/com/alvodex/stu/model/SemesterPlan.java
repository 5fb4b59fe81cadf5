/*
 * Describes a semester plan for one user: goal and grade values as strings, the user id, and a
 * list of Roadmap steps. Each Roadmap step holds a name, a description, an amount with its unit, a
 * type, a scheduled time string and an int time. All fields are public and the accessors read or
 * write them without checks. The roadmap list is therefore null until set, and time defaults to 0.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class SemesterPlan implements Serializable {

    public String national_goal;
    public String international_goal;
    /**
     * Two grade fields are kept side by side, and nothing in this class ties actual_grade to
     * select_grade.
     */
    public String actual_grade;
    public String select_grade;
    /**
     * Primitive long, so it reads 0 when it was never set.
     */
    public long user_id;

    public List<Roadmap> roadmap;

    public String getActual_grade() {
        return actual_grade;
    }

    public String getInternational_goal() {
        return international_goal;
    }

    public String getNational_goal() {
        return national_goal;
    }

    public List<Roadmap> getRoadmap() {
        return roadmap;
    }

    public String getSelect_grade() {
        return select_grade;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setActual_grade(String actual_grade) {
        this.actual_grade = actual_grade;
    }

    public void setInternational_goal(String international_goal) {
        this.international_goal = international_goal;
    }

    public void setNational_goal(String national_goal) {
        this.national_goal = national_goal;
    }

    public void setRoadmap(List<Roadmap> roadmap) {
        this.roadmap = roadmap;
    }

    public void setSelect_grade(String select_grade) {
        this.select_grade = select_grade;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    /**
     * Static nested class, so a Roadmap can exist and be serialized without an enclosing
     * SemesterPlan.
     */
    public static class Roadmap implements Serializable{
        /**
         * amount is a String with its unit in a separate field, so any numeric use needs parsing
         * by the caller.
         */
        public String amount;
        public String description;
        public String name;
        /**
         * scheduled_time is text while time is an int, and the two are independent fields.
         */
        public String scheduled_time;
        public int time;
        public String type;
        public String unit;

        public String getAmount() {
            return amount;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getScheduled_time() {
            return scheduled_time;
        }

        public int getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScheduled_time(String scheduled_time) {
            this.scheduled_time = scheduled_time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
