package com.zennoza.invoicemakerpro.backend;

/**
 * A client of the user, stored at simple_clients/<uid>/<firebase_key>. Clients are soft-deleted
 * through the deleted flag.
 */
public class Client {
	public String firebase_key;
	public Boolean deleted;
	public String name;
	public String email;
	public String additional_email_one;
	public String billing_address_line_one;
	public String billing_address_line_two;
	public String billing_address_line_three;
	public String billing_phone_number;
}
