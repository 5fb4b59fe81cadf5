/*
 * Result screen callbacks, extending ErrorView, for a legend, a joined-class signal, a word map
 * with a key list, interact results, rank lists, homework rank, through problems and a failure.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.AcceptationWord;
import com.alvodex.stu.model.ResultRankHomeworkModel;
import com.alvodex.stu.model.ResultRankModel;
import com.alvodex.stu.model.BrivoVioResultModel;
import com.alvodex.stu.model.ThroughProblems;

import java.util.List;
import java.util.Map;

public interface RankView extends ErrorView{

    public void showLegend(String lengend);

    public void onJoinedClass();

    public void showAcceptationWords(Map<String, AcceptationWord> map, List<String> list);

    public void showInteractResult(BrivoVioResultModel brivoVioResultModel);

    public void showRankList(List<ResultRankModel> baseKnowledgeDetailBeanList);

    /**
     * Takes a single ResultRankHomeworkModel despite its list-style parameter name.
     */
    public void showHomeworkRank(ResultRankHomeworkModel baseKnowledgeDetailBeanList);

    public void showThroughProblems(ThroughProblems detail);

    public void onCourseResultFailed();
}
