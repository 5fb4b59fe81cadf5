/*
 * Contract that extends ErrorView and receives chart data as a list of maps from string keys to
 * object lists.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import java.util.ArrayList;
import java.util.HashMap;

public interface HistoryChartView extends ErrorView {
    void showHistoryChart(ArrayList<HashMap<String, ArrayList<Object>>> historyCharts);
}
