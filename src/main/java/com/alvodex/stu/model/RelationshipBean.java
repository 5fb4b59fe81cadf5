package com.alvodex.stu.model;

public class RelationshipBean {
    private String status;
    private String message;
    private RelationshipUserBean source;
    private RelationshipUserBean target;
    private int id;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RelationshipUserBean getSource() {
        return source;
    }

    public RelationshipUserBean getTarget() {
        return target;
    }

    public int getId() {
        return id;
    }
}
