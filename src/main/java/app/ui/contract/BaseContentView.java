/*
 * Empty interface that only extends SpeechListener and adds no methods.
 */
package app.ui.contract;

public interface BaseContentView extends SpeechListener {
}
