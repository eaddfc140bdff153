/*
 * Robolectric tests of WidgetProvider whose static helpers BootReceiverTest reuses: place creates
 * a widget through the shadow AppWidgetManager and returns its rendered view, and assertShows
 * matches its text against the quote as "quote\n - name -".
 */
package com.norranex.thequotesgarden;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.skyray.agaza_saefea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

	// Places a widget, which runs WidgetProvider.onUpdate.
	static View place() {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
		return widgets.getViewFor(widgets.createWidget(WidgetProvider.class, R.layout.widget_layout));
	}

	/**
	 * Returns the widget so a caller can go on to click it.
	 */
	static View assertShows(View widget, int id) {
		Quote quote = new DataBaseHandler(RuntimeEnvironment.getApplication()).getQuote(id);
		assertEquals(quote.getQuote() + "\n - " + quote.getName() + " -",
				((TextView) widget.findViewById(R.id.update)).getText().toString());
		return widget;
	}

	@Test
	public void showsQuoteEightWhenNoIdIsStored() {
		// With no "id" in the default preferences the widget must fall back to quote 8.
		assertShows(place(), 8);
	}

	@Test
	public void showsStoredQuoteAndTapOpensIt() {
		Application app = RuntimeEnvironment.getApplication();
		// Committed before place, since placing runs onUpdate, which must already find 5.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("id", 5).commit();
		assertShows(place(), 5).findViewById(R.id.update).performClick();
		// The widget's click starts the activity from the application, so the Intent is read from
		// the application's shadow.
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(QuoteActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(5, opened.getIntExtra("id", 0));
	}
}
