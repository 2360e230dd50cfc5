// Stand-in for AndroidPicker's DateTimePicker (cn.qqtheme.framework.picker): a dialog with the
// platform's date and time pickers; "确定" hands the choice to the listener as zero-padded text.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

public class DateTimePicker {

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final Activity activity;
    private int startYear = 1900, endYear = 2100;
    private int year, month, day, hour, minute;
    private OnYearMonthDayTimePickListener listener;

    /** mode: 0 year-month-day with hour and minute (the only mode the app uses). */
    public DateTimePicker(Activity activity, int mode) {
        // The mode argument is ignored here, while the library uses it to choose which wheels to
        // show.
        this.activity = activity;
        Calendar c = Calendar.getInstance();
        setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** month counts from 1. */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    /**
     * The library shows a wheel picker; this stub instead builds an AlertDialog from the platform
     * DatePicker and TimePicker.
     */
    public void show() {
        final DatePicker date = new DatePicker(activity);
        Calendar c = Calendar.getInstance();
        c.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        date.setMinDate(c.getTimeInMillis());
        c.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        date.setMaxDate(c.getTimeInMillis());
        date.updateDate(Math.max(startYear, Math.min(endYear, year)), month - 1, day);
        final TimePicker time = new TimePicker(activity);
        time.setIs24HourView(true);
        time.setCurrentHour(hour);
        time.setCurrentMinute(minute);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(date);
        box.addView(time);
        new AlertDialog.Builder(activity).setView(box).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        setSelectedItem(date.getYear(), date.getMonth() + 1, date.getDayOfMonth(),
                                time.getCurrentHour(), time.getCurrentMinute());
                        if (listener != null) {
                            listener.onDateTimePicked(String.valueOf(year), two(month), two(day), two(hour), two(minute));
                        }
                    }
                }).show();
    }

    private static String two(int n) {
        return String.format(Locale.ROOT, "%02d", n);
    }
}
