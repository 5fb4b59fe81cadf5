/*
 * Holds a count and a list of work order ids.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class MainMedalShowInfo implements Serializable {
    /**
     * Stored independently of workOrderIds, and nothing keeps it equal to the list size. Either
     * value may disagree with the other.
     */
    public int count;

    public List<Long> workOrderIds;

    public int getCount() {
        return count;
    }

    public List<Long> getWorkOrderIds() {
        return workOrderIds;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setWorkOrderIds(List<Long> workOrderIds) {
        this.workOrderIds = workOrderIds;
    }

    /**
     * Prints the list through List.toString, for example [1, 2], or null when unset.
     */
    @Override
    public String toString() {
        return "MainMedalShowInfo{" +
                "count=" + count +
                ", workOrderIds=" + workOrderIds +
                '}';
    }
}
