package sudoku10;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import support.Capture;

class AutoSudokuTest {

	// titled.txt has a title, a blank line, tabs, double spaces and trailing text around its rows;
	// pairs.txt is solved only if pair removal keeps the loop going.
	@ParameterizedTest
	@ValueSource(strings = { "easy.txt", "titled.txt", "pairs.txt" })
	void solvesAPuzzleItsRulesSolve(String puzzle) throws Exception {
		String out = Capture.out(() -> AutoSudoku.main("src/test/resources/puzzles/" + puzzle));
		assertEquals(Capture.SOLVED, Capture.gridAfter("Current state:", out));
	}

	@Test
	void reportsAContradictoryPuzzle() throws Exception {
		String out = Capture.out(() -> AutoSudoku.main("src/test/resources/puzzles/contradictory.txt"));
		assertTrue(out.endsWith("Error found in sudoku!" + System.lineSeparator()));
	}
}
