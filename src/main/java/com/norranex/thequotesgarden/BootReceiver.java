/*
 * When the broadcast arrives, builds a Calendar for today at 03:35:00 and passes it with the
 * context to a new AlarmTask, whose run() is called directly on the receiving thread.
 */
package com.norranex.thequotesgarden;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

public class BootReceiver extends BroadcastReceiver {
	SharedPreferences preferences;

	@Override
	public void onReceive(Context context, Intent intent) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY,3);
		c.set(Calendar.MINUTE, 35);
		c.set(Calendar.SECOND, 0);

		new AlarmTask(context, c).run();

	}

}
