/*
 * EventTracker extension with five argument-free phase events; StepCallback extends it.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface PhaseCallback extends EventTracker {
    void onPhaseOne();

    void onPhaseTwo();

    void onPhaseThree();

    void onPhaseFour();

    void onPhaseFive();
}
