/*
 * Listener with two callbacks: onToggle receives an open flag and onMessage a text message.
 */
package app.oral.callback;

public interface ComponentDependencies {
    void onToggle(boolean open);

    void onMessage(String msg);
}
