package com.zennoza.invoicemakerpro.backend;

import com.zennoza.invoicemakerpro.backend.stripe.CompanyStripe;

import java.util.Map;

/**
 * The user's company, stored at simple_companies/<uid>.
 */
public class Company {
	public CompanyInformation company_information;
	public InvoiceSettings invoice_settings;
	public InvoiceTemplate invoice_template;
	public CurrencyConfiguration currency_configuration;
	/**
	 * Keyed by each tax's firebase_key.
	 */
	public Map<String, CompanyTax> company_taxes;
	public Boolean migrated_client_names;
	public CompanyStripe stripe;
}
