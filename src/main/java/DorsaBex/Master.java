/*
 * Plain record of one entry's fields, package-private and without methods, typed with this
 * package's code enums.
 */
package DorsaBex;

import java.util.Date;

public class Master {
	long id;
	long book_id;
	String stud_id;
	Gender gender;
	boolean hybrid;
	long dam_id;
	long sire_id;
	BirthType birthType;
	Date birthDate;
	DateEst birthDateEst;
	Rearing rearing;
	boolean mgmtPlan;
	boolean surplus;
	Date lastUpdate;
}
