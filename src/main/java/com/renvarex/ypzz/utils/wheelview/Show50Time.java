/*
 * Builds the label lists that the birthday wheels show and reads the number back out of a chosen
 * label. The year list counts down from the current year. The day list depends on the chosen year
 * and month, so it must be rebuilt whenever either of those changes.
 */
package com.renvarex.ypzz.utils.wheelview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Items for the birthday wheels: the last 50 years from this one back ("2004年"), the 12 months ("2月") and a month's days ("1日"). */
public class Show50Time {
    public List<String> addNew50Years() {
        List<String> list = new ArrayList<>();
        int ye = Calendar.getInstance().get(Calendar.YEAR);
        // Yields exactly 50 entries, from this year Y down to Y-49. The newest year comes first.
        for (int y = ye; y > ye - 50; y--) list.add(y + "年");
        return list;
    }

    public List<String> Mouth_12m() {
        List<String> list = new ArrayList<>();
        for (int m = 1; m <= 12; m++) list.add(m + "月");
        return list;
    }

    public List<String> DaysHow(String year, String month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, so only the year, month and day-1 set next decide
        // the date.
        c.clear();
        // Calendar months are 0-based, so the label "2月" becomes month index 1.
        c.set(splitTOint(year), splitTOint(month) - 1, 1);
        List<String> list = new ArrayList<>();
        // getActualMaximum reads the length of that month. February gives 29 labels in a leap year
        // and 28 otherwise.
        for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) list.add(d + "日");
        return list;
    }

    /** The number in an item such as "2004年". */
    public int splitTOint(String item) {
        // Every non-digit is removed before parsing, so "12月" gives 12. A label with no digits at
        // all leaves an empty string, and parseInt then throws NumberFormatException.
        return Integer.parseInt(item.replaceAll("[^0-9]", ""));
    }
}
