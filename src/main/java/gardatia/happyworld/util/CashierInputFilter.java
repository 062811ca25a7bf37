package gardatia.happyworld.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Money input: digits with at most one decimal point and at most two decimals. An edit that
 * breaks the rule is refused; a point typed at the start becomes "0.".
 */
public class CashierInputFilter implements InputFilter {

    private static final Pattern MONEY = Pattern.compile("\\d*(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence inserted = source.subSequence(start, end);
        String result = dest.subSequence(0, dstart).toString() + inserted + dest.subSequence(dend, dest.length());
        if (!MONEY.matcher(result).matches()) {
            // Keep what was there.
            return dest.subSequence(dstart, dend);
        }
        if (dstart == 0 && inserted.length() > 0 && inserted.charAt(0) == '.') {
            return "0" + inserted;
        }
        return null;
    }
}
