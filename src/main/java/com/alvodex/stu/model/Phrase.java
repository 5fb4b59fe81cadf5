/*
 * Holds a list of phrase strings together with two integers, count and total.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class Phrase implements Serializable{

    /**
     * Neither count nor total is checked against data.size(), so the three values may disagree.
     */
    public int count;
    public List<String> data;
    public int total;

    public int getCount() {
        return count;
    }

    public List<String> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
