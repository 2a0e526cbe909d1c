package com.zennoza.invoicemakerpro.backend;

/**
 * One line of an invoice, stored at simple_invoice_items/<uid>/<invoice>/<firebase_key>. rate and
 * quantity are decimal text.
 */
public class InvoiceItem {
	public String firebase_key;
	public String title;
	public String description;
	public String item_code;
	public String rate;
	public String quantity;
	public String tax_one_firebase_key;
	public Boolean is_product;
	public Boolean invoice_deleted;
	public Invoice.Type invoice_type;
	public Discount.Option invoice_discount_option;
	public Discount.Type discount_type;
}
