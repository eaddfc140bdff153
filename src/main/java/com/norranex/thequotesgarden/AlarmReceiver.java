/*
 * Runs on each broadcast to AlarmReceiver: it reads every quote through DataBaseHandler, stores a
 * random one's id under the default preferences key "id", then redraws the placed widgets.
 */
package com.norranex.thequotesgarden;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import java.util.List;
import java.util.Random;

// The daily alarm: a quote picked at random becomes the one the widgets show.
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		List<Quote> quotes = new DataBaseHandler(context.getApplicationContext()).getAllQuotes();
		// With n quotes the index is 0..n-1, and the row's id is kept, not the index; an empty
		// table makes nextInt(0) throw IllegalArgumentException.
		int id = quotes.get(new Random().nextInt(quotes.size())).getId();
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("id", id).commit();

		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		// Called directly, so every placed widget redraws now rather than at its next system
		// update.
		new WidgetProvider().onUpdate(context, manager,
				manager.getAppWidgetIds(new ComponentName(context, WidgetProvider.class)));
	}
}
