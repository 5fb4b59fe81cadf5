/*
 * Declares one no-argument void method and extends no other interface.
 */
package app.presenter;

public interface BackView {
    public void loadScoreRank();
}
