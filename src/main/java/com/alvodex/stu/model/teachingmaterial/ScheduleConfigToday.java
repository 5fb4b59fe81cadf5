/*
 * Serializable holder for one day's schedule: an on/off flag plus a list of time ranges, each
 * keeping its start and end as plain strings that nothing here parses or orders.
 */
package com.alvodex.stu.model.teachingmaterial;

import java.io.Serializable;
import java.util.List;

public class ScheduleConfigToday implements Serializable {
    public boolean on;
    public List<RangeTime> list;

    public List<RangeTime> getList() {
        return list;
    }

    public boolean isOn() {
        return on;
    }

    public void setList(List<RangeTime> list) {
        this.list = list;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public static class RangeTime implements Serializable {
        /**
         * Neither bound is validated, so a range may be empty, null or have its end before its
         * start.
         */
        public String endLocalTime;
        public String startLocalTime;

        public String getEndLocalTime() {
            return endLocalTime;
        }

        public String getStartLocalTime() {
            return startLocalTime;
        }

        public void setEndLocalTime(String endLocalTime) {
            this.endLocalTime = endLocalTime;
        }

        public void setStartLocalTime(String startLocalTime) {
            this.startLocalTime = startLocalTime;
        }
    }
}
