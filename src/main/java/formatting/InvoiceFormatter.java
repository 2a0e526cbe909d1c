package formatting;

import android.text.TextUtils;

import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.Company;
import com.zennoza.invoicemakerpro.backend.CompanyTax;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Dates and tax labels as the company shows them.
 */
public class InvoiceFormatter {

    /**
     * The zone with the given id; a null or empty id means the device's zone.
     */
    public static TimeZone getTimeZone(String id) {
        return TextUtils.isEmpty(id) ? TimeZone.getDefault() : TimeZone.getTimeZone(id);
    }

    /**
     * The date of epoch (milliseconds) in the given zone, with dateFormat as a SimpleDateFormat
     * pattern. Without a pattern, the locale's date of the given java.text.DateFormat style.
     */
    public static String format(String timezone, String dateFormat, long epoch, int style) {
        DateFormat format = TextUtils.isEmpty(dateFormat)
                ? DateFormat.getDateInstance(style)
                : new SimpleDateFormat(dateFormat);
        format.setTimeZone(getTimeZone(timezone));
        return format.format(new Date(epoch));
    }

    /**
     * The tax's name with the rate in force at time, e.g. "VAT (20%)"; just the name when no rate
     * is in force yet; the no-tax label when there is no key.
     */
    public static String formatTaxLabel(String taxKey, long time, Company company) {
        if (TextUtils.isEmpty(taxKey)) {
            return FreeInvoiceApp.getInstance().getString(R.string.item_screen_no_tax_label);
        }
        CompanyTax tax = company.company_taxes.get(taxKey);
        CompanyTax.CompanyTaxRate current = null;
        for (CompanyTax.CompanyTaxRate rate : tax.tax_rates.values()) {
            if (rate.effective_epoch <= time && (current == null || rate.effective_epoch > current.effective_epoch)) {
                current = rate;
            }
        }
        return current == null ? tax.name : String.format("%s (%s%%)", tax.name, current.rate);
    }
}
