/*
 * Declares a listener receiving a question, an answer, and whether it was right.
 */
package app.audio;

public interface SelectionCallback {

    void onSelected(String question, String answer, boolean isRight);
}
