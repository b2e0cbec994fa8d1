package com.alibaba.wireless.anchor.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Lets the anchor pick the start time of a live: a date, then a time of day.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** A picked start time; month runs from 1 to 12. */
    public static class TimeBean {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int min;
    }

    public interface TimeCallback {
        void onTimeSelected(TimeBean timeBean);
    }

    /**
     * Moves the calendar back to the start of its day (00:00:00.000).
     */
    public static void resetHHmmss(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Shows the date picker and then the time picker; the callback hears the picked time.
     *
     * @param feedAttribute the live's visibility the time is for (the pickers are the same for all)
     * @param futureOnly whether only days from today on can be picked
     */
    public static void showCalendar(final Activity activity, int feedAttribute, final TimeCallback callback, boolean futureOnly) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Calendar now = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        TimeBean bean = new TimeBean();
                        bean.year = year;
                        bean.month = month + 1;
                        bean.day = dayOfMonth;
                        bean.hour = hourOfDay;
                        bean.min = minute;
                        if (callback != null) {
                            callback.onTimeSelected(bean);
                        }
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (futureOnly) {
            dateDialog.getDatePicker().setMinDate(now.getTimeInMillis() - 1000);
        }
        dateDialog.show();
    }
}
