package com.alvodex.stu.model.teachingmaterial;

public class TeachingMaterialTypeGroupBean {
    private boolean enable_knowledge_type;
    private String course_type_group;

    public boolean getEnable_knowledge_type() {
        return enable_knowledge_type;
    }

    public String getCourse_type_group() {
        return course_type_group;
    }
}
