package com.alvodex.stu.utils.tools;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.util.OpenUdidBinder;

public class OpenUDID_service extends Service {

    @Override
    public IBinder onBind(Intent intent) { return new OpenUdidBinder(this); }
}
