/*
 * Single-method contract; getData takes no arguments and returns nothing.
 */
package app.presenter;

public interface DataCallback {
    void getData();
}
