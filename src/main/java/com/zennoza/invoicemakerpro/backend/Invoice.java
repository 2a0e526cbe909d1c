package com.zennoza.invoicemakerpro.backend;

import java.io.Serializable;

/**
 * An invoice, stored at simple_invoices/<uid>/<firebase_key>. Money amounts are decimal text.
 * Serializable so it can travel in a Bundle.
 */
public class Invoice implements Serializable {
	public String firebase_key;
	public Type type;
	public Boolean deleted;
	public String display_id;
	public long creation_date_epoch;
	public String date_format_option;
	public Boolean show_quantity_rate;
	public Integer entity_version;
	public String subtotal;
	public String grand_total;
	public String amount_paid;
	public String template_name;
	public String template_color;
	public String client_firebase_key;
	public String client_name;
	public String custom_message;
	public String pdf_url;
	public String jpg_url;

	public enum Type {
		INVOICE
	}
}
