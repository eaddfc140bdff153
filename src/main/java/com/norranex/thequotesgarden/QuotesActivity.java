/*
 * Loads all quotes once in onCreate into a list kept in the same order as the displayed strings,
 * so a tapped position indexes both and starts QuoteActivity with that quote's id.
 */
package com.norranex.thequotesgarden;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

// Every quote in the database; the launcher and the "allQuotes" mode show the same list.
public class QuotesActivity extends ListActivity {
	private List<Quote> quotes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		quotes = new DataBaseHandler(this).getAllQuotes();
		List<String> lines = new ArrayList<String>();
		for (Quote quote : quotes) {
			// The same "quote\n - name -" text the widget shows, e.g. "A long summer starts with
			// one good morning.\n - Sunny Days -".
			lines.add(quote.getQuote() + "\n - " + quote.getName() + " -");
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, QuoteActivity.class);
		// Positions start at 0 and ids at 1 in id order, so position 2 sends id 3.
		intent.putExtra("id", quotes.get(position).getId());
		startActivity(intent);
	}
}
