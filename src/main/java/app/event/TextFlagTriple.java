/*
 * Holds two booleans and a text, all set at construction and read through getters.
 */
package app.event;

public class TextFlagTriple {
    public boolean flagOne, flagTwo;
    public String text;

    /**
     * Arguments arrive in the order flag, text, flag, unlike the order of the fields.
     */
    public TextFlagTriple(final boolean flagOne, final String text, final boolean flagTwo) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isFlagTwo() {
        return flagTwo;
    }

    public boolean isFlagOne() {
        return flagOne;
    }
}
