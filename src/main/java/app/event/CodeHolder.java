/*
 * Holds one mutable code string, null until set through setter or field.
 */
package app.event;

public class CodeHolder {
    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }
}
