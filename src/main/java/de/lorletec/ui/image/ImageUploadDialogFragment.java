/*
 * Sets up the image upload dialog on top of the shared base dialog. Once the base has created its
 * views, the upload type decides whether the description field is hidden or a studio search with
 * autocomplete is shown. Picking a suggestion stores the chosen place's id in uploadParams, and
 * getDescription supplies the typed description text.
 */
package de.lorletec.ui.image;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import de.lorletec.core.Configuration;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.gyms.GymsAutoCompleteAdapter;
import de.lorletec.ui.profile.ProfilePoi;
import de.sportcenter.R;

import javax.inject.Inject;

public class ImageUploadDialogFragment extends BaseImageUploadDialogFragment {
    @BindView(R.id.location)
    AutoCompleteTextView atvStudio;

    @BindView(R.id.description)
    EditText etDescription;

    @BindView(R.id.submit)
    protected Button submit;

    @Inject
    Configuration configuration;

    private GymsAutoCompleteAdapter studioAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In debug mode, extra configuration is applied to the submit button before the layout is
        // adjusted.
        if (configuration.isDebugEnabled()) {
            configuration.configure(getContext(), submit);
        }

        // The listed types leave the layout unchanged; any type not named here shows the location
        // field and wires up the studio search.
        switch (uploadParams.type){
            case PHOTOMISSION:
            case SHOUT_OUTS:
            case NO_ACTION:
            case POI:
                break;

            case NO_ACTION_NO_TITLES:
                // the whole field goes: an input layout whose text field alone is gone lays itself out on every frame
                description_layout.setVisibility(View.GONE);
                break;

            default:
                location_layout.setVisibility(View.VISIBLE);
                setupStudioSearch();
        }

    }

    private void setupStudioSearch() {

        atvStudio.setAdapter(studioAdapter = new GymsAutoCompleteAdapter(this.getContext(), android.R.layout.simple_list_item_1, android.R.id.text1));
        atvStudio.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View view, int index, long id) {
                // The adapter returns null for an index without a place; then both the text and
                // the stored id are cleared, so no earlier choice stays in uploadParams.
                ProfilePoi poi = studioAdapter.getPoi(index);

                if (poi == null) {
                    atvStudio.setText("");
                    uploadParams.id = null;
                    return;
                }

                uploadParams.id = poi.id;

                // The field shows the place title while uploadParams keeps only its id.
                atvStudio.setText(poi.title);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_image_upload;
    }

    @Override
    protected boolean isInputValid() {
        // No check is made here, so every input is accepted.
        return true;
    }

    @Override
    protected String getDescription() {
        return etDescription.getText().toString();
    }

}
