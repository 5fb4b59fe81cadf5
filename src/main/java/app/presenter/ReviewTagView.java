package app.presenter;

import com.alvodex.stu.model.ReviewTag;

/**
 * This is not an EventTracker. deleteTag and updateTag find a tag only by seek position, so two
 * tags at one position cannot be told apart here.
 */
public interface ReviewTagView {
    public void showReviewTagRange(long offlinePerSecond, long playerSeekPosition);
    public void showReviewTag(ReviewTag reviewTags);
    public void deleteTag(long playerSeekPosition);
    public void updateTag(long playerSeekPosition);
    /**
     * Deleted and updated ids travel as two strings, so swapping them still compiles.
     */
    public void submitTag(String deleteTagIds,String updateTagIds);
    public void refreshTags();

}
