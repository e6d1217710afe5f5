/*
 * Pairs each gender constant with an int code from 0 to 7; name(code) returns the constant with
 * that code, or null for any other int.
 */
package DorsaBex;

public enum Gender {
	FEMALE(0),
	MALE(1),
	NEUTERED_MALE(2),
	NEUTERED_FEMALE(3),
	ABNORMAL(4),
	UNKNOWN(5),
	CONTRACEPTED_MALE(6),
	CONTRACEPTED_FEMALE(7);

	private int genderCode;

	Gender(int code) {
		this.genderCode = code;
	}
	public int valueOf() {
		return this.genderCode;
	}
	static public Gender name(int code) {
		for(Gender gender : Gender.values()) {
			if(code == gender.valueOf()) {
				return gender;
			}
		}
		return null;
	}
}
