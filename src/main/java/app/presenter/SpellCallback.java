/*
 * Callback contract for spelling: it builds spell text from a text and a type string, and shows
 * spells, tips, hints and errors.
 */
package app.presenter;

public interface SpellCallback {
    String buildSpellText(String text, String type);

    void showSpellTip(String tip);

    void showSpell(String spell, String text);

    void onSpellError(String msg);

    void showSpellHint(String tip);
}
