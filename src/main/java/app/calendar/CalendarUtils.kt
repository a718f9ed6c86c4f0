/*
 * Formats dates with the device's first configured locale, compares calendar fields, and builds
 * week rows for a calendar grid. getWeeks aligns the start back to the chosen first weekday and
 * walks day by day to the end date. It marks each Day by looking up its formatted date in an
 * availability map, then pads the last week to seven days.
 */
package app.calendar

import android.content.Context
import app.styleables.StringResources
import com.evdedex.lpappointmentscheduler.models.Day
import com.evdedex.lpappointmentscheduler.models.Week
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object CalendarUtils {

    fun getLocale(context: Context): Locale {
        return context.resources.configuration.locales[0]
    }

    fun formatDate(
        calendar: Calendar,
        format: String,
        context: Context,
    ): String {
        val dateFormat = SimpleDateFormat(format, getLocale(context))
        return dateFormat.format(calendar.time)
    }

    fun formatDateLowerCase(
        dateMillis: Long,
        format: String,
        context: Context,
    ): String {
        val locale = getLocale(context)
        val dateFormat = SimpleDateFormat(format, locale)
        // SimpleDateFormat.format accepts a Long as epoch millis; lowercasing uses the same locale
        // so its case rules apply.
        return dateFormat.format(dateMillis).lowercase(locale)
    }

    fun isSameMonth(one: Calendar, second: Calendar): Boolean {
        // Compares calendar fields, so each Calendar is read in its own time zone.
        return one.get(Calendar.YEAR) == second.get(Calendar.YEAR) && one.get(Calendar.MONTH) == second.get(Calendar.MONTH)
    }

    fun isSameDay(one: Calendar, second: Calendar): Boolean {
        return isSameMonth(one, second) &&
                one.get(Calendar.DAY_OF_MONTH) == second.get(Calendar.DAY_OF_MONTH)
    }

    fun calendarFromMillis(millis: Long): Calendar {
        return Calendar.getInstance().apply {
            timeInMillis = millis
        }
    }

    fun getWeeks(
        context: Context,
        startDate: Calendar,
        endDate: Calendar,
        firstDayOfTheWeek: String,
        visibleAppointmentDays: Map<String, *>,
    ): ArrayList<Week> {

        // Any value other than "mon" selects Sunday as the first day.
        val weekDay =
            if (firstDayOfTheWeek == "mon") Calendar.MONDAY else Calendar.SUNDAY

        // Moves the caller's startDate itself back to the first weekday; e.g. with "mon" a
        // Wednesday start steps back two days.
        while (startDate[Calendar.DAY_OF_WEEK] != weekDay) {
            startDate.add(Calendar.DATE, -1)
        }

        val week = startDate.clone() as Calendar
        val day = startDate.clone() as Calendar

        // Only day is set to midnight; week keeps startDate's time of day and serves just as the
        // loop bound.
        day.clearTime()

        val weeks = arrayListOf<Week>()
        while (!week.after(endDate)) {
            val days = arrayListOf<Day>()
            for (i in 0 until 7) {
                val calendar = day.clone() as Calendar
                val hasAppointment: Boolean =
                    hasAppointment(context, calendar, visibleAppointmentDays)
                days.add(Day(calendar, hasAppointment))

                day.add(Calendar.DATE, 1)
                // Example with "mon": start on a Wednesday, end the next Tuesday at noon. After
                // the full first week, Monday and Tuesday are added and day becomes Wednesday
                // midnight, which is after endDate, so padding adds Wednesday to Sunday and two
                // weeks return.
                if (day.after(endDate)) {
                    //make a full week
                    while (day[Calendar.DAY_OF_WEEK] != weekDay) {
                        val calendar = day.clone() as Calendar
                        // Padding days never show an appointment; they complete the last week to
                        // seven days.
                        days.add(Day(calendar, false))
                        day.add(Calendar.DATE, 1)
                    }
                    weeks.add(Week(days))
                    return weeks
                }
            }
            weeks.add(Week(days))
            // Reached only when the week ended on or before endDate; the next week starts on the
            // following day.
            week.timeInMillis = day.timeInMillis
        }
        return weeks
    }

    /**
     * Builds the key with the pattern from the appointmentDateFormat string resource, so map keys
     * must use that exact format and locale; only key presence counts and values are ignored.
     */
    private fun hasAppointment(
        context: Context,
        date: Calendar,
        appointmentAvailability: Map<String, *>,
    ): Boolean {
        val formatter = SimpleDateFormat(
            context.resources.getString(StringResources.appointmentDateFormat),
            getLocale(context),
        )
        val key = formatter.format(date.time)
        return appointmentAvailability.containsKey(key)
    }

    private fun Calendar.clearTime(): Calendar {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        return this
    }

    fun getWeekdayNames(context: Context): List<String> {
        val locale = getLocale(context)
        val list = mutableListOf<String>()

        val dayFormat: SimpleDateFormat = SimpleDateFormat("EEEEE", locale)
        val calendar = Calendar.getInstance()

        val weekDays = intArrayOf(
            Calendar.SUNDAY,
            Calendar.MONDAY,
            Calendar.TUESDAY,
            Calendar.WEDNESDAY,
            Calendar.THURSDAY,
            Calendar.FRIDAY,
            Calendar.SATURDAY
        )

        for (weekDay in weekDays) {
            calendar[Calendar.DAY_OF_WEEK] = weekDay
            list.add(dayFormat.format(calendar.time))
        }

        return list
    }

    /**
     * 1 equals Calendar.SUNDAY.
     */
    var firstDayOfWeek: Int = 1


}
