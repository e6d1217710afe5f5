package sudoku;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import support.Capture;

class GridTest {

	@Test
	void errorFoundOnlyForADigitTwiceInALine() throws Exception {
		Grid grid = new Grid();
		grid.fillIt("src/test/resources/puzzles/easy.txt");
		assertFalse(grid.errorFound());
		// The first file line already holds 5 at its first position.
		grid.cellGrid[8][0].setFixedNumber(5);
		String out = Capture.out(() -> assertTrue(grid.errorFound()));
		assertTrue(out.contains("In horizontal check; double fixed number 5"));
	}

	@Test
	void fillInUniquesFixesTheOnlyCellOfASquareThatAllowsADigit() throws Exception {
		Grid grid = new Grid();
		for (Cell c : grid.square3x3.get(0))
			c.substractPossibleNumber(4);
		Cell only = grid.square3x3.get(0).get(4);
		only.getPossibleNumbers().add(4);
		Capture.out(() -> assertTrue(grid.fillInUniques()));
		assertEquals(4, only.getFixedNumber());
		for (Cell c : grid.square3x3.get(1))
			assertNull(c.getFixedNumber());
	}

	@Test
	void doublePairRemovalClearsThePairFromTheRestOfItsLine() throws Exception {
		Grid grid = new Grid();
		List<Cell> line = grid.horizontals.get(4);
		line.get(2).getPossibleNumbers().retainAll(Set.of(2, 7));
		line.get(6).getPossibleNumbers().retainAll(Set.of(2, 7));
		Capture.out(() -> grid.doublePairRemoval());
		for (int i = 0; i < 9; i++) {
			Set<Integer> left = line.get(i).getPossibleNumbers();
			if (i == 2 || i == 6)
				assertEquals(Set.of(2, 7), left);
			else
				assertEquals(Set.of(1, 3, 4, 5, 6, 8, 9), left);
		}
		// Another line keeps all nine candidates.
		assertEquals(9, grid.horizontals.get(0).get(2).getPossibleNumbers().size());
	}
}
