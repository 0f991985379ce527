/*
 * Collects the height, weight and goal. The goal is chosen by the host: tapping the goal field
 * sends command 2, and when command 3 arrives on the shared commands stream, the field is
 * refreshed from the data. Height and weight are parsed in validate, with zero standing for empty
 * or unparsable input. The only check is that a goal key exists when a goal is required.
 */
package de.lannera.completeProfile;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import de.lannera.R;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.NumberUtils;
import de.lorletec.common.utils.TextWatcherAdapter;

public class CompleteProfileStep4 extends StepFragment {

    private TextInputLayout heightLayout;
    private EditText heightInput;

    private TextInputLayout weightLayout;
    private EditText weightInput;

    private TextView goalView;
    private TextView goalErrorView;

    @Override
    protected void bindViews(View v, LayoutInflater inflater) {
        goalView = v.findViewById(R.id.q);
        goalErrorView = v.findViewById(R.id.r);

        goalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Command 2 asks the host to pick a goal
                model.sendCommand(new ActivityCommand(2));
            }
        });

        // The fragment is the lifecycle owner. Because commands is LiveData, the last command
        // posted is delivered again when observation starts, so an earlier command 3 refreshes the
        // field once more.
        model.commands.observe(this, this::onCommand);

        heightLayout = v.findViewById(R.id.j);
        heightInput = v.findViewById(R.id.i);
        heightInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    heightLayout.setError(null);
                }
            }
        });

        weightLayout = v.findViewById(R.id.u);
        weightInput = v.findViewById(R.id.t);
        weightInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    weightLayout.setError(null);
                }
            }
        });
        if (model.getData().goalRequired) {
            markRequired(goalView);
        }

    }

    private void onCommand(ActivityCommand command) {
        // Command 3: the goal was updated
        if (command.code == 3) {
            // An empty goal blanks the field but leaves any shown error in place.
            if (Empty.isEmpty(model.getData().goal)) {
                goalView.setText("");
            } else {
                goalView.setText(model.getData().goal);
                goalErrorView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d;
    }

    @Override
    protected void restoreState() {
        CompleteProfileData data = model.getData();
        goalView.setText(data.goal == null ? "" : data.goal);
        // 0 counts as not entered, so a stored 0 appears blank while 72.5 appears as 72.5.
        weightInput.setText(data.weight == 0.0f ? "" : String.valueOf(data.weight) );
        heightInput.setText(data.height == 0.0f ? "" : String.valueOf(data.height) );
    }

    @Override
    protected void applyColors() {
        styleWithDrawable(goalView);
        applyTextStyle(heightInput);
        applyTextStyle(weightInput);

        goalErrorView.setTextColor(getErrorColors());
        heightLayout.setErrorTextColor(getErrorColors());
        weightLayout.setErrorTextColor(getErrorColors());
    }

    @Override
    public boolean validate() {
        CompleteProfileData data = model.getData();
        // Text that parseFloatOrZero cannot read is stored as 0.
        data.weight = NumberUtils.parseFloatOrZero(weightInput.getText().toString());
        data.height = NumberUtils.parseFloatOrZero(heightInput.getText().toString());

        boolean valid = true;
        // The check uses goalKey, not the displayed goal text.
        if (data.goalRequired && Empty.isEmpty(data.goalKey)) {
            goalErrorView.setText(data.requiredError);
            goalErrorView.setVisibility(View.VISIBLE);
            valid = false;
        }
        return valid;
    }


}
