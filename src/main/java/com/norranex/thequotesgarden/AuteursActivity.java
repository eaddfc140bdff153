package com.norranex.thequotesgarden;

import android.app.Activity;

// QuoteActivity names this screen in an intent that it never starts.
public class AuteursActivity extends Activity {
}
