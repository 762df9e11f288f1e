/*
 * Formats an epoch-millisecond time as text with the pattern from the date_format string resource,
 * in the device's default time zone.
 */
package com.zensavan.simplememo.util;

import android.content.Context;

import com.zensavan.simplememo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Format date
 */
public class DateFormatter {

    public static String formatDate(Context context, long timeInMills){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMills);

        String format = context.getString(R.string.date_format);
        // Locale.ENGLISH keeps month and day names in English whatever the device language is.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(format, Locale.ENGLISH);

        return dateFormatter.format(calendar.getTime());
    }

}
