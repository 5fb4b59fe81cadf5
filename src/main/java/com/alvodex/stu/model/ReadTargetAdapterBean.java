/*
 * Describes one row of a reading homework target: a title, a full list of items, a shortened list
 * and a flag saying which list to show.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 阅读功课目标每条适配类
 */
public class ReadTargetAdapterBean implements Serializable {

    //标题 如：对应的词汇
    public String title;
    //对应的数据 将对应的数据添加
    public List<String> data;
    //对应的数据精简版 将对应的精简数据添加进去
    public List<String> dataPart;
    //是否显示全部 false 则显示精简版
    public boolean showAll;
    //目标类型
    public String type;

    public List<String> getData() {
        return data;
    }

    public List<String> getDataPart() {
        return dataPart;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Only reports the flag; picking data or dataPart from it is left to the caller, and neither
     * list is derived from the other here.
     */
    public boolean isShowAll() {
        return showAll;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through here.
     */
    public void setData(List<String> data) {
        this.data = data;
    }

    public void setDataPart(List<String> dataPart) {
        this.dataPart = dataPart;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
