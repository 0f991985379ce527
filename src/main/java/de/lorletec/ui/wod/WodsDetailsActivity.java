/*
 * Displays one workout-of-the-day entry by reusing the magazine details screen with its own
 * layout, an extra camera button and photo uploads tagged as WOD photos. Callers open it through
 * one of two static starters. One puts a Parceler-wrapped summary into the intent and the other
 * puts a full news object under a different extra key. After the parent loads the entry, the first
 * page of photos is requested.
 */
package de.lorletec.ui.wod;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.event.event.OnAddWodPhotoEvent;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.news.News;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.sportcenter.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Shows WOD details
 */
public class WodsDetailsActivity extends MagazineDetailsActivity {
    @BindView(R.id.camera)
    FloatingActionButton camera;

    public static void startWithSimple(Activity c, NewsSimple simple) {
        Intent intent = new Intent(c, WodsDetailsActivity.class);
        // The summary is wrapped with Parceler so it can travel in the intent, under a key
        // distinct from the one startWithNews uses.
        intent.putExtra("EXTRA_EVENT_SIMPLE", Parcels.wrap(simple));
        c.startActivity(intent);
    }

    public static void startWithNews(Activity c, News news) {
        Intent intent = new Intent(c, WodsDetailsActivity.class);
        intent.putExtra("EXTRA_EVENT", news);
        c.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return de.sportcenter.R.layout.activity_wod_details;
    }

    @Override
    protected void onViewsBound() {
        // The toolbar and camera button are passed to the configuration only when debug is
        // enabled; otherwise binding adds nothing here.
        if (configuration.isDebugEnabled()) {
            configuration.configure(this, collapsingToolbar, camera);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Photos start at page 1 only after the parent's loadData has run.
        loadMorePhotos(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddWodPhotoEvent(OnAddWodPhotoEvent event) {
        // When handleEvent returns true for the current photosRequestId, no upload dialog is
        // shown.
        if (handleEvent(event, photosRequestId)) {
            return;
        }

        showPhotoUploadedDialog();
    }

    @Override
    public PhotoUploadTypeEnum getPhotoUploadType() {
        return PhotoUploadTypeEnum.WOD;
    }
}
