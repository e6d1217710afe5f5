/*
 * Models a square as a fixed digit or an ascending candidate set that starts as 1–9, like Cell but
 * without coordinates and with no result from subtraction; fixing sets the candidate set to null.
 */
package sudoku10;

import java.util.Set;
import java.util.TreeSet;

class SPPCell {
	private Integer fixedNumber = null;
	private Set<Integer> possibleNumbers = new TreeSet<Integer>();
	
	public SPPCell() {
		for(Integer i=1; i<10; i++)
			possibleNumbers.add(i);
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
	public void substractPossibleNumber(Integer i) {
		if (possibleNumbers==null)
			return;
		possibleNumbers.remove(i);
	}
	@Override
	public String toString() {
		// A fixed digit prints alone; otherwise each candidate is followed by a comma, e.g.
		// "[2,7,]".
		if (fixedNumber!=null)
			return fixedNumber.toString();
		if (possibleNumbers!=null) {
			StringBuilder sb = new StringBuilder("[");
			for(Integer i : possibleNumbers) 
				sb.append(i).append(",");
			return sb.append("]").toString();
		}
		return "";
	}
}
