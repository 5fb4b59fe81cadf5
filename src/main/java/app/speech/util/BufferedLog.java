package app.speech.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BufferedLog {
    public static final String tagNone = "";
    public static final String tagNoneE = "";
    public static final String tagNoneB = "";
    public static final String tagNoneC = "";
    public static final DateFormat timeFormat = new SimpleDateFormat("");
    public static final String errorLevel = "err";
    public static BufferedLog current = new BufferedLog(0);
    public StringWriter buffer;
    public PrintWriter writer;
    public final int capacity;
    public BufferedLog(int capacity) {
        this.capacity = capacity;
        this.buffer = new StringWriter(this.capacity);
        this.writer = new PrintWriter(buffer);
    }
    public int verbose(String s, String p1) {
        this.append(tagNoneB, s, null, p1);
        return Log.v(s, p1);
    }
    public int debug(String s, String p1) {
        this.append(tagNoneC, s, null, p1);
        return Log.d(s, p1);
    }
    public int info(String s, String p1) {
        this.append(tagNone, s, null, p1);
        return Log.i(s, p1);
    }
    public int warn(String s, String p1) {
        this.append(tagNoneB, s, null, p1);
        return Log.w(s, p1);
    }
    public int error(String s, String p1) {
        this.append(tagNoneE, s, null, p1);
        return Log.e(s, p1);
    }
    public int warn(String tag, String s, Throwable throwable) {
        this.append(tagNone, tag, throwable, s);
        return Log.w(tag, s, throwable);
    }
    public int error(String tag, String s, Throwable throwable) {
        this.append(tagNone, tag, throwable, s);
        return Log.e(tag, s, throwable);
    }
    public int debug(String tag, String s, Throwable throwable) {
        this.append(tagNone, tag, throwable, s);
        return Log.d(tag, s, throwable);
    }
    public int info(String tag, String s, Throwable throwable) {
        this.append(tagNone, tag, throwable, s);
        return Log.i(tag, s, throwable);
    }
    public int verbose(String tag, String p1, Throwable throwable) {
        this.append(tagNone, tag, throwable, p1);
        return Log.v(tag, p1, throwable);
    }
    public int warn(String s, Throwable throwable) {
        this.append(tagNone, s, throwable, null);
        return Log.w(s, throwable);
    }

    public static synchronized void setBuffering(boolean b) {
        if (b) {
            BufferedLog.current = new BufferedLog(100 * 1024);
        }
        else {
            BufferedLog.current = new BufferedLog(0);
        }
    }
    public synchronized String drain() {
        this.writer.close();
        String string = this.buffer.getBuffer().toString();
        this.info("LogBuffer", "to reset");
        this.buffer =new StringWriter(this.capacity);
        this.writer = new PrintWriter(this.buffer);
        return string;
    }
    // Writes one tab-separated line: thread id, time, prefix, tag, message and stack trace.
    private synchronized void append(String tag0, String tag, Throwable throwable, String message) {
        if (this.capacity <= 0)
            return;
        this.writer.print(Thread.currentThread().getId());
        this.writer.print('\t');
        this.writer.print(BufferedLog.timeFormat.format(new Date()));
        this.writer.print('\t');
        this.writer.print(tag0);
        this.writer.print('\t');
        this.writer.print(tag);
        if (message != null) {
            this.writer.print('\t');
            this.writer.print(message);
        }
        if (throwable != null) {
            this.writer.print('\t');
            throwable.printStackTrace(this.writer);
        }
        this.writer.println();
    }
}
