/*
 * Lists three job sites for OtherLinks, each name paired with the address at its index.
 */
package com.zentavio.otherlinks;

/** Well-known job sites. */
public class Job extends OtherLinks {

	public Job() {
		super(new String[] { "Naukri", "TimesJobs", "Shine" },
				new String[] { "https://www.naukri.com", "https://www.timesjobs.com", "https://www.shine.com" });
	}
}
