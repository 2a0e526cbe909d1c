package com.zennoza.invoicemakerpro.backend;

/**
 * The look of the company's invoices (simple_companies/<uid>/invoice_template).
 */
public class InvoiceTemplate {
	public String template_name;
	public String template_html_color;
	public String logo_url;
}
