/*
 * Shows one profile page in one of two shapes, chosen by pageType. MODE_BODYSCAN shows body scans
 * in a two-column grid with a mode toggle and a history list. Other page types show body checks in
 * a vertical list with a share flow. refreshList builds the adapter, layout manager and
 * RecyclerWrapper for the chosen shape and fills them from lastEvent; reload later swaps in new
 * data and needs that wrapper to exist. The body-scan adapter's mode value (0, 1 or 2) drives
 * updateModeViews, which mode changes, clicks and reloads all route through to set header
 * visibility, icon, layout manager and decorations.
 */
package de.lorletec.ui.profile.pages;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.BuildConfig;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.GetBodyscanIqJob;
import de.lorletec.core.model.bodyscan.BodyScanParsed;
import de.lorletec.ui.profile.HintFragment;
import de.lorletec.ui.profile.adapters.BodycheckListAdapter;
import de.lorletec.ui.profile.adapters.BodyscanAdapterCallback;
import de.lorletec.ui.profile.adapters.BodyscanListAdapter;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.DateUtils;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProfilePagesFragmentBodyScanIq extends ProfilePagesFragmentBase implements BodyscanAdapterCallback {

    /**
     * Built in refreshList; reload treats null here as the page not being built yet.
     */
    private RecyclerWrapper recycler;
    private BodyscanListAdapter bodyscanAdapter;
    private BodycheckListAdapter bodycheckAdapter;
    /**
     * Created on the first switch to mode 2 and reused on later switches, so the vertical history
     * layout is not rebuilt each time.
     */
    private LinearLayoutManager historyLayoutManager;
    private RecyclerWrapper.RecyclerAdapter recyclerAdapter;

    /**
     * Body scans last handed to bodyscanAdapter. updateModeViews checks the first entry's
     * isManualData, and reload compares that entry with one built from userProfile.
     */
    private ArrayList<BodyScanParsed> bodyScans;
    /**
     * Body checks last handed to bodycheckAdapter; onDismiss offers sharing only when this list is
     * non-empty.
     */
    private ArrayList<Bodycheck> bodychecks;
    /**
     * A two-column grid for body scans or a vertical list for body checks. Set in refreshList and
     * put back by updateModeViews whenever the body-scan adapter is out of mode 2.
     */
    private LinearLayoutManager listLayoutManager;

    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.see_history)
    TextView see_history;
    @BindView(R.id.mode)
    TextView mode;
    @BindView(R.id.vc)
    TextView vc;

    /**
     * Body checks are requested from page 0; every other page type requests body scans from page
     * 1.
     */
    public static LSJob createJob(String profileId, ProfilePageType pageType) {
        if (pageType == ProfilePageType.MODE_BODYCHECK) {
            return (LSJob) BodycheckJob.params(profileId).setPage(0).createJob();
        }
        return (LSJob) GetBodyscanIqJob.newParams(profileId).setPage(1).createJob();
    }

    /**
     * Shows the tapped scan's creation date. A tap while the adapter is in mode 2 also sets it
     * back to mode 0 and redraws the header, so picking an entry leaves the history list.
     */
    private void onBodyScanItemClick(BodyScanParsed bodyScanParsed, int position, View view, RecyclerView.ViewHolder vh) {
        date.setText(DateUtils.formatDefault(bodyScanParsed.created));
        if (bodyscanAdapter.mode == 2) {
            bodyscanAdapter.setMode(0);
            updateModeViews();
        }
    }

    /**
     * Applies the body-scan adapter's mode to the header and list, and does nothing on other page
     * types. The cases are checked in order: mode 2 hides the header views; otherwise a first scan
     * marked isManualData hides them too; otherwise the header is shown with mode 1 or mode 0
     * styling.
     */
    private void updateModeViews() {
        if (pageType != ProfilePageType.MODE_BODYSCAN) {
            return;
        }
        // mode 2 shows the history list
        if (bodyscanAdapter.mode == 2) {
            date.setVisibility(View.GONE);
            see_history.setVisibility(View.GONE);
            mode.setVisibility(View.GONE);

            if (historyLayoutManager == null) {
                historyLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            }
            // This decoration is removed in the last branch below, so leaving mode 2 does not
            // carry it over to the grid.
            recycler.addHorizontalDecoration();
            recycler.setLayoutManager(historyLayoutManager);
        } else if (!Empty.isEmpty(bodyScans) && bodyScans.get(0).isManualData) {
            date.setVisibility(View.GONE);
            see_history.setVisibility(View.GONE);
            mode.setVisibility(View.GONE);
        } else {
            see_history.setVisibility(View.VISIBLE);
            mode.setVisibility(View.VISIBLE);

            // Drops the decorations that mode 2 added before the grid layout returns; without this
            // they would stay on the grid items.
            recycler.removeItemDecorations();
            recycler.setLayoutManager(listLayoutManager);

            // Mode 1 hides the date and puts the chart icon on the toggle; mode 0 shows the date
            // with the bars icon. Any other value leaves both unchanged.
            if (bodyscanAdapter.mode == 1) {
                date.setVisibility(View.GONE);
                mode.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_chart, 0, 0, 0);
            } else if (bodyscanAdapter.mode == 0) {
                date.setVisibility(View.VISIBLE);
                mode.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_bars, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDismiss() {
        if (!Empty.isEmpty(bodychecks) && bodycheckAdapter != null) {
            final Context ctx = getContext();
            if (ctx instanceof FragmentActivity) {
                FragmentActivity a = (FragmentActivity) ctx;
                if (a.isFinishing()) {
                    return;
                }
                final Bodycheck sel = bodycheckAdapter.getSelectedItem();
                if (sel == null) {
                    return;
                }
                WOYM woym = new WOYM();
                woym.type = 3;
                woym.timelines = Collections.singletonList(0);
                woym.activityId = sel._id;
                woym.shareSource = sel;
                woym.shareActivityType = ObjectType.BODYSCALE;
                woym.shareMode = true;
                WOYMActivity.startWithWoym(a, woym);
            }
        }
    }

    @Override
    public void onSelected(String sig, String vector, String age) {
        final Context ctx = getContext();
        if (ctx instanceof FragmentActivity) {
            FragmentActivity a = (FragmentActivity) ctx;
            HintFragment.show(sig, vector, age, a.getSupportFragmentManager());
        }
    }

    @OnClick(R.id.mode)
    void onModeClick() {
        if (pageType == ProfilePageType.MODE_BODYSCAN) {
            if (bodyscanAdapter.mode == 1) {
                bodyscanAdapter.setMode(0);
            } else if (bodyscanAdapter.mode == 0) {
                bodyscanAdapter.setMode(1);
            }
            updateModeViews();
        }
    }

    @OnClick(R.id.see_history)
    void onSeeHistoryClick() {
        if (pageType == ProfilePageType.MODE_BODYCHECK) {
            bodycheckAdapter.setListMode(true);
        } else {
            bodyscanAdapter.setMode(2);
            updateModeViews();
        }
    }

    @Override
    public boolean isRefreshable() {
        if (pageType == ProfilePageType.MODE_BODYSCAN) {
            if (bodyscanAdapter != null) {
                boolean b = bodyscanAdapter.exitSelectionMode();
                if (b) {
                    updateModeViews();
                }
                return b;
            }
            return false;
        }
        if (bodycheckAdapter != null) {
            return bodycheckAdapter.exitListMode();
        }
        return false;
    }

    @Override
    public void refreshList() {

        if (this.pageType == ProfilePageType.MODE_BODYSCAN) {
            recyclerAdapter = bodyscanAdapter = new BodyscanListAdapter(context, this);
            listLayoutManager = new GridLayoutManager(getContext(), 2);
            mode.setVisibility(View.VISIBLE);
        } else {
            recyclerAdapter = bodycheckAdapter = new BodycheckListAdapter(context, settings, this);
            listLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            if (settings.isVirtualCoachEnabled()) {
                // Both branches build the same text and differ only in the highlight color: one
                // takes it from the loaded configuration, the other from the R.color.primary
                // resource.
                if (BuildConfig.ALWAYS_TRUE) {
                    vc.setText(Strings.format(getString(R.string.start_vc_now), Strings.colored(getString(R.string.virtual_coach), settings.configuration.primaryColor)));
                } else {
                    vc.setText(Strings.format(getString(R.string.start_vc_now), Strings.colored(getString(R.string.virtual_coach), ContextCompat.getColor(getContext(), R.color.primary))));
                }
                vc.setVisibility(View.VISIBLE);
            } else {
                vc.setVisibility(View.GONE);
            }
        }
        // With stable ids the RecyclerView can keep item views across setItems calls, so the
        // adapters must return a fixed id for each item.
        recyclerAdapter.setHasStableIds(true);
        mainListRV.setHasFixedSize(true);

        // The click listener's item type matches the adapter: body checks go to onItemClick and
        // body scans to onBodyScanItemClick.
        if (this.pageType == ProfilePageType.MODE_BODYCHECK) {
            recycler = new RecyclerWrapper<>(mainListRV, bodycheckAdapter, false, true, listLayoutManager);
            recycler.setOnItemClickListener((RecyclerWrapper.OnRecyclerItemClickListener<Bodycheck>) this::onItemClick);
        } else {
            recycler = new RecyclerWrapper<>(mainListRV, recyclerAdapter, false, true, listLayoutManager);
            recycler.disableItemAnimator();
            recycler.setOnItemClickListener((RecyclerWrapper.OnRecyclerItemClickListener<BodyScanParsed>) this::onBodyScanItemClick);
        }
        recycler.disableItemAnimator();

        // When an earlier event is held, its list data goes straight into the new adapter and the
        // header is updated. Without one, the new adapter stays empty until reload.
        if (lastEvent != null) {
            if (this.pageType == ProfilePageType.MODE_BODYSCAN) {
                Object v = lastEvent.data;
                if (v instanceof List) {
                    this.bodyScans = (ArrayList<BodyScanParsed>) v;
                    bodyscanAdapter.setItems(this.bodyScans);
                }
            } else {
                Object v = lastEvent.data;
                if (v instanceof List) {
                    this.bodychecks = (ArrayList<Bodycheck>) v;
                    bodycheckAdapter.setItems(this.bodychecks);
                }
            }
            updateModeViews();
        }
    }

    @Override
    public void reload() {
        // As the base's reload, this does nothing until attach has built the page's list.
        if (recycler == null) return;
        if (this.pageType == ProfilePageType.MODE_BODYSCAN) {
            // With no event yet, the page shows a single scan built from userProfile. The list is
            // replaced only when it is empty or its first entry fails equalsManual, so repeated
            // reloads with an unchanged profile keep the current list.
            if (lastEvent == null) {
                BodyScanParsed user = new BodyScanParsed(userProfile);
                if (Empty.isEmpty(bodyScans) || !user.equalsManual(bodyScans.get(0))) {
                    this.bodyScans = new ArrayList<>();
                    bodyScans.add(user);
                    bodyscanAdapter.setItems(this.bodyScans);
                }
            } else {
                Object v = lastEvent.data;
                if (v instanceof List) {
                    this.bodyScans = (ArrayList<BodyScanParsed>) v;
                    bodyscanAdapter.setItems(this.bodyScans);
                }
            }
            // Runs after both branches so the header follows the new first entry; for example, a
            // first entry marked isManualData hides the date, history and mode views.
            updateModeViews();
        } else {
            // Body-check pages change only when an event is held; without one the current items
            // stay.
            if (lastEvent != null) {
                Object v = lastEvent.data;
                if (v instanceof List) {
                    this.bodychecks = (ArrayList<Bodycheck>) v;
                    bodycheckAdapter.setItems(this.bodychecks);
                }
            }
        }
    }

    /**
     * Tapping a body check just shows its creation date in the header.
     */
    private void onItemClick(Bodycheck item, int position, View view, RecyclerView.ViewHolder vh) {
        date.setText(DateUtils.formatDefault(item.created));
    }

    @Override
    protected boolean isPaginated() {
        return true;
    }

    @Override
    protected boolean isInfoPageMode() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_profile_page_bodyscan;
    }

    @OnClick(R.id.vc)
    void onVCClick() {
        WebViewActivity.startWebViewSimple(getActivity(), getString(R.string.virtual_coach), WebUtils.buildVcFormUrl(settings.getUserProfile().project, prefs.getAuthToken()));
    }
}
