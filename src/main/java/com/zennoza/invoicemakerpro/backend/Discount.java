package com.zennoza.invoicemakerpro.backend;

/**
 * How a discount applies to an invoice and in which unit it is given.
 */
public class Discount {
	public enum Option {
		NO_DISCOUNTS
	}

	public enum Type {
		DOLLAR
	}
}
