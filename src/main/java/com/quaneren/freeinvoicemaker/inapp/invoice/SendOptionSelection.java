package com.quaneren.freeinvoicemaker.inapp.invoice;

import ui.SendOption;

/**
 * Posted on the bus when a send option is tapped.
 */
public class SendOptionSelection {
    private final SendOption sendOption;

    public SendOptionSelection(SendOption sendOption) {
        this.sendOption = sendOption;
    }

    public SendOption getSendOption() {
        return sendOption;
    }
}
