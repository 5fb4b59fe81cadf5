/*
 * Six void methods with no parent. markReviewed, loadTagDetail and loadTagById take long ids, and
 * the last two share the same single-long shape.
 */
package app.presenter;

import com.alvodex.stu.model.ReviewTag;

public interface ReviewTagView {
    public void markReviewed(long stuId, long reportId);
    public void submitReviewTag(ReviewTag tag);
    public void loadTagDetail(long id);
    public void loadTagById(long id);
    public void submitEnglishName(String englishName, String classId);
    public void loadReviewTags();

}
