package calculation;

import com.zennoza.invoicemakerpro.backend.InvoiceItem;

import java.math.BigDecimal;

import formatting.CurrencyFormatter;

/**
 * Amounts of an invoice item. The item keeps them as text; blank or non-numeric text counts as 0.
 */
public class ItemCalculator {

    public static BigDecimal getRate(InvoiceItem item) {
        return toDecimal(item.rate);
    }

    /**
     * rate x quantity.
     */
    public static BigDecimal getTotal(InvoiceItem item) {
        return getRate(item).multiply(toDecimal(item.quantity));
    }

    private static BigDecimal toDecimal(String amount) {
        return amount != null && CurrencyFormatter.isValidNumber(amount) ? new BigDecimal(amount) : BigDecimal.ZERO;
    }
}
