package com.zennoza.invoicemakerpro.backend;

/**
 * The sending history of a document. This app only names its Status type, in CalcJob's
 * send-history jobs.
 */
public class SendHistory {
	public enum Status {
	}
}
