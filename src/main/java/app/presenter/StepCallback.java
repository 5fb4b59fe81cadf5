/*
 * Redeclares three PhaseCallback methods with @Override, which adds no new obligation;
 * onPhaseThree and onPhaseFive are still inherited.
 */
package app.presenter;

public interface StepCallback extends PhaseCallback {
    @Override
    void onPhaseOne();

    @Override
    void onPhaseTwo();

    @Override
    void onPhaseFour();
}
