/*
 * Command-line driver that loads the puzzle file named by the first argument into a Grid and
 * removes fixed digits from candidate sets. It then repeats the grid's deduction steps until one
 * full pass reports no change, and finally prints the fixed digits and runs the consistency check.
 * Each step runs on every pass even after an earlier one changed something, because |= does not
 * short-circuit.
 */
package sudoku;

public class AutoSudoku {

	static Grid grid;
	public static void main(String... strings) throws Exception{

		// No argument, or -h, prints the version and usage and then exits with status 1.
		if (strings == null || strings.length == 0 || strings[0].equals("-h"))  {
			System.out.println("Version: 0.11");
			System.out.println("sudoku -h  for this text");
			System.exit(1);
		}
		grid = new Grid();
		grid.fillIt(strings[0]);
		System.out.println("Initial filling:");
		grid.printOptions();
		System.out.println("Synchronize Sets with Fixed:");
		grid.synchronizePossibleSetsWithFixed();
		System.out.println("Current state:");
		grid.printOptions();

		boolean changed;
		// Repeats until a pass of fillInUniques, synchronization and pair removal changes nothing.
		do {
			changed = false;
			System.out.println("Change dimension uniques to Fixed:");
			changed |= grid.fillInUniques();
			if(changed) {
				System.out.println("! FillInUniques made change");
				System.out.println("Current state:");
				grid.printOptions();
			}
			System.out.println("Synchronize Sets with Fixed:");
			changed |= grid.synchronizePossibleSetsWithFixed();
			if(changed) {
				System.out.println("! SynchronizeSetsWith Fixed made change");
				System.out.println("Current state:");
				grid.printOptions();
			}
			changed |= grid.doublePairRemoval();
			grid.printOptions();
		} while(changed);
		System.out.println("Current state:");
		grid.printState();
		if(grid.errorFound())
			System.out.println("Error found in sudoku!");
	}
}
