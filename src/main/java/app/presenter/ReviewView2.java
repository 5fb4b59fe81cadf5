/*
 * View contract that shows either a review error or a review time string.
 */
package app.presenter;

public interface ReviewView2 {
    void showReviewError(String s);

    void showReviewTime(String data);

}
