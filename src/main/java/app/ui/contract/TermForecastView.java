/*
 * Extends ErrorView with callbacks for a term forecast and its order. The forecast callback gets a
 * count, three Object lists named for topics, listening and exercises, and the forecast itself.
 * The order and price callbacks take OrderData, and the price callback also takes a double amount.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.TermCourseSemesterForecast;

import java.util.List;

public interface TermForecastView extends ErrorView{
    void showForecast(int count, List<Object> topicList, List<Object> listeningList, List<Object> exerciseList, TermCourseSemesterForecast forecast);


    void showForecastOrder(OrderData order);

    void showForecastPrice(OrderData order,double amount);
}
