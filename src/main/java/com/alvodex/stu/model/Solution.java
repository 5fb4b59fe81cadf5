/*
 * Stores one analysis entry with a name, analysis text and test type, all strings passed through
 * the getters and setters unchanged. toString wraps each value in quotes, so a null one prints as
 * 'null'.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * Desc: 对应口语测试的分析类别
 */

public class Solution implements Serializable{

    public String name;
    public String analysis;
    public String test_type;

    public String getAnalysis() {
        return analysis;
    }

    public String getName() {
        return name;
    }

    public String getTest_type() {
        return test_type;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }

    @Override
    public String toString() {
        return "Solution{" + "name='" + name + '\'' + ", analysis='" + analysis + '\'' + ", test_type='" + test_type + '\'' + '}';
    }
}
