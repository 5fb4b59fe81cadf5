/*
 * One void method taking an int width and an int height.
 */
package app.presenter;

public interface SizeView {
    public void setSize(int width, int height);
}
