/*
 * Answers every binder transaction, whatever its code, by echoing the first int of the request. It
 * then writes the openudid value stored in the service's private openudid_prefs preferences, or
 * null when none is stored.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Parcel;

import com.alvodex.stu.utils.tools.OpenUDID_service;

public class OpenUdidBinder extends Binder {
    public OpenUdidBinder(OpenUDID_service service) {
        this.service = service;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        SharedPreferences preferences = service.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
        reply.writeInt(data.readInt());
        reply.writeString(preferences.getString("openudid", null));
        return true;
    }

    public final OpenUDID_service service;
}
