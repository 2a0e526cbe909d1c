package com.zennoza.invoicemakerpro.backend;

/**
 * Time zone and currency the company's amounts and dates are shown in
 * (simple_companies/<uid>/currency_configuration).
 */
public class CurrencyConfiguration {
	/**
	 * A java.util.TimeZone id, e.g. "Europe/Paris".
	 */
	public String timezone;
	/**
	 * An ISO 4217 code, e.g. "EUR".
	 */
	public String currency_code;
}
