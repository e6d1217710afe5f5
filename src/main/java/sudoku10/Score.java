/*
 * Tallies how many cells allow each digit 1–9 and keeps the last cell recorded for each digit, so
 * getUniques can name the digits possible in exactly one cell, in ascending order.
 */
package sudoku10;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Score {
	private static Integer DIMENSION = 9;

	private Map<Integer, Integer> score = new HashMap<Integer, Integer>();
	private Map<Integer, Cell> cells = new HashMap<Integer, Cell>();
	
	public Score() {
		init(score);
	}
	private static void init(Map<Integer, Integer> score) {
		score.clear();
		for(Integer i=1; i<=DIMENSION; i++)
			score.put(i, 0);
	}

	public Integer get(Integer key) {
		return score.get(key);
	}
	public void put(Integer key, Integer value) {
		score.put(key, value);
	}
	public Cell getCell(Integer number) {
		return cells.get(number);
	}
	public void setCell(Integer number, Cell cell) {
		cells.put(number, cell);
	}
	/**
	 * Only keys 1–9 exist; any other key makes unboxing the null count throw NullPointerException.
	 */
	public void increment(Integer key) {
		score.put(key, score.get(key)+1);
	}
	public List<Integer> getUniques() {
		List<Integer> uniques = new ArrayList<Integer>();
		for(Integer i=1; i<=DIMENSION; i++)
			if (score.get(i).equals(1))
				uniques.add(i);
		return uniques;
	}

	/**
	 * Resets counts only; recorded cells stay.
	 */
	public void clear() {
		init(score);
	}
}
