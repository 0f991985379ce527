/*
 * Shows one on/off switch per import setting, either for Runtastic or for Google Fit. Each item
 * pairs an EditProfileListTypes value with the boolean stored in prefs under its enum name.
 * Tapping a row, or flipping its switch, inverts the item's merge flag, redraws the row and
 * reports the item to onItemClickListener. For Runtastic, the pace setting is kept consistent with
 * duration and distance. The adapter never writes prefs itself, so saving is left to the listener.
 */
package de.lorletec.ui.importData.adapters;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Keep;

import butterknife.BindView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.SwitchOnOff;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.importData.model.ImportData;
import de.lorletec.ui.importData.model.ImportType;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.sportcenter.R;

import java.util.ArrayList;

public class ImportDataRecyclerAdapter extends RecyclerWrapper.RecyclerAdapter<ImportData, ImportDataRecyclerAdapter.ViewHolder> {

    private Prefs prefs;
    private ImportType importType;

    public ImportDataRecyclerAdapter(ImportType type, Prefs prefs) {
        super(R.layout.import_data_list_item);
        this.prefs = prefs;

        importType = type;
        // For any other import type, items is not assigned here.
        switch (type) {
            case runtastic:
                loadRuntasticSettings();
                break;
            case google_fit:
                loadGFitSettings();
                break;
        }
    }

    private void addSettings(EditProfileListTypes[] settings) {
        // Items follow the order of the settings array. A setting with no stored value gets
        // whatever prefs.getBool returns for a missing key.
        items = new ArrayList<ImportData>(settings.length);

        for (EditProfileListTypes setting : settings) {
            items.add(new ImportData(setting, prefs.getBool(setting.name())));
        }
    }

    private void loadGFitSettings() {
        addSettings(EditProfileListTypes.getGFitSettingsEnum());
    }

    private void loadRuntasticSettings() {
        addSettings(EditProfileListTypes.getRuntasticSettingsEnum());
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<ImportData> {
        @BindView(R.id.data)
        SwitchOnOff data;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            // A switch change is turned into a click on the row, so both paths toggle through
            // toggleItem. The checked value itself is ignored.
            data.setOnCheckedChanged((c, i) -> onSwitchChanged(itemView, c, i));
            itemView.setOnClickListener(v -> toggleItem(v));
        }

        private void toggleItem(View v) {
            if (Empty.isEmpty(items)) return;

            int pos = getBindingAdapterPosition();
            // getBindingAdapterPosition is negative when the holder is not bound, and the position
            // can fall outside a list that has since changed.
            if (pos < 0 || pos > items.size() - 1) return;

            ImportData ida = items.get(pos);
            if (ida == null) return;

            // The new state is the opposite of the stored flag, not the switch's own checked
            // state.
            ida.merge = !ida.merge;
            notifyItemChanged(pos);

            if (importType == ImportType.runtastic) {
                //pace needs duration and distance: enabling pace enables both, disabling one of them disables pace

                boolean hasDuration = false, hasPace = false;
                EditProfileListTypes settingsType = ida.listTypes;

                // Enabling pace sets hasDuration, and duration and distance are then switched on.
                // Disabling duration or distance sets hasPace, and pace is then switched off.
                // Disabling pace, or enabling duration or distance, changes nothing else.
                if (settingsType == EditProfileListTypes.settings_runtastics_pace) {
                    hasDuration = ida.merge;
                } else if (settingsType == EditProfileListTypes.settings_runtastics_duration
                        || settingsType == EditProfileListTypes.settings_runtastics_distance) {
                    hasPace = !ida.merge;
                }

                ImportData toChange;
                EditProfileListTypes type;
                for (int i = 0; i < items.size(); i++) {
                    toChange = items.get(i);
                    type = toChange.listTypes;
                    // The tapped item itself is skipped.
                    if (type == ida.listTypes) continue;

                    if (hasDuration && !toChange.merge
                            && (type == EditProfileListTypes.settings_runtastics_duration || type == EditProfileListTypes.settings_runtastics_distance)) {
                        toChange.merge = true;
                        // Each dependent change is reported on its own, before the tapped item is
                        // reported last.
                        onItemClickListener.onItemClick(toChange, 0, null, null);
                        notifyItemChanged(i);
                    } else if (hasPace && toChange.merge && type == EditProfileListTypes.settings_runtastics_pace) {
                        toChange.merge = false;
                        onItemClickListener.onItemClick(toChange, 0, null, null);
                        notifyItemChanged(i);
                    }
                }
            }

            if (onItemClickListener != null) onItemClickListener.onItemClick(ida, 0, null, null);
        }

        @Override
        public void bindData(ImportData item) {
            // The row shows the setting's title, with the switch reflecting the current merge
            // flag.
            data.setText(item.listTypes.titleRes);
            data.setChecked(item.merge);
        }

        private static void onSwitchChanged(View view, CompoundButton button, boolean checked) {
            view.performClick();
        }
    }
}
