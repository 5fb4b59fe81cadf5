/*
 * Binder handed out by the service. It answers every transaction, whatever its code, by reading a
 * value from the service's private preferences.
 */
package app.udid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Parcel;

import com.alvodex.stu.utils.tools.OpenUDID_service;

public class UdidServiceBinder extends Binder
{
    public final OpenUDID_service service;

    public UdidServiceBinder(OpenUDID_service service)
    {
        super();
        this.service = service;
    }

    // Echoes the caller's int back, followed by the stored OpenUDID (or null).
    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
    {
        SharedPreferences preferences = service.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
        // The reply is an int followed by a string, and the caller must read it in that order.
        reply.writeInt(data.readInt());
        reply.writeString(preferences.getString("openudid", null));
        return true;
    }
}
