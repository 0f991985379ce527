/*
 * Static text helpers: joining values with separators, parsing numbers with 0 as fallback,
 * formatting numbers, hex and MD5 strings, and building styled Spannable text. Most styling
 * methods end in styled or applySpans, which attach each span over the whole text with exclusive
 * bounds. format is a printf-style substitute that keeps the spans of the format string and of
 * Spanned arguments given to %s.
 */
package de.lorletec.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.core.text.HtmlCompat;

import de.lorletec.common.views.TouchableSpan;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class Strings {
    /**
     * Groups: an argument index ("2$", "<" or empty, so never null), then flags, width and
     * precision, then the conversion: one letter or "%" other than t/T, or t/T plus a letter as in
     * "%tY".
     */
    private static final Pattern formatPattern = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

    private static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    /**
     * At most two fraction digits, trailing zeros dropped: 3.456f gives "3.46", 2.0f gives "2".
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public static final char[] symbolChars = new char[]{'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'};

    /**
     * Null parts are skipped but empty strings are kept: joinArray(",", "a", "", "b") gives
     * "a,,b".
     */
    public static String joinArray(String separator, String... args) {
        if (Empty.isEmptyArray(args)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String arg : args) {
            // a part that is not set (null) is left out
            if (arg == null) {
                continue;
            }
            if (!first) {
                sb.append(separator);
            }
            sb.append(arg);
            first = false;
        }
        return sb.toString();
    }

    public static SpannableString linkText(Context c, int stringRes, int linkColorRes, int pressedLinkColorRes,
                                           View.OnClickListener listener) {
        String source = c.getString(stringRes);
        return styled(source, new TouchableSpan(linkColorRes, pressedLinkColorRes, true, false, listener));
    }

    /**
     * Null or empty gives 0 silently; text that Integer.parseInt rejects, such as "12a" or
     * "3000000000", is logged and also gives 0.
     */
    public static int parseIntSafe(String intString) {
        if (Empty.isEmptyString(intString)) {
            return 0;
        }
        try {
            return Integer.parseInt(intString);
        } catch (NumberFormatException e) {
            Timber.e(e, "getSafeInt: %s", intString);
            return 0;
        }
    }

    /**
     * Any Throwable, including the NumberFormatException for null, empty or out-of-range text,
     * gives 0 without logging.
     */
    public static long parseLongSafe(String longString) {
        try {
            return Long.parseLong(longString);
        } catch (Throwable t) {
            // nop
            return 0;
        }
    }

    public static SpannableStringBuilder format(CharSequence format, Object... args) {
        return formatWithSpans(Locale.getDefault(), format, args);
    }

    /**
     * Tags are replaced one at a time inside a copy of format, so spans on the surrounding text
     * stay in place. Example: "%2$s %s" with "a", "b" gives "b a": the explicit index picks
     * args[1] and leaves the counter at -1, then the plain %s moves it to 0 and picks "a".
     */
    private static SpannableStringBuilder formatWithSpans(Locale locale, CharSequence format,
                                                          Object... args) {
        SpannableStringBuilder sb = new SpannableStringBuilder(format);
        int cursor = 0;
        int argNum = -1;

        // Process all format tags in sb (s)
        while (cursor < sb.length()) {
            // The matcher is rebuilt on each pass because sb.replace changes the text it reads.
            Matcher m = formatPattern.matcher(sb);
            if (!m.find(cursor))
                break;
            cursor = m.start();
            int nextcursor = m.end();

            String argIdx = m.group(1);
            String flags = m.group(2);
            String conv = m.group(3);
            CharSequence substitute = null;
            if ("%".equals(conv)) {
                substitute = "%";
            } else if ("n".equals(conv)) {
                substitute = "\n";
            } else {
                // The conversion
                Object arg = null;
                // An explicit argument index does not move the running argument counter
                int nextArgNum = argNum;
                // Select the argument to display
                if ("".equals(argIdx)) {
                    argNum = argNum + 1;
                    nextArgNum = argNum;
                } else if ("<".equals(argIdx)) {
                    // argNum = previous argument
                } else if (argIdx != null) {
                    // "3$" gives index 2; argNum is set back to nextArgNum afterwards, so plain
                    // tags continue their own count.
                    argNum = Integer.parseInt(argIdx.substring(0, argIdx.length() - 1)) - 1;
                } else {
                    continue;
                }
                // A missing or negative index, or a null args array, lands in the catch.
                try {
                    arg = args[argNum];
                } catch (Exception e) {
                    // No argument of the given number was given
                    arg = "";
                }

                // String conversion to be performed using String.format()
                if ("s".equals(conv) && arg instanceof Spanned) {
                    substitute = (Spanned) arg;
                } else {
                    // The tag is rebuilt without its index and formatted alone with one argument,
                    // e.g. "%1$.2f" becomes "%.2f".
                    String strformat = "%" + flags + conv;
                    substitute = String.format(locale, strformat, arg);
                }
                argNum = nextArgNum;
            }
            // Do the substitute
            sb.replace(cursor, nextcursor, substitute);
            // Skipping past the inserted text stops a "%" from an argument, or from "%%", being
            // read as a new tag.
            cursor += substitute.length();
        }
        return sb;
    }

    /**
     * Unlike joinNonEmpty, empty elements are kept and a null element is written as "null".
     */
    public static String join(Iterable<String> values, String separator) {
        Iterator<String> strIt = values.iterator();
        if (!strIt.hasNext()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        while (true) {
            sb.append(strIt.next());
            if (!strIt.hasNext()) {
                break;
            }
            sb.append(separator);
        }
        return sb.toString();
    }

    public static String joinWithChar(char separator, Collection<String> values) {
        return joinNonEmpty(String.valueOf(separator), values);
    }

    /**
     * Backslashes each of ( ) ? . * $ % ^ ! + / so it matches literally: "a.b(c)" gives
     * "a\.b\(c\)". Null gives null.
     */
    public static String escapeRegex(String text) {

        if (text == null)
            return null;
        String cr_s = "( ) ? . * $ % ^ ! + /";
        String[] chars = cr_s.split(" ");
        for (int i = 0; i < chars.length; i++) {
            // The pattern is the escaped character itself, and quoteReplacement keeps the added
            // backslash literal in the replacement.
            text = text.replaceAll("\\" + chars[i], Matcher.quoteReplacement("\\" + chars[i]));
        }
        return text;
    }

    /**
     * A null arg throws NullPointerException; args whose text is empty are dropped by
     * joinNonEmpty.
     */
    public static String joinObjects(char sep, Object... args) {
        ArrayList<String> values = new ArrayList<>();
        for (Object obj : args) {
            values.add(obj.toString());
        }
        return joinWithChar(sep, values);
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Keeps only values that Empty.isEmptyString rejects, with the separator just between kept
     * ones: "," with "a", "", "b" gives "a,b"; all-empty values give "".
     */
    public static String joinNonEmpty(String separator, Collection<String> values) {
        if (Empty.isEmptyCollection(values)) {
            return "";
        }
        Iterator<String> strIt = values.iterator();

        StringBuilder sb = new StringBuilder();

        while (true) {
            String str = strIt.next();
            if (Empty.isEmptyString(str)) {
                if (!strIt.hasNext()) {
                    break;
                }
            } else {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(str);
                if (!strIt.hasNext()) {
                    break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Two uppercase hex digits per byte with "." between: {0x0A, (byte) 0xFF} gives "0A.FF"; null
     * or empty gives "".
     */
    public static String toHexString(byte[] b) {
        if (b == null || b.length == 0) {
            return "";
        }
        // Three slots per byte; the last byte's third slot keeps the zero char, which trim removes
        // because it is below a space.
        char[] hexChars = new char[b.length * 3];
        for (int i = 0; i < b.length; i++) {
            // Masking turns a negative byte such as -1 into 255 before the two nibbles are split.
            int v = b[i] & 0xFF;
            hexChars[i * 3] = hexDigits[v >>> 4];
            hexChars[i * 3 + 1] = hexDigits[v & 0x0F];
            if (i != b.length - 1) {
                hexChars[i * 3 + 2] = '.';
            }
        }
        return new String(hexChars).trim();
    }

    public static String formatFloat(float v) {
        return decimalFormat.format(v);
    }

    /**
     * A null add leaves just the number: 1.5f with "kg" gives "1.5 kg", with null "1.5".
     */
    public static String formatFloatWith(float v, String add) {
        return joinArray(" ", decimalFormat.format(v), add);
    }

    public static String formatOneDecimal(float v) {
        return formatDecimals(v, 1);
    }

    /**
     * Uses the default locale's decimal separator: 3.14159f with 1 gives "3.1", or "3,1" in a
     * German locale.
     */
    public static String formatDecimals(float v, int count) {
        return String.format(Locale.getDefault(), "%." + count + "f", v);
    }

    /**
     * MD5 of s's bytes in the platform default charset, as 32 lowercase hex digits; "" only if MD5
     * is unavailable.
     */
    public static String md5(String s) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(s.getBytes());
            // BigInteger drops leading zeros, so the hex is right-aligned to 32 and the padding
            // spaces are turned into zeros.
            return String.format("%32s", new BigInteger(1, md5.digest()).toString(16)).replace(' ', '0');
        } catch (NoSuchAlgorithmException e) {
            Timber.e(e);
        }
        return "";
    }

    /**
     * From Lollipop on, the medium sans-serif family; older versions fall back to bold.
     */
    public static Spannable toMediumSpannable(CharSequence s) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return styled(s, new TypefaceSpan("sans-serif-medium"));
        }
        return styled(s, new StyleSpan(Typeface.BOLD));
    }

    public static void applyMediumStyle(Spannable s) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applySpans(s, new TypefaceSpan("sans-serif-medium"));
        } else {
            applySpans(s, new StyleSpan(Typeface.BOLD));
        }
    }

    public static Spannable applyMediumSpan(Spannable s, CharacterStyle span) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return applySpans(s, span, new TypefaceSpan("sans-serif-medium"));
        }
        return applySpans(s, span, new StyleSpan(Typeface.BOLD));
    }

    /**
     * Older versions get italic in place of the light family.
     */
    public static Spannable toLightSpannable(String value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return styled(value, new TypefaceSpan("sans-serif-light"));
        }
        return styled(value, new StyleSpan(Typeface.ITALIC));
    }

    public static Spannable bold(String s) {
        return styled(s, new StyleSpan(Typeface.BOLD));
    }

    public static Spannable colored(String s, int color) {
        return styled(s, new ForegroundColorSpan(color));
    }

    /**
     * Changes spannable itself; setting a span object already on it moves that span rather than
     * adding a second one.
     */
    public static Spannable applySpans(Spannable spannable, CharacterStyle... spans) {
        int len = spannable.length();
        for (CharacterStyle s : spans) {
            spannable.setSpan(s, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * The range s to e must lie within chars, or setSpan throws.
     */
    public static SpannableString createSpanned(CharSequence chars, int s, int e, CharacterStyle... spans) {
        SpannableString spannable = new SpannableString(chars);
        for (CharacterStyle span : spans) {
            spannable.setSpan(span, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Empty text gives a new empty SpannableString with none of the spans.
     */
    public static SpannableString styled(CharSequence chars, CharacterStyle... spans) {
        if (Empty.isEmptyText(chars)) {
            return new SpannableString("");
        }
        int len = chars.length();
        SpannableString spannable = new SpannableString(chars);
        for (CharacterStyle span : spans) {
            spannable.setSpan(span, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static void applySpansInRange(Spannable spannable, int s, int e, CharacterStyle... spans) {
        for (CharacterStyle span : spans) {
            spannable.setSpan(span, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Checks only the first char against ASCII letters and ä ö ü; an empty or null value throws.
     */
    public static boolean startsWithLetter(String value) {

        return value.substring(0, 1).matches("[a-zA-ZäöüÄÖÜ]");
    }

    /**
     * Checks only the last char against letters, digits, "_", ".", "-" and ä ö ü; an empty value
     * throws.
     */
    public static boolean endsWithWordChar(String value) {

        return value.substring(value.length() - 1, value.length()).matches("[a-zA-Z0-9_.\\-äöüÄÖÜ]*");
    }

    /**
     * The whole value may hold only those chars plus whitespace; "" gives true.
     */
    public static boolean isValidText(String value) {

        return value.matches("[a-zA-Z0-9_.\\-\\säöüÄÖÜ]*");
    }

    /**
     * Uses default-locale case rules: "hELLO" gives "Hello"; null and empty come back unchanged.
     */
    public static String capitalize(String s) {
        if (s != null && s.length() > 0) {
            return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
        }
        return s;
    }

    /**
     * Comma with no space; null elements are written as "null".
     */
    public static String joinWithComma(Collection<String> values) {
        Iterator<String> strIt = values.iterator();
        if (!strIt.hasNext()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        while (true) {
            sb.append(strIt.next());
            if (!strIt.hasNext()) {
                break;
            }
            sb.append(',');
        }
        return sb.toString();
    }

    /**
     * Pads to at least two digits: 7 gives "07", 123 stays "123".
     */
    @SuppressLint("DefaultLocale")
    public static String twoDigits(int value) {
        return String.format("%02d", Integer.valueOf(value));
    }

    /**
     * True for any two adjacent whitespace chars, such as a space followed by a tab.
     */
    public static boolean hasDoubleSpace(String property) {
        if (Pattern.compile("\\s{2}").matcher(property).find())
            return true;
        return false;
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Makes an id usable in a Pusher channel name, which allows only letters, digits and
     * "_-=@,.;": every other character becomes "_", e.g. "prf::12ab" gives "prf__12ab".
     */
    public static String normalize(String id) {
        // Null gives "".
        return id == null ? "" : id.replaceAll("[^A-Za-z0-9_\\-=@,.;]", "_");
    }

    /**
     * Puts a message text on one line for a notification: line breaks and runs of whitespace
     * become single spaces. Null gives "".
     */
    public static String formatText(String text) {
        return text == null ? "" : text.trim().replaceAll("\\s+", " ");
    }

    /**
     * The text followed by a space and the (styled) link, keeping the link's spans.
     */
    public static SpannableStringBuilder concat(String text, CharSequence link) {
        return new SpannableStringBuilder(text == null ? "" : text).append(' ').append(link);
    }

    /**
     * Plain text of a string that may hold HTML markup, e.g. "<b>Terms</b> " gives "Terms".
     */
    public static String clean(String text) {
        // trim drops the whitespace the HTML conversion leaves at the ends.
        return text == null ? "" : HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
