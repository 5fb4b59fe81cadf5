/*
 * Mutable passed flag whose initial value must be given, as the only constructor takes one.
 */
package app.event;

public class PassedFlag {
    public boolean passed;

    public PassedFlag(boolean pPassed) {
        passed = pPassed;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean b) {
        passed = b;
    }
}
