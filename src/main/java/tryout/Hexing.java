/*
 * Prints a number in hex and as a character, then pads strings shorter than, equal to and longer
 * than the width.
 */
package tryout;

public class Hexing {

	public static void main(String[] args) {
		String hex = "1234567890ABCDEF";
		int i = 65;
		System.out.println("i = " + String.format("%04X %c", i,  i));
		System.out.println(padWith("0", 4, "a"));
		System.out.println(padWith("0", 4, "aa"));
		System.out.println(padWith("0", 4, "aaa"));
		System.out.println(padWith("0", 4, "aaaa"));
		System.out.println(padWith("0", 4, "aaaaaa"));
		System.out.println(padWith("0", 5, "a"));
		System.out.println("i = " + padWith("0", 4, String.format("%H", i)));
	}
	/**
	 * Prefixes size copies of filler's first character and keeps the last size characters: "a"
	 * becomes "000a", "aaaaaa" becomes "aaaa".
	 */
	public static String padWith(String filler, int size, String stringToPad) {
		StringBuilder sb = new StringBuilder();
		for (int i =0; i < size; i++) {
			sb.append(filler.substring(0,1));
		}
		sb.append(stringToPad);
		String total = sb.toString();
		total = total.substring(total.length() - size);
		return total;
	}
}
