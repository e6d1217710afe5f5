/*
 * Reads a 9x9 sudoku from a text file and narrows each open cell's candidate numbers by removing
 * the fixed numbers of its row, column and 3x3 group. main repeats elimination, printing and
 * analysis, then fixes each cell left with exactly one candidate, until a round fixes none. When
 * no open cell has at most one candidate, it lists those with at most two, and it ends by printing
 * the grid. Cells are held as cell[column][row], and the static flags unSolved and easy, set by
 * findStartingPoints, steer the loop.
 */
package sudoku10;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SudokuPreProc {
	/**
	 * Indexed [h][v], that is [column][row]; fillIt creates it, so it must run before any other
	 * method.
	 */
	SPPCell[][] cell;
	static int DIMENSION = 9;
	static int GROUP_DIM = 3;
	/**
	 * Both flags are cleared and then set again by findStartingPoints each round: unSolved when
	 * some open cell met its option limit, easy when some cell got fixed.
	 */
	static boolean unSolved = true;
	static boolean easy = true;


	public static void main(String... strings) throws Exception {
		SudokuPreProc spp = new SudokuPreProc();
		int count =0;
		spp.fillIt(strings[0]);
		while(unSolved && easy == true) {
			spp.fixHorizontals();
			spp.fixVerticals();
			spp.fixCellGroups();
			spp.printOptions();
			spp.analysePossibleOptionCombis();
			// fix cells with a single remaining option; otherwise list cells with two options and stop
			count = spp.findStartingPoints("Nobrainer: ",1);
			// No open cell has one candidate or none, so this call only lists cells with two and
			// fixes nothing; clearing easy then ends the loop.
			if (count < 1) {
				count = spp.findStartingPoints("Starting points:",2 );
				easy = false;
			}
		}
		spp.recreateStartFile();
	}


	/**
	 * Expects nine lines of nine whitespace-separated tokens, each a number or "-" for an empty
	 * cell. Reading stops at the first line with fewer than nine tokens, and rows never read stay
	 * null. Because of the split limit, extra tokens stay in the ninth element, which
	 * Integer.valueOf then rejects.
	 */
	public void fillIt(String file) throws Exception {
		cell = new SPPCell[DIMENSION][DIMENSION];
		BufferedReader bst = null;
		String line;
		File sudTxt = new File(file);
		bst = new BufferedReader(new FileReader(sudTxt));
		int lineCount = 0;
		while ( (line = bst.readLine()) != null ) {
			// Trimming first keeps leading blanks from producing an empty first token.
			line = line.trim();
			String[] elements = line.split("\\s+", DIMENSION);
			if (elements.length == DIMENSION) {
				for (int c =0; c< DIMENSION; c++) {
					cell[c][lineCount] = new SPPCell();
					if (!elements[c].equals("-")) {
						System.out.print(elements[c] + " ");
						cell[c][lineCount].setFixedNumber(Integer.valueOf(elements[c]));
					}
				}
				lineCount++;
			} else {
				break;
			}
		}
		bst.close();
	}


	/**
	 * For each row v, gathers its fixed numbers and removes them from every cell in that row whose
	 * candidate set is not null.
	 */
	public void fixHorizontals() {
		for (int v = 0;v < DIMENSION;v++) {
			Set<Integer> foundFixedHoris = processCellHori(v);
			for (int h = 0;h < DIMENSION;h++) {
				if (cell[h][v].getPossibleNumbers() != null) {
					for (Integer i : foundFixedHoris) {
						cell[h][v].substractPossibleNumber(i);
					}
				}
			}
		}
	}


	private Set<Integer> processCellHori(int v) {
		Set<Integer> foundFixedHorizontal = new TreeSet<Integer>();

		for (int h = 0;h < DIMENSION;h++) {
			if (cell[h][v].getFixedNumber() != null) {
				foundFixedHorizontal.add(cell[h][v].getFixedNumber());
			}

		}
		return foundFixedHorizontal;
	}


	/**
	 * Same as fixHorizontals, but per column h.
	 */
	private void fixVerticals() {
		for (int h = 0;h < DIMENSION;h++) {
			Set<Integer> foundFixedVertis = processCellVerti(h);
			for(int v = 0;v < DIMENSION;v++) {
				if (cell[h][v].getPossibleNumbers() != null) {
					for (Integer i : foundFixedVertis) {
						cell[h][v].substractPossibleNumber(i);
					}
				}
			}
		}
	}


	private Set<Integer> processCellVerti(int h) {
		Set<Integer> foundFixedVertical = new TreeSet<Integer>();

		for (int v = 0;v < DIMENSION;v++) {
			if (cell[h][v].getFixedNumber() != null) {
				foundFixedVertical.add(cell[h][v].getFixedNumber());
			}

		}
		return foundFixedVertical;
	}


	/**
	 * Visits the nine groups by their top-left corners (0,0), (0,3) through (6,6), and removes
	 * each group's fixed numbers from its open cells.
	 */
	private void fixCellGroups() {
		Set<Integer> foundInGroup = null;
		for (int h1 = 0;h1 < GROUP_DIM;h1++) {
			for (int v1 = 0;v1 < GROUP_DIM;v1++) {
				foundInGroup = findInCellGroup(h1 * GROUP_DIM, v1 * GROUP_DIM);
				substractFromGroupSets(h1 * GROUP_DIM, v1 * GROUP_DIM, foundInGroup);
			}
		}
	}


	private Set<Integer> findInCellGroup(int h1,	int v1) {
		Set<Integer> foundFixedGroup = new TreeSet<Integer>();

		for (int h2 = 0;h2 < GROUP_DIM;h2++) {
			for (int v2 = 0;v2 < GROUP_DIM;v2++) {
				Integer found = cell[h1 + h2][v1 + v2].getFixedNumber();
				if (found != null) {
					foundFixedGroup.add(found);
				}
			}
		}
		return foundFixedGroup;
	}


	private void substractFromGroupSets(int h1, int v1, Set<Integer> foundSet) {
		for (int h2 = 0;h2 < GROUP_DIM;h2++) {
			for (int v2 = 0;v2 < GROUP_DIM;v2++) {
				// Unlike the row and column passes, this one skips fixed cells by testing the
				// fixed number rather than the candidate set.
				if (cell[h1 + h2][v1 + v2].getFixedNumber() == null) {
					for (Integer i : foundSet) {
						cell[h1 + h2][v1 + v2].substractPossibleNumber(i);
					}
				}
			}
		}
	}


	@Override
	public String toString() {
		// Goes column by column as (h,v), unlike printOptions, which prints row by row.
		StringBuilder sb = new StringBuilder();
		for (int h = 0; h< DIMENSION; h++) {
			for (int v = 0; v < DIMENSION; v++) {
				sb.append("(").append(h).append(",").append(v).append("): ");
				sb.append(cell[h][v].toString()).append("\n");
			}
		}
		return sb.toString();
	}


	public void printOptions() {
		String printStr;
		for (int v=0;v < DIMENSION;v++) {
			for (int h=0;h < DIMENSION;h++) {
				printStr = cell[h][v].toString();
				// Right-aligns each cell text in a 20-character field, the width of the widest
				// text, "[1,2,3,4,5,6,7,8,9,]".
				System.out.print("                    "
					      .substring(printStr.length()) + printStr);
			}
			System.out.println();
		}
	}


	/**
	 * Prints each open cell's candidate count, or "-" for a fixed cell, followed by the number of
	 * distinct candidates left in each row (after the bar), in each column (line ending in V) and
	 * in each 3x3 group (the G grid, laid out as on the board).
	 */
	public void analysePossibleOptionCombis() {
		System.out.println(" *** Analysis () is number of options ***        H");
		// distinct possible numbers in the current row
		var hTally = new TreeSet<Integer>();
		// distinct possible numbers per column
		var vTallys = new ArrayList<Set<Integer>>();
		for (var vT = 0; vT < DIMENSION; vT++) {
			vTallys.add(new TreeSet<>());
		}
		// distinct possible numbers per 3x3 group
		List<Set<Integer>> gTally = new ArrayList<>();
		for (var h=0;h < GROUP_DIM;h++) {
			for (var v=0;v < GROUP_DIM;v++) {
				// Indices arrive in order 0 to 8, so adding at h*3+v always appends.
				gTally.add(h * GROUP_DIM + v, new TreeSet<>());
			}
		}
		// accumulate counts
		for (int v = 0; v < DIMENSION; v++) {
			for (int h = 0; h < DIMENSION; h++) {
				if (cell[h][v].getFixedNumber() == null) {
					for (int i : cell[h][v].getPossibleNumbers()) {
						hTally.add(i);
						vTallys.get(h).add(i);
					}
					System.out.print(" (" + cell[h][v].getPossibleNumbers().size() + ") ");
				} else {
					System.out.print("  -  ");
				}
			}
			System.out.println(" |  " + hTally.size());
			// Only the row tally restarts per row; the column tallies keep accumulating over all
			// rows.
			hTally = new TreeSet<>();
		}
		System.out.println("----------------------------------------------");
		for (var vT = 0; vT < DIMENSION; vT++) {
			System.out.print(prepend(vTallys.get(vT).size(), "   ") + "  ");
		}
		System.out.println("V");
		for (var v1=0; v1 < GROUP_DIM; v1++) {
			for (var h1=0;h1 < GROUP_DIM;h1++) {
				for (var v2=0;v2 < GROUP_DIM;v2++) {
					for (var h2=0;h2 < GROUP_DIM;h2++) {
						var h3 = h1 * GROUP_DIM + h2;
						var v3 = v1 * GROUP_DIM + v2;
						if (cell[h3][v3].getFixedNumber() == null) {
							for (int pN : cell[h3][v3].getPossibleNumbers() ) {
								// Keyed horizontal group * 3 + vertical group, matching the
								// read-back at h*3+v below, so printed line v shows the three
								// groups of band v.
								gTally.get(h1 * GROUP_DIM + v1).add(pN);
							}
						}
					}
				}
			}
		}
		System.out.println("G:");
		for (var v = 0; v <  GROUP_DIM; v++) {
			for (var h = 0; h < GROUP_DIM; h++) {
				System.out.print(prepend(gTally.get(h * GROUP_DIM + v).size(), "   "));
			}
			System.out.println();
		}

	}


	/**
	 * Scans row by row, prints (column,row) for each open cell with at most count candidates, and
	 * returns how many there were. A cell with exactly one candidate is fixed on the spot whatever
	 * count is, while a cell with none is counted but not fixed.
	 */
	public int findStartingPoints(String text, int count) {
		System.out.println(text);
		var foundCount = 0;
		unSolved = false;
		easy = false;
		for (int v = 0; v < DIMENSION; v++) {
			for (int h = 0; h < DIMENSION; h++) {
				if (cell[h][v].getFixedNumber() == null) {
					if (cell[h][v].getPossibleNumbers().size() <= count) {
						System.out.print("(" + h + "," + v + ")");
						foundCount++;
						unSolved = true;
					}
					if (cell[h][v].getPossibleNumbers().size() == 1) {
						// The new fixed number is not removed from other cells' candidates until
						// the next elimination round.
						cell[h][v].setFixedNumber(cell[h][v].getPossibleNumbers().toArray(new Integer[0])[0]);
						unSolved = true;
						easy = true;
					}
				}
			}
		}
		System.out.println();
	   return foundCount;
	}


	/**
	 * prints the grid solved so far in the start file format
	 */
	public void recreateStartFile() {
		System.out.println("Sudoku solved so far:");
		for (int v = 0;v < DIMENSION;v++) {
			for (int h = 0;h < DIMENSION;h++) {
				// Writes the same tokens fillIt reads, and fillIt's trim drops the trailing space,
				// so this output can be fed back in.
				if (cell[h][v].getFixedNumber() == null) {
					System.out.print("- ");
				} else {
					System.out.print(cell[h][v].getFixedNumber() + " ");
				}
			}
			System.out.println();
		}
	}


	/**
	 * right-aligns String.valueOf(value) by putting the leading part of ppStr in front of it
	 *
	 * @param value the integer to be worked on
	 * @param ppStr the string part in front of the integer part
	 * @return the padded value, as long as ppStr
	 */
	public String prepend(int value, String ppStr) {
		String result = String.valueOf(value);
		// For example, prepend(7, "   ") gives "  7"; a value with more digits than ppStr has
		// characters makes substring throw.
		return ppStr.substring(result.length()) + result;
	}
}
