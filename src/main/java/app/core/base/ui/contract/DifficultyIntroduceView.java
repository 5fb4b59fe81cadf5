package app.core.base.ui.contract;

import app.core.speech.ErrorView;

/**
 * The difficulty video screen; it fades its content in with isTranslucent.
 */
public interface DifficultyIntroduceView extends ErrorView {
    void isTranslucent();
}
