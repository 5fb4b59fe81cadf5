package com.alvodex.stu.database.store;

import com.alvodex.stu.model.RelationshipBean;

import java.util.ArrayList;
import java.util.List;

public class CatalogStore {
    private static CatalogStore instance;
    private final List<RelationshipBean> invitations = new ArrayList<>();
    private boolean newCourse;

    public List<RelationshipBean> getInvitations() {
        return invitations;
    }

    public boolean hasNewCourse() {
        return newCourse;
    }

    public static CatalogStore getInstance() {
        if (instance == null) {
            instance = new CatalogStore();
        }
        return instance;
    }
}
