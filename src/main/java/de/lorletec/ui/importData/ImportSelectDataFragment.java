/*
 * Lists the data kinds that can be imported for the current importType and enables the start
 * button once at least one of them is chosen. Tapping a row writes its merge flag to prefs under
 * the row's list type name. The initial button state comes from GfitSettings or RuntasticSettings
 * built over the same preferences. Start passes control back to importManager.
 */
package de.lorletec.ui.importData;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.api.modelnoproguard.import_model.GfitSettings;
import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.common.views.recyclerView.SpacingItemDecoration;
import de.lorletec.core.Configuration;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.importData.adapters.ImportDataRecyclerAdapter;
import de.lorletec.ui.importData.model.ImportData;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.sportcenter.R;

import javax.inject.Inject;

public class ImportSelectDataFragment extends ImportBaseFragment {
    @BindView(R.id.import_data)
    RecyclerView import_data;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.start)
    View start;
    @Inject
    Prefs prefs;
    @Inject
    Configuration configuration;

    private RecyclerWrapper<ImportData, ImportDataRecyclerAdapter.ViewHolder> wrapper;

    @Override
    protected int getLayoutId() {
        return R.layout.import_select_data_fragment;
    }

    /**
     * Can only enable start: if no google_fit setting is on, the button keeps its state from the
     * layout.
     */
    private void updateGoogleFitState() {
        title2.setText(getString(R.string.google_fit) + " " + getString(R.string.data));

        GfitSettings gfitSettings = new GfitSettings(prefs.getPrefs(), EditProfileListTypes.getGFitSettings());

        if (gfitSettings.hasAnyEnabled()) {
            start.setEnabled(true);
        }
    }

    /**
     * Same as the google_fit case, using the runtastic list types and title.
     */
    private void updateRuntasticState() {
        title2.setText(getString(R.string.adidas_runtastics) + " " + getString(R.string.data));

        RuntasticSettings runtasticSettings = new RuntasticSettings(prefs.getPrefs(), EditProfileListTypes.getRuntasticSettings());

        if (runtasticSettings.hasAnyEnabled()) {
            start.setEnabled(true);
        }

    }

    @Override
    protected void onViewReady() {
        // With debug enabled, configuration styles the start button.
        if (configuration.isDebugEnabled()) {
            configuration.configure(getContext(), start);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImportDataRecyclerAdapter adapter = new ImportDataRecyclerAdapter(importType, prefs);

        wrapper = new RecyclerWrapper<>(import_data, adapter, false, true);

        wrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<ImportData>() {
            @Override
            public void onItemClick(ImportData data, int position, View view, RecyclerView.ViewHolder viewHolder) {
                // The row's merge value is stored first, keyed by the enum name of its list type,
                // so the choice persists whatever the button state becomes.
                prefs.putBoolean(data.listTypes.name(), data.merge);

                // A chosen row is enough to enable start. Otherwise all rows are scanned, and
                // start stays enabled only if another row still has merge set; for example, if
                // neither of two rows is set, start is disabled.
                if (data.merge) {
                    start.setEnabled(true);
                    return;
                }

                boolean selected = false;

                for (ImportData item : wrapper.getItems()) {
                    if (item.merge) {
                        selected = true;
                        break;
                    }
                }

                start.setEnabled(selected);
            }
        });

        import_data.addItemDecoration(new SpacingItemDecoration(getResources(), 6));

        switch (importType) {
            case runtastic:
                updateRuntasticState();
                break;
            case google_fit:
                updateGoogleFitState();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.start)
    void onStartClick() {
        // Passes null args; importManager decides the next screen.
        importManager.showFragmentWithArgs(this, null);
    }
}
