/*
 * Page lifecycle and display contract. It covers show, hide, load, reset, refresh and close
 * events, Android Bundle arguments, RemoteFlowPushMsg pushes and room id changes. It also has a
 * title getter that implementers must answer.
 */
package app.presenter;

import android.os.Bundle;

import com.alvodex.stu.model.RemoteFlowPushMsg;

public interface PageCallback {
    void onPageFinish();

    void onPageClose();

    void onPageShow();

    void onPageHide();

    void onPageLoad();

    void onPageReset();

    void onPageTip(String str);

    void onPageMessage(String msg);

    void onPageToggle(boolean checked);

    void onPageRefresh();

    void onPageArgs(Bundle arguments);

    void onStart();

    /**
     * The only method here with a return value; implementers must produce the title string.
     */
    String getPageTitle();

    /**
     * Takes a long room id, the same parameter as onUpdateRoomId.
     */
    void onPageChange(long roomId);

    void onPageInit(String title, boolean enabled, boolean show);

    void onPageVisible(boolean visible);

    void onPageIndex(int index);

    /**
     * Pairs with onStart as argument-free lifecycle calls.
     */
    void onStop();

    void onPageReceive(RemoteFlowPushMsg msg);

    void onUpdateRoomId(long roomId);
}
