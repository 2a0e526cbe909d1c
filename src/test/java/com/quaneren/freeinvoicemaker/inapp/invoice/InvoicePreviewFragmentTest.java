/*
 * Robolectric tests of the invoice screen's PDF preview, checking the preview WebView's URL and
 * which child the preview flipper shows. open seeds the currency configuration and invoice "inv"
 * in the test database, then starts InvoiceActivity for that invoice. It idles before and after
 * the build so that database listeners have delivered before the WebView is returned. The
 * controller is kept in screen so that close can pause, stop and destroy the activity after each
 * test.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ViewFlipper;

import com.google.common.collect.ImmutableMap;
import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class InvoicePreviewFragmentTest extends AppTest {
    /**
     * Expected prefix of every preview URL; the PDF address follows it in form-encoded form.
     */
    private static final String VIEWER = "https://pdf-viewer.example/view?url=";
    private ActivityController<InvoiceActivity> screen;

    private WebView open(String pdfUrl) {
        db("simple_companies/" + uid + "/currency_configuration").setValue(ImmutableMap.of("timezone", "UTC", "currency_code", "EUR"));
        // A null pdfUrl leaves pdf_url out of the record entirely, so the preview starts with
        // nothing to load.
        db("simple_invoices/" + uid + "/inv").setValue(pdfUrl == null
                ? ImmutableMap.of("display_id", "7") : ImmutableMap.of("display_id", "7", "pdf_url", pdfUrl));
        idle();
        screen = Robolectric.buildActivity(InvoiceActivity.class, new Intent().putExtra("invoice_id", "inv")).setup();
        idle();
        return screen.get().findViewById(R.id.invoice_preview_webview);
    }

    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    @Test
    public void previewShowsThePdfInTheViewerWhileOnline() {
        WebView web = open("http://127.0.0.1/INV7.pdf?v=2&t=a b");
        ViewFlipper flipper = screen.get().findViewById(R.id.invoice_preview_flipper);

        // Form encoding of the address: ':' becomes %3A, '/' %2F, '?' %3F, '=' %3D, '&' %26, and
        // the space becomes '+'.
        assertEquals(VIEWER + "http%3A%2F%2F127.0.0.1%2FINV7.pdf%3Fv%3D2%26t%3Da+b", web.getUrl());
        assertEquals(web, flipper.getCurrentView());
        // Reporting the connection as lost must switch the flipper to its second child (index 1),
        // away from the WebView.
        db(".info/connected").setValue(false);
        idle();
        assertEquals(1, flipper.getDisplayedChild());
        // Once connected again, the WebView is the shown child once more.
        db(".info/connected").setValue(true);
        idle();
        assertEquals(web, flipper.getCurrentView());
    }

    @Test
    public void previewLoadsOnceAPdfUrlExistsAndOnlyWhenItChanges() {
        WebView web = open(null);
        assertNull(web.getUrl());
        List<String> loads = new ArrayList<>();
        // This client is installed after open, so only page loads started from here on are
        // recorded.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loads.add(url);
            }
        });
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();

        db("simple_invoices/" + uid + "/inv/pdf_url").setValue("http://127.0.0.1/a.pdf");
        idle();
        // Cycling the activity makes the listener deliver the same pdf_url again; the single entry
        // in loads shows that an unchanged URL is not loaded twice.
        screen.pause().stop().start().resume(); // the same pdf_url comes again
        idle();
        assertEquals(List.of(VIEWER + "http%3A%2F%2F127.0.0.1%2Fa.pdf"), loads);
        db("simple_invoices/" + uid + "/inv/pdf_url").setValue("http://127.0.0.1/b.pdf");
        idle();
        // A changed pdf_url starts a second load, which lands at index 1.
        assertEquals(VIEWER + "http%3A%2F%2F127.0.0.1%2Fb.pdf", loads.get(1));
    }
}
