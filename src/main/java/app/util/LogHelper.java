/*
 * Routes app logs to the mars xlog library. Loading the class loads its native libraries. initLog
 * sets Xlog as the backend with console output off and opens an appender writing under logDir on
 * external storage. printLog prefixes each message with a caller's class, method, file and line
 * taken from the current stack, then logs it at the level given.
 */
package app.util;

import android.os.Environment;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

public class LogHelper {
    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");
    }

    /**
     * Both paths are fixed when the class loads.
     */
    public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String logDir = rootDir + "/marssample/log";

    public static void initLog() {
        Log.setLogImp(new Xlog());
        Log.setConsoleLogOpen(false);
        Log.appenderOpen(2, 0, "", logDir, "masLog", 0);
    }

    public static void log(int priority, String tag, String log) {
        printLog(priority, tag, log);
    }

    /**
     * The caller's location is found on the stack from this method's own frame.
     */
    public static void printLog(int level, String tag, String msg) {
        StackTraceElement traceElement[] = Thread.currentThread().getStackTrace();// 得到当前线程的栈信息的拷贝
        int index = -1;
        for (int i = 0; i < traceElement.length; ++i) {
            if (traceElement[i].getMethodName().compareTo("printLog") == 0) {
                // The frame three entries past printLog is taken as the caller whose location is
                // printed.
                index = i + 3; // 跳过 printLog 之后的3层调用
                break;
            }
        }
        // When index falls past the end of the stack, the message is dropped without any output.
        if (index != -1 && index < traceElement.length) {
            String cls = traceElement[index].getClassName();
            String sourceFile = traceElement[index].getFileName();
            String method = traceElement[index].getMethodName();
            int line = traceElement[index].getLineNumber();

            StringBuilder builder = new StringBuilder();
            builder.append(cls);
            builder.append(".");
            builder.append(method);
            if (sourceFile != null) {
                if (line >= 0) {
                    builder.append("(").append(sourceFile).append(":").append(line).append(")");
                } else {
                    builder.append("(").append(sourceFile).append(")");
                }
            } else {
                if (line >= 0) {
                    builder.append("(Unknown Source:").append(line).append(")");
                } else {
                    builder.append("(Unknown Source)");
                }
            }
            builder.append(msg);
            // Levels 0 to 4 map to verbose, debug, info, warn and error; any other level logs
            // nothing.
            switch (level) {
                case 1:
                    Log.d(tag, builder.toString());
                    break;
                case 0:
                    Log.v(tag, builder.toString());
                    break;
                case 2:
                    Log.i(tag, builder.toString());
                    break;
                case 3:
                    Log.w(tag, builder.toString());
                    break;
                case 4:
                    Log.e(tag, builder.toString());
                    break;
            }
        }

    }

    public static void printDefaultLog(int level, String msg) {
        // Uses the fixed tag STUAPP.
        printLog(level, "STUAPP", msg);
    }

}
