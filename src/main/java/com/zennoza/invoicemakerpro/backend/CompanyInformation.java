package com.zennoza.invoicemakerpro.backend;

/**
 * The company's contact details (simple_companies/<uid>/company_information).
 */
public class CompanyInformation {
	public String company_name;
	public String contact_email;
	public String address_line_one;
	public String address_line_two;
	public String address_line_three;
	public String contact_phone;
	public String contact_fax;
}
