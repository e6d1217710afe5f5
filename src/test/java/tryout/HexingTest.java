package tryout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HexingTest {

	@Test
	void padWithFillsOnTheLeftAndKeepsTheLastCharacters() {
		assertEquals("000a", Hexing.padWith("0", 4, "a"));
		assertEquals("cdef", Hexing.padWith("0", 4, "abcdef"));
	}
}
