/*
 * Holds one boolean flag, set through the constructor or the public field.
 */
package app.event;

public class SwitchHolder {
    public boolean flag;

    public SwitchHolder(boolean flag) {
        this.flag = flag;
    }
}
