/*
 * Pairs a review class with teacher info in an event whose two final fields are fixed at
 * construction.
 */
package com.alvodex.stu.model;

public class FinishKnowledgeIntensifyEvent {
    public final TeacherInfo teacherInfo;
    public final ReviewClass mReviewClass;

    /**
     * The arguments come review class first, teacher second, the reverse of the field order.
     */
    public FinishKnowledgeIntensifyEvent(ReviewClass reviewClass, TeacherInfo teacherInfo) {
        this.teacherInfo = teacherInfo;
        this.mReviewClass = reviewClass;
    }
}
