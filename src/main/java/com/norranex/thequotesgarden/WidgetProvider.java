/*
 * Fills every home-screen widget of this provider with one quote, read by the id stored under "id"
 * in default shared preferences, or 8 when unset. The text is the quote, a newline, then " - name
 * -", and tapping it opens QuoteActivity on that same id.
 */
package com.norranex.thequotesgarden;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.skyray.agaza_saefea.R;

public class WidgetProvider extends AppWidgetProvider {
	private Quote quote;
	private DataBaseHandler db;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		db = new DataBaseHandler(context.getApplicationContext());
		ComponentName thisWidget = new ComponentName(context,
				WidgetProvider.class);
		// Instead of the appWidgetIds argument, every instance of this provider is looked up, so
		// all of them refresh on any update.
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		for (int widgetId : allWidgetIds) {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);

			// The preference is read inside the loop but holds one value, so all widgets show the
			// same quote.
			int ID = prefs.getInt("id", 8);
			quote = db.getQuote(ID);
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.widget_layout);
			remoteViews.setTextViewText(
					R.id.update,
					quote.getQuote() + "\n - " + quote.getName() + " -");

			Intent intent = new Intent(context, QuoteActivity.class);
			intent.putExtra("id", ID);
			intent.putExtra("mode", "");
			// With request code 0 and FLAG_UPDATE_CURRENT, every widget shares one PendingIntent,
			// and each call replaces its extras with the latest id.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
					intent, PendingIntent.FLAG_UPDATE_CURRENT);

			remoteViews.setOnClickPendingIntent(R.id.update, pendingIntent);
			appWidgetManager.updateAppWidget(widgetId, remoteViews);

		}

	}
}
