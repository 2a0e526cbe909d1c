/*
 * Tests of the invoice tab's Download and Send buttons. Before each test a local HttpServer on a
 * free port serves one PDF and one PNG body, and files holds its base URL. open writes company
 * Acme, invoice 7 with pdf_url and jpg_url pointing at that server, and an optional client, then
 * starts InvoiceActivity. send taps Send and one option row of the dialog. The email and text
 * options start a service; Robolectric only records that start, so runDownloadAndShare and
 * runPngAndShare build the service and run its intent on the test thread before the started
 * activity is inspected.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.R;
import com.sun.net.httpserver.HttpServer;
import com.zennoza.invoicemakerpro.backend.Client;
import com.zennoza.invoicemakerpro.backend.Invoice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;

/** The invoice tab's Download and Send buttons and what each send option does. */
public class NewSendDocumentFragmentTest extends AppTest {
    /**
     * Content URI prefix of the app's file provider; shared files are expected under it at their
     * path below getFilesDir.
     */
    private static final String PROVIDER = "content://com.quaneren.freeinvoicemaker.pdfprovider/";
    /**
     * Short distinct bodies that the tests compare byte for byte against the files the services
     * write.
     */
    private static final byte[] PDF = "%PDF-1.4 invoice 7".getBytes(), PNG = "\u0089PNG invoice 7".getBytes();
    private HttpServer server;
    private String files;
    private ActivityController<InvoiceActivity> screen;

    @Before
    public void serveFiles() throws IOException {
        // Any other path, such as gone.pdf or gone.png, gets a 404 so that the download fails.
        Map<String, byte[]> served = ImmutableMap.of("/INV7.pdf", PDF, "/img/2025/INV7.png", PNG);
        // Port 0 lets the system choose a free port, which is read back when building files.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            // A length of -1 tells HttpServer there is no body; for a hit, the exact body length
            // is sent.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            // Closing the exchange ends the response, so the client's read finishes.
            exchange.close();
        });
        server.start();
        files = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void close() {
        // The activity is torn down before the server stops; stop(0) does not wait for open
        // exchanges.
        screen.pause().stop().destroy();
        server.stop(0);
    }

    /** Opens invoice 7 of company Acme, with the back end's files named file (none if null) and the client if any. */
    private InvoiceActivity open(Client client, String file) {
        db("simple_companies/" + uid).setValue(ImmutableMap.of("company_information", ImmutableMap.of("company_name", "Acme"),
                "currency_configuration", ImmutableMap.of("timezone", "UTC", "currency_code", "EUR")));
        Invoice invoice = new Invoice();
        invoice.firebase_key = "inv";
        invoice.display_id = "7";
        // For file "INV7" this gives files + "INV7.pdf" and files + "img/2025/INV7.png", the two
        // paths the server answers.
        invoice.pdf_url = file == null ? null : files + file + ".pdf";
        invoice.jpg_url = file == null ? null : files + "img/2025/" + file + ".png";
        if (client != null) {
            invoice.client_firebase_key = client.firebase_key;
            // The client is written under its own key and linked from the invoice through
            // client_firebase_key.
            db("simple_clients/" + uid + "/" + client.firebase_key).setValue(client);
        }
        db("simple_invoices/" + uid + "/inv").setValue(invoice);
        idle();
        screen = Robolectric.buildActivity(InvoiceActivity.class, new Intent().putExtra("invoice_id", "inv")).setup();
        idle();
        return screen.get();
    }

    private static Client client(String cc, String phone) {
        Client client = new Client();
        client.firebase_key = "bob";
        client.name = "Bob";
        client.email = "bob@example.com";
        client.additional_email_one = cc;
        client.billing_phone_number = phone;
        return client;
    }

    /** Taps Send and the option in the given row of the dialog. */
    private void send(int row) {
        screen.get().findViewById(R.id.edit_invoice_send_button).performClick();
        idle();
        // The option rows are the recycler's children in the order the test below checks: 0 Copy
        // link, 1 Email, 2 Text message.
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.send_invoice_options_recycler);
        rows.getChildAt(row).performClick();
        idle();
    }

    /** Runs the DownloadAndShareService the app started, as the system would. */
    private void runDownloadAndShare() {
        // The service intent is taken from the application's record of started services and handed
        // to onHandleIntent directly.
        Intent intent = shadowOf(screen.get().getApplication()).getNextStartedService();
        Robolectric.buildService(DownloadAndShareService.class, intent).create().get().onHandleIntent(intent);
        idle();
    }

    private void runPngAndShare() {
        Intent intent = shadowOf(screen.get().getApplication()).getNextStartedService();
        Robolectric.buildService(PngAndShareService.class, intent).create().get().onHandleIntent(intent);
        idle();
    }

    private Intent nextActivity() {
        return shadowOf(screen.get()).getNextStartedActivity();
    }

    @Test
    public void downloadOpensThePdf() {
        open(null, "INV7").findViewById(R.id.edit_invoice_download_button).performClick();

        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(files + "INV7.pdf"), "application/pdf");
        // Comparing toUri(0) strings checks action, data and MIME type together.
        assertEquals(view.toUri(0), nextActivity().toUri(0));
    }

    @Test
    public void downloadWaitsForThePdfAndFallsBackToTheBareUrl() {
        // With checkActivities on, starting an intent that no activity handles fails. The
        // browser's filter matches only http VIEW intents without a type, so the typed PDF intent
        // has no handler and the app must fall back to the bare URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, links);
        InvoiceActivity activity = open(null, null);

        activity.findViewById(R.id.edit_invoice_download_button).performClick();
        // Without pdf_url, tapping Download starts nothing.
        assertNull(nextActivity());
        // Once pdf_url arrives, the next tap opens it; the untyped intent is the one the
        // registered browser can take.
        db("simple_invoices/" + uid + "/inv/pdf_url").setValue(files + "INV7.pdf");
        idle();
        activity.findViewById(R.id.edit_invoice_download_button).performClick();
        Intent view = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(files + "INV7.pdf"));
        assertEquals(view.toUri(0), nextActivity().toUri(0));
    }

    @Test
    public void sendNeedsAClientThenListsEveryOptionHandledWhileShown() {
        InvoiceActivity activity = open(null, "INV7");
        activity.findViewById(R.id.edit_invoice_send_button).performClick();
        // With no client on the invoice, Send only shows a toast and no dialog opens.
        assertEquals("Please select a client first.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        db("simple_clients/" + uid + "/bob").setValue(client(null, null));
        db("simple_invoices/" + uid + "/inv/client_firebase_key").setValue("bob");
        idle();
        activity.findViewById(R.id.edit_invoice_send_button).performClick();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.send_invoice_options_recycler);
        assertEquals(3, rows.getChildCount());
        assertEquals("Copy link", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("Email", ((TextView) rows.getChildAt(1)).getText().toString());
        assertEquals("Text message", ((TextView) rows.getChildAt(2)).getText().toString());
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // While the activity is stopped, tapping Copy link does nothing; after it resumes, the
        // same row copies, so options take effect only while the screen is shown.
        screen.pause().stop();
        rows.getChildAt(0).performClick();
        assertFalse(clipboard.hasPrimaryClip());
        screen.start().resume();
        rows.getChildAt(0).performClick();
        assertTrue(clipboard.hasPrimaryClip());
    }

    @Test
    public void copyLinkPutsTheInvoiceLinkOnTheClipboard() {
        InvoiceActivity activity = open(client(null, null), "INV7");
        send(0);

        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The link carries the invoice key inv in its path and the client key bob as the c
        // parameter; the dialog closes after copying.
        assertEquals("https://invoices.example/f/view/test-user/inv?c=bob", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Link copied.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emailSharesTheDownloadedPdfWithTheClient() throws IOException {
        InvoiceActivity activity = open(client("accounts@example.com", null), "INV7");
        send(1);
        runDownloadAndShare();

        // The downloaded PDF is saved under pdf/ in the app's files directory, as INV7.pdf.
        assertArrayEquals(PDF, Files.readAllBytes(new File(activity.getFilesDir(), "pdf/INV7.pdf").toPath()));
        Intent chooser = nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Email invoice", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("application/pdf", email.getType());
        // The shared stream is the provider URI of that same saved file.
        assertEquals(Uri.parse(PROVIDER + "pdf/INV7.pdf"), email.getParcelableExtra(Intent.EXTRA_STREAM));
        // The subject is built from the display id 7 and the company name Acme.
        assertEquals("New invoice 7 from Acme", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The recipient is the client's email, and CC is additional_email_one.
        assertArrayEquals(new String[] {"bob@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[] {"accounts@example.com"}, email.getStringArrayExtra(Intent.EXTRA_CC));
    }

    @Test
    public void emailLeavesOutAMissingCcAndToastsAFailedDownload() {
        open(client(null, null), "INV7");
        send(1);
        runDownloadAndShare();
        Intent email = nextActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertFalse(email.hasExtra(Intent.EXTRA_CC));
        // After the client record is removed, the email still goes out, just without a recipient.
        db("simple_clients/" + uid + "/bob").removeValue();
        send(1);
        runDownloadAndShare();
        assertFalse(((Intent) nextActivity().getParcelableExtra(Intent.EXTRA_INTENT)).hasExtra(Intent.EXTRA_EMAIL));

        // A pdf_url that 404s makes the email option toast, and no chooser is started.
        db("simple_invoices/" + uid + "/inv/pdf_url").setValue(files + "gone.pdf");
        idle();
        send(1);
        runDownloadAndShare();
        assertEquals("The invoice could not be prepared for email.", ShadowToast.getTextOfLatestToast());
        assertNull(nextActivity());
    }

    @Test
    public void textSendsTheDownloadedImageToTheClientsPhone() throws IOException {
        InvoiceActivity activity = open(client(null, "555-0100"), "INV7");
        send(2);
        runPngAndShare();

        // The PNG is saved under jpg/ and keeps the URL's directories img/2025/.
        assertArrayEquals(PNG, Files.readAllBytes(new File(activity.getFilesDir(), "jpg/img/2025/INV7.png").toPath()));
        Intent text = nextActivity();
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("image/png", text.getType());
        assertEquals(Uri.parse(PROVIDER + "jpg/img/2025/INV7.png"), text.getParcelableExtra(Intent.EXTRA_STREAM));
        // The client's billing phone number goes into the "address" extra of the send intent.
        assertEquals("555-0100", text.getStringExtra("address"));
    }

    @Test
    public void textLeavesOutAMissingPhoneAndToastsAFailedDownload() {
        open(client(null, null), "INV7");
        send(2);
        runPngAndShare();
        // With no phone number, the "address" extra is left out entirely.
        assertFalse(nextActivity().hasExtra("address"));

        db("simple_invoices/" + uid + "/inv/jpg_url").setValue(files + "gone.png");
        idle();
        send(2);
        runPngAndShare();
        // A jpg_url that 404s makes the text option toast, and nothing is started.
        assertEquals("The picture of the invoice could not be made.", ShadowToast.getTextOfLatestToast());
        assertNull(nextActivity());
    }
}
