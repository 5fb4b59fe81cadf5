/*
 * Single-method contract for a limit claim result message. Five other contracts here declare the
 * same method without extending this one.
 */
package app.presenter;

public interface LimitCallback {
    void limitClaimResult(String msg);
}
