/*
 * Serializable leaf of the term course structure holding a text, a color string and an integer
 * scale. The strings start as null and scale starts at 0. No range is enforced on scale, and
 * toString quotes the two strings but prints scale without quotes.
 */
package app.di;

import java.io.Serializable;

public class TermCourseStructureDetail implements Serializable {
    public String text;
    public String color;
    public int scale;

    public String getColor() {
        return color;
    }

    public int getScale() {
        return scale;
    }

    public String getText() {
        return text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "TermCourseStructureDetail{" +
                "text='" + text + '\'' +
                ", color='" + color + '\'' +
                ", scale=" + scale +
                '}';
    }
}
