/*
 * Holds one mutable title string, null until set.
 */
package app.event;

public class TitleHolder {
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }
}
