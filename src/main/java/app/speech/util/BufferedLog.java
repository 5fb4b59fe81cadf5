/*
 * Wraps Android's Log so each message reaches logcat and, when buffering is on, is also appended
 * as a line of text to an in-memory StringWriter. The shared instance lives in the static field
 * current. setBuffering swaps it for a new instance with or without a buffer, and drain returns
 * the buffered text and starts a new buffer. Each level method appends first, then returns the int
 * from the matching Log call.
 */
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
    /**
     * Starts with capacity 0, so nothing is buffered until setBuffering(true) is called.
     */
    public static BufferedLog current = new BufferedLog(0);
    public StringWriter buffer;
    public PrintWriter writer;
    /**
     * Initial size for the StringWriter, not a limit; a value of zero or below turns buffering off
     * in append.
     */
    public final int capacity;
    public BufferedLog(int capacity) {
        this.capacity = capacity;
        this.buffer = new StringWriter(this.capacity);
        this.writer = new PrintWriter(buffer);
    }
    public int verbose(String tag, String message) {
        this.append(tagNoneB, tag, null, message);
        return Log.v(tag, message);
    }
    public int debug(String tag, String message) {
        this.append(tagNoneC, tag, null, message);
        return Log.d(tag, message);
    }
    public int info(String tag, String message) {
        this.append(tagNone, tag, null, message);
        return Log.i(tag, message);
    }
    public int warn(String tag, String message) {
        this.append(tagNoneB, tag, null, message);
        return Log.w(tag, message);
    }
    public int error(String tag, String message) {
        this.append(tagNoneE, tag, null, message);
        return Log.e(tag, message);
    }
    /**
     * All overloads that take a Throwable use the tagNone prefix, whatever their level.
     */
    public int warn(String tag, String message, Throwable throwable) {
        this.append(tagNone, tag, throwable, message);
        return Log.w(tag, message, throwable);
    }
    public int error(String tag, String message, Throwable throwable) {
        this.append(tagNone, tag, throwable, message);
        return Log.e(tag, message, throwable);
    }
    public int debug(String tag, String message, Throwable throwable) {
        this.append(tagNone, tag, throwable, message);
        return Log.d(tag, message, throwable);
    }
    public int info(String tag, String message, Throwable throwable) {
        this.append(tagNone, tag, throwable, message);
        return Log.i(tag, message, throwable);
    }
    public int verbose(String tag, String message, Throwable throwable) {
        this.append(tagNone, tag, throwable, message);
        return Log.v(tag, message, throwable);
    }
    public int warn(String tag, Throwable throwable) {
        this.append(tagNone, tag, throwable, null);
        return Log.w(tag, throwable);
    }

    /**
     * Swapping in a new instance discards text still in the old buffer, and code holding the old
     * instance keeps logging into it. 100 * 1024 gives an initial buffer of 102400 characters.
     */
    public static synchronized void setBuffering(boolean enabled) {
        if (enabled) {
            BufferedLog.current = new BufferedLog(100 * 1024);
        }
        else {
            BufferedLog.current = new BufferedLog(0);
        }
    }
    /**
     * Closing the writer first flushes it before the text is taken; the writer and buffer are then
     * replaced, so later lines go into a new buffer.
     */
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
        // With capacity 0, only logcat receives the message.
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
            // The stack trace spans several lines after the tab.
            throwable.printStackTrace(this.writer);
        }
        this.writer.println();
    }
}
