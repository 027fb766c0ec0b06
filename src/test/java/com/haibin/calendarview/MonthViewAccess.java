package com.haibin.calendarview;

import java.util.Map;

/** Test access to the month a MonthView shows (CalendarView fills it in the app). */
public final class MonthViewAccess {
    private MonthViewAccess() {
    }

    public static void show(MonthView view, int year, int month, Map<String, Calendar> schemes) {
        view.setup(year, month, schemes);
    }
}
