/*
 * Lists four shopping sites for OtherLinks; the names and the addresses are paired by index, so
 * both arrays hold four entries.
 */
package com.zentavio.otherlinks;

/** Well-known shopping sites. */
public class Shopping extends OtherLinks {

	public Shopping() {
		super(new String[] { "Flipkart", "Amazon India", "Snapdeal", "Myntra" },
				new String[] { "https://www.flipkart.com", "https://www.amazon.in", "https://www.snapdeal.com",
						"https://www.myntra.com" });
	}
}
