/*
 * Screen that edits a gym FilterModel and sends it back to the fragment that started it. onCreate
 * unwraps the model, builds a FilterForm around it, then asks for categories through a job and for
 * services through CacheManager; each answer fills its list in the form. OK writes the form into
 * the model and returns it as the result. Back leaves the activity without setting a result.
 */
package de.lorletec.ui.gyms.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.core.Configuration;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.jobs.category.GetPoiCategoryListJob;
import de.lorletec.core.jobs.category.event.OnGetPoiCategoryEvent;
import de.lorletec.ui.base.BaseJobActivity;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Filter of the gym search: studio name, radius, gym categories and services. Returns the edited
 * FilterModel as "EXTRA_FILTER" (request code 212).
 */
public class SearchFilterActivity extends BaseJobActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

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
     * Set in onCreate. The event handler and the cache callback both assume it exists.
     */
    private FilterForm form;

    public static void start(Fragment fragment, FilterModel filter) {
        Intent intent = new Intent(fragment.getContext(), SearchFilterActivity.class);
        intent.putExtra("EXTRA_FILTER", Parcels.wrap(filter));
        // The result arrives at the fragment's onActivityResult under request code 212.
        fragment.startActivityForResult(intent, 212);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_filter;
    }

    @Override
    protected void onViewsBound() {
        // Toolbar tinting happens only when debug is enabled.
        if (configuration.isDebugEnabled()) {
            configuration.applyToolbarTint(this, toolbar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.filter);
        }
        // When the extra gives no model, an empty FilterModel (no restrictions) is used instead.
        FilterModel filter = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_FILTER"));
        form = new FilterForm(studioName, radius, categories, services, filter == null ? new FilterModel() : filter);

        // The job is tagged with requestId so onGetCategoryListEvent can match its answer.
        enqueueJob(new GetPoiCategoryListJob(requestId), false);
        cacheManager.loadServices(new CacheManager.OnCacheUpdated<ArrayList<ServiceItem>>() {
            @Override
            public void onResult(ArrayList<ServiceItem> values, int respCode, boolean fromServer) {
                // The cache answer can arrive after the user has left. A finishing activity
                // ignores it.
                if (!isFinishing()) {
                    form.setServices(values);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(OnGetPoiCategoryEvent event) {
        // When handleEvent returns true the event is not used. Otherwise the categories go to the
        // form.
        if (handleEvent(event, requestId)) {
            return;
        }
        form.setCategories(event.data);
    }

    @OnClick(R.id.reset)
    void onResetClick() {
        // Only the views are cleared. The model changes only if OK follows.
        form.reset();
    }

    @OnClick(R.id.ok)
    void onApplyClick() {
        // apply changes and returns the same model that came in, wrapped again for the result.
        Intent result = new Intent();
        result.putExtra("EXTRA_FILTER", Parcels.wrap(form.apply()));
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
