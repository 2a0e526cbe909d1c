package util;

import android.content.Context;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.zennoza.invoicemakerpro.backend.Company;
import com.zennoza.invoicemakerpro.backend.CompanyInformation;
import com.zennoza.invoicemakerpro.backend.CurrencyConfiguration;
import com.zennoza.invoicemakerpro.backend.InvoiceSettings;
import com.zennoza.invoicemakerpro.backend.InvoiceTemplate;

import java.util.Currency;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Makes sure the user has a company to work with: on first start it writes one with defaults. An
 * existing company is never overwritten.
 */
public class AccountInitializer {

    private static final String TAG = AccountInitializer.class.getName();

    private final Context context;

    public AccountInitializer(Context context) {
        this.context = context;
    }

    public void initialize(String uid) {
        final DatabaseReference companyRef = FirebaseDatabase.getInstance().getReference()
                .child("simple_companies")
                .child(uid);
        // A transaction sets the defaults at once where nothing is stored, so listeners added
        // after this call see a company, and it commits nothing where a company exists.
        companyRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                if (currentData.getValue() != null) {
                    return Transaction.abort();
                }
                currentData.setValue(createDefaultCompany());
                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
                if (databaseError != null) {
                    Log.e(TAG, "Error writing company", databaseError.toException());
                }
            }
        });
    }

    /**
     * Invoices numbered from 1, dates like "Jan 5, 2025", the device's time zone and the currency
     * of its locale (US dollars where it names no country). A new user has no invoices, so there
     * are no client names to migrate.
     */
    private Company createDefaultCompany() {
        Company company = new Company();
        company.company_information = new CompanyInformation();
        // An empty name, so the node exists for the settings screen to load.
        company.company_information.company_name = "";
        company.invoice_settings = new InvoiceSettings();
        company.invoice_settings.next_invoice_id = 1;
        company.invoice_settings.date_format_setting = "MMM d, yyyy";
        company.invoice_template = new InvoiceTemplate();
        company.invoice_template.template_name = "simple";
        company.invoice_template.template_html_color = "#3F51B5";
        company.currency_configuration = new CurrencyConfiguration();
        company.currency_configuration.timezone = TimeZone.getDefault().getID();
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // A locale that names no country has no currency: US dollars then.
        company.currency_configuration.currency_code = locale.getCountry().isEmpty()
                ? "USD" : Currency.getInstance(locale).getCurrencyCode();
        company.migrated_client_names = true;
        return company;
    }
}
