package com.alvodex.stu;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alvodex.stu.model.ServerInfo;
import com.alvodex.stu.ui.activity.LoadingActivity;
import com.alvodex.stu.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.PreferenceU;
import cn.selvonia.commons.tools.VersionU;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stand-in server, following the activities it starts. */
public class AppDriver {
    public final StubServer server;
    public Activity current;
    private final List<Activity> started = new ArrayList<>();
    private final List<String> uncaught = Collections.synchronizedList(new ArrayList<>());

    public AppDriver() throws Exception {
        this(new StubServer());
    }

    /** Runs the app against this server (a test's own seed). */
    public AppDriver(StubServer stub) throws Exception {
        server = stub.start(0);
        ServerInfo info = new ServerInfo();
        info.setServerName("stub");
        info.setServerDBName("stub");
        for (String field : new String[]{"Host", "Payurl", "Apiurl", "CardIndexUrl", "RecommendUrl", "Online",
                "Operation", "VoiceEngine", "OcrUrl"}) {
            ServerInfo.class.getMethod("setServer" + field, String.class).invoke(info, server.url());
        }
        port = URI.create(server.url()).getPort();
        ProxySelector.setDefault(HOSTS);
        StudentApplication.setServerInfo(info);
    }

    /** The port of the current test's stand-in server. */
    private static volatile int port;

    /**
     * The fixed hosts the code names, the static-file host (RetrofitFactory.getAssetsRetrofit) and the media host of the
     * teacher's comments (ChatCommentActivity), reach the stand-in server too, as a hosts entry would make it; one
     * selector sends them to the current test's server, since a client made once (DLTask's) keeps the selector it found.
     */
    private static final ProxySelector HOSTS = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            return "assets.service.example".equals(uri.getHost()) || "avatars.example".equals(uri.getHost())
                    ? Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)))
                    : Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    };

    /** Starts the app from LoadingActivity with a saved session of a seed account, as a later start finds it. */
    public MainActivity signedIn(String account, long studentId) throws Exception {
        PreferenceU prefs = PreferenceU.getInstance(RuntimeEnvironment.getApplication());
        String token = server.session(account);
        prefs.saveString("token", token);
        prefs.saveLong("studentid", studentId);
        // the student's data folder, as a sign-in saves it
        prefs.saveString("student", StudentApplication.getServerPath() + java.io.File.separator + studentId);
        StudentApplication.setStudentName(prefs.getString("student"));
        prefs.saveBoolean("vlogin300", true);
        prefs.saveBoolean("isShowAlvodexPrivacyDialog", true);
        // a start after an update signs out; this is a start of the version that saved the session
        prefs.saveInt("UpdateVersionCode", VersionU.getVersionCode(RuntimeEnvironment.getApplication()));
        StudentApplication.setToken(token);
        StudentApplication.setStudentId(studentId);
        start(LoadingActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(follow(MainActivity.class, 15000) instanceof MainActivity);
        idle(2000);
        return (MainActivity) current;
    }

    public void type(int id, String text) {
        ((EditText) current.findViewById(id)).setText(text);
    }

    public void click(int id) throws Exception {
        click(current.findViewById(id));
    }

    /** Taps a view as a student would and lets the main looper run what it started. */
    public void click(View v) throws Exception {
        assertNotNull(v);
        assertTrue(v.performClick());
        idle(200);
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        current = controller.get();
        started.add(current);
        return controller.get();
    }

    /** Pumps the main looper (network and Rx results arrive there) until the app starts an activity of the given type. */
    public Activity follow(Class<? extends Activity> until, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                start(type, next);
                if (until == null || until.isInstance(current)) {
                    return current;
                }
            }
            Thread.sleep(20);
        }
        return current;
    }

    /** Runs the next service of this type that the app started, as Android would (Robolectric only records it). */
    public <T extends Service> T runService(Class<T> type) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return Robolectric.buildService(type, next).create().startCommand(0, 1).get();
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** After the current screen finished: the screen under it comes back, given the result it asked for. */
    public Activity returned() {
        Activity from = current;
        for (int i = started.indexOf(from) - 1; i >= 0; i--) {
            Activity caller = started.get(i);
            if (!caller.isFinishing()) {
                ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
                if (asked != null) {
                    shadowOf(caller).receiveResult(asked.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
                }
                current = caller;
                return caller;
            }
        }
        return null;
    }

    public void idle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** From now on an exception on any thread fails the test at close() (it no longer reaches Bugly's handler, which ends the run). */
    public void failOnUncaught() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            e.printStackTrace(System.out);
            uncaught.add("thread " + thread.getName() + ": " + e);
        });
    }

    /** Stops the server and takes this test's screens off the app's static event bus. */
    public void close() {
        for (Activity a : started) {
            OttoManager.unregister(a);
            if (a instanceof FragmentActivity) {
                unregister(((FragmentActivity) a).getSupportFragmentManager().getFragments());
            }
        }
        server.stop();
        assertEquals("", String.join("\n", uncaught));
    }

    private static void unregister(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            OttoManager.unregister(f);
            if (f.isAdded()) {
                unregister(f.getChildFragmentManager().getFragments());
            }
        }
    }
}
