package sync;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zennoza.invoicemakerpro.backend.CalcJob;

/**
 * Asks the back end to regenerate an invoice after it changed.
 */
public class InvoiceSync {

    /**
     * Queues a SIMPLE_INVOICE_CREATION_GENERATION job for the signed-in user's invoice.
     */
    public static void onInvoiceChanged(String invoiceId) {
        FirebaseDatabase.getInstance().getReference()
                .child("calculation_queue")
                .push()
                .setValue(CalcJob.simpleInvoiceGeneration(FirebaseAuth.getInstance().getUid(), invoiceId));
    }
}
