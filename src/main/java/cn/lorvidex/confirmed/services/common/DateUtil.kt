/*
 * Converts times to display strings and back. ISO-8601 text from the server goes through
 * parseIsoDateTime, and then one of the shared SimpleDateFormat patterns is applied, while Date
 * arguments are formatted directly. Most format and parse helpers catch any exception and return
 * an empty string, 0 or the current time instead of throwing. Patterns without a zone render in
 * the JVM default time zone. A language value of "en" picks the English pattern, and any other
 * value falls back to Chinese.
 */
package cn.lorvidex.confirmed.services.common

import com.blankj.utilcode.util.TimeUtils

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

  /**
   * These formatters are built once and reused by every call. The CHINA ones print 上午/下午 for the a
   * marker, and the ENGLISH ones print AM/PM and month abbreviations such as Aug.
   */
  private val timeFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.CHINA)
  private val timeFormat2 = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
  private val timeFormat3 = SimpleDateFormat("MM/dd HH:mm", Locale.CHINA)
  private val timeFormat4 = SimpleDateFormat("MM.dd HH:mm", Locale.CHINA)
  private val timeFormat5 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
  private val timeFormat6 = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
  private val timeFormat8 = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)
  private val timeFormat9 = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
  private val timeFormat10 = SimpleDateFormat("HH:mm", Locale.CHINA)
  private val timeFormat11 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
  private val timeFormat12_1 = SimpleDateFormat("MM月dd日 a hh:mm", Locale.CHINA)
  private val timeFormat12_2 = SimpleDateFormat("dd MMM hh:mm a", Locale.ENGLISH)
  private val timeFormat13_1 = SimpleDateFormat("M", Locale.CHINA)
  private val timeFormat13_2 = SimpleDateFormat("MMM", Locale.ENGLISH)
  private val timeFormat14 = SimpleDateFormat("d", Locale.CHINA)
  private val timeFormat15_1 = SimpleDateFormat("MM月dd日", Locale.CHINA)
  private val timeFormat15_2 = SimpleDateFormat("dd MMM", Locale.ENGLISH)
  private val timeFormat16_1 = SimpleDateFormat("MM/dd a hh:mm", Locale.CHINA)
  private val timeFormat16_2 = SimpleDateFormat("MM/dd a hh:mm", Locale.ENGLISH)
  private val timeFormat17_1 = SimpleDateFormat("M月d日， a hh:mm", Locale.CHINA)
  private val timeFormat17_2 = SimpleDateFormat("d MMM， hh:mm a", Locale.ENGLISH)
  private val timeFormat18_1 = SimpleDateFormat("M月d日 HH:mm", Locale.CHINA)
  private val timeFormat18_2 = SimpleDateFormat("d MMM HH:mm", Locale.ENGLISH)

  /**
   * This pattern has no zone or seconds field, and only parseDateTime19 uses it.
   */
  private val timeFormat19 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.CHINA)

  // 08月24日 上午 09:13
  fun getDate12(time: Date, language: String = "zh"): String {
    // English output is uppercased, so 24 Aug 09:13 AM becomes 24 AUG 09:13 AM. The Long millis
    // passed to format are accepted by DateFormat as a Number.
    return try {
      when(language) {
        "en" -> timeFormat12_2.format(time.time).uppercase()
        "zh" -> timeFormat12_1.format(time.time)
        else -> timeFormat12_1.format(time.time)
      }
    } catch (e: Exception) {
      ""
    }

  }

  fun getDate15(time: String, language: String = "zh"): String {
    return try {
      // Text without an offset cannot become an Instant, so the parse yields the current time and
      // the label shows today.
      val date = parseIsoDateTime(time)
      when(language) {
        "en" -> timeFormat15_2.format(date.time)
        "zh" -> timeFormat15_1.format(date.time)
        else -> timeFormat15_1.format(date.time)
      }
    } catch (e: Exception) {
      ""
    }
  }

  // 08/24 上午 09:13
  fun getDate16(time: Date, language: String = "zh"): String {
    return try {
      when(language) {
        "en" -> timeFormat16_2.format(time.time).uppercase()
        "zh" -> timeFormat16_1.format(time.time)
        else -> timeFormat16_1.format(time.time)
      }
    } catch (e: Exception) {
      ""
    }

  }

  // 8月24日， 上午 09:13
  fun getDate17(time: Date, language: String = "zh"): String {
    return try {
      when(language) {
        "en" -> timeFormat17_2.format(time.time).uppercase()
        "zh" -> timeFormat17_1.format(time.time)
        else -> timeFormat17_1.format(time.time)
      }
    } catch (e: Exception) {
      ""
    }

  }

  // 8月24日 10:00
  fun getDate18(time: Date, language: String = "zh"): String {
    return try {
      when(language) {
        "en" -> timeFormat18_2.format(time.time).uppercase()
        "zh" -> timeFormat18_1.format(time.time)
        else -> timeFormat18_1.format(time.time)
      }
    } catch (e: Exception) {
      ""
    }

  }

  /**
   * Splits a millisecond span into zero-padded hours, minutes and seconds. For example, 3,725,000
   * ms gives 01, 02 and 05. Hours are not reduced modulo 24, so 100 hours stays 100.
   */
  fun getCountDownTime(
    duration: Long,
  ): Triple<String, String, String> {

    val h = (duration / (1000 * 60 * 60)).toString()
    val m = (duration / (1000 * 60) % 60).toString()
    val s = (duration / (1000) % 60).toString()

    val hour = if (h.length == 1) {
      "0$h"
    } else h

    val minute = if (m.length == 1) {
      "0$m"
    } else m

    val second = if (s.length == 1) {
      "0$s"
    } else s


    return Triple(hour, minute, second)

  }

  fun getDate(time: String): String {
    return try {
      val date = parseIsoDateTime(time)
      timeFormat2.format(date)
    } catch (e: Exception) {
      ""
    }
  }

  fun getDate(date: Date): String {
    return try {
      timeFormat8.format(date)
    } catch (e: Exception) {
      // On failure, this returns Date.toString() rather than an empty string, and
      // getDateYYMMDD(Date) does the same.
      date.toString()
    }
  }

  fun getDate10(time: Date): String {
    return try {
      timeFormat4.format(time.time)
    } catch (e: Exception) {
      ""
    }
  }

  /**
   * Returns the bare month number, such as 8, for Chinese, and the English abbreviation, such as
   * Aug, otherwise.
   */
  fun getDate13(time: Date, isChinese: Boolean): String {
    return try {
      if (isChinese) timeFormat13_1.format(time.time) else timeFormat13_2.format(time.time)
    } catch (e: Exception) {
      ""
    }
  }

  fun getDate14(time: Date): String {
    return try {
      timeFormat14.format(time.time)
    } catch (e: Exception) {
      ""
    }
  }

  fun getDate15(date: Date, language: String = "zh"): String {
    return try {
      when(language) {
        "en" -> timeFormat15_2.format(date.time)
        "zh" -> timeFormat15_1.format(date.time)
        else -> timeFormat15_1.format(date.time)
      }
    } catch (e: Exception) {
      ""
    }
  }

  fun getDate5(date: Date): String {
    return try {
      timeFormat5.format(date.time)
    } catch (e: Exception) {
      ""
    }
  }

  fun getDate5(time: String): String {
    return try {
      val date = parseIsoDateTime(time)
      timeFormat5.format(date)
    } catch (e: Exception) {
      ""
    }
  }

  fun getDate6(time: String): String {
    return try {
      val date = parseIsoDateTime(time)
      timeFormat6.format(date)
    } catch (e: Exception) {
      ""
    }
  }

  fun getDate7(time: String): String {
    return try {
      val date = parseIsoDateTime(time)
      timeFormat3.format(date)
    } catch (e: Exception) {
      ""
    }
  }

  fun getDate8(time: String): String {
    return try {
      val date = parseIsoDateTime(time)
      timeFormat8.format(date)
    } catch (e: Exception) {
      ""
    }
  }

  fun getDate9(time: Date): String {
    return try {
      timeFormat3.format(time.time)
    } catch (e: Exception) {
      ""
    }
  }

  /**
   * Returns the epoch millis of the parsed ISO time. getTimeStamp does the same but also takes a
   * null string.
   */
  fun getDateTime(time: String): Long {
    return try {
      parseIsoDateTime(time).time
    } catch (e: Exception) {
      0
    }
  }

  fun getDateWithSecond(time: Date): String {
    return try {
      timeFormat11.format(time)
    } catch (e: Exception) {
      ""
    }
  }

  fun getDateWithTime(time: Date): String {
    return try {
      timeFormat10.format(time.time)
    } catch (e: Exception) {
      ""
    }
  }

  fun getDateWithTime(time: String): String {
    return try {
      val date = parseIsoDateTime(time)
      timeFormat10.format(date)
    } catch (e: Exception) {
      ""
    }
  }

  fun getDateYYMMDD(time: String): String {
    return try {
      val date = parseIsoDateTime(time)
      timeFormat9.format(date)
    } catch (e: Exception) {
      ""
    }
  }

  fun getDateYYMMDD(date: Date): String {
    return try {
      timeFormat9.format(date)
    } catch (e: Exception) {
      date.toString()
    }
  }

  /**
   * Writes ISO offset text in the device's current default zone, ending in +08:00 when that zone
   * is UTC+8. parseIsoDateTime can read the result back.
   */
  fun getIsoDateTime(time: Date): String {
    return try {
      DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(
        ZonedDateTime.ofInstant(
          time.toInstant(),
          Calendar.getInstance().timeZone.toZoneId()
        )
      )
    } catch (e: Exception) {
      ""
    }
  }

  /**
   * Returns start and end unchanged while now is at or before end. Otherwise, both Calendar
   * arguments are moved seven days forward in place, which changes the caller's objects. The shift
   * happens only once.
   */
  fun getPeriodForWeek(now: Long, start: Calendar, end: Calendar): Pair<Date, Date> {
    return if (now <= end.time.time) {
      Pair(start.time, end.time)
    } else {
      start.add(Calendar.DAY_OF_WEEK, 7)
      end.add(Calendar.DAY_OF_WEEK, 7)
      Pair(start.time, end.time)
    }
  }

  fun getTimeStamp(timeString: String?): Long {
    return try {
      return parseIsoDateTime(timeString).time
    } catch (e: Exception) {
      0
    }
  }

  /**
   * Moves to DAY_OF_WEEK 1, which is Sunday, at midnight in the default zone. The week it lands in
   * follows the default locale's first day of week, so in a Monday-first locale this is the Sunday
   * after now.
   */
  fun getWeekStartDate(now: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.time = Date(now)
    calendar.set(Calendar.DAY_OF_WEEK, 1)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
  }

  /**
   * Keeps the first three characters of the weekday name and uppercases them, so Thursday becomes
   * THU. Names of three characters or fewer stay whole.
   */
  fun getWeekString(date: Date, isChinese: Boolean): String {
    var week: String? = if (isChinese) TimeUtils.getChineseWeek(date) else TimeUtils.getUSWeek(date)
    week = if (week != null && week.length > 3) week.substring(0, 3) else week
    return week?.uppercase().toString()
  }

  /**
   * Calendar months are zero-based, hence the +1: August comes back as 8.
   */
  fun getYearMonthAndDay(date: Date):Triple<Int,Int,Int>{
    val calendar = Calendar.getInstance()
    calendar.time = date
    return Triple(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) + 1,calendar.get(Calendar.DAY_OF_MONTH))
  }

  fun isToday(timeMillis: Long): Boolean {
    return TimeUtils.isToday(timeMillis)
  }

  fun isToday(date: Date): Boolean {
    return TimeUtils.isToday(date)
  }

  /**
   * Reads the text in the default zone. parse stops after the minutes, so trailing seconds or an
   * offset are ignored, and null or unreadable text yields the current time.
   */
  fun parseDateTime19(time: String?): Date {
    return try {
      return timeFormat19.parse(time) ?: Date()
    } catch (e: Exception) {
      Date()
    }
  }

  /**
   * Accepts text with an offset or Z: …T09:13:00+08:00 maps to 01:13 UTC. Text without an offset
   * cannot form an Instant, and it falls back to the current time, as null does.
   */
  fun parseIsoDateTime(isoTime: String?): Date {
    return try {
      Date.from(
        Instant.from(
          DateTimeFormatter.ISO_DATE_TIME.parse(
            isoTime
          )
        )
      )
    } catch (e: Exception) {
      Date()
    }
  }

  /**
   * Zeroes the time of day in the default zone, giving that day's midnight.
   */
  fun removeHMS(date: Date): Date {
    val ca = Calendar.getInstance()
    ca.time = date
    ca.set(Calendar.HOUR_OF_DAY, 0)
    ca.set(Calendar.MINUTE, 0)
    ca.set(Calendar.SECOND, 0)
    ca.set(Calendar.MILLISECOND, 0)
    return ca.time
  }

  /**
   * Keeps the hour and clears the smaller fields, so 09:13:45 becomes 09:00:00.
   */
  fun removeMS(date: Date): Date {
    val ca = Calendar.getInstance()
    ca.time = date
    ca.set(Calendar.MINUTE, 0)
    ca.set(Calendar.SECOND, 0)
    ca.set(Calendar.MILLISECOND, 0)
    return ca.time
  }

}
