/* Stand-in for the AndroidPicker wheel widgets, which no registry serves: the members the app calls,
 * as a simple working wheel that holds its items and a current position. */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

/** A calendar date; month 1-12. */
public class DateEntity {
    private int year;
    private int month;
    private int day;

    public static DateEntity of(int year, int month, int day) {
        DateEntity entity = new DateEntity();
        entity.year = year;
        entity.month = month;
        entity.day = day;
        return entity;
    }

    public static DateEntity today() {
        Calendar calendar = Calendar.getInstance();
        return of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** yyyymmdd, so that later dates compare greater. */
    public long toValue() {
        return year * 10000L + month * 100L + day;
    }
}
