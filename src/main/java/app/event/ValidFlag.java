/*
 * Valid flag fixed at construction and read through isValid; no setter exists.
 */
package app.event;

public class ValidFlag {
    public boolean valid;

    public ValidFlag(boolean pValid) {
        valid = pValid;
    }

    public boolean isValid() {
        return valid;
    }
}
