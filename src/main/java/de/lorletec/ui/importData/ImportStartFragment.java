/*
 * First import screen: shows the source logo and texts for the current importType and moves on
 * through importManager when start is tapped. If work tagged "ImportDataWorkerTag" already exists,
 * onViewCreated reports it to importManager through onImportDone before filling in the layout. The
 * ring colors and button style are changed only when debug is enabled.
 */
package de.lorletec.ui.importData;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.api.utils.WorkUtils;
import de.lorletec.common.views.CircleFrameLayout;
import de.lorletec.core.Configuration;
import de.sportcenter.R;

import javax.inject.Inject;

public class ImportStartFragment extends ImportBaseFragment {
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.logo_outer)
    CircleFrameLayout logo_outer;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.start)
    View start;
    @Inject
    Configuration configuration;

    @Override
    protected int getLayoutId() {
        return R.layout.import_start_fragment;
    }

    @Override
    protected void onViewReady() {
        // Debug only: configuration styles start, and the logo rings use the secondary color at
        // full alpha, 0x80 and 0x40.
        if (configuration.isDebugEnabled()) {
            configuration.configure(getContext(), start);
            logo_outer.setCircle1Color(configuration.secondaryColor);
            logo_outer.setCircle2Color(ColorUtils.setAlphaComponent(configuration.secondaryColor, 0x80));
            logo_outer.setCircle3Color(ColorUtils.setAlphaComponent(configuration.secondaryColor, 0x40));
            logo_outer.requestLayout();
        }
    }

    @OnClick(R.id.start)
    void onStartClick() {
        // Start is made unclickable while importManager switches screens and clickable again right
        // afterwards.
        start.setClickable(false);
        importManager.showFragmentWithArgs(this, null);
        start.setClickable(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resumeImportIfRunning();
        switch (importType) {
            case runtastic:
                showRuntasticLayout();
                break;
            case google_fit:
                showGoogleFitLayout();
                break;
            default:
                break;
        }
    }

    private void resumeImportIfRunning() {
        // Only checks findWorkByTag for a non-null result; the layout setup in onViewCreated still
        // runs afterwards.
        if (WorkUtils.findWorkByTag(requireContext().getApplicationContext(), "ImportDataWorkerTag") != null) {
            importManager.onImportDone();
        }
    }

    private void showRuntasticLayout() {

    }

    private void showGoogleFitLayout() {
        logo.setImageResource(R.drawable.ic_google_fit);
        title1.setText(R.string.google_fit);
        title2.setText(R.string.combine_data_google_fit);
    }
}
