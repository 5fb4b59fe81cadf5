/*
 * View contract that shows share content as a title and a body text.
 */
package app.presenter;

public interface ShareView2 {
    void showShare(String title, String content);
}
