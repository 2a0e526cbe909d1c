package com.zennoza.invoicemakerpro.backend;

/**
 * A payment on an invoice, stored at simple_payments/<uid>/<invoice>/<firebase_key>. amount is
 * decimal text.
 */
public class SinglePayment {
	public String firebase_key;
	public String amount;
	public String payment_method;
	public long payment_date_epoch;
	public String note;
	public Boolean is_stripe_payment;
}
