/*
 * Pairs each birth type with a code string; name(code) scans the constants with equals and returns
 * the match, or null when none matches.
 */
package DorsaBex;

public enum BirthType {
	CAPTIVITY("1"),
	WILD("2"),
	UNKNOWN("X");
	private String birthTypeCode;
	BirthType(String bType) {
		this.birthTypeCode = bType;
	}
	public String valueOf() {
		return this.birthTypeCode;
	}
	static public BirthType name(String code) {
		for(BirthType birthType : BirthType.values()) {
			if(birthType.valueOf().equals(code)) {
				return birthType;
			}
		}
		return null;
	}
}
