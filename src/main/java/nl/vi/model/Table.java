/*
 * Pairs a table type string with the ResultsTable rows under it. The row list starts empty,
 * setResultsTable swaps it out, and getResultsTable returns the live list.
 */
package nl.vi.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One amateur standings table: its type and its rows.
 */
public class Table implements Serializable {
	private String resultsTableType;
	private ArrayList<ResultsTable> resultsTable = new ArrayList<ResultsTable>();

	public String getResultsTableType() {
		return resultsTableType;
	}

	public void setResultsTableType(String resultsTableType) {
		this.resultsTableType = resultsTableType;
	}

	public ArrayList<ResultsTable> getResultsTable() {
		return resultsTable;
	}

	public void setResultsTable(ArrayList<ResultsTable> resultsTable) {
		this.resultsTable = resultsTable;
	}
}
