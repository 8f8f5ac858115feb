/*
 * Lists three matrimony sites for OtherLinks; the name at index i opens the address at index i.
 */
package com.zentavio.otherlinks;

/** Well-known matrimony sites. */
public class Matrimony extends OtherLinks {

	public Matrimony() {
		super(new String[] { "Shaadi", "BharatMatrimony", "Jeevansathi" },
				new String[] { "https://www.shaadi.com", "https://www.bharatmatrimony.com",
						"https://www.jeevansathi.com" });
	}
}
