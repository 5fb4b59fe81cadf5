/*
 * Parent of AlertView that extends ErrorView and adds one callback for a hint message.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

/**
 * 带有提示信息的视图
 */
public interface HintView extends ErrorView {
    void showHint(String message);
}
