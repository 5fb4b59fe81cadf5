/*
 * Extends ErrorView without adding members, so it serves only as a separate type for implementers.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface EmptyTargetView extends ErrorView {
}
