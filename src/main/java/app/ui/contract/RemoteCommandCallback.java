/*
 * Standalone callback that hands one RemoteActionMsg to its implementer.
 */
package app.ui.contract;

import com.alvodex.stu.model.RemoteActionMsg;

public interface RemoteCommandCallback {
    public void onRemoteCommand(RemoteActionMsg msg);
}
