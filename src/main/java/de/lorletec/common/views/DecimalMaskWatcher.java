package de.lorletec.common.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * This class is used to mask to an EditText value in order to only allow a specific amount of decimals.<br>
 * The class needs the number of allowed decimals as a constructor parameter.
 */
public class DecimalMaskWatcher implements TextWatcher {
    private boolean selfChange = false;
    private boolean deleting = false;
    private final int maxDecimals;

    public DecimalMaskWatcher(int maxDecimalNumbers) {
        maxDecimals = maxDecimalNumbers;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // True when the edit removes more characters than it inserts; such edits are never
        // trimmed.
        deleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // selfChange stops the delete below from re-entering this method through its own change
        // callback.
        if (selfChange || deleting) {
            return;
        }

        final int length = s.length();
        if (length == 0) {
            selfChange = false;
            return;
        }
        selfChange = true;
        String text = s.toString();
        final int posDot = text.indexOf(".");

        //did user enter an dot?
        if (posDot >= 0) {
            //Do we have decimal parts?
            String decimals = text.substring(posDot + 1);
            if (decimals.length() > maxDecimals) {
                //remove the illegal stuff
                s.delete(posDot + maxDecimals + 1, length);
            }
        }

        selfChange = false;
    }
}
