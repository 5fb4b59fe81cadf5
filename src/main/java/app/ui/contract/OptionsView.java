/*
 * Declares one callback that receives an array of option strings to show.
 */
package app.ui.contract;

public interface OptionsView {
    public void showOptions(String[] options);
}
