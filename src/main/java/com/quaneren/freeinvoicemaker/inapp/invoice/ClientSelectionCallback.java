package com.quaneren.freeinvoicemaker.inapp.invoice;

import com.zennoza.invoicemakerpro.backend.Client;

/**
 * Told by SelectClientFragment which client was picked, or that a new one is wanted instead.
 */
public interface ClientSelectionCallback {
    void onClientSelected(Client client);

    void onCancelled();
}
