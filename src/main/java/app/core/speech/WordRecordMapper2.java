package app.core.speech;

import app.model.WordTemplate;

import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;

import u.d.A;
import u.na;

/**
 * Word record mapper for interactive course fragments. It emits exactly one record per word.
 */
public class WordRecordMapper2 implements A<String, na<WordTemplate>> {
    public final BaseCourseBrivoVioFragment fragment;
    public final int templet;

    public WordRecordMapper2(BaseCourseBrivoVioFragment fragment, int templet) {
        this.fragment = fragment;
        this.templet = templet;
    }

    @Override
    public na<WordTemplate> call(String word) {
        // The level is looked up every time but stored only on a new record. An existing record
        // keeps its level and gains one time, e.g. 5 to 6.
        int level = BaseCourseBrivoVioFragment.getStudyManager(fragment).getLevel(word);
        WordTemplate wordTemplate = BaseCourseBrivoVioFragment.getDataManager(fragment).findWord(word, templet);
        if (wordTemplate == null) {
            wordTemplate = new WordTemplate();
            wordTemplate.setText(word);
            wordTemplate.setTemplet(templet + "");
            wordTemplate.setTime(1);
            wordTemplate.setLevel(level);
        } else wordTemplate.setTime(wordTemplate.getTime() + 1);
        return na.e(wordTemplate);
    }
}
