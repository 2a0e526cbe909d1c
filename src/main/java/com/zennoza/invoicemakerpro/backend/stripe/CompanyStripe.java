package com.zennoza.invoicemakerpro.backend.stripe;

/**
 * The company's Stripe account link (simple_companies/<uid>/stripe), set by the back end.
 */
public class CompanyStripe {
	public StripeStatus status;
}
