/*
 * Holds one row of the quotes table as DataBaseHandler reads it; fav, "0" or "1" as text, is the
 * only field that changes, and setFav stores nothing until DataBaseHandler.updateQuote writes it.
 */
package com.norranex.thequotesgarden;

public class Quote {
	private int id;
	private String quote;
	private String name;
	private String fileName;
	private String fav;

	public Quote(int id, String quote, String name, String fileName, String fav) {
		this.id = id;
		this.quote = quote;
		this.name = name;
		this.fileName = fileName;
		this.fav = fav;
	}

	public int getId() {
		return id;
	}

	public String getQuote() {
		return quote;
	}

	public String getName() {
		return name;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFav() {
		return fav;
	}

	public void setFav(String fav) {
		this.fav = fav;
	}
}
