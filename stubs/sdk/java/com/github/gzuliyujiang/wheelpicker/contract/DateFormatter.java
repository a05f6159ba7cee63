/* Stand-in for the AndroidPicker wheel widgets, which no registry serves: the members the app calls,
 * as a simple working wheel that holds its items and a current position. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
