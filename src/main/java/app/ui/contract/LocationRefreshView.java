/*
 * Like LocationView, but adds failure and refreshed signals, and it does not extend LocationView.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface LocationRefreshView extends ErrorView {
    public void onLocation(double lat, double lng);

    public void showLocationName(String name);

    public void onLocationFailed();

    public void onLocationRefreshed();
}
