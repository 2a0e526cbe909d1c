package com.zennoza.invoicemakerpro.backend.stripe;

public enum StripeStatus {
	CONNECTED
}
