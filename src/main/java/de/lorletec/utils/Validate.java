package de.lorletec.utils;

import android.app.Activity;
import android.util.Patterns;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.validator.IBANValidator;
import de.lorletec.common.views.ToolTipPopup;
import de.lorletec.core.model.user.Profile;
import de.sportcenter.R;

public class Validate {
    /**
     * Check valid email address
     *
     * @param email        - email
     * @return true if email is valid
     */
    public static boolean isValidEmail(String email) {
        // Null or empty input is invalid before the platform email pattern is tried.
        return !(Strings.isNullOrEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    /**
     * Check if password matches rules:
     * at least 8 characters, containing at least one small letter, capital letter, digit
     * Anything but spaces is allowed
     *
     * @param passwordEditText - EditText view for password
     * @param errTime          - time to show tooltip
     * @param errMsgGravity    - gravity for tooltip, e.g. Gravity.LEFT
     * @return true if password is valid
     */
    public static boolean validatePassword(TextView passwordEditText, int errTime, int errMsgGravity) {
        String password = passwordEditText.getText().toString();
        // All five rules must hold; any failure shows the same format tooltip, and only a plain
        // space counts as whitespace here.
        if (!containsSpace(password) && hasMinimumLength(password) && hasDigit(password) && hasUppercase(password) && hasLowercase(password)) {
            return true;
        }

        ToolTipPopup.create(
                R.string.invalid_password_format,
                passwordEditText,
                errTime,
                errMsgGravity
        );
        return false;
    }

    /**
     * Check if registration form is valid
     * @return true if registration form is valid
     */
    public static boolean validateRegistrationForm(Activity activity, String username, EditText email, EditText password) {
        // Checks run in this order and stop at the first failure, so only one toast is shown per
        // attempt.
        if (!Profile.isUsernameLongEnough(username)) {
            Toast.makeText(activity, activity.getString(R.string.invalid_username_length), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Profile.isUsernameTooLong(username)) {
            Toast.makeText(activity, activity.getString(R.string.username_too_long), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Profile.isUsernameValid(username)) {
            Toast.makeText(activity, activity.getString(R.string.invalid_username), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isValidEmail(email.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.invalid_mail_format), Toast.LENGTH_SHORT).show();
            return false;
        }

        // A failed password check shows its own tooltip for 5000 ms instead of a toast.
        if (!validatePassword(password, 5000, Gravity.START)){
           return false;
        }

        return true;
    }

    private static boolean hasLowercase(String password) {
        // True when upper-casing changes the string, i.e. it has at least one character with an
        // upper-case form, e.g. "ABC1" gives false.
        return !password.equals(password.toUpperCase());
    }

    private static boolean hasUppercase(String password) {
        // True when lower-casing changes the string, e.g. "abc1" gives false.
        return !password.equals(password.toLowerCase());
    }

    private static boolean hasMinimumLength(String password) {
        // Length counts UTF-16 chars, so "Abcdefg1" with 8 chars passes.
        return !(Empty.isNullOrEmpty(password)) && password.length() >= 8;
    }

    private static boolean containsSpace(String password) {
        return password.contains(" ");
    }

    private static boolean hasDigit(String password) {
        // True when at least one digit appears anywhere in the string.
        return password.matches(".*\\d+.*");
    }

    /**
     * Iban validation
     */
    public static boolean isValidIban(final String iban) {
        boolean valid;

        // Checks the whole IBAN with the default validator.
        valid = IBANValidator.DEFAULT.isValid(iban);

        return valid;
    }

    /**
     * Iban number validation
     */
    public static boolean isValidIbanNumber(final String iban) {
        boolean valid;

        // Checks the number part with the default validator's number check.
        valid = IBANValidator.DEFAULT.isValidNumber(iban);

        return valid;
    }
}
