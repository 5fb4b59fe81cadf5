/*
 * Single ErrorView callback that signals a refresh has finished.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface RefreshView2 extends  ErrorView{
    public void onRefreshed();
}
