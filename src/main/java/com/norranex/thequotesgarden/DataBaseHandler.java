/*
 * Owns quotes.db: the first open builds and fills the table, every read maps rows to Quote objects
 * through the one query helper, and updateQuote writes back only the favourite flag.
 */
package com.norranex.thequotesgarden;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DataBaseHandler extends SQLiteOpenHelper {
	private final Context context;

	public DataBaseHandler(Context context) {
		// onCreate runs only when the database file does not exist yet; with version 1 and an
		// onUpgrade that leaves the table alone, later edits to quotes.txt never reach an existing
		// file.
		super(context, "quotes.db", null, 1);
		this.context = context;
	}

	// The table is filled from assets/quotes.txt, one "quote|name|fileName" line a quote, ids 1..n.
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE quotes (id INTEGER PRIMARY KEY, quote TEXT, name TEXT, file_name TEXT, fav TEXT)");
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getAssets().open("quotes.txt"), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// The limit 3 keeps any further bars in the last field: "a|b|c|d" binds "a", "b"
				// and "c|d".
				db.execSQL("INSERT INTO quotes (quote, name, file_name, fav) VALUES (?, ?, ?, '0')",
						line.split("\\|", 3));
			}
		} catch (IOException e) {
			// SQLiteOpenHelper runs onCreate inside a transaction, so this throw rolls the table
			// back and the next open tries again.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Quote getQuote(int id) {
		// Throws IndexOutOfBoundsException when no row has that id, e.g. id 0.
		return query("SELECT * FROM quotes WHERE id = ?", String.valueOf(id)).get(0);
	}

	public List<Quote> getAllQuotes() {
		return query("SELECT * FROM quotes ORDER BY id");
	}

	public void updateQuote(Quote quote) {
		ContentValues values = new ContentValues();
		values.put("fav", quote.getFav());
		// Only fav is written; an id with no row updates nothing and raises no error.
		getWritableDatabase().update("quotes", values, "id = ?", new String[] { String.valueOf(quote.getId()) });
	}

	private List<Quote> query(String sql, String... args) {
		List<Quote> quotes = new ArrayList<Quote>();
		try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
			while (cursor.moveToNext()) {
				// Indexes 0 to 4 follow the CREATE TABLE order id, quote, name, file_name, fav, so
				// the table and the Quote constructor must stay in step.
				quotes.add(new Quote(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4)));
			}
		}
		return quotes;
	}
}
