/*
 * Holds a group's level ranking: the group id and name, the top entry, a count, a map from keys to
 * lists of RankCourseLevelDetail entries, and a list of top-group titles. toString prints all of
 * these except count.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 描述：等级排行
 */

public class RankCourseLevel implements Serializable {


    /**
     * group_id : 10
     * group_name : 示例大学-2组
     * top1 : {"name":"示例用户","rank":1,"avatar":"avatar.png","count":100}
     * list : {}
     * top_group : ["示例大学-2组 月排行榜第1","示例大学-2组 周排行榜第1"]
     */

    public int group_id;
    public String group_name;
    public RankCourseLevelDetail top1;
    /**
     * count is not among the sample keys and is 0 when never set.
     */
    public int count;
    /**
     * list maps each key to its own list of entries; the sample shows it as an empty object, so it
     * can be empty, or null if never set.
     */
    public Map<String, List<RankCourseLevelDetail>> list;
    public List<String> top_group;

    public int getCount() {
        return count;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public Map<String, List<RankCourseLevelDetail>> getList() {
        return list;
    }

    public RankCourseLevelDetail getTop1() {
        return top1;
    }

    public List<String> getTop_group() {
        return top_group;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setList(Map<String, List<RankCourseLevelDetail>> list) {
        this.list = list;
    }

    public void setTop1(RankCourseLevelDetail top1) {
        this.top1 = top1;
    }

    public void setTop_group(List<String> top_group) {
        this.top_group = top_group;
    }

    @Override
    public String toString() {
        return "RankCourseLevel{" +
                "group_id=" + group_id +
                ", group_name='" + group_name + '\'' +
                ", top1=" + top1 +
                ", list=" + list +
                ", top_group=" + top_group +
                '}';
    }
}
