/*
 * Holds one sudoku square: either a fixed digit or the ascending set of digits still possible
 * there, plus the two indices it was created with. Fixing a digit discards the candidate set, so
 * getPossibleNumbers returns null for fixed cells and subtracting from them does nothing.
 */
package sudoku10;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

class Cell {
	private Integer fixedNumber = null;
	private Set<Integer> possibleNumbers = new TreeSet<Integer>();
	private Integer col, row;
	
	public Cell() {
		for(Integer i=1; i<10; i++)
			possibleNumbers.add(i);
	}
	public Cell(Integer row, Integer col) {
		this();
		this.col = col;
		this.row = row;
	}
	public Set<Integer> getPossibleNumbers() {
		return possibleNumbers;
	}
	public void setFixedNumber(Integer i) {
		possibleNumbers = null;
		fixedNumber = i;
	}
	public Integer getFixedNumber() {
		return fixedNumber;
	}
	public boolean substractPossibleNumber(Integer i) {
		if (possibleNumbers==null)
			return false;
		return possibleNumbers.remove(i);
	}
	/*
	 * Return true if a value was removed
	 */
	public boolean substractPossibleNumbers(List<Integer> numbers) {
		boolean changed = false;
		for(Integer i : numbers) 
			changed |= substractPossibleNumber(i);
		return changed;
	}
	@Override
	public String toString() {
		if (fixedNumber!=null)
			return fixedNumber.toString();
		StringBuilder sb = new StringBuilder("[").append(setToTxt()).append("]");
		return sb.toString();
	}
	public String setToTxt() {
		// used by toString() and by Grid
		StringBuilder sb = new StringBuilder("");
		if (getPossibleNumbers()==null)
			return "";
		// The set is a TreeSet, so digits come out ascending and equal sets give equal text, e.g.
		// {7,2} gives "27"; Grid uses this text as a map key.
		for(Integer i : getPossibleNumbers()) 
			sb.append(i.toString());
		return sb.toString();
	}
	public Integer getCol() {
		return col;
	}
	public Integer getRow() {
		return row;
	}
	/**
	 * Turns each character into one digit, so "27" gives [2, 7]; a non-digit character makes
	 * parseInt throw NumberFormatException.
	 */
	public static List<Integer> stringToSet(String setToSubstract) {
		List<Integer> lst = new ArrayList<Integer>();
		for( int index=0; index < setToSubstract.length(); index++) 
			lst.add(Integer.parseInt(String.valueOf(setToSubstract.charAt(index))));
		return lst;
	}
}
