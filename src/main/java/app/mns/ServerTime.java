package app.mns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 服务器时间偏移：队列服务返回超时(408)时按其 Date 头校准本地时钟
 */
public class ServerTime {
    private static long offsetMillis;

    public static SimpleDateFormat gmtFormat() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    /** An unparsable or missing header leaves the offset as it was. */
    public static void syncOffset(String serverDate, Date localDate) {
        if (serverDate == null) {
            return;
        }
        try {
            offsetMillis = gmtFormat().parse(serverDate).getTime() - localDate.getTime();
        } catch (ParseException ignored) {
        }
    }

    public static Date now() {
        return new Date(System.currentTimeMillis() + offsetMillis);
    }
}
