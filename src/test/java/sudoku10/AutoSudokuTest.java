package sudoku10;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.Capture;

class AutoSudokuTest {

	@Test
	void solvesAPuzzleItsRulesSolve() throws Exception {
		String out = Capture.out(() -> AutoSudoku.main("src/test/resources/puzzles/easy.txt"));
		assertEquals(Capture.SOLVED, Capture.gridAfter("Current state:", out));
	}

	@Test
	void readsTheGridPastATitleAndAnyWhitespace() throws Exception {
		String out = Capture.out(() -> AutoSudoku.main("src/test/resources/puzzles/titled.txt"));
		assertEquals(Capture.SOLVED, Capture.gridAfter("Current state:", out));
	}

	@Test
	void goesOnWhilePairRemovalNarrowsCandidates() throws Exception {
		String out = Capture.out(() -> AutoSudoku.main("src/test/resources/puzzles/pairs.txt"));
		assertEquals(Capture.SOLVED, Capture.gridAfter("Current state:", out));
	}

	@Test
	void reportsAContradictoryPuzzle() throws Exception {
		String out = Capture.out(() -> AutoSudoku.main("src/test/resources/puzzles/contradictory.txt"));
		assertTrue(out.endsWith("Error found in sudoku!" + System.lineSeparator()));
	}
}
