package DorsaBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class CodesTest {

	@Test
	void nameMapsAStoredCodeToItsConstantAndAnUnknownCodeToNull() {
		assertEquals(BirthType.WILD, BirthType.name("2"));
		assertEquals(DateEst.EXACT, DateEst.name(" "));
		assertEquals(DateEst.RANGE_3_YEARS, DateEst.name("3"));
		assertEquals(Gender.CONTRACEPTED_MALE, Gender.name(6));
		assertEquals(Rearing.FOSTER, Rearing.name("F"));
		assertEquals("U", Rearing.UNKNOWN.valueOf());

		assertNull(BirthType.name("3"));
		assertNull(DateEst.name("X"));
		assertNull(Gender.name(8));
		assertNull(Rearing.name("X"));
	}
}
