package sudoku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per digit 1-9 within one group: how many open cells allow it, and the last such cell.
 */
class Score {
	private static Integer DIMENSION = 9;

	private Map<Integer, Integer> score = new HashMap<Integer, Integer>();
	private Map<Integer, Cell> cells = new HashMap<Integer, Cell>();

	public Score() {
		clear();
	}
	public Cell getCell(Integer number) {
		return cells.get(number);
	}
	public void setCell(Integer number, Cell cell) {
		cells.put(number, cell);
	}
	public void increment(Integer key) {
		score.put(key, score.get(key) + 1);
	}
	/**
	 * The digits allowed in exactly one cell, in ascending order.
	 */
	public List<Integer> getUniques() {
		List<Integer> uniques = new ArrayList<Integer>();
		for(Integer i = 1; i <= DIMENSION; i++)
			if(score.get(i).equals(1))
				uniques.add(i);
		return uniques;
	}
	/**
	 * Resets the counts; a cell left from an earlier group is never read, since a digit counted
	 * once had setCell called for this group.
	 */
	public void clear() {
		for(Integer i = 1; i <= DIMENSION; i++)
			score.put(i, 0);
	}
}
