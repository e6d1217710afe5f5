/*
 * Solves a sudoku read from the text file named by the first argument, printing each stage. It
 * loads a Grid and strikes fixed digits from the candidate sets of their units. It then repeats
 * hidden-single fixing, naked-single fixing, another sync and identical-subset removal until a
 * pass reports no change. Finally it prints the grid and checks it for contradictions.
 */
package sudoku10;

public class AutoSudoku {
	static Grid grid;

	public static void main(String... strings) throws Exception {
		// No argument or "-h" prints the usage text and exits with status 1.
		if (strings==null || strings.length==0 || strings[0].equals("-h")) {
			System.out.println("Version: 0.10");
			System.out.println("sudoku -h  for this text");
			System.exit(1);
		}
		grid = new Grid();
		grid.fillIt(strings[0]);
		System.out.println("Initial filling:");
		grid.printOptions();
		System.out.println("Synchronize Sets with Fixed:");
		grid.synchronizeSetsWithFixed();
		System.out.println("Current state:");
		grid.printOptions();
		boolean changed;
		// Repeats until a whole pass of the four steps, pair removal included, changes nothing.
		do {
			changed = false;
			System.out.println("Change dimension uniques to Fixed:");
			changed |= grid.fillInUniques();
			if (changed)
				System.out.println("! FillInUniques made change");
			System.out.println("Replacing single element sets:");
			changed |= grid.replaceSinglePossibleSetsByFixed();
			if (changed)
				System.out.println("! ReplaceSinglePossibleSetsByFixed made change");
			System.out.println("Current state:");
			grid.printOptions();
			System.out.println("Synchronize Sets with Fixed:");
			changed |= grid.synchronizeSetsWithFixed();
			if (changed)
				System.out.println("! SynchronizeSetsWith Fixed made change");
			System.out.println("Current state:");
			grid.printOptions();

			changed |= grid.doublePairRemoval();
			grid.printOptions();

		} while(changed);
		System.out.println("Current state:");
		// Only fixed digits are shown; unsolved cells print as "-".
		grid.printState();
		if (grid.errorFound())
			System.out.println("Error found in sudoku!");
	}

}
