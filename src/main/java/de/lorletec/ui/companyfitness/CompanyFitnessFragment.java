/*
 * Hosts the company-fitness screen. Once the view exists, it builds five content blocks over the
 * same root view. Each block gets the injected prefs, language and settings plus the inherited
 * jobManager and eventBus. When the view is destroyed, each built block's onDestroy is called.
 * Activity results go only to the on-demand livestream block.
 */
package de.lorletec.ui.companyfitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.sportcenter.R;

import javax.inject.Inject;

public class CompanyFitnessFragment extends BaseProgressMenuFragment {

    @Inject
    Prefs prefs;
    @Inject
    Settings settings;
    @Inject
    Language language;

    private CFBlockMagazine magazineBlock;
    private CFBlockExercises exercisesBlock;
    private CFBlockVideosAndTutor videosBlock;
    /**
     * Both livestream fields are typed as CFBlockLivestreams and hold the regular and on-demand
     * variants.
     */
    private CFBlockLivestreams livestreamsRegularBlock;
    private CFBlockLivestreams livestreamsOnDemandBlock;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_fitness;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the on-demand block receives activity results, and it is the only block given this
        // fragment when it is built.
        if (livestreamsOnDemandBlock != null) {
            livestreamsOnDemandBlock.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees false during its own onCreate.
        bound = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each check covers a view that is destroyed before onViewCreated built the blocks, or a
        // block that is still null.
        if (magazineBlock != null) {
            magazineBlock.onDestroy();
        }
        if (exercisesBlock != null) {
            exercisesBlock.onDestroy();
        }
        if (videosBlock != null) {
            videosBlock.onDestroy();
        }
        if (livestreamsRegularBlock != null) {
            livestreamsRegularBlock.onDestroy();
        }
        if (livestreamsOnDemandBlock != null) {
            livestreamsOnDemandBlock.onDestroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All five blocks are created here, after super.onViewCreated, on the same root view and
        // with the same injected and inherited services.
        magazineBlock = new CFBlockMagazine(getActivity(), view, prefs, language, settings, jobManager, eventBus);
        exercisesBlock = new CFBlockExercises(getActivity(), view, prefs, language, settings, jobManager, eventBus);
        videosBlock = new CFBlockVideosAndTutor(getActivity(), view, prefs, language, settings, jobManager, eventBus);
        livestreamsRegularBlock = new CFBlockLivestreamsRegular(getActivity(), view, prefs, language, settings, jobManager, eventBus);
        livestreamsOnDemandBlock = new CFBlockLivestreamsOnDemand(getActivity(), this, view, prefs, language, settings, jobManager, eventBus);
    }

}
