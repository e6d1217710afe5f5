/*
 * Keeps the 9×9 cells and three lists of nine-cell units built over the same Cell objects, so a
 * change made through one unit is seen by the others. fillIt must run first to load the puzzle.
 * Each public solving step then strikes candidates or fixes cells and returns whether anything
 * changed, so the caller can loop until nothing does. A contradiction found while syncing ends the
 * program with status 1; errorFound reports the others.
 */
package sudoku10;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Grid {
	/**
	 * The first index is the token position within an input line and the second is the input line
	 * number; Cell stores them as row and col respectively.
	 */
	Cell[][] cellGrid;
	static int DIMENSION=9, GROUP_DIM=3;

	/**
	 * Each horizontals list holds cells sharing the second index, i.e. one input line, so printing
	 * them in order reproduces the input layout; each verticals list holds cells sharing the first
	 * index.
	 */
	ArrayList<ArrayList<Cell>> horizontals = new ArrayList<ArrayList<Cell>>();
	ArrayList<ArrayList<Cell>> verticals = new ArrayList<ArrayList<Cell>>();
	ArrayList<ArrayList<Cell>> groups = new ArrayList<ArrayList<Cell>>();
	/**
	 * Nine tokens separated by whitespace, each a digit 1–9 or "-" for an empty square; find()
	 * lets the match sit anywhere in a line, and lines without it are ignored.
	 */
	static Pattern sudokuLine = Pattern.compile("([1-9-])\\s+([1-9-])\\s+([1-9-])\\s+([1-9-])\\s+([1-9-])\\s+([1-9-])\\s+([1-9-])\\s+([1-9-])\\s+([1-9-])");

	public Grid() {

		cellGrid = new Cell[DIMENSION][DIMENSION];
		// define grid
		for(int row=0; row<DIMENSION; row++) {
			for(int col=0; col<DIMENSION; col++) {
				cellGrid[row][col] = new Cell(row, col);
			}
		}
		// define verticals
		for(int row=0; row<DIMENSION; row++) {
			ArrayList<Cell> vList=new ArrayList<Cell>();
			verticals.add(vList);
			for(int col=0; col<DIMENSION; col++) {
				vList.add(cellGrid[row][col]);
			}
		}
		// define horizontals
		for(int col=0; col<DIMENSION; col++) {
			ArrayList<Cell> hList=new ArrayList<Cell>();
			horizontals.add(hList);
			for(int row=0; row<DIMENSION; row++) {
				hList.add(cellGrid[row][col]);
			}
		}
		// define groups
		for(int rowG=0; rowG<GROUP_DIM; rowG++) {
			for(int colG=0; colG<GROUP_DIM; colG++) {
				ArrayList<Cell> gList=new ArrayList<Cell>();
				groups.add(gList);
				for(int rowC=0; rowC<GROUP_DIM; rowC++) { 
					for(int colC=0; colC<GROUP_DIM; colC++) {
						gList.add(cellGrid[rowG*GROUP_DIM + rowC][colG*GROUP_DIM + colC]);
					}
				}
			}
		}
	}
	/**
	 * A line counts only if it holds the nine-token pattern; fewer than nine such lines prints a
	 * message and exits with status 1.
	 */
	public void fillIt(String file) throws Exception {
		BufferedReader bst = null;
		File sudTxt = new File(file);
		bst = new BufferedReader(new FileReader(sudTxt));
		int lineCount = 0;
		String line;
		while ((line=bst.readLine()) != null) {
			line = line.trim();
			Matcher m = sudokuLine.matcher(line);
			if (m.find()) {
				// Splits the nine matched tokens on any whitespace; text around them is left out.
				String[] elements = m.group().split("\\s+", DIMENSION);
				if (elements.length != DIMENSION) {
					System.out.print(new StringBuilder("Error parsing input file; not enough elements at line ").append(lineCount).append(" ").toString());
					System.out.println(new StringBuilder("'").append(line).append("'").toString());
					bst.close();
					System.exit(1);
				}
				for(int c=0; c<DIMENSION; c++) {
					// Token c of counted line lineCount goes to cellGrid[c][lineCount]; "-" leaves
					// that cell with all nine candidates.
					if (!elements[c].equals("-"))
						cellGrid[c][lineCount].setFixedNumber(Integer.valueOf(elements[c]));
				}
				// This counts the matching lines only, and is also the second index used above.
				lineCount++;  
			}
		}
		bst.close();
		if (lineCount<DIMENSION) {
			System.out.println("Not enough valid sudoku lines!");
			System.exit(1);
		}
	}

	public void printOptions() {
		for(ArrayList<Cell> list : horizontals) {
			for(Cell c : list) {
				String printStr=c.toString();
				// Right-aligns each cell in an 11-character column by taking the tail of eleven
				// spaces: "5" gets 10 spaces, and "[123456789]", the widest possible text, gets
				// none.
				System.out.print(new StringBuilder("           ".substring(printStr.length())).append(printStr).toString());
			}
			System.out.println();
		}
		System.out.println();
	}

	/**
	 * Strikes over blocks, then second-index lists, then first-index lists; returns true if any
	 * candidate was removed.
	 */
	public boolean synchronizeSetsWithFixed() {
		// find fixed numbers in groups, horizontals and verticals and taint possible numbers there
		boolean changed = false;
		changed |= substractFixedFromPossibleSets(groups, "Groups");
		changed |= substractFixedFromPossibleSets(horizontals, "Horizontal");
		changed |= substractFixedFromPossibleSets(verticals, "Vertical");
		return changed;
	}
	/**
	 * For each unit, gathers its fixed digits and removes them from every unfixed cell there. A
	 * cell left with no candidates means the puzzle is contradictory, so the grid is printed and
	 * the program exits with status 1.
	 */
	private boolean substractFixedFromPossibleSets(ArrayList<ArrayList<Cell>> grouping, String direction) {
		boolean changed = false;
		// find fixed numbers in any group and taint possible numbers in the group
		boolean addedToFixedList = false;
		for(ArrayList<Cell> cellSet : grouping) {
			StringBuilder sb = new StringBuilder(" Added to fixed list: ");
			List<Integer> fixed = new ArrayList<Integer>();
			for(Cell c : cellSet) {
				if (c.getFixedNumber() != null) {
					fixed.add(c.getFixedNumber());
					sb.append(c.getFixedNumber()+",");
					addedToFixedList = true;
				}
			}
			if (addedToFixedList)
				System.out.println(sb.toString());
			for(Cell c : cellSet) {
				if (c.getFixedNumber()==null && fixed.size()>0) {
					changed |= c.substractPossibleNumbers(fixed);
					System.out.println(new StringBuilder(" Removed ").append(fixed).append(" from cell [").append(c.getCol()).append(", ").append(c.getRow()).append("] set").toString());
					if (c.getPossibleNumbers().size()==0){
						System.out.println("Error in sudoku; no possible values left!");
						printState();
						System.exit(1);
					}
				}
			}
		}
		return changed;
	}
	/**
	 * Fixes every unfixed cell with exactly one candidate, e.g. {4} becomes 4. The digit is not
	 * struck from the cell's units here; a later synchronizeSetsWithFixed call does that.
	 */
	public boolean replaceSinglePossibleSetsByFixed() {
		boolean changed=false;
		for(ArrayList<Cell> list : horizontals) {
			for(Cell c : list) {
				if (c.getFixedNumber()==null && c.getPossibleNumbers().size()==1) {
					c.setFixedNumber((Integer)c.getPossibleNumbers().toArray()[0]);
					changed = true;
				}
			}
		}
		return changed;
	}
	/**
	 * For each unit, counts how many unfixed cells allow each digit. A digit with count 1 fits
	 * only in its recorded cell, so that cell is fixed to it and the digit is removed from the
	 * other cells of this unit only.
	 */
	private boolean findAndRemoveUniquesFromPossibleSets(ArrayList<ArrayList<Cell>> grouping, String direction) {
		boolean changed = false;
		Score score = new Score();
		for(ArrayList<Cell> list : grouping) {
			// clear resets counts but not recorded cells; that is enough, since a digit counted
			// once here had its cell recorded in this unit.
			score.clear();
			for(Cell c : list) {
				if (c.getFixedNumber()==null) {
					for(Integer possibleNo : c.getPossibleNumbers()) {
						score.increment(possibleNo);
						score.setCell(possibleNo, c);
					}
				}
			}
			List<Integer> uniques = score.getUniques();
			for(Integer i : uniques) {
				System.out.println(new StringBuilder(" Unique in ").append(direction).append(" cell [").append(score.getCell(i).getCol()).append(",").append(score.getCell(i).getRow()).append("] found: ").append(i).toString());
				score.getCell(i).setFixedNumber(i);
				removeFromListCells(list, i);
				changed = true;
			}
		}
		return changed;
	}
	/**
	 * Returns at the first kind of unit that fixes something, so candidates are resynchronized
	 * before the next kind is searched.
	 */
	public boolean fillInUniques() {
		boolean changed = false;
		// process groups
		changed |= findAndRemoveUniquesFromPossibleSets(groups, "Group");
		if (changed) return true; // start over with recalculations
		// process verticals
		changed |= findAndRemoveUniquesFromPossibleSets(verticals, "Vertical");
		if (changed) return true; // start over with recalculations
		// process horizontals
		changed |= findAndRemoveUniquesFromPossibleSets(horizontals, "Horizontal");
		return changed;
	}
	private void removeFromListCells(ArrayList<Cell> cells, Integer i) {
		for(Cell c : cells) 
			c.substractPossibleNumber(i);
	}
	public void printState() {
		for(ArrayList<Cell> list : horizontals) {
			for(Cell c : list) {
				Integer fixedNo = c.getFixedNumber();
				if (fixedNo==null) {
					System.out.print("- ");
				} else {
					System.out.print(fixedNo + " ");
				}
			}
			System.out.println();
		}
		System.out.println();
	}
	/**
	 * Returns true at the first unfixed cell with no candidates or the first repeated fixed digit,
	 * after printing where it is; later units of this grouping are then not checked.
	 */
	public boolean groupingTest(ArrayList<ArrayList<Cell>> grouping, String direction) {
		Set<Integer> numbers = new HashSet<Integer>();
		for(ArrayList<Cell> list : grouping) {
			for(Cell c : list) {
				Integer fixedNo = c.getFixedNumber();
				if (fixedNo==null && c.getPossibleNumbers().size()==0) {
					System.out.println(new StringBuilder(" In ").append(direction).append(" check; empty option list error in [").append(c.getRow()).append(",").append(c.getCol()).append("]").toString());
					return true;
				} else if (fixedNo!=null && numbers.contains(fixedNo)) {
					System.out.println(new StringBuilder(" In ").append(direction).append(" check; double fixed number ").append(c.getFixedNumber()).append(" error in [").append(c.getRow()).append(",").append(c.getCol()).append("]").toString());
					return true;
				}
				numbers.add(fixedNo);
			}
			numbers.clear();
		}
		return false;
	}
	/**
	 * |= on booleans does not short-circuit, so all three groupings are tested and up to three
	 * messages can print.
	 */
	public boolean errorFound() {
		boolean error = false;
		error |= groupingTest(verticals, "vertical");
		error |= groupingTest(horizontals, "horizontal");
		error |= groupingTest(groups, "group");
		return error;
	}
	public boolean doublePairRemoval() {
		boolean changed=false;
		System.out.println("Find multiple identical subsets and remove them from larger sets in verticals");
		changed |= fixDoublePair(verticals, "vertical");
		System.out.println("Find multiple identical subsets and remove them from larger sets in horizontals");
		changed |= fixDoublePair(horizontals, "horizontals");
		System.out.println("Find multiple identical subsets and remove them from larger sets in groups");
		changed |= fixDoublePair(groups, "groups");
		return changed;
	}
	/**
	 * Within each unit, counts unfixed cells by their candidate text, e.g. two cells with {2,7}
	 * map "27" to 2, then hands the counts on for striking.
	 */
	private boolean fixDoublePair(ArrayList<ArrayList<Cell>> grouping, String direction) {
		boolean changed=false;
		Map<String, Integer> possibleSetScore = new HashMap<String, Integer>();
		for(ArrayList<Cell> list : grouping) {
			possibleSetScore.clear();
			for(Cell c : list) {
				if (c.getFixedNumber()==null) {
					String key = c.setToTxt();
					if (possibleSetScore.containsKey(key)) {
						possibleSetScore.put(key, possibleSetScore.get(key)+1);
					} else {
						possibleSetScore.put(key, 1);
					}
				}
			}
			changed |= subtractMultipleSetsFromOtherPSets(possibleSetScore, list); 
		}
		return changed;
	}
	private boolean subtractMultipleSetsFromOtherPSets(Map<String, Integer> possibleSetScore, ArrayList<Cell> list) {
		boolean changed=false;
		Set<String> mapKeys = possibleSetScore.keySet();
		for ( String pValues : mapKeys) {
			Integer pValueOccurring = possibleSetScore.get(pValues);
			// A set of n digits shared by at least n cells uses those digits up in the unit: "27"
			// in two cells qualifies (2 ≤ 2), while "279" in two cells does not (3 > 2).
			if ( pValueOccurring>1 && pValues.length()<=pValueOccurring) {
				changed |= conditionalSubtract(pValues, list);
			}
		}
		return changed;
	}
	private boolean conditionalSubtract(String setToSubstract, ArrayList<Cell> grouping) {
		boolean changed=false;
		System.out.println(new StringBuilder(" About to substract ").append(setToSubstract).append(" from larger possible sets").toString());
		for( Cell c : grouping ) {
			// Cells whose candidate text equals the set keep it; every other unfixed cell loses
			// those digits, e.g. {2,5,7} becomes {5}. Fixed cells give "" and are unaffected.
			if (!setToSubstract.equals(c.setToTxt()))
				changed |= c.substractPossibleNumbers(Cell.stringToSet(setToSubstract));
		}
		return changed;
	}
}
