/*
 * Installs itself as the thread default uncaught-exception handler and, on any uncaught exception,
 * calls the application's exitApp. One lazily created shared instance holds the Context given to
 * init, which report writing, file listing and pending-report cleanup all read, so init must run
 * before sendReports. Crash reports are Properties files named crash-<millis>.cr in the app's
 * private files directory. Device and build values from collectDeviceInfo and the stack trace from
 * saveCrashReport go into the same Properties object, so a report written after collectDeviceInfo
 * carries both.
 */
package app.log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.alvodex.stu.StudentApplication;

import app.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeSet;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";

    //是否开启日志输出
    public static final boolean DEBUG = true;

    public static final String VERSION_NAME_KEY = "versionName";
    public static final String VERSION_CODE_KEY = "versionCode";

    //系统默认的UncaughtException处理类
    public Thread.UncaughtExceptionHandler defaultHandler;
    //CrashHandler实例
    public static CrashHandler instance;
    //程序的Context对象
    public Context context;
    //用来存储设备信息和异常信息
    public Properties properties = new Properties();

    public static final String STACK_TRACE_KEY = "STACK_TRACE";

    /**
     * Both the report file name and ReportFileFilter use this suffix, so changing it here changes
     * which files cleanup finds.
     */
    public static final String REPORT_EXTENSION = ".cr";

    /**
     * Static accessor that CrashToastThread uses to read the handler's Context.
     */
    public static Context getContext(CrashHandler crashHandler) {
        return crashHandler.context;
    }

    /**
     * Replaces the default handler for every thread in the process; the Context stored here is
     * read later by saveCrashReport, listCrashFiles and reportPendingCrashes.
     */
    public void init(Context context) {

        this.context = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StudentApplication.getInstance().exitApp();
    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Returns only names ending in .cr, or null when the files directory cannot be listed.
     */
    private String[] listCrashFiles(Context context) {
        return context.getFilesDir().list(new ReportFileFilter(this));
    }

    /**
     * Prints the throwable's stack trace, then the trace of each cause down the chain, into one
     * string. Returns the report file name, or null when opening or writing the file throws.
     */
    private String saveCrashReport(Throwable throwable) {
        final StringWriter report = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(report);

        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        final String stacktrace = report.toString();
        printWriter.close();

        // Stored in the shared Properties object, so the written file also holds any device fields
        // collected earlier.
        properties.put(STACK_TRACE_KEY, stacktrace);

        // Example: a crash at millisecond 1234 yields crash-1234.cr; MODE_PRIVATE below keeps the
        // file inside the app's own data.
        String reportFileName = "crash" + "-" + System.currentTimeMillis() + REPORT_EXTENSION;
        // Trying to create a file in the current application data directory
        try {
            FileOutputStream out = context.openFileOutput(reportFileName, Context.MODE_PRIVATE);
            // Writes every entry currently in properties, not just the stack trace.
            properties.store(out, "");
            out.flush();
            out.close();
            return reportFileName;
        } catch (Exception ignored) {
            Logger.logInfoTagged("an error occured while writing report file...", ignored);
            return null;
        }
    }

    /**
     * 弹出崩溃提示.
     *
     * @param ex
     * @return ex 为 null 时返回 false;否则返回 true.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // The toast is shown on its own thread, which prepares a Looper for it.
        new CrashToastThread(this).start();

        return true;
    }


    /**
     * Records versionName ("not set" when null) and versionCode, then reads each declared field of
     * Build reflectively as a static value.
     */
    public void collectDeviceInfo(Context context) {

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                properties.put(VERSION_NAME_KEY, pi.versionName == null ? "not set"
                        : pi.versionName);
                properties.put(VERSION_CODE_KEY, pi.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logInfoTagged("Error while collect package info", e);
        }
        // Each field sits in its own try, so a field whose read throws is logged and skipped while
        // the remaining fields are still recorded.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                properties.put(field.getName(), field.get(null));
                if (DEBUG) {
                    Log.d(TAG, field.getName() + " : " + field.get(null));
                }
            } catch (Exception e) {
                Logger.logInfoTagged("Error while collect crash info", e);
            }
        }
    }
    public void sendReports() {
        reportPendingCrashes(context);
    }

    /**
     * Sorting the names through a TreeSet handles files in ascending name order; timestamps with
     * the same digit count therefore come oldest first. A null or empty listing does nothing.
     */
    private void reportPendingCrashes(Context context) {
        String[] listCrashFiles = listCrashFiles(context);
        if (listCrashFiles != null && listCrashFiles.length > 0) {

            TreeSet<String> treeSet = new TreeSet<>();
            treeSet.addAll(Arrays.asList(listCrashFiles));

            for (String reportFile : treeSet) {
                File file = new File(context.getFilesDir(), reportFile);
                discardFile(file);
                // The deletion result is not checked, so a file that cannot be deleted stays and
                // is listed again on the next call.
                file.delete();
            }
        }
    }

    private void discardFile(File file) {
    }
}
