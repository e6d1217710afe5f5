/*
 * Keeps a 9x9 board of Cell objects plus three groupings over the same instances, nine verticals,
 * nine horizontals and nine 3x3 squares, so a change made through one grouping shows in the
 * others. fillIt must run first to load fixed digits. The public deduction steps then remove
 * candidates or fix cells and return whether anything changed, which the caller uses to decide
 * when to stop. Too few board lines, or a cell left with no candidates, ends the process through
 * System.exit.
 */
package sudoku;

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
	 * fillIt stores token c of matching input line n at cellGrid[c][n], so the first index runs
	 * along an input line and the second counts lines.
	 */
	Cell[][] cellGrid;
	static int DIMENSION=9;
	static int SQUARE_DIM=3;
	/**
	 * Nine tokens, each a digit 1 to 9 or '-' for an empty cell, separated by whitespace; find()
	 * also accepts them inside a longer line.
	 */
	static Pattern sudokuLine = Pattern.compile("([1-9-])\\s+([1-9-])\\s+([1-9-])\\s+([1-9-])\\s+([1-9-])\\s+([1-9-])\\s+([1-9-])\\s+([1-9-])\\s+([1-9-])");

	/**
	 * List k holds cellGrid[0..8][k], which is input line k, so printing through horizontals keeps
	 * the file's layout.
	 */
	ArrayList<ArrayList<Cell>> horizontals = new ArrayList<ArrayList<Cell>>();
	/**
	 * List k holds cellGrid[k][0..8], the k-th token of every input line.
	 */
	ArrayList<ArrayList<Cell>> verticals = new ArrayList<ArrayList<Cell>>();
	ArrayList<ArrayList<Cell>> square3x3 = new ArrayList<ArrayList<Cell>>();

	public Grid() {
		this.cellGrid = new Cell[DIMENSION][DIMENSION];
		for (int row = 0; row < DIMENSION; row++) {
		for (int col = 0; col < DIMENSION; col++) {
		cellGrid[row][col] = new Cell(row, col); }}

		for (int row = 0; row < DIMENSION; row++) {
			ArrayList<Cell> vList = new ArrayList<Cell>();
			verticals.add(vList);
			for (int col = 0; col < DIMENSION; col++) {
				vList.add(cellGrid[row][col]);
			}
		}

		for (int col = 0; col < DIMENSION; col++) {
			ArrayList<Cell> hList =new ArrayList<Cell>();
			horizontals.add(hList);
			for (int row = 0; row < DIMENSION; row++) {
				hList.add(cellGrid[row][col]);
			}
		}

		// Square k = rowG*3 + colG; for example, square 5 (rowG 1, colG 2) holds
		// cellGrid[3..5][6..8].
		for(int rowG = 0; rowG < SQUARE_DIM; rowG++) {
			for(int colG = 0; colG < SQUARE_DIM; colG++) {
				ArrayList<Cell> gList = new ArrayList<Cell>();
				square3x3.add(gList);
				for(int rowC = 0; rowC < SQUARE_DIM; rowC++) {
					for(int colC = 0; colC < SQUARE_DIM; colC++) {
						gList.add( cellGrid[rowG*SQUARE_DIM+rowC][colG*SQUARE_DIM+colC] );
					}
				}
			}
		}

	}
	public void fillIt(String file) throws Exception{
		BufferedReader bst = null;
		File sudTxt = new File(file);
		bst = new BufferedReader(new FileReader(sudTxt));
		int lineCount = 0;
		String line;
		while ((line = bst.readLine()) != null ) {
			line = line.trim();
			Matcher m=sudokuLine.matcher(line);

			// Lines without a match are skipped and do not advance lineCount.
			if(m.find() ) {
				// Splits the nine matched tokens on any whitespace; text around them is left out.
				String[] elements = m.group().split("\\s+",DIMENSION);

				if( elements.length != DIMENSION) {
					System.out.print(new StringBuilder("Error parsing input file; not enough elements at line ").append(lineCount).append(" ").toString());
					System.out.println(new StringBuilder("'").append(line).append("'").toString());
					bst.close();
					System.exit(1);
				}

				for (int c = 0; c < DIMENSION; c++ ){
					// A '-' leaves the cell unfixed with all nine candidates.
					if( !elements[c].equals("-") ){
						// Element c of the current line goes to cellGrid[c][lineCount]. lineCount
						// counts the matching lines only.
						cellGrid[c][lineCount].setFixedNumber(Integer.valueOf(elements[c]));
					}
				}
				lineCount++;
			}
		}

		bst.close(); //close the file

		// Fewer than nine matching lines stops the process with status 1.
		if (lineCount < DIMENSION)
		{
			System.out.println("Not enough valid sudoku lines!");
			System.exit(1);
		}
	}
	/**
	 * Each cell's text is right-aligned in 11 characters, the width of [123456789]; for example,
	 * [37] gets 7 leading spaces.
	 */
	public void printOptions() {
		for(ArrayList<Cell> list : horizontals) {
			for(Cell c : list) {
				String printStr = c.toString();
				System.out.print(new StringBuilder("           ".substring(printStr.length())).append(printStr).toString());
			}
			System.out.println();
		}
		System.out.println();
	}

	/**
	 * Only removes candidates and never fixes a cell, so the order of the three groupings does not
	 * change the resulting sets; returns true if any candidate was removed.
	 */
	public boolean synchronizePossibleSetsWithFixed() {
		boolean changed = false;
		changed |= substractFixedFromPossibleSets( square3x3, "Square3x3");
		changed |= substractFixedFromPossibleSets( horizontals, "Horizontal" );
		changed |= substractFixedFromPossibleSets( verticals, "Vertical" );
		return changed;
	}

	// on grouping check possibleNoList to fixedList, and substract them
	private boolean substractFixedFromPossibleSets( ArrayList<ArrayList<Cell>> grouping, String direction ) {
		// For each group, collects its fixed digits and removes them from every unfixed cell in
		// it; for example, fixed 4 and 9 turn [1349] into [13]. A cell left with no candidates has
		// no legal digit, so the board is printed and the process exits with status 1.
		boolean changed = false;
		boolean addedToFixedList = false;
		for( ArrayList<Cell> cellSet : grouping) {
			StringBuilder sb = new StringBuilder(" Added to fixed list: ");
			List<Integer> fixed = new ArrayList<Integer>();
			for(Cell c : cellSet) {
				if(c.getFixedNumber()!=null) {
					fixed.add(c.getFixedNumber());
					sb.append(c.getFixedNumber() + ",");
					addedToFixedList = true;
				}
			}

			if( addedToFixedList )
				System.out.println(sb.toString());

			for(Cell c : cellSet) {
				if(c.getFixedNumber() == null) {
					if(fixed.size() > 0) {
						changed |= c.substractPossibleNumbers(fixed);
						System.out.println(new StringBuilder(" Removed ").append(fixed).append(" from cell [")
								.append(c.getCol()).append(", ").append(c.getRow()).append("] set").toString());
						if(c.getPossibleNumbers().size() == 0) {
							System.out.println("Error in sudoku; no possible values left!");
							printState();
							System.exit(1);
						}
					}
				}
			}

		}
		return changed;
	}

	/**
	 * Visits all 81 cells, since each lies in exactly one horizontal list, and fixes every unfixed
	 * cell with exactly one candidate; it does not remove that digit from the cell's peers.
	 */
	public boolean replaceSingleValuePossibleSetsByFixed() {
		boolean changed = false;
		for( ArrayList<Cell> list : horizontals ) {
			for( Cell c : list ) {
				if ( c.getFixedNumber() == null && c.getPossibleNumbers().size() == 1 ) {
					c.setFixedNumber( (Integer)c.getPossibleNumbers().toArray()[0] );
					changed = true;
				}
			}
		}
		return changed;

	}

	/**
	 * For each group, feeds each candidate of each unfixed cell to Score along with the cell
	 * holding it. It then fixes every digit returned by getUniques in the cell Score returns for
	 * that digit.
	 */
	private boolean findAndRemoveUniquesFromPossibleSets( ArrayList<ArrayList<Cell>> grouping, String direction ) {
		boolean changed = false;
		Score score = new Score();
		for(ArrayList<Cell> list : grouping) {
			score.clear();
			for(Cell c : list ) {
				if(c.getFixedNumber() == null) {
					Set<Integer> possibleSet = c.getPossibleNumbers();
					for( Integer possibleNo : possibleSet ) {
						score.increment(possibleNo);
						score.setCell(possibleNo, c);
					}
				}
			}

			List<Integer> uniques = score.getUniques();
			for(Integer i : uniques) {
				System.out.println(new StringBuilder(" Unique in ").append(direction).append(" cell [").append(score.getCell(i).getCol())
						.append(",").append(score.getCell(i).getRow()).append("] found: ").append(i).toString());
				score.getCell(i).setFixedNumber(i);
				// Only this group loses the digit here; other groupings sharing the new fixed cell
				// keep it until the next synchronization. The new fixed cell is also visited, but
				// its null set makes the removal a no-op.
				removeFromListCells(list, i);
				changed = true;
			}

		} // for all lists in grouping
		return changed;
	}

	/**
	 * Tries squares, then verticals, then horizontals, and stops at the first grouping that fixes
	 * a cell. Single-candidate cells are promoted after that grouping, or when no grouping fixes
	 * a cell.
	 */
	public boolean fillInUniques() {
		if( findAndRemoveUniquesFromPossibleSets( square3x3, "Group" )) {
			replaceSingleValuePossibleSetsByFixed();
			return true;
		} else {
			if( findAndRemoveUniquesFromPossibleSets( verticals, "Vertical" )) {
				replaceSingleValuePossibleSetsByFixed();
				return true;
			} else {
				if( findAndRemoveUniquesFromPossibleSets( horizontals, "Horizontal" )) {
					replaceSingleValuePossibleSetsByFixed();
					return true;
				}
			}
		}
		return replaceSingleValuePossibleSetsByFixed();
	}

	private void removeFromListCells(ArrayList <Cell> cells, Integer i) {
		for(Cell c : cells) {
			c.substractPossibleNumber(i);
		}
	}
	/**
	 * Prints fixed digits, and '-' for unfixed cells, in the same token layout the input file
	 * uses.
	 */
	public void printState() {
		for(ArrayList<Cell> list : horizontals) {
			for(Cell c : list) {
				Integer fixedNo = c.getFixedNumber();
				if(fixedNo == null) {
					System.out.print("- ");
					continue;
				}
				System.out.print(fixedNo + " ");
			}
			System.out.println();
		}
		System.out.println();
	}
	/**
	 * Returns true at the first problem found, either an unfixed cell with no candidates or a
	 * fixed digit repeated in one group, and skips the rest of the grouping. numbers is cleared
	 * per group, so repeats count only within a group.
	 */
	public boolean groupingTest(ArrayList<ArrayList<Cell>> grouping, String direction) {
		Set<Integer> numbers = new HashSet<Integer>();
		for(ArrayList<Cell> list : grouping) {
			for(Cell c : list) {
				Integer fixedNo = c.getFixedNumber();
				if( fixedNo == null && c.getPossibleNumbers().size() == 0) {
					System.out.println(new StringBuilder(" In ").append(direction).append(" check; empty option list error in [")
							.append(c.getRow()).append(",").append(c.getCol()).append("]").toString());
					return true;
				} else {
					if( fixedNo != null && numbers.contains(fixedNo )) {
						System.out.println(new StringBuilder(" In ").append(direction).append(" check; double fixed number ")
								.append(c.getFixedNumber()).append(" error in [").append(c.getRow()).append(",").append(c.getCol()).append("]").toString());
						return true;
					}
					// Unfixed cells add null here, which never clashes, since contains is only
					// asked for non-null digits.
					numbers.add(fixedNo);

				}

			}
			numbers.clear();
		}
		return false;
	}
	/**
	 * |= does not short-circuit, so all three groupings are checked and each reports its own first
	 * problem.
	 */
	public boolean errorFound() {
		boolean error = false;
		error |= groupingTest( verticals, "vertical" );
		error |= groupingTest( horizontals, "horizontal");
		error |= groupingTest( square3x3, "square3x3");
		return error;
	}
	//For each grouping, find multiple possibleNumbersSets equal to each other and remove them from all the others
	// when they occur in at least as many cells as they hold values
	public boolean doublePairRemoval() {
		boolean changed = false;
		System.out.println("Find multiple identical subsets and remove them from the possible sets in verticals");
		changed |= fixDoublePair( verticals, "vertical" );
		System.out.println("Find multiple identical subsets and remove them from the possible sets in horizontals");
		changed |= fixDoublePair( horizontals, "horizontals" );
		System.out.println("Find multiple identical subsets and remove them from the possible sets in squares");
		changed |= fixDoublePair( square3x3, "square3x3" );
		return changed;
	}

	/**
	 * Keys come from setToTxt, which lists digits in ascending order because the set is a TreeSet,
	 * so equal sets give equal keys. The map counts the unfixed cells in the group that hold each
	 * exact set.
	 */
	private boolean fixDoublePair( ArrayList<ArrayList<Cell>> grouping, String direction ) {
		boolean changed = false;
		Map<String, Integer> possibleSetScore = new HashMap<String, Integer>();
		for(ArrayList<Cell> list : grouping) {
			possibleSetScore.clear();
			for(Cell c : list) {
				if(c.getFixedNumber() != null)
					continue;
				String key = c.setToTxt();
				if( possibleSetScore.containsKey(key) ) {
					possibleSetScore.put(key, possibleSetScore.get(key) + 1 );
				} else {
					possibleSetScore.put(key, 1);
				}
			}
			changed |= subtractMultipleSetsFromOtherPSets( possibleSetScore, list );
		}
		return changed;
	}

	// subtracts a set occurring more than once from the other cells when its number of occurrences >= its number of values
	private boolean subtractMultipleSetsFromOtherPSets(Map<String, Integer> possibleSetScore, ArrayList<Cell> list) {
		boolean changed = false;
		Set<String> mapKeys = possibleSetScore.keySet();
		for( String pValues : mapKeys ) {
			Integer pValueOccurring = possibleSetScore.get(pValues);
			// Each digit is one character, so length is the number of candidates. For example,
			// '37' in 2 cells passes (2 <= 2), so 3 and 7 must go in those cells and are removed
			// elsewhere; '137' in 2 cells fails (3 > 2).
			if( pValueOccurring > 1 && pValues.length() <= pValueOccurring)
				changed |= conditionalSubtract(pValues, list);
		}
		return changed;
	}
	// subtract pValues from all sets different from the set it concerns
	private boolean conditionalSubtract(String setToSubstract, ArrayList<Cell> grouping) {
		// Cells whose current text equals the key keep their set. Fixed cells have text '' and are
		// visited, but their null set makes the subtraction return false.
		boolean changed = false;
		System.out.println(new StringBuilder(" About to substract ").append(setToSubstract).append(" from the possible sets").toString());
		for( Cell c : grouping) {
			if(!setToSubstract.equals(c.setToTxt()))
				changed |= c.substractPossibleNumbers(Cell.stringToSet(setToSubstract));
		}
		return changed;
	}

}
