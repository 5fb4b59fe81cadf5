/*
 * Extends ErrorView with one method, retryLoad, which takes no arguments.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface RetryView extends ErrorView {
    /**
     * 发起重试请求
     */
    void retryLoad();
}
