/*
 * Mode screen contract that extends ErrorView. It has loading and error toggles and an empty
 * state, renders an IntensifyExerciseModel, and can reset.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import app.model.IntensifyExerciseModel;

public interface ModeView extends ErrorView{
    void showModeLoading();

    void hideModeLoading();

    void showModeError();

    void hideModeError();

    void showModeEmpty();

    void showMode(IntensifyExerciseModel intensifyExerciseModel);

    void resetMode();
}
