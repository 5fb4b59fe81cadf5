/*
 * Extends ErrorView with callbacks that show a delay reason string and a list of DelayTime
 * entries.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.DelayTime;

import java.util.List;

public interface DelayTimeView extends ErrorView{
    public void  showDelayReason(String reason);

    public void  showDelayTimes(List<DelayTime> delayTimes);

}
