/*
 * A TypeToken subclass that fixes List<String> as its type, so Gson can read the spelling
 * sentence's word list; it keeps the spell fragment.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningPicDialogActivitySpellFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SpellSentenceListType extends TypeToken<List<String>> {
    public final BLearningPicDialogActivitySpellFragment fragment;

    public SpellSentenceListType(BLearningPicDialogActivitySpellFragment fragment) {this.fragment = fragment;}
}
