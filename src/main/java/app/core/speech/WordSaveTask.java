/*
 * Timer task that records a batch of words in one run. For each word it finds or creates the
 * WordTemplate for the template id. New entries get a count of 1 and the study manager's level,
 * existing entries get their count incremented, and each one is saved at once. After the loop the
 * whole list is reported to analytics.
 */
package app.core.speech;

import app.model.WordTemplate;
import app.util.AnalyticsTracker;

import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;

import java.util.List;
import java.util.TimerTask;

public class WordSaveTask extends TimerTask {
    public final BaseCourseBrivoVioFragment fragment;
    public final int index;
    public final List words;
    public final int templet;

    public WordSaveTask(BaseCourseBrivoVioFragment fragment, int index, List words, int templet) {
        this.fragment = fragment;
        this.index = index;
        this.words = words;
        this.templet = templet;
    }

    @Override
    public void run() {
        // The index is stored on the fragment before the manager check, so it is updated even when
        // the task returns early.
        fragment.lastIndexA = index;
        // Without a study manager nothing is saved or reported.
        if (BaseCourseBrivoVioFragment.getStudyManager(fragment) == null)
            return;
        // Elements are read as Strings. An empty list skips the loop, but analytics still receives
        // the list.
        for (String word : (List<String>) words) {
            int level = BaseCourseBrivoVioFragment.getStudyManager(fragment).getLevel(word);
            WordTemplate wordTemplate = BaseCourseBrivoVioFragment.getDataManager(fragment).findWord(word, templet);
            if (wordTemplate == null) {
                wordTemplate = new WordTemplate();
                wordTemplate.setText(word);
                wordTemplate.setTemplet(templet + "");
                wordTemplate.setTime(1);
                wordTemplate.setLevel(level);
                BaseCourseBrivoVioFragment.getDataManager(fragment).saveWord(wordTemplate);
            } else {
                wordTemplate.setTime(wordTemplate.getTime() + 1);
                BaseCourseBrivoVioFragment.getDataManager(fragment).saveWord(wordTemplate);
            }
        }
        // Analytics gets the full list and template id once per run, not once per word.
        AnalyticsTracker.getInstance().trackWords(words, templet);
    }
}
