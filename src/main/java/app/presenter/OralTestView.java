/*
 * Extends EventTracker with six methods. findCityName is the only one that returns a value, a
 * String derived from a name and a list of OralEnglishCity; the rest are void and take nothing, a
 * string or an OralTestEnglish.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.OralEnglishCity;
import com.alvodex.stu.model.OralTestEnglish;

import java.util.List;

public interface OralTestView extends EventTracker {
    public void loadCityData();
    public void getCanPlayOralTest();
    public void fetchCityData();
    public void fetchOralBooks(String centerId);
    public String findCityName(String cityName, List<OralEnglishCity> cities);
    public void submitOralTest(OralTestEnglish oralTestEnglish);
}
