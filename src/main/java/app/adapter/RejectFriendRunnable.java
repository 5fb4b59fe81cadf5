/*
 * Finishes a reject tap by calling respondTo with the owning listener's data and false as the
 * accept flag.
 */
package app.adapter;

import com.alvodex.stu.adapter.NewFriendApplyAdapter;

public class RejectFriendRunnable implements Runnable {

    public final RejectFriendClickListener owner;

    public RejectFriendRunnable(final RejectFriendClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {

        final RejectFriendClickListener listener = owner;
        NewFriendApplyAdapter.respondTo(listener.adapter, listener.bean, listener.name, listener.holder, false);
    }
}
