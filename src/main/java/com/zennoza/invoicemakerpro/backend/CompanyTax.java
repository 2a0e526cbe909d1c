package com.zennoza.invoicemakerpro.backend;

import java.util.Map;

/**
 * A named tax of the company. Its rate can change over time: each CompanyTaxRate is in force from
 * its effective_epoch until the next one.
 */
public class CompanyTax {
	public String firebase_key;
	public String name;
	public Boolean deleted;
	public Boolean compounded;
	public long added_at;
	public Map<String, CompanyTaxRate> tax_rates;

	public static class CompanyTaxRate {
		/**
		 * A percentage as decimal text, e.g. "20" for 20%.
		 */
		public String rate;
		public long effective_epoch;
	}
}
