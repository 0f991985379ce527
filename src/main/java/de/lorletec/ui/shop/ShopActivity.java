/*
 * Loads the shop's product list in a background job and shows it in a two-column grid.
 * onViewsBound sets up the toolbar, title and list, registers on the event bus and queues the job.
 * The result comes back as an event that only this activity object accepts, matched by instanceId.
 * The loading flag remembers an unanswered request, so that when the screen was stopped and
 * unregistered before the result came, onStart queues the job again. An error or an empty result
 * shows the empty text instead of items.
 */
package de.lorletec.ui.shop;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.Lazy;

import de.lorletec.api.modelnoproguard.ShopProduct;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.GetShopProductsJob;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.home.adapters.ShopAdapter;
import de.lorletec.utils.DeviceUuidFactory;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The shop: the project's featured products with their prices for the user's country. It is
 * opened from the main screen, the home screen's shop block and shop deep links
 * (EXTRA_GYM_SHOP for the gym's shop, EXTRA_CATEGORY_ID / EXTRA_PRODUCT_ID from a link; the
 * products carry no category, so a link shows the same list).
 */
public class ShopActivity extends BaseActivity {

    @Inject
    Gson gson;
    @Inject
    JobManager jobManager;
    @Inject
    Configuration configuration;
    @Inject
    EventBus eventBus;
    @Inject
    Settings settings;
    @Inject
    Language language;
    @Inject
    WebUtils webUtils;
    @Inject
    Lazy<DeviceUuidFactory> deviceUuidFactory;

    /**
     * Random for each activity object; it is sent with the job and compared in
     * onShopProductsEvent, so results requested by another shop screen are ignored.
     */
    private final String instanceId = UUID.randomUUID().toString();
    private RecyclerWrapper<ShopProduct, ShopAdapter.ViewHolder> recycler;
    private TextView empty;
    /**
     * True from queuing the job until its matching event arrives.
     */
    private boolean loading;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        configuration.applyToolbarTint(this, toolbar);
        // The gym-shop extra only changes the title; the same job loads the products either way.
        setTitle(getIntent().getBooleanExtra("EXTRA_GYM_SHOP", false) ? R.string.gym_shop : R.string.shop);
        empty = findViewById(R.id.empty);
        RecyclerView list = findViewById(R.id.list);
        recycler = new RecyclerWrapper<>(list, new ShopAdapter(this), false, true, new GridLayoutManager(this, 2));
        // registered before the job is queued, so that its result cannot come before the screen listens
        eventBus.register(this);
        loadProducts();
    }

    private void loadProducts() {
        // Images are requested square at half the screen width, the width of one grid column: a
        // 1080 px wide screen asks for 540 x 540.
        int width = SystemUtils.getContextScreenWidth(this) / 2;
        loading = true;
        showProgressDialog();
        jobManager.addJobInBackground(new GetShopProductsJob(new ImageSize(width, width), instanceId));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When onViewsBound has already registered, nothing is queued a second time. After onStop
        // the screen registers again and, if a result was still pending, asks again, because an
        // event posted while unregistered is not delivered to this screen.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
            if (loading) {
                loadProducts();
            }
        }
    }

    @Override
    protected void onStop() {
        eventBus.unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopProductsEvent(GetShopProductsJob.GetShopProductsJobEvent event) {
        // Events for other instances are dropped before they touch the progress dialog or the
        // list.
        if (!instanceId.equals(event.eventId)) {
            return;
        }
        loading = false;
        hideProgressDialog();
        // showError is called for every matching event, and the list is replaced whether or not
        // there was an error.
        event.showError(this);
        // none is true for an error or for a list that Empty.isEmptyList reports as empty; the
        // recycler then gets a fresh empty list.
        boolean none = event.hasError() || Empty.isEmptyList(event.data);
        recycler.setItems(none ? new ArrayList<>() : event.data);
        empty.setVisibility(none ? View.VISIBLE : View.GONE);
    }
}
