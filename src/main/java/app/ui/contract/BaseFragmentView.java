/*
 * Base fragment contract, extending ErrorView, for restoring saved state, reading argument
 * bundles, setting a title and building views.
 */
package app.ui.contract;

import android.os.Bundle;

import app.core.speech.ErrorView;

public interface BaseFragmentView extends ErrorView {
    public void restoreState(Bundle savedInstanceState);

    public void readArguments(Bundle arguments);

    public void showTitle(String title);

    public void initViews();
}
