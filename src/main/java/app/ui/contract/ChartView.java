/*
 * Chart contract that extends ErrorView, with calls for data, a single point, several series, and
 * hiding the chart.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.RankCourseLevelDetail;

import java.util.ArrayList;
import java.util.HashMap;

public interface ChartView extends ErrorView{
    /**
     * Each key maps a RankCourseLevelDetail to a list of details, and needMove is passed through
     * to the implementer as a flag.
     */
    void showChartData(HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>> listHashMap, boolean needMove);

    void showChartPoint(String label, int dstLevel, float anxiety);

    /**
     * Takes a list of maps with the same shape that showChartData uses.
     */
    void showChartSeries(ArrayList<HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>>> arrayList);

    void hideChart();
}
