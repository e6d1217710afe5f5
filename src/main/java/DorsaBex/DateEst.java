/*
 * Pairs each date-estimate constant with a one-character code, a space for EXACT and digits 1 to 9
 * for the year ranges; name(code) returns the constant whose code equals the argument, or null.
 */
package DorsaBex;

public enum DateEst {
	EXACT(" "),
	DAY("D"),
	MONTH1("M"),
	YEAR("Y"),
	UNKNOWN("U"),
	RANGE_1_YEAR("1"),
	RANGE_2_YEARS("2"),
	RANGE_3_YEARS("3"),
	RANGE_4_YEARS("4"),
	RANGE_5_YEARS("5"),
	RANGE_6_YEARS("6"),
	RANGE_7_YEARS("7"),
	RANGE_8_YEARS("8"),
	RANGE_9_YEARS("9");

	String BDateEstCode;

	DateEst(String bdCode) {
		this.BDateEstCode = bdCode;
	}
	public String valueOf(){
		 return this.BDateEstCode;
	}
	static public DateEst name(String code){
		for(DateEst birthDateEst : DateEst.values()){
			if(birthDateEst.valueOf().equals(code)){
				return birthDateEst;
			}
		}
		return null;
	}
}
