package de.lannera.completeProfile;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import de.lannera.R;

public class CompleteProfileStep1 extends StepFragment {

    private TextView messageView;

    @Override
    protected void bindViews(View v, LayoutInflater inflater) {
        messageView = v.findViewById(R.id.s);
        messageView.setText(R.string.a);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a;
    }

    @Override
    protected void applyColors() {
        messageView.setTextColor(getAccentColor());
    }
}
