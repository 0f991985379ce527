/*
 * A fragment base that keeps a ButterKnife binding for exactly as long as its view exists. A
 * non-zero getLayoutId is inflated and bound in onCreateView, followed by onViewReady. With 0, the
 * view comes from a subclass and is bound in onViewCreated. The binding is released in
 * onDestroyView.
 */
package de.lorletec.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout of {@link #getLayoutId()}, binds its views (or the view a subclass inflates) with ButterKnife and releases
 * the binding when the view is destroyed.
 */
public class BaseUnbinderFragment extends Fragment {

    private Unbinder unbinder;

    /**
     * The layout of this fragment; 0 leaves the view to a subclass.
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Called once the views are inflated and bound, before onViewCreated.
     */
    protected void onViewReady() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // The container is passed only for layout parameters; the fragment manager attaches the
        // view itself.
        View view = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        onViewReady();
        return view;
    }

    /**
     * A subclass that inflates its own view in onCreateView gets it bound here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here only when onCreateView did not bind already, so each view is bound
        // once.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Setting the field to null lets a recreated view get its own binding.
            unbinder = null;
        }
    }
}
