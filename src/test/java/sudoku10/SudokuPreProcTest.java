package sudoku10;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import support.Capture;

class SudokuPreProcTest {

	// The loop flags in SudokuPreProc are static and never reset, so this is its only run.
	@Test
	void solvesATabSeparatedPuzzleWithAnOpenNineOptionCell() throws Exception {
		String out = Capture.out(() -> SudokuPreProc.main("src/test/resources/puzzles/wide.txt"));
		assertEquals(Capture.SOLVED, Capture.gridAfter("Sudoku solved so far:", out));
	}
}
