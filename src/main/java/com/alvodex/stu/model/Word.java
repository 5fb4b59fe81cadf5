/*
 * Carries a list of string data with two int counters, total and count, each stored as given.
 * Nothing here checks that count matches the size of data or stays at or below total.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class Word implements Serializable {

    public int total;
    public int count;
    public List<String> data;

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
