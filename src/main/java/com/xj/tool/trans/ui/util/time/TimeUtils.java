/*
 * Formats an epoch millisecond time with a caller-given SimpleDateFormat pattern, in the default
 * locale and time zone.
 */
package com.xj.tool.trans.ui.util.time;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static String getDateToString(long time, String format) {
        Date date = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(date);
    }
}
