/*
 * Robolectric tests of the home screen, each starting from an empty in-memory database. They cover
 * the default company written on first start, invoice numbering from
 * invoice_settings.next_invoice_id with a generation job per new invoice, the invoice list and its
 * live updates, the menu and support contact, the upgrade dialog driven by the
 * quaneren_upgrades/<uid> value, and the client-name migration service. Tests that need a
 * particular company write part of it with updateChildren before the screen starts, and
 * AccountInitializer then leaves that data as it is.
 */
package com.quaneren.freeinvoicemaker.inapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.common.collect.ImmutableMap;

import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.quaneren.freeinvoicemaker.R;
import com.quaneren.freeinvoicemaker.inapp.client.ClientsActivity;
import com.quaneren.freeinvoicemaker.inapp.invoice.InvoiceActivity;
import com.quaneren.freeinvoicemaker.service.ClientNameMigrationService;
import com.zennoza.invoicemakerpro.backend.CalcJob;
import com.zennoza.invoicemakerpro.backend.Company;
import com.zennoza.invoicemakerpro.backend.Invoice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

public class MainActivityTest extends AppTest {

    @Test
    public void firstStartMakesTheCompanyAndShowsTheEmptyList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // The company is read back both from storage and, below, from FreeInvoiceApp, so the app
        // holds the company it just wrote.
        Company company = read("simple_companies/" + uid, Company.class);
        assertEquals(Integer.valueOf(1), company.invoice_settings.next_invoice_id);
        assertTrue(company.invoice_settings.date_format_setting.length() > 0);
        assertTrue(company.invoice_template.template_name.length() > 0);
        assertEquals(TimeZone.getDefault().getID(), company.currency_configuration.timezone);
        assertEquals(Boolean.TRUE, company.migrated_client_names);
        assertEquals(Integer.valueOf(1), FreeInvoiceApp.getInstance().getCompany().invoice_settings.next_invoice_id);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_no_invoices_view).getVisibility());
        // A new company is marked migrated, so no migration service is started.
        assertEquals(null, shadowOf(activity.getApplication()).getNextStartedService());
    }

    @Test
    @Config(qualifiers = "en")
    public void firstStartWithALocaleNamingNoCountryWritesUsDollars() {
        // The en qualifier gives a locale with no country; Currency.getInstance throws for such a
        // locale, hence the USD fallback checked here.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals("USD", read("simple_companies/" + uid + "/currency_configuration/currency_code", String.class));
    }

    @Test
    public void newInvoicesAreNumberedFromTheCompanyAndOpened() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        activity.findViewById(R.id.main_new_invoice).performClick();
        idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        String key = opened.getStringExtra("invoice_id");
        assertEquals(InvoiceActivity.class.getName(), opened.getComponent().getClassName());
        // The first invoice takes next_invoice_id 1 from the new company and stores it as the text
        // "1".
        assertEquals("1", read("simple_invoices/" + uid + "/" + key + "/display_id", String.class));
        // Each new invoice also queues a generation job naming its key.
        CalcJob job = children("calculation_queue", CalcJob.class).get(0);
        assertEquals(CalcJob.JobType.SIMPLE_INVOICE_CREATION_GENERATION, job.job_type);
        assertEquals(key, job.entity_id);

        activity.findViewById(R.id.main_new_invoice).performClick();
        idle();
        String second = shadowOf(activity).getNextStartedActivity().getStringExtra("invoice_id");
        assertEquals("2", read("simple_invoices/" + uid + "/" + second + "/display_id", String.class));
        // Two invoices used 1 and 2, so the counter holds 3: it rises by one per invoice.
        assertEquals(Integer.valueOf(3), read("simple_companies/" + uid + "/invoice_settings/next_invoice_id", Integer.class));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.main_no_invoices_view).getVisibility());
    }

    @Test
    public void listShowsARowPerInvoiceAndOpensIt() {
        // Only these paths are written; because the node then has data, AccountInitializer's
        // transaction aborts and keeps this partial company, and with migrated_client_names true
        // no migration starts.
        db("simple_companies/" + uid).updateChildren(ImmutableMap.of("currency_configuration/timezone", "Asia/Tokyo",
                "currency_configuration/currency_code", "EUR", "migrated_client_names", true));
        db("simple_invoices/" + uid + "/a").setValue(invoice("7", "1234.5", "c1", "Acme"));
        db("simple_invoices/" + uid + "/b").setValue(invoice("8", "", null, "Old name"));
        idle();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        ViewGroup list = activity.findViewById(R.id.main_recycler);
        assertEquals(2, list.getChildCount());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.main_no_invoices_view).getVisibility());
        // A row joins the number, the date in the invoice's own pattern and the company zone, the
        // client name, and the total in the company's EUR with locale grouping.
        assertEquals("7 2023-11-15 Acme €1,234.50", rowText(list.getChildAt(0)));
        // Row b shows no client name though client_name is stored, as it has no client key, and
        // its empty grand_total shows as zero.
        assertEquals("8 2023-11-15  €0.00", rowText(list.getChildAt(1)));

        // The click listener sits on the card inside the row, not on the row view.
        list.getChildAt(1).findViewById(R.id.invoice_list_item_card).performClick();
        assertEquals("b", shadowOf(activity).getNextStartedActivity().getStringExtra("invoice_id"));

        // Removing every invoice empties the list and brings back the placeholder, so the list
        // follows the database live.
        db("simple_invoices/" + uid).removeValue();
        idle();
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_no_invoices_view).getVisibility());
    }

    private static Invoice invoice(String number, String total, String clientKey, String clientName) {
        Invoice invoice = new Invoice();
        invoice.display_id = number;
        invoice.grand_total = total;
        invoice.client_firebase_key = clientKey;
        invoice.client_name = clientName;
        invoice.date_format_option = "yyyy-MM-dd";
        invoice.creation_date_epoch = 1700000000000L; // 2023-11-14 22:13 UTC, the 15th in Tokyo
        return invoice;
    }

    /**
     * An empty field leaves two spaces together, as in row b.
     */
    private static String rowText(View row) {
        return ((TextView) row.findViewById(R.id.invoice_list_item_invoice_id)).getText() + " "
                + ((TextView) row.findViewById(R.id.invoice_list_item_invoice_date)).getText() + " "
                + ((TextView) row.findViewById(R.id.invoice_list_item_client_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.invoice_list_item_grand_total)).getText();
    }

    @Test
    public void menuOpensClientsSettingsAndHelp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.main_menu_clients);
        assertEquals(ClientsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.main_menu_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With no app able to handle the email intent, the support button only shows a toast and
        // starts nothing.
        shadowOf(activity).clickMenuItem(R.id.main_menu_help);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.help_support_button).performClick();
        assertEquals("Please email support@vendor.example.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // Registering an activity for SENDTO with a mailto: URI lets resolveActivity find one, so
        // the next click starts the email intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(email, ShadowResolveInfo.newResolveInfo("Mail", "mail", "mail.Send"));
        idle();
        help.findViewById(R.id.help_support_button).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("support@vendor.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void upgradeDialogFollowsTheUpgradeNode() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog tracks the node's value: "upgrading" shows panel 0 and cannot be cancelled,
        // "failed" shows panel 1 with a support button, "success" shows panel 2, and removing the
        // node hides the dialog.
        db("quaneren_upgrades/" + uid).setValue("upgrading");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewFlipper panels = dialog.findViewById(R.id.upgrade_root);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(0, panels.getDisplayedChild());

        db("quaneren_upgrades/" + uid).setValue("failed");
        idle();
        assertEquals(1, panels.getDisplayedChild());
        dialog.findViewById(R.id.upgrade_support_button).performClick();
        assertEquals("Please email support@vendor.example.", ShadowToast.getTextOfLatestToast());

        db("quaneren_upgrades/" + uid).setValue("success");
        idle();
        assertEquals(2, panels.getDisplayedChild());
        // Value changes switch panels in the one dialog rather than showing a new one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The completion text names the signed-in user's email, and the open button starts a VIEW
        // intent on a fixed link.
        assertTrue(((TextView) dialog.findViewById(R.id.upgrade_complete_text)).getText().toString().contains("test-user@example.com"));
        dialog.findViewById(R.id.upgrade_open_button).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://links.vendor.example/app", open.getDataString());

        db("quaneren_upgrades/" + uid).removeValue();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void migrationCopiesClientNamesIntoInvoices() {
        db("simple_clients/" + uid + "/c1/name").setValue("Acme");
        // Invoice a has a client key and no name; b has neither.
        db("simple_invoices/" + uid + "/a").setValue(invoice("1", "0", "c1", null));
        db("simple_invoices/" + uid + "/b").setValue(invoice("2", "0", null, null));
        // migrated_client_names false makes the home screen start ClientNameMigrationService,
        // which the test then creates and runs by hand with one start command.
        db("simple_companies/" + uid).updateChildren(ImmutableMap.of("currency_configuration/currency_code", "EUR",
                "migrated_client_names", false));
        idle();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(ClientNameMigrationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ClientNameMigrationService.class, started).create().startCommand(0, 1);
        // All loopers are idled, not only the main one, so work posted anywhere during the start
        // command has run before the checks.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        idle();
        // Only invoices with a client key get the client's name; the flag then turns true, the
        // state in which the first test sees no service started.
        assertEquals("Acme", read("simple_invoices/" + uid + "/a/client_name", String.class));
        assertNull(read("simple_invoices/" + uid + "/b/client_name", String.class));
        assertEquals(Boolean.TRUE, read("simple_companies/" + uid + "/migrated_client_names", Boolean.class));
    }
}
