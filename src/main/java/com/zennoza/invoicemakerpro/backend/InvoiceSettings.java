package com.zennoza.invoicemakerpro.backend;

/**
 * Numbering and date format for new invoices (simple_companies/<uid>/invoice_settings).
 */
public class InvoiceSettings {
	/**
	 * The display number the next new invoice gets.
	 */
	public Integer next_invoice_id;
	/**
	 * A SimpleDateFormat pattern, copied into each new invoice's date_format_option.
	 */
	public String date_format_setting;
}
