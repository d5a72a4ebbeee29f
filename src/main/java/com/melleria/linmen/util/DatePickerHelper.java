/*
 * Wires five wheel views (year, month, day, hour, minute) into a date-time picker and writes the
 * chosen value into a TextView. setupPicker must run first: it finds the wheels in the given view,
 * installs number adapters, registers timeTextListener on every wheel and preselects a time four
 * hours from now. Each wheel change then calls updateSelectedTime, which rebuilds the day range
 * for the chosen month and rewrites the text.
 */
package com.melleria.linmen.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.byl.datepicker.wheelview.WheelView;
import com.byl.datepicker.wheelview.OnWheelChangedListener;
import com.byl.datepicker.wheelview.adapters.NumericWheelAdapter;
import com.yizhonggroup.linmencn.R;

import java.util.Calendar;

/**
 * 日期选择器工具类
 *
 */
public final class DatePickerHelper {
	/**
	 * 显示时间的文本控件返回选择后的时间
	 */
	private TextView timeText;
	/**
	 * 选择框起始年份
	 */
	private int startYear;
	/**
	 * 年份
	 */
	private WheelView yearWheel;
	/**
	 * 月份
	 */
	private WheelView monthWheel;

	/**
	 * 日
	 */
	private WheelView dayWheel;
	/**
	 * 小时
	 */
	private WheelView hourWheel;
	/**
	 * 分钟
	 */
	private WheelView minuteWheel;
	
	/**
	 * Used to build every wheel adapter and to read the minute wheel's text colour.
	 */
	private Context context;

	OnWheelChangedListener dateTextListener = new DateTextListener(this);

	/**
	 * setupPicker attaches this to all five wheels, so every change recomputes and displays the
	 * full date and time.
	 */
	OnWheelChangedListener timeTextListener = new TimeTextListener(this);

	public DatePickerHelper(Context context) {
		this.context = context;
	}

	/**
	 * 构造时间，补两位 12, 12:02，输入10 得"10"； 输入2,得"02"；
	 */
	private static String padTwoDigits(int time) {
		return time > 9 ? String.valueOf(time) : "0" + time;
	}

	/**
	 * 获取选择后的时间，并显示到文本框
	 */
	final String updateSelectedTime() {
		Calendar month = Calendar.getInstance();
		// The day is set to 1 so the Calendar cannot roll into the next month before the maximum
		// is read. The month index is 0-based, like Calendar.MONTH. Example: February of a
		// non-leap year gives days = 28.
		month.set(startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
		int days = month.getActualMaximum(Calendar.DATE);
		NumericWheelAdapter dayAdapter = new NumericWheelAdapter(context, 1, days, "%02d");
		dayAdapter.setLabel("日");
		dayWheel.setViewAdapter(dayAdapter);
		// Clamps the day after a month change: index 30 (the 31st) in a 28-day month becomes 27,
		// shown as 28.
		if (dayWheel.getCurrentItem() >= days)
			dayWheel.setCurrentItem(days - 1);
		StringBuilder sb = new StringBuilder();
		// The output has the form yyyy-MM-dd HH:mm. Month and day wheels hold 0-based indexes, so
		// 1 is added; hour and minute indexes equal their values.
		sb.append(startYear + yearWheel.getCurrentItem())
				.append("-")
				.append(padTwoDigits(monthWheel.getCurrentItem() + 1))
				.append("-")
				.append(padTwoDigits(dayWheel.getCurrentItem() + 1))
				.append(" ")
				.append(padTwoDigits(hourWheel.getCurrentItem()))
				.append(":")
				.append(padTwoDigits(minuteWheel.getCurrentItem()));
		timeText.setText(sb.toString());
		return sb.toString();
	}

	/**
	 * 获取选择后的日期，并显示到文本框
	 */
	final String updateDateText() {
		StringBuilder sb = new StringBuilder();
		// The year here is 1950 plus the wheel index rather than startYear, and the day range is
		// not refreshed.
		sb.append(1950 + yearWheel.getCurrentItem())
				.append("-")
				.append(padTwoDigits(monthWheel.getCurrentItem() + 1))
				.append("-")
				.append(padTwoDigits(dayWheel.getCurrentItem() + 1));
		timeText.setText(sb.toString());
		return sb.toString();
	}

	/**
	 * 初始化picker
	 */
	public final String setupPicker(View v) {
        Calendar c = Calendar.getInstance();
        int c_year = c.get(Calendar.YEAR);
        int c_month = c.get(Calendar.MONTH) + 1;
        int c_day = c.get(Calendar.DATE);
        int c_hour = c.get(Calendar.HOUR_OF_DAY);
        int c_min = c.get(Calendar.MINUTE);
        
        // Preselects a time four hours ahead. Only the day moves when this passes 23; c_hour
        // itself keeps the shifted value.
        c_hour +=4;
        
        if (c_hour > 23) {
        	c_day +=1;
        }
        // Calendar is lenient, so an out-of-range day carries into the next month and year.
        // Example: December 31 plus one becomes January 1 of the next year. Year, month and day
        // are read again afterwards.
        c.set(Calendar.DATE,c_day);
        c_year = c.get(Calendar.YEAR);
        c_month = c.get(Calendar.MONTH) + 1;
        c_day = c.get(Calendar.DATE);
        
		timeText = (TextView) v.findViewById(R.id.sure_select_time);

		// The year wheel covers the current year (after any roll-over) through seven years later,
		// eight entries in all; startYear maps index 0 back to a year.
		int DATE_MIN = c_year;
		int DATE_MAX = DATE_MIN + 7;
		startYear = DATE_MIN;
		yearWheel = (WheelView) v.findViewById(R.id.year);
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(context,
				DATE_MIN, DATE_MAX);
		yearAdapter.setLabel("年");
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.g();
		yearWheel.addChangingListener(timeTextListener);

		monthWheel = (WheelView) v.findViewById(R.id.month);
		NumericWheelAdapter monthAdapter = new NumericWheelAdapter(context, 1, 12, "%02d");
		monthAdapter.setLabel("月");
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.g();
		monthWheel.addChangingListener(timeTextListener);
		dayWheel = (WheelView) v.findViewById(R.id.day);
		// This hand-made month length only sets the first day range. The final updateSelectedTime
		// call replaces it with the Calendar-derived range for the selected year and month.
		int mYear = startYear;
		int MaxDateOfMonth = 30;
		boolean isLeapYear = mYear % 4 == 0;
		switch (c_month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				MaxDateOfMonth = 31;
				break;
			case 2:
				MaxDateOfMonth = isLeapYear ? 29 : 28;
				break;
		}
		NumericWheelAdapter dayAdapter = new NumericWheelAdapter(context, 1, MaxDateOfMonth,
				"%02d");
		dayAdapter.setLabel("日");
		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.addChangingListener(timeTextListener);
		dayWheel.g();

		hourWheel = (WheelView) v.findViewById(R.id.hour);
		NumericWheelAdapter hourAdapter = new NumericWheelAdapter(context, 0, 23,
				"%02d");
		hourAdapter.setLabel("时");
		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.g();
		hourWheel.addChangingListener(timeTextListener);
		// The hour wheel wraps around between 23 and 0.
		hourWheel.setCyclic(true);
		minuteWheel = (WheelView) v.findViewById(R.id.min);
		NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(context,
				0, 59, "%02d");
		minuteAdapter.setLabel("分");
		minuteAdapter.setTextColor(context.getResources().getColor(R.color.no_id_txt));
		minuteWheel.setViewAdapter(minuteAdapter);
		minuteWheel.g();
		minuteWheel.addChangingListener(timeTextListener);

		yearWheel.a();
		monthWheel.a();
		dayWheel.a();
		hourWheel.a();
		minuteWheel.a();

		// Selections are indexes: year index 0 is startYear, month and day are shifted to 0-based,
		// and hour and minute are used as they are.
		yearWheel.setCurrentItem(0);
		monthWheel.setCurrentItem(c_month - 1);
		dayWheel.setCurrentItem(c_day-1);
		hourWheel.setCurrentItem(c_hour);
		minuteWheel.setCurrentItem(c_min);
		// Rebuilds the day range, writes the first text and returns it.
		return updateSelectedTime();
	}

}
