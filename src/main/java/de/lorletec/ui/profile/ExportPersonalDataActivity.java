/*
 * Shows the user's data export requests in a list, with an empty text when there are none. The
 * list loads once when the views are bound. The button requests a new export, and tapping a row
 * downloads that export once its status is done. All three actions run as jobs tagged with
 * requestId; their results come back as main-thread bus events that hide the progress and then
 * update the adapter or show a message.
 */
package de.lorletec.ui.profile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.profile.DownloadExportUserDataJob;
import de.lorletec.core.jobs.profile.ListExportUserDataJob;
import de.lorletec.core.jobs.profile.RequestExportUserDataJob;
import de.lorletec.core.jobs.profile.event.OnDownloadExportUserDataEvent;
import de.lorletec.core.jobs.profile.event.OnListExportUserDataEvent;
import de.lorletec.core.jobs.profile.event.OnRequestExportUserDataEvent;
import de.lorletec.core.model.user.DataExportRequest;
import de.lorletec.ui.base.BaseJobActivity;
import de.lorletec.ui.profile.adapters.ExportPrivacyDataAdapter;
import de.sportcenter.R;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * GDPR export of the user's personal data: lists the export requests with their state, starts a
 * new one and downloads a finished export into the app's files.
 */
public class ExportPersonalDataActivity extends BaseJobActivity {

    @Inject
    Configuration configuration;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_list)
    RecyclerView mainList;
    @BindView(R.id.empty)
    TextView empty;

    private ExportPrivacyDataAdapter adapter;

    public static void start(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), ExportPersonalDataActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_export_personal_data;
    }

    @Override
    protected void onViewsBound() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.export_personal_data);
        }
        configuration.applyToolbarTint(this, toolbar);

        adapter = new ExportPrivacyDataAdapter(getResources(), configuration);
        RecyclerWrapper<DataExportRequest, ExportPrivacyDataAdapter.ExportPrivacyDataViewHolder> wrapper =
                new RecyclerWrapper<>(mainList, adapter, true);
        // A tap passes the row's request to download, which ignores requests that are not
        // finished.
        wrapper.setOnItemClickListener((request, position, view, holder) -> download(request));

        enqueueJob(new ListExportUserDataJob(requestId), true);
    }

    @OnClick(R.id.request_export)
    void onRequestExportClick() {
        enqueueJob(new RequestExportUserDataJob(requestId), true);
    }

    /**
     * Only a finished export can be downloaded.
     */
    private void download(DataExportRequest request) {
        // The status check ignores case, so "DONE" and "done" both pass; a null request or null
        // status never downloads.
        if (request == null || request.status == null || !"done".equalsIgnoreCase(request.status)) {
            return;
        }
        // Uses the app's external files directory when one is available, otherwise the internal
        // files directory.
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        // Characters in the id other than letters, digits and hyphens become underscores; for
        // example, id "ab/1.2" gives "personal-data-ab_1_2.zip".
        File file = new File(dir, "personal-data-" + request.id.replaceAll("[^A-Za-z0-9-]", "_") + ".zip");
        enqueueJob(new DownloadExportUserDataJob(request.id, file, requestId), true);
    }

    private void updateEmpty() {
        // Shows the empty text only while the adapter has no rows.
        empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListExportUserDataEvent(OnListExportUserDataEvent event) {
        hideProgress();
        if (handleEvent(event, requestId)) {
            return;
        }
        // The whole list is replaced by the loaded requests.
        adapter.setItems(event.data);
        adapter.notifyDataSetChanged();
        updateEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestExportUserDataEvent(OnRequestExportUserDataEvent event) {
        hideProgress();
        if (handleEvent(event, requestId)) {
            return;
        }
        if (event.data != null) {
            // The new request is added to the adapter, and the list is scrolled to position 0.
            adapter.addItemWithPosition(event.data, true);
            mainList.scrollToPosition(0);
        }
        // The confirmation is shown even when no request object came back.
        Toast.makeText(this, R.string.export_requested, Toast.LENGTH_LONG).show();
        updateEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadExportUserDataEvent(OnDownloadExportUserDataEvent event) {
        hideProgress();
        if (handleEvent(event, requestId)) {
            return;
        }
        // The saved file's path is confirmed only when the event carries a file with a non-empty
        // path.
        if (event.downloadedFile != null && !Empty.isEmpty(event.downloadedFile.getPath())) {
            Toast.makeText(this, getString(R.string.export_downloaded, event.downloadedFile.getPath()), Toast.LENGTH_LONG).show();
        }
    }
}
