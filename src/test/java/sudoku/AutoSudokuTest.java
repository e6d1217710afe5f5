package sudoku;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
	void fixesSingleCandidateCellsWhenNoGroupHasAUnique() throws Exception {
		String out = Capture.out(() -> AutoSudoku.main("src/test/resources/puzzles/singles.txt"));
		assertEquals("""
				1 - 7 8 5 3 2 - 4
				2 - 5 7 1 4 3 - 8
				4 8 3 6 2 9 1 5 7
				6 4 2 5 3 8 7 1 9
				7 1 8 9 4 6 5 3 2
				3 5 9 1 7 2 4 8 6
				9 2 - 3 6 - 8 - -
				5 7 6 - 8 1 9 - 3
				8 3 - - 9 - 6 - -
				""", Capture.gridAfter("Current state:", out));
	}
}
