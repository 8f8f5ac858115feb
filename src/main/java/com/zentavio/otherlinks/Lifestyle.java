/*
 * Lists three lifestyle magazine sites for OtherLinks, each name paired by index with its address.
 */
package com.zentavio.otherlinks;

/** Well-known lifestyle magazines. */
public class Lifestyle extends OtherLinks {

	public Lifestyle() {
		super(new String[] { "Femina", "Vogue India", "GQ India" },
				new String[] { "https://www.femina.in", "https://www.vogue.in", "https://www.gqindia.com" });
	}
}
