package sudoku;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/***
 * A Cell maintains for a specific coordinate on a Sudoku board the List of
 * possible digits that could go there, and the "fixed" digit when its value has been determined.
 * When a fixed digit has been determined for the cell, the possible digits list is empty (null)
 */


class Cell {
	private Integer fixedNumber = null;
	private Set<Integer> possibleNumbers = new TreeSet<Integer>();
	private Integer col;
	private Integer row;

	public Cell() {
		for(Integer i=1;i<10;i++)
			possibleNumbers.add(i);
	}
	public Cell(Integer row, Integer col) {
		this();
		this.col = col;
		this.row = row;
	}
	/**
	 * Returns the live set, not a copy, so removals by callers change this cell.
	 */
	public Set<Integer> getPossibleNumbers() {
		return possibleNumbers;
	}
	/**
	 * After this call the possible set is null; callers check getFixedNumber before using
	 * getPossibleNumbers.
	 */
	public void setFixedNumber(Integer i) {
		possibleNumbers = null;
		fixedNumber = i;
	}
	public Integer getFixedNumber() {
		return fixedNumber;
	}
	// returns true if it was a possible number that was substracted
	public boolean substractPossibleNumber(Integer i) {
		// A fixed cell has no candidates, so nothing is removed.
		if(possibleNumbers == null)
			return false;
		return possibleNumbers.remove(i);
	}
	/**
	 * True if at least one of the numbers was actually removed.
	 */
	public boolean substractPossibleNumbers(List<Integer> numbers) {
		boolean changed = false;
		for(Integer i : numbers) {
			changed |= substractPossibleNumber(i);
		}
		return changed;
	}

	public String toString() {
		if ( fixedNumber != null)
			return fixedNumber.toString();
		return new StringBuilder("[").append(setToTxt()).append("]").toString();
	}
	public String setToTxt() {
		StringBuilder sb = new StringBuilder("");
		if( getPossibleNumbers() == null )
			return "";
		for( Integer i : getPossibleNumbers() ) {
			sb.append(i.toString());
		}
		return sb.toString();
	}
	public Integer getCol() {
		return col;
	}
	public Integer getRow() {
		return row;
	}
	/**
	 * Each character becomes one digit, e.g. "357" gives [3, 5, 7]; a non-digit character throws
	 * NumberFormatException.
	 */
	public static List<Integer> stringToSet(String setToSubstract) {
		List<Integer> lst = new ArrayList<Integer>();
		for(int index = 0; index < setToSubstract.length() ; index++) {
			lst.add( Integer.parseInt(String.valueOf(setToSubstract.charAt(index))) );
		}
		return lst;
	}

}
