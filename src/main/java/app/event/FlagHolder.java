/*
 * Holds one boolean flag, given at construction and changeable through setFlag.
 */
package app.event;

public class FlagHolder {
    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {

        return flag;
    }
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
