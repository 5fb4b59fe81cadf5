/*
 * EventTracker extension for reviews: an end signal, and an event passing a ReviewClass, its
 * WorkData and string work info.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.ReviewClass;
import com.alvodex.stu.model.WorkData;

import java.util.HashMap;

public interface ReviewClassCallback extends EventTracker {

    void onReviewEnd();

    /**
     * The parameter is the concrete HashMap type, so callers cannot pass other Map
     * implementations.
     */
    void onReviewClass(ReviewClass item, WorkData workData, HashMap<String, String> workInfo);
}
