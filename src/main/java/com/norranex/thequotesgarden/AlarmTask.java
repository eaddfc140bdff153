/*
 * Only run() schedules: it registers a repeating wake-up alarm that broadcasts to AlarmReceiver.
 */
package com.norranex.thequotesgarden;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

// Sets a daily alarm at the date's time; each time it fires, AlarmReceiver picks a new quote of the day.
public class AlarmTask implements Runnable {
	private final Context context;
	private final Calendar date;

	public AlarmTask(Context context, Calendar date) {
		this.context = context;
		this.date = date;
	}

	@Override
	public void run() {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Request code 0 and the same target give an equal PendingIntent on every run, so
		// AlarmManager replaces the earlier alarm instead of adding a second.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
		// A trigger time already past fires at once, then once a day after it.
		am.setRepeating(AlarmManager.RTC_WAKEUP, date.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, pendingIntent);
	}
}
