package com.quaneren.freeinvoicemaker.inapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.quaneren.freeinvoicemaker.R;
import com.quaneren.freeinvoicemaker.inapp.invoice.InvoiceActivity;
import com.zennoza.invoicemakerpro.backend.CalcJob;
import com.zennoza.invoicemakerpro.backend.Company;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.TimeZone;

public class MainActivityTest extends AppTest {

    @Test
    public void firstStartMakesTheCompanyAndShowsTheEmptyList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        Company company = read("simple_companies/" + uid, Company.class);
        assertEquals(Integer.valueOf(1), company.invoice_settings.next_invoice_id);
        assertTrue(company.invoice_settings.date_format_setting.length() > 0);
        assertTrue(company.invoice_template.template_name.length() > 0);
        assertEquals(TimeZone.getDefault().getID(), company.currency_configuration.timezone);
        assertEquals(Boolean.TRUE, company.migrated_client_names);
        assertEquals(Integer.valueOf(1), FreeInvoiceApp.getInstance().getCompany().invoice_settings.next_invoice_id);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_no_invoices_view).getVisibility());
        assertEquals(null, shadowOf(activity.getApplication()).getNextStartedService());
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
        assertEquals("1", read("simple_invoices/" + uid + "/" + key + "/display_id", String.class));
        CalcJob job = children("calculation_queue", CalcJob.class).get(0);
        assertEquals(CalcJob.JobType.SIMPLE_INVOICE_CREATION_GENERATION, job.job_type);
        assertEquals(key, job.entity_id);

        activity.findViewById(R.id.main_new_invoice).performClick();
        idle();
        String second = shadowOf(activity).getNextStartedActivity().getStringExtra("invoice_id");
        assertEquals("2", read("simple_invoices/" + uid + "/" + second + "/display_id", String.class));
        assertEquals(Integer.valueOf(3), read("simple_companies/" + uid + "/invoice_settings/next_invoice_id", Integer.class));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.main_no_invoices_view).getVisibility());
    }
}
