/*
 * Extends EventTracker with three void operations: one saves an AddressInfo with a source string,
 * and the other two each take one string.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.AddressInfo;

public interface AddressView extends EventTracker{
    public void saveAddress(AddressInfo addressInfo, String source);
    public void loadRecords(String params);
    public void getTotalBalance(String params);
}
