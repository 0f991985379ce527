/*
 * Both checks first normalize the input, then test its shape and compute the remainder. isValid
 * adds a lookup of the expected length by the first two characters. The object holds no state, so
 * the shared DEFAULT instance can be used anywhere.
 */
package de.lorletec.common.utils.validator;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * IBAN checks: isValidNumber tests the ISO 7064 mod-97 check digits only, isValid also requires a
 * known country code and that country's IBAN length. Spaces are ignored and letters may be lower
 * case.
 */
public class IBANValidator {

    public static final IBANValidator DEFAULT = new IBANValidator();

    private static final BigInteger MODULUS = BigInteger.valueOf(97);

    // IBAN length per country (SEPA countries and the other common IBAN countries).
    private static final Map<String, Integer> LENGTHS = new HashMap<>();

    static {
        // Each entry is a two-letter country code followed by the IBAN length as digits. The
        // static block splits each one into a map key and value.
        String[] entries = {
                "AD24", "AE23", "AL28", "AT20", "AZ28", "BA20", "BE16", "BG22", "BH22", "BR29", "CH21", "CR22",
                "CY28", "CZ24", "DE22", "DK18", "DO28", "EE20", "EG29", "ES24", "FI18", "FO18", "FR27", "GB22",
                "GE22", "GI23", "GL18", "GR27", "GT28", "HR21", "HU28", "IE22", "IL23", "IQ23", "IS26", "IT27",
                "JO30", "KW30", "KZ20", "LB28", "LC32", "LI21", "LT20", "LU20", "LV21", "MC27", "MD24", "ME22",
                "MK19", "MR27", "MT31", "MU30", "NL18", "NO15", "PK24", "PL28", "PS29", "PT25", "QA29", "RO24",
                "RS22", "SA24", "SC31", "SE24", "SI19", "SK24", "SM27", "ST25", "SV28", "TL23", "TN24", "TR26",
                "UA29", "VA22", "VG24", "XK20"
        };
        for (String e : entries) {
            LENGTHS.put(e.substring(0, 2), Integer.parseInt(e.substring(2)));
        }
    }

    public boolean isValid(String iban) {
        String code = normalize(iban);
        // At least five characters are needed for the country code, the check digits and one
        // account character. The substring calls rely on that.
        if (code == null || code.length() < 5) {
            return false;
        }
        Integer length = LENGTHS.get(code.substring(0, 2));
        // For example a "DE" code must be exactly 22 characters after spaces are removed.
        return length != null && length == code.length() && isValidNumber(code);
    }

    /**
     * True when the value is made of a two-letter country code, two check digits and letters or
     * digits, and the check digits fit (the rearranged number modulo 97 is 1).
     */
    public boolean isValidNumber(String iban) {
        String code = normalize(iban);
        // The pattern runs on the upper-cased text, so lower-case input passes while punctuation
        // or other whitespace fails.
        if (code == null || code.length() < 5 || !code.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]+")) {
            return false;
        }
        // The country code and check digits are moved to the end before the remainder is taken, as
        // the mod-97 check requires.
        String rearranged = code.substring(4) + code.substring(0, 4);
        StringBuilder digits = new StringBuilder(rearranged.length() * 2);
        for (int i = 0; i < rearranged.length(); i++) {
            // Base 36 maps 0 to 9 to themselves and A to Z to 10 to 35, so "DE" becomes "1314".
            // BigInteger is needed because the digit string is far longer than a long can hold.
            digits.append(Character.digit(rearranged.charAt(i), 36));
        }
        return new BigInteger(digits.toString()).mod(MODULUS).intValue() == 1;
    }

    private static String normalize(String iban) {
        // Only plain spaces are removed. Locale.ROOT keeps upper-casing independent of the device
        // language.
        return iban == null ? null : iban.replace(" ", "").toUpperCase(Locale.ROOT);
    }
}
