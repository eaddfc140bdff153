/*
 * Robolectric tests of QuoteActivity opened with an int extra "id": each test builds a fresh
 * screen through open, reads expected quote text back through DataBaseHandler instead of writing
 * it out, and drives actions through real view clicks or shadow menu clicks, taking the started
 * Intent from the activity's shadow.
 */
package com.norranex.thequotesgarden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.skyray.agaza_saefea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuoteActivityTest {

	private QuoteActivity open(int id) {
		// setup() runs the whole create, start and resume path, so views, fonts and the banner are
		// in place when it returns.
		return Robolectric.buildActivity(QuoteActivity.class, new Intent().putExtra("id", id)).setup().get();
	}

	private String quote(QuoteActivity activity, int id) {
		return new DataBaseHandler(activity).getQuote(id).getQuote();
	}

	private Intent click(QuoteActivity activity, int button) {
		activity.findViewById(button).performClick();
		// Returns null when the click started nothing, and each call consumes one recorded Intent.
		return shadowOf(activity).getNextStartedActivity();
	}

	private String font(TextView view) {
		// Robolectric records the asset path a Typeface was created from as its family name, so
		// the expected values below are asset paths.
		return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
	}

	@Test
	public void showsQuoteAuthorWithFontsAndBanner() {
		QuoteActivity activity = open(2);
		TextView textQuote = activity.findViewById(R.id.textQuote);
		TextView textAuth = activity.findViewById(R.id.textAuth);
		assertEquals(quote(activity, 2), textQuote.getText().toString());
		// The literal author of quote 2, so this depends on the bundled quotes file.
		assertEquals("Old Librarian", textAuth.getText().toString());
		assertEquals("fonts/Roboto-Light.ttf", font(textQuote));
		assertEquals("fonts/Roboto-Italic.ttf", font(textAuth));
		// Text size set as 22 sp; getTextSize reports pixels, e.g. 22.0 at a scaledDensity of 1,
		// within 0.01.
		assertEquals(22 * activity.getResources().getDisplayMetrics().scaledDensity, textQuote.getTextSize(), 0.01);
		assertTrue(((LinearLayout) activity.findViewById(R.id.layAdsQuote)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void pictureComesFromAuthorsAssetOrFallsBackToAuthorDrawable() {
		ImageView withAsset = open(1).findViewById(R.id.imageAuth);
		ImageView fallback = open(2).findViewById(R.id.imageAuth);
		// The intrinsic width is the decoded bitmap's width, which tells the two sources apart:
		// quote 1's asset picture is 64 pixels wide, quote 2's fallback 48.
		assertTrue(withAsset.getDrawable() instanceof RoundImage);
		assertEquals(64, withAsset.getDrawable().getIntrinsicWidth());
		assertTrue(fallback.getDrawable() instanceof RoundImage);
		assertEquals(48, fallback.getDrawable().getIntrinsicWidth());
	}

	// Selects the favourite item of a fresh options menu and returns the icon it was left with.
	private int toggleFavourite(QuoteActivity activity, int iconBefore) {
		// A fresh menu each time, so the icon checked first is what onCreateOptionsMenu derives
		// from the stored state.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		MenuItem item = menu.findItem(R.id.action_favorite);
		assertEquals(iconBefore, shadowOf(item.getIcon()).getCreatedFromResId());
		activity.onOptionsItemSelected(item);
		return shadowOf(item.getIcon()).getCreatedFromResId();
	}

	@Test
	public void favouriteFlipsBothWaysAndIsKept() {
		QuoteActivity activity = open(3);
		assertEquals(R.drawable.fav, toggleFavourite(activity, R.drawable.not_fav));
		assertEquals("1", new DataBaseHandler(activity).getQuote(3).getFav());
		// A second activity for quote 3, so its starting icon must come from the stored "1", not
		// from the first activity's memory.
		assertEquals(R.drawable.not_fav, toggleFavourite(open(3), R.drawable.fav));
		assertEquals("0", new DataBaseHandler(activity).getQuote(3).getFav());
	}

	@Test
	public void shareButtonAndMenuOpenChooserWithQuote() {
		QuoteActivity activity = open(4);
		Intent fromButton = click(activity, R.id.sharebtn);
		shadowOf(activity).clickMenuItem(R.id.action_share);
		// Both share paths must give the same chooser: the title from R.string.share, wrapping a
		// plain-text ACTION_SEND.
		for (Intent chooser : new Intent[] { fromButton, shadowOf(activity).getNextStartedActivity() }) {
			assertEquals(activity.getString(R.string.share), chooser.getStringExtra(Intent.EXTRA_TITLE));
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("text/plain", send.getType());
			// contains, not equals, so the shared text may hold more than the quote.
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(quote(activity, 4)));
		}
	}

	@Test
	public void copyPutsQuoteOnClipboardWithToast() {
		QuoteActivity activity = open(5);
		shadowOf(activity).clickMenuItem(R.id.copy);
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(quote(activity, 5)));
		// getTextOfLatestToast gives null when no toast was shown, failing the check.
		assertEquals(activity.getString(R.string.copy_msg), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void allQuotesButtonOpensListInAllQuotesMode() {
		Intent list = click(open(6), R.id.mainbtnid);
		assertEquals(QuotesActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("allQuotes", list.getStringExtra("mode"));
	}

	@Test
	public void moreAppsButtonViewsMarketSearch() {
		Intent market = click(open(6), R.id.ourrapps);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// Only the scheme is checked; the rest of the URI may vary.
		assertEquals("market", market.getData().getScheme());
	}

	@Test
	public void upAndBackFinishTheScreen() {
		QuoteActivity up = open(7);
		shadowOf(up).clickMenuItem(android.R.id.home);
		// isFinishing turns true once finish() has been called, before the activity is destroyed.
		assertTrue(up.isFinishing());
		QuoteActivity back = open(7);
		back.onBackPressed();
		assertTrue(back.isFinishing());
	}
}
