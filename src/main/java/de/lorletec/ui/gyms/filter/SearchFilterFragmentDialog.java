/*
 * Edits a FilterModel in a dialog. show packs the model into the arguments with Parceler and keeps
 * the callback on the instance. onViewCreated unpacks the model into a FilterForm and starts
 * loading the categories and services that fill the form's two lists. Categories arrive as an
 * OnGetPoiCategoryEvent on the event bus and services through a CacheManager callback, and both
 * are ignored until the form exists. Reset and apply act on the form, and apply hands form.apply()
 * to the callback before closing.
 */
package de.lorletec.ui.gyms.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.core.Configuration;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.jobs.category.GetPoiCategoryListJob;
import de.lorletec.core.jobs.category.event.OnGetPoiCategoryEvent;
import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.ui.base.BaseBusDialogFragment;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * The gym filter as a dialog over the gym map (premium apps); the edited FilterModel goes to the
 * callback.
 */
public class SearchFilterFragmentDialog extends BaseBusDialogFragment {

    @BindView(R.id.studio_name)
    EditText studioName;
    @BindView(R.id.radius)
    Spinner radius;
    @BindView(R.id.categories)
    RecyclerView categories;
    @BindView(R.id.services)
    RecyclerView services;

    @Inject
    CacheManager cacheManager;

    @Inject
    Configuration configuration;

    /**
     * Lives only on the instance, never in the arguments; show sets it before the dialog is shown.
     */
    private SimpleValueCallback<FilterModel> callback;
    /**
     * Created in onViewCreated, so it exists whenever the reset and ok buttons of that view can be
     * clicked.
     */
    private FilterForm form;

    public static void show(Fragment fragment, FilterModel filter, SimpleValueCallback<FilterModel> callback) {
        SearchFilterFragmentDialog dialog = new SearchFilterFragmentDialog();
        Bundle args = new Bundle();
        // Parceler wraps the model so it can go into the Bundle; onViewCreated unwraps it under
        // the same key "EXTRA_FILTER".
        args.putParcelable("EXTRA_FILTER", Parcels.wrap(filter));
        dialog.setArguments(args);
        dialog.callback = callback;
        // Shown through the fragment's child fragment manager, which ties the dialog to that
        // fragment rather than to the activity.
        dialog.show(fragment.getChildFragmentManager(), SearchFilterFragmentDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_search_filter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FilterModel filter = getArguments() == null ? null : Parcels.unwrap(getArguments().getParcelable("EXTRA_FILTER"));
        // A missing argument or a null wrapped model gives an empty FilterModel, so the form
        // always starts from some model.
        form = new FilterForm(studioName, radius, categories, services, filter == null ? new FilterModel() : filter);

        // The job gets getRequestId, and onGetCategoryListEvent passes the same id to
        // handleContextError to judge the answer.
        addJob(new GetPoiCategoryListJob(getRequestId()));
        cacheManager.loadServices(new CacheManager.OnCacheUpdated<ArrayList<ServiceItem>>() {
            @Override
            public void onResult(ArrayList<ServiceItem> values, int respCode, boolean fromServer) {
                // The cache can answer after the dialog is gone; isAdded drops that late result
                // instead of touching a detached form.
                if (form != null && isAdded()) {
                    form.setServices(values);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        Window win = d == null ? null : d.getWindow();
        if (win != null) {
            // Stretches the window to the full screen width with a height that wraps the content.
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(OnGetPoiCategoryEvent event) {
        // Events that handleContextError reports as handled, and any event that comes before the
        // form exists, leave the form unchanged.
        if (event.handleContextError(getContext(), getRequestId()) || form == null) {
            return;
        }
        form.setCategories(event.data);
    }

    @OnClick(R.id.reset)
    void onResetClick() {
        form.reset();
    }

    @OnClick(R.id.ok)
    void onApplyClick() {
        // a dialog restored after a restart has lost its callback and only closes
        if (callback != null) {
            callback.onValueReceived(form.apply());
        }
        dismiss();
    }
}
