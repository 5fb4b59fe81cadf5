/*
 * Groups one teaching-material set: an id and name, a knowledge count with a list of knowledge
 * types, the material items, and the course type groups. The accessors read and write the public
 * fields directly without checks or copies, so lists are shared with whoever set them.
 */
package com.alvodex.stu.model;

import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean;
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialTypeGroupBean;

import java.io.Serializable;
import java.util.List;

public class TeachingMaterListData implements Serializable {
    public String id;
    public String name;
    /**
     * Stored as given. Nothing here derives it from knowledge_type or list, so it can differ from
     * their sizes, and an absent value reads as 0.
     */
    public int knowledge_count;

    public List<String> knowledge_type;
    public List<TeachingMaterialBean> list;

    public List<TeachingMaterialTypeGroupBean> course_type_groups;

    public List<TeachingMaterialTypeGroupBean> getCourse_type_groups() {
        return course_type_groups;
    }

    public String getId() {
        return id;
    }

    public int getKnowledge_count() {
        return knowledge_count;
    }

    public List<String> getKnowledge_type() {
        return knowledge_type;
    }

    public List<TeachingMaterialBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setCourse_type_groups(List<TeachingMaterialTypeGroupBean> course_type_groups) {
        this.course_type_groups = course_type_groups;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKnowledge_count(int knowledge_count) {
        this.knowledge_count = knowledge_count;
    }

    public void setKnowledge_type(List<String> knowledge_type) {
        this.knowledge_type = knowledge_type;
    }

    public void setList(List<TeachingMaterialBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
