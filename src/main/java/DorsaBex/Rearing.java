/*
 * Pairs each rearing constant with a one-letter code; name(code) returns the constant with an
 * equal code, or null when none matches.
 */
package DorsaBex;

public enum Rearing {
	HAND("H"),
	PARENT("P"),
	FOSTER("F"),
	COLONY("C"),
	UNKNOWN("U");
	private String rearingCode;
	Rearing(String rearing){
		this.rearingCode = rearing;
	}
	public String valueOf() {
		return this.rearingCode;
	}
	static public Rearing name(String code) {
		for(Rearing rearing: Rearing.values()) {
			if(rearing.valueOf().equals(code)) {
				return rearing;
			}
		}
		return null;
	}

}
