/*
 * Gathers learned-versus-total word counts for four word lists and pushes each pair to a different
 * GridView2 setter. The constructor takes every store from its getInstance singleton, and
 * loadWordCount reads them synchronously. Learned counts come from WordCache.countDistinctByGroup,
 * and totals come from each list's own count method.
 */
package app.presenter2;

import app.config.JuniorHighSchoolWordsManager;
import app.config.PrimarySchoolWordsStore;
import app.config.SeniorHighSchoolWordsStore;
import app.config.TOEFLWordsRepository;
import app.config.WordCache;
import app.core.speech.BasePresenter;
import app.presenter.RetryView;
import app.ui.contract.GridView2;

public class HomeStatsPresenter extends BasePresenter implements RetryView {
    public WordCache userData;
    public GridView2 view;
    public TOEFLWordsRepository sessionData;
    public JuniorHighSchoolWordsManager courseData;
    public SeniorHighSchoolWordsStore studyData;
    public PrimarySchoolWordsStore rankData;

    public HomeStatsPresenter(GridView2 view) {
        this.view = view;
        userData = WordCache.getInstance();
        sessionData = TOEFLWordsRepository.getInstance();
        courseData = JuniorHighSchoolWordsManager.getInstance();
        studyData = SeniorHighSchoolWordsStore.getInstance();
        rankData = PrimarySchoolWordsStore.getInstance();
    }

    @Override
    public void loadWordCount() {
        long countTotalOfXueshuci = sessionData.count6();
        long countLearntOfXueshuci = userData.countDistinctByGroup(4);
        // Each long is narrowed with intValue, so a count above Integer.MAX_VALUE would wrap. For
        // example, 120 learned of 3000 gives setGridSpan(120, 3000).
        view.setGridSpan(Long.valueOf(countLearntOfXueshuci).intValue(), Long.valueOf(countTotalOfXueshuci).intValue());
        long countTotalOfAcademic = studyData.count4();
        // Group numbers pair with stores as follows: 4 with TOEFLWordsRepository, 3 with
        // SeniorHighSchoolWordsStore, 2 with JuniorHighSchoolWordsManager and 1 with
        // PrimarySchoolWordsStore.
        long countLearntOfAcademic = userData.countDistinctByGroup(3);
        view.setGridOffset(Long.valueOf(countLearntOfAcademic).intValue(), Long.valueOf(countTotalOfAcademic).intValue());
        long countTotalOfMiddleSchool = courseData.countAll();
        long countLearntOfMiddleSchool = userData.countDistinctByGroup(2);
        view.setGridSize(Long.valueOf(countLearntOfMiddleSchool).intValue(), Long.valueOf(countTotalOfMiddleSchool).intValue());
        long countTotalOfPrimarySchool = rankData.count3();
        long countLearntOfPrimarySchool = userData.countDistinctByGroup(1);
        view.setGridPadding(Long.valueOf(countLearntOfPrimarySchool).intValue(), Long.valueOf(countTotalOfPrimarySchool).intValue());
    }
}
