/*
 * Callback contract whose set and change events both pass a row and column pair.
 */
package app.presenter;

public interface PositionCallback {
    void onPositionSet(int row, int column);

    void onPositionChange(int row, int column);
}
