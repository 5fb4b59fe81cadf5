/*
 * Finishes an accept tap by reading the owning listener's data and calling respondTo with true,
 * the same call RejectFriendRunnable makes with false.
 */
package app.adapter;

import com.alvodex.stu.adapter.NewFriendApplyAdapter;

public class AcceptFriendRunnable implements Runnable {

    public final AcceptFriendClickListener owner;

    public AcceptFriendRunnable(final AcceptFriendClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {

        final AcceptFriendClickListener listener = owner;
        NewFriendApplyAdapter.respondTo(listener.adapter, listener.bean, listener.name, listener.holder, true);
    }
}
