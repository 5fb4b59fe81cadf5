/*
 * Resource screen contract that extends ErrorView. It sets the title, name, cover and URL, and
 * shows tips, messages, empty and error states. It also toggles enabled, refreshes, hides content
 * and handles back.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface ResourceView extends ErrorView {
    void showResourceTitle(String title);

    void onResourceBack();

    void showResourceTip(String warn);

    void showResourceName(String name);

    void setResourceEnabled(boolean bool);

    void showResourceCover(String url);

    /**
     * Takes a video URL, while showResourceUrl takes a plain URL to display.
     */
    void download(String videoUrl);

    void showResourceEmpty();

    void showResourceMessage(String message);

    void showResourceUrl(String url);

    void hideResourceContent();

    void refreshResources();

    void showResourceError();
}
