package com.cydadex.library.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date (and optionally time) picker limited to [start, end]; the choice is handed back as
 * "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Activity activity;
    private final ResultHandler handler;
    private final Calendar startTime;
    private final Calendar endTime;
    private boolean specificTime = false;

    /**
     * @param startDate earliest choice, "yyyy-MM-dd HH:mm"
     * @param endDate   latest choice, "yyyy-MM-dd HH:mm"
     */
    public CustomDatePicker(Activity activity, ResultHandler handler, String startDate, String endDate) {
        this.activity = activity;
        this.handler = handler;
        this.startTime = parse(startDate);
        this.endTime = parse(endDate);
    }

    /**
     * true also asks for hour and minute after the date; false keeps the time of the initial value.
     */
    public void showSpecificTime(boolean show) {
        this.specificTime = show;
    }

    /**
     * Opens the picker on time ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm"), moved into [start, end].
     */
    public void show(String time) {
        final Calendar selected = parse(time);
        if (selected.before(startTime)) {
            selected.setTimeInMillis(startTime.getTimeInMillis());
        } else if (selected.after(endTime)) {
            selected.setTimeInMillis(endTime.getTimeInMillis());
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selected.set(year, month, dayOfMonth);
                if (specificTime) {
                    new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            selected.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            selected.set(Calendar.MINUTE, minute);
                            deliver(selected);
                        }
                    }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), true).show();
                } else {
                    deliver(selected);
                }
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(startTime.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(endTime.getTimeInMillis());
        dialog.show();
    }

    private void deliver(Calendar selected) {
        // A time picked on the first or last day may pass the start or end; that bound limits it.
        Date date = selected.before(startTime) ? startTime.getTime()
                : selected.after(endTime) ? endTime.getTime() : selected.getTime();
        handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(date));
    }

    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        String pattern = time != null && time.length() > 10 ? FORMAT : "yyyy-MM-dd";
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(time));
        } catch (ParseException | NullPointerException e) {
            // An unreadable time leaves the current moment.
        }
        return calendar;
    }
}
