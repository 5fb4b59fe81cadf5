/*
 * Boolean flag given at construction and changeable through setFlag.
 */
package app.event;

public class FlagPayload {
    public boolean flag;

    public FlagPayload(boolean pFlag) {
        this.flag = pFlag;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Renders a one-key JSON-like object, for example {"flag":true} when flag is true.
     */
    @Override
    public String toString() {
        return "{" +
                "\"flag\":" + flag +
                '}';
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
