package com.alvodex.stu.ui.activity;

import com.alvodex.stu.model.Owner;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The list type of the teachers passed to RecommendTeacherActivity as JSON.
 */
class OwnersListTypeToken extends TypeToken<List<Owner>> {
    final RecommendTeacherActivity activity;

    OwnersListTypeToken(RecommendTeacherActivity activity) {
        this.activity = activity;
    }
}
