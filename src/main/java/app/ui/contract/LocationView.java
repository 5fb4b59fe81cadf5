/*
 * ErrorView callbacks for a latitude and longitude pair and a location name.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface LocationView extends ErrorView {
    public void onLocation(double lat, double lng);

    public void showLocationName(String text);
}
