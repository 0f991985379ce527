/*
 * A labelled on/off control built from an inflated layout: a text label plus a radio group holding
 * an off button and an on button, of which the group keeps at most one checked. The state lives
 * only in the radio group, so isOn reads the checked id and setChecked writes it. One change
 * listener is stored here and attached to the on button alone. setChecked detaches it during a
 * programmatic change and reattaches it afterwards, so only user taps reach it.
 */
package de.lorletec.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatRadioButton;

import de.lorletec.common.R;

public class SwitchOnOff extends LinearLayout {

    private TextView label;
    private RadioGroup radioGroup;
    private AppCompatRadioButton offButton;
    private AppCompatRadioButton onButton;

    /**
     * Kept so setChecked can restore the listener after muting it; null means no listener is
     * attached.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public SwitchOnOff(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchOnOff(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        // Passing this as the root adds the layout's children directly under this horizontal
        // LinearLayout, which is why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_switch_on_off, this);
        label = findViewById(R.id.switch_label);
        radioGroup = findViewById(R.id.switch_radio_group);
        offButton = findViewById(R.id.switch_off);
        onButton = findViewById(R.id.switch_on);
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.SwitchOnOff, 0, 0);
            try {

                int textSize = t.getDimensionPixelSize(R.styleable.SwitchOnOff_labelTextSize, 0);
                // A size of 0, the default when labelTextSize is absent, keeps the label's size
                // from the layout.
                if (textSize > 0) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                int fontStyle = t.getInt(R.styleable.SwitchOnOff_labelTextStyle, 0);
                // Only the value 1 switches to bold; any other value leaves the typeface as
                // inflated.
                if (fontStyle == 1) {
                    label.setTypeface(Typeface.DEFAULT_BOLD);
                }

            } finally {
                t.recycle();
            }
        }
    }

    public void setChecked(boolean on) {
        onButton.setOnCheckedChangeListener(null);
        // Because the on button's listener is detached, checking or unchecking it here notifies
        // nobody.
        radioGroup.check(on ? R.id.switch_on : R.id.switch_off);
        onButton.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        label.setEnabled(enabled);
        onButton.setEnabled(enabled);
        offButton.setEnabled(enabled);
    }

    public void setOnCheckedChanged(CompoundButton.OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
        // Setting the listener only on the on button still reports every toggle, because that
        // button flips between checked and unchecked whenever the choice changes.
        onButton.setOnCheckedChangeListener(listener);
    }

    public void setText(@StringRes int text) {
        label.setText(text);
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }

    public boolean isOn() {
        // Returns false when neither button is checked, since the group then reports -1.
        return radioGroup.getCheckedRadioButtonId() == R.id.switch_on;
    }

    public TextView getLabel() {
        return label;
    }
}
