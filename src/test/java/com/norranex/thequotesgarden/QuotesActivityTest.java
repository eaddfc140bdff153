/*
 * Starts the activity the launch intent names, as the launcher would, then checks that it lists
 * one row per quote and that a tap opens the matching quote.
 */
package com.norranex.thequotesgarden;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Also the README's start command: it starts the app's launcher and prints the list it shows.
@RunWith(RobolectricTestRunner.class)
public class QuotesActivityTest {

	@Test
	public void launcherListsEveryQuoteAndTapOpensIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Resolved from the manifest, so the cast below throws ClassCastException if the launcher
		// entry is not QuotesActivity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		QuotesActivity activity = (QuotesActivity) Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

		ListView list = activity.getListView();
		assertEquals(new DataBaseHandler(app).getAllQuotes().size(), list.getCount());
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println(list.getItemAtPosition(i) + "\n");
		}
		// Row 0 is quote id 1, because getAllQuotes orders by id.
		assertEquals("A long summer starts with one good morning.\n - Sunny Days -", list.getItemAtPosition(0));

		shadowOf(list).performItemClick(2);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(QuoteActivity.class.getName(), opened.getComponent().getClassName());
		// Position 2 is the third row, so the extra must be id 3.
		assertEquals(3, opened.getIntExtra("id", 0));
	}
}
