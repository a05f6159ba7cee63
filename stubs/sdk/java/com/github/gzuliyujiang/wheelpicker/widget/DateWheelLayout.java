/* Stand-in for the AndroidPicker wheel widgets, which no registry serves: the members the app calls,
 * as a simple working wheel that holds its items and a current position. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels side by side. The months and days on offer follow the range and the
 * chosen year and month, so only dates inside the range can be picked.
 */
public class DateWheelLayout extends LinearLayout {
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private DateEntity start = DateEntity.of(1900, 1, 1);
    private DateEntity end = DateEntity.today();
    private boolean filling;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub adds only the three wheels, with no year, month or day label next to them as
        // the library's layout has, so any unit text must come from the DateFormatter.
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        yearWheel.setOnWheelChangedListener((view, position) -> refill(getSelectedYear(), getSelectedMonth(), getSelectedDay()));
        monthWheel.setOnWheelChangedListener((view, position) -> refill(getSelectedYear(), getSelectedMonth(), getSelectedDay()));
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        this.start = start;
        this.end = end;
        DateEntity value = defaultValue;
        if (value == null || value.toValue() > end.toValue()) value = end;
        if (value.toValue() < start.toValue()) value = start;
        refill(value.getYear(), value.getMonth(), value.getDay());
    }

    private void refill(int year, int month, int day) {
        if (filling) return;
        filling = true;
        yearWheel.setData(range(start.getYear(), end.getYear()));
        yearWheel.setDefaultValue(Math.max(start.getYear(), Math.min(year, end.getYear())));
        int y = getSelectedYear();
        int firstMonth = y == start.getYear() ? start.getMonth() : 1;
        int lastMonth = y == end.getYear() ? end.getMonth() : 12;
        monthWheel.setData(range(firstMonth, lastMonth));
        monthWheel.setDefaultValue(Math.max(firstMonth, Math.min(month, lastMonth)));
        int m = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(y, m - 1, 1);
        int firstDay = (y == start.getYear() && m == start.getMonth()) ? start.getDay() : 1;
        int lastDay = (y == end.getYear() && m == end.getMonth()) ? end.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setData(range(firstDay, lastDay));
        dayWheel.setDefaultValue(Math.max(firstDay, Math.min(day, lastDay)));
        filling = false;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    public void setDateFormatter(DateFormatter formatter) {
        yearWheel.setFormatter(item -> formatter.formatYear((Integer) item));
        monthWheel.setFormatter(item -> formatter.formatMonth((Integer) item));
        dayWheel.setFormatter(item -> formatter.formatDay((Integer) item));
    }

    public void setTextColor(int color) {
        yearWheel.setTextColor(color);
        monthWheel.setTextColor(color);
        dayWheel.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        yearWheel.setSelectedTextColor(color);
        monthWheel.setSelectedTextColor(color);
        dayWheel.setSelectedTextColor(color);
    }

    public int getSelectedYear() {
        return selected(yearWheel);
    }

    public int getSelectedMonth() {
        return selected(monthWheel);
    }

    public int getSelectedDay() {
        return selected(dayWheel);
    }

    private static int selected(WheelView wheel) {
        return wheel.getData().isEmpty() ? 0 : (Integer) wheel.getData().get(wheel.getCurrentPosition());
    }
}
