package app.presenter;

import app.util.EventTracker;

/**
 * Five phase hooks. StepCallback redeclares three of them.
 */
public interface PhaseCallback extends EventTracker {
    void onPhaseOne();

    void onPhaseTwo();

    void onPhaseThree();

    void onPhaseFour();

    void onPhaseFive();
}
