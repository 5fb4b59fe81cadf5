package com.alvodex.stu.ui.navigation;

import com.alvodex.stu.model.Owners;

import java.util.List;

/**
 * Where the catalog grid's teacher button leads.
 */
public interface RecommendNavigator {
    void openRecommendation(List<Owners> owners);

    void openFindTeacher();

    void openCourseWithoutTeacher();
}
