/*
 * Shows one quote row from DataBaseHandler, chosen by the int extra "id", with its author name,
 * custom fonts and a rounded author picture, and lets the user toggle its favourite flag, share it
 * or copy it. onCreate must run first, since it sets qte and fav, which the menu callbacks and
 * doShare read. The favourite flag is the string "0" or "1" and is written back through
 * updateQuote on each toggle. A banner ad is placed in a layout container, and an interstitial is
 * loaded during creation and shown after back is pressed if it has finished loading.
 */
package com.norranex.thequotesgarden;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.skyray.agaza_saefea.R;

import java.io.IOException;
import java.io.InputStream;

public class QuoteActivity extends Activity {
	private RoundImage roundedImage;
	private Button shareButton;
	private Quote qte;
	private DataBaseHandler db;
	SharedPreferences sharedPrefs;
	private Button listButton;
	private Button sky;
	private String fav;
	private int ID;
	   private AdView adView;
	   private InterstitialAd interstitial;
	   private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

       // add your admob id here
	   private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	   
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  // The interstitial is requested here so it has the whole visit to load before
		  // onBackPressed checks isLoaded; the attached AdListener overrides nothing.
		  interstitial = new InterstitialAd(QuoteActivity.this);

	        // Insert the Ad Unit ID
	        interstitial.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
	        AdRequest adRequest2 = new AdRequest.Builder().build();
			          

	        // Load ads into Interstitial Ads
	        interstitial.loadAd(adRequest2);
	      //listener
		        interstitial.setAdListener(new AdListener() {
		        });


		setContentView(R.layout.activity_quote);
		// The up arrow arrives as android.R.id.home in onOptionsItemSelected, which just finishes
		// this activity.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setDisplayShowHomeEnabled(true);

		// The same handler serves the read below and the updateQuote calls when the favourite is
		// toggled.
		db = new DataBaseHandler(this);
		
		listButton = findViewById(R.id.mainbtnid);
		listButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The "mode" extra set to "allQuotes" is what QuotesActivity receives when opened
				// from here.
				Intent intent = new Intent(QuoteActivity.this,QuotesActivity.class);
				intent.putExtra("mode", "allQuotes");
				startActivity(intent);	
				
				}
		});
		
	


		shareButton = findViewById(R.id.sharebtn);
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					
				doShare();
			}

			
		});
		sky = findViewById(R.id.ourrapps);
		sky.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				Intent aute= new Intent (QuoteActivity.this,AuteursActivity.class);
				// Opens a store search through an ACTION_VIEW intent on a market: URI, so an app
				// that handles that scheme must be installed.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://search?q=pub:ExamplePublisher")));
			}
		});
						
		            
		            // The banner is built in code and added to the layAdsQuote container before
		            // its request is loaded.
		            adView = new AdView(QuoteActivity.this);   
                    adView.setAdUnitId(AD_UNIT_ID);
                    adView.setAdSize(AdSize.BANNER);
                 
                    // Add the AdView to the view hierarchy.
                    LinearLayout layout = findViewById(R.id.layAdsQuote);
                    layout.addView(adView);
                    // load adView requst
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
		            
		            
		
		TextView textAuth = findViewById(R.id.textAuth);
		TextView textQuote = findViewById(R.id.textQuote);
		Typeface fontQuote = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Light.ttf");
		Typeface fontAuth = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Italic.ttf");
		textQuote.setTypeface(fontQuote);
		// setTextSize with a bare float is read as scaled pixels, so 22 follows the user's
		// font-size setting.
		textQuote.setTextSize(22);
		textAuth.setTypeface(fontAuth);
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras, or getExtras returns null; when the "id" key is
		// absent, getInt yields 0.
		ID = extras.getInt("id");
		// qte is the row for ID. Every later use of qte assumes the
		// row exists.
		qte = db.getQuote(ID);
		textAuth.setText(qte.getName());
		textQuote.setText(qte.getQuote());

		// The author picture comes from assets/authors/<fileName>.jpg; for a fileName of "x" that
		// is "authors/x.jpg". When open throws, existe stays false and the bundled author drawable
		// is used instead.
		InputStream stream=null;
		boolean existe=false;
		try {
			  stream = getAssets().open("authors/"+qte.getFileName()+".jpg");
			// Set only after open succeeds, so the decode branch below always has a non-null
			// stream.
			existe=true;

		} catch (IOException e) {
			e.printStackTrace();
		}if(existe) {

			Bitmap theImage = BitmapFactory.decodeStream(stream);
			// decodeStream does not close its input, so the stream is closed here once the bitmap
			// is built.
			try { stream.close(); } catch (IOException e) { e.printStackTrace(); }
			roundedImage = new RoundImage(theImage);}
		else
		{
			Bitmap bm = BitmapFactory.decodeResource(
					getResources(),
					R.drawable.author);
			roundedImage = new RoundImage(bm);
		}
		((ImageView) findViewById(R.id.imageAuth)).setImageDrawable(roundedImage);

		// Cached once for onCreateOptionsMenu's initial icon; later toggles read qte.getFav()
		// instead of this field.
		fav = qte.getFav();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.quote, menu);
		// Any value other than "0" or "1" keeps whatever icon the menu resource declares.
		if (fav.equals("0")) {
			menu.findItem(R.id.action_favorite).setIcon(R.drawable.not_fav);
		}
		if (fav.equals("1")) {
			menu.findItem(R.id.action_favorite).setIcon(R.drawable.fav);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_favorite:
			// The break inside this branch matters: without it, a "0" changed to "1" would match
			// the next check and be flipped straight back to "0", saving the quote unchanged.
			if (qte.getFav().equals("0")) {
				qte.setFav("1");
				db.updateQuote(qte);
				item.setIcon(R.drawable.fav);
				break;
			}
			if (qte.getFav().equals("1")) {
				qte.setFav("0");
				db.updateQuote(qte);
				item.setIcon(R.drawable.not_fav);
			}
			break;
		case R.id.action_share:
			doShare();
			break;
		case R.id.copy:
			// The clipboard text is a fixed header, then the quote, then fixed lines around a
			// store link built from getPackageName().
			ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			String text="90 \u0641\u0643\u0631\u0629 \u0644\u0642\u0636\u0627\u0621 \u0627\u0644\u0627\u062c\u0627\u0632\u0629 \u0627\u0644\u0635\u064a\u0641\u064a\u0629 \u0644\u0644\u0623\u0628\u0646\u0627\u0621 "+
					qte.getQuote() + "  \n \n "
					+ " \n \u0644\u062a\u062d\u0645\u064a\u0644 \u0648\u062a\u062b\u0628\u064a\u062a \u062a\u0637\u0628\u064a\u0642  \u0627\u0646\u062f\u0631\u0648\u064a\u062f: 90 \u0641\u0643\u0631\u0629 \u0644\u0642\u0636\u0627\u0621 \u0627\u0644\u0627\u062c\u0627\u0632\u0629 \u0627\u0644\u0635\u064a\u0641\u064a\u0629 \u0644\u0644\u0623\u0628\u0646\u0627\u0621"
					+ "- \u0645\u0646 \u0627\u0644\u0631\u0627\u0628\u0637 \u0627\u0644\u062a\u0627\u0644\u064a   \n  "
					+ "http://play.google.com/store/apps/details?id="
					+ getPackageName()
					 +"\n" + "\u0627\u0646\u0634\u0631 \u0644\u0623\u0635\u062f\u0642\u0627\u0626\u0643 \u0644\u062a\u0643\u0648\u0646 \u0644\u0643 \u0635\u062f\u0642\u0629 \u062c\u0627\u0631\u064a\u0629 .. \u0641\u0627\u0644\u062f\u0627\u0644 \u0639\u0644\u0649 \u0627\u0644\u062e\u064a\u0631 \u0643\u0641\u0627\u0639\u0644\u0647" ;
			// The clip carries the label "text", and the toast confirms the copy with the copy_msg
			// string.
			myClipboard.setPrimaryClip(ClipData.newPlainText("text", text));
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.copy_msg),
					Toast.LENGTH_LONG).show();
			break;
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}

		// True is returned for every item, the unhandled ones included, so each selection counts
		// as consumed here.
		return true;
	}

	/**
	 * Builds a plain-text ACTION_SEND intent holding the current quote and a store link made from
	 * getPackageName(), then lets the user pick the target app.
	 */
	public void doShare() {

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, "\u0639\u0628\u0631 \u062a\u0637\u0628\u064a\u0642 \u0627\u0646\u062f\u0631\u0648\u064a\u062f"
				+ " (90 \u0641\u0643\u0631\u0629 \u0644\u0642\u0636\u0627\u0621 \u0627\u0644\u0627\u062c\u0627\u0632\u0629 \u0627\u0644\u0635\u064a\u0641\u064a\u0629 \u0644\u0644\u0623\u0628\u0646\u0627\u0621)"+" .. " + "\u0644\u062a\u062b\u0628\u064a\u062a\u0647 \u0639\u0644\u0649 \u0647\u0627\u062a\u0641\u0643"  + " - "+
				"\u0645\u0646 \u0627\u0644\u0631\u0627\u0628\u0637 \u0627\u0644\u062a\u0627\u0644\u064a   \n  "
				+ "http://play.google.com/store/apps/details?id=" + getPackageName());
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT,
				"\u062a\u0637\u0628\u064a\u0642 \u0627\u0646\u062f\u0631\u0648\u064a\u062f: 90 \u0641\u0643\u0631\u0629 \u0644\u0642\u0636\u0627\u0621 \u0627\u0644\u0627\u062c\u0627\u0632\u0629 \u0627\u0644\u0635\u064a\u0641\u064a\u0629 \u0644\u0644\u0623\u0628\u0646\u0627\u0621"+"   ");
		sendIntent
				.putExtra(Intent.EXTRA_TEXT,
						 "\u062a\u0637\u0628\u064a\u0642 \u0627\u0646\u062f\u0631\u0648\u064a\u062f: 90 \u0641\u0643\u0631\u0629 \u0644\u0642\u0636\u0627\u0621 \u0627\u0644\u0627\u062c\u0627\u0632\u0629 \u0627\u0644\u0635\u064a\u0641\u064a\u0629 \u0644\u0644\u0623\u0628\u0646\u0627\u0621"+"   !\n  \n"+
				qte.getQuote() + "\n  \n " + "" + 
				"\u0644\u062a\u062d\u0645\u064a\u0644 \u0648\u062a\u062b\u0628\u064a\u062a \u062a\u0637\u0628\u064a\u0642  \u0627\u0646\u062f\u0631\u0648\u064a\u062f: 90 \u0641\u0643\u0631\u0629 \u0644\u0642\u0636\u0627\u0621 \u0627\u0644\u0627\u062c\u0627\u0632\u0629 \u0627\u0644\u0635\u064a\u0641\u064a\u0629 \u0644\u0644\u0623\u0628\u0646\u0627\u0621"
				+ " - \u0645\u0646 \u0627\u0644\u0631\u0627\u0628\u0637 \u0627\u0644\u062a\u0627\u0644\u064a   \n  "
				+ "http://play.google.com/store/apps/details?id="
				+ getPackageName()
				 +"\n" + "\u0627\u0646\u0634\u0631 \u0644\u0623\u0635\u062f\u0642\u0627\u0626\u0643 \u0644\u062a\u0643\u0648\u0646 \u0644\u0643 \u0635\u062f\u0642\u0629 \u062c\u0627\u0631\u064a\u0629 .. \u0641\u0627\u0644\u062f\u0627\u0644 \u0639\u0644\u0649 \u0627\u0644\u062e\u064a\u0631 \u0643\u0641\u0627\u0639\u0644\u0647");
		// Wrapping the intent in a chooser titled with R.string.share makes the app picker appear
		// on every share.
		startActivity(Intent.createChooser(sendIntent, getResources()
				.getString(R.string.share)));
	}

	 @Override
	    public void onBackPressed() {
	        // The default back handling runs first and finishes the activity; the interstitial
	        // then appears only if loading has completed, otherwise back simply leaves.
	        super.onBackPressed();

	        if (interstitial.isLoaded()) {
	            interstitial.show();
	        }
	    }
}
