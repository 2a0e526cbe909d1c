package formatting;

import com.zennoza.invoicemakerpro.backend.CurrencyConfiguration;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

/**
 * Money amounts as text in the company's currency.
 */
public class CurrencyFormatter {

    /**
     * In the device's locale with the configured currency and its usual number of decimals, e.g.
     * 1234.5 in USD on an en_US device gives "$1,234.50".
     */
    public static String format(CurrencyConfiguration configuration, BigDecimal amount) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(configuration.currency_code));
        return format.format(amount);
    }

    /**
     * True for plain decimal text such as "12", "-3.5" or "1e3"; false for "", "1,5" or "abc".
     */
    public static boolean isValidNumber(String text) {
        try {
            new BigDecimal(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
