/*
 * Robolectric tests of the boot path: bootAlarm sends BOOT_COMPLETED, drains the main looper and
 * returns the alarm then scheduled; one test checks its time and interval, the other fires it and
 * checks the widget.
 */
package com.norranex.thequotesgarden;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	private ScheduledAlarm bootAlarm(Application app) {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Broadcasts wait on the main looper; without idle no receiver has run and no alarm is
		// scheduled yet.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
	}

	@Test
	public void bootSetsDailyAlarmAtTodays0335() {
		ScheduledAlarm alarm = bootAlarm(RuntimeEnvironment.getApplication());
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		// Expects today's date even when 03:35 has already passed, so the alarm may lie in the
		// past.
		assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
		assertEquals(3, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(35, at.get(Calendar.MINUTE));
		assertEquals(0, at.get(Calendar.SECOND));
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
	}

	@Test
	public void alarmStoresRandomQuoteThatWidgetShows() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Placed before the alarm fires, so AlarmReceiver's getAppWidgetIds finds this widget.
		View widget = WidgetProviderTest.place();
		bootAlarm(app).operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		// Gives 0 if nothing was stored, and since ids start at 1, assertShows would then fail in
		// getQuote.
		int id = PreferenceManager.getDefaultSharedPreferences(app).getInt("id", 0);
		WidgetProviderTest.assertShows(widget, id);
	}
}
