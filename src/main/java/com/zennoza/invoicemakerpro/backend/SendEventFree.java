package com.zennoza.invoicemakerpro.backend;

import java.util.Map;

/**
 * Something that happened while sending an invoice, stored at
 * simple_send_events/<uid>/<invoice>/<event>.
 */
public class SendEventFree {
	public SendType send_type;
	public EventType event_type;
	/**
	 * Epoch milliseconds.
	 */
	public long event_timestamp;
	/**
	 * Details of the event, e.g. "to", "carrier" and "postal_class" for mail.
	 */
	public Map<String, String> metadata;

	public enum SendType {
		MAIL,
		FAX,
		EMAIL,
		TEXT
	}

	public enum EventType {
		SENT,
		OUT_FOR_DELIVERY,
		FORWARDED,
		RETURNED_TO_SENDER
	}
}
