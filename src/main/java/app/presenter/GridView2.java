/*
 * Both methods added to EventTracker take two ints, the first named pos.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface GridView2 extends EventTracker{
    public void loadItems(int pos, int count);
    public void refreshItems(int pos,int value);
}
