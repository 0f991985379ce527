/*
 * Shows a list of events that can be filtered by category, month, day, future or past, and city. A
 * months pager built in code feeds the month tabs, a day strip shows the days of the chosen month,
 * and a categories pager holds one page per category. onViewCreated builds these in the order
 * months, days, categories, because the later two read the current month. onFirstStart loads the
 * categories from the cache and hands them to the categories pager. The mode toggle, month tabs,
 * day clicks and city dialog all pass the user's choice on to the categories adapter.
 */
package de.lorletec.ui.events;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;
import de.lorletec.common.utils.AnimationUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.TabSelectedListenerAdapter;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.model.Categories;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.events.adapters.CategoriesPagerAdapter;
import de.lorletec.ui.events.adapters.DaysAdapter;
import de.lorletec.ui.events.adapters.MonthsPagerAdapter;
import de.lorletec.ui.events.model.EventsOneDayModel;
import de.lorletec.utils.ad.AdUtils;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.joda.time.LocalDate;

public class EventsFragment extends BaseProgressMenuFragment {

    @Inject
    CacheManager cacheManager;
    @Inject
    AdUtils adUtils;
    @Inject
    Configuration configuration;

    @BindView(R.id.pager)
    ViewPager mainPager;
    @BindView(R.id.tabs_cats)
    TabLayout tabsCategories;
    @BindView(R.id.tabs_months)
    TabLayout tabsMonths;
    @BindView(R.id.tabs_days)
    RecyclerView tabsDays;
    @BindView(R.id.future)
    TextView future;
    @BindView(R.id.past)
    TextView past;
    @BindView(R.id.ad_banner)
    LinearLayout adBanner;
    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.filter)
    ImageButton filter;

    /**
     * Null until the cache callback runs. After that, index 0 holds the "all" entry that
     * onFirstStart inserts.
     */
    private ArrayList<Categories> categories;
    private CategoriesPagerAdapter categoriesAdapter;
    private DaysAdapter daysAdapter;
    private MonthsPagerAdapter monthsAdapter;
    private ViewPager monthsPager;
    private RecyclerWrapper<EventsOneDayModel, DaysAdapter.DaysViewHolder> daysWrapper;
    private String categoryId;
    /**
     * Set to true only by setupCategories. applyCategories does nothing until it is true.
     */
    private boolean categoriesLoaded;
    private boolean showFuture = true;
    /**
     * While this is true, the month tab listener returns at once, so resetting the adapters in
     * code does not start a second, animated update.
     */
    private boolean monthSelectionSuppressed;

    /**
     * Always updates the selected state of the future and past labels to match showFuture. With
     * updateAll, it also switches the months adapter to the current mode, reads the month at the
     * pager's current position (which may be null), and sends that same month to the days and
     * categories adapters. onViewCreated passes false because the adapters were just built with
     * the current mode.
     */
    private void updateSelection(boolean updateAll) {
        future.setSelected(showFuture);
        past.setSelected(!showFuture);
        if (updateAll) {
            // Keep the month tab listener from reacting while the adapters are updated
            monthSelectionSuppressed = true;
            monthsAdapter.setShowAll(showFuture);
            LocalDate date = monthsAdapter.getMonthAt(monthsPager.getCurrentItem());
            daysAdapter.setMonth(date, showFuture);
            monthSelectionSuppressed = false;
            // Uses the same date that was read before the months adapter changed, so the
            // categories and days adapters show the same month.
            categoriesAdapter.setFutureAndDate(showFuture, date);
        }
    }

    /**
     * Runs from the cache callback. It waits until the adapter exists, the categories have arrived
     * and setupCategories has run. It then loads the categories for the current month and, if a
     * category id came in the arguments, moves to that category's page.
     */
    private void applyCategories() {
        if (categoriesAdapter != null && categories != null && categoriesLoaded) {
            categoriesAdapter.setCategories(categories, monthsAdapter.getMonthAt(monthsPager.getCurrentItem()));
            if (!Empty.isEmpty(categoryId)) {
                int position = categoriesAdapter.indexOfCategory(categoryId);
                // Any position of 0 or less leaves the pager where it is. Index 0 is the "all"
                // entry, which is already the default page.
                if (position > 0) {
                    mainPager.setCurrentItem(position);
                }
            }
        }
    }

    private void setupCategories() {
        categoriesAdapter = new CategoriesPagerAdapter(getChildFragmentManager(), categories, showFuture);
        mainPager.setAdapter(categoriesAdapter);
        // Keeps up to three category pages alive on each side of the visible page.
        mainPager.setOffscreenPageLimit(3);
        tabsCategories.setupWithViewPager(mainPager);
        categoriesLoaded = true;
    }

    /**
     * Must run after setupMonths, because it reads the current month from monthsAdapter and
     * monthsPager. Clicking a day sends that day's model to the categories adapter.
     */
    private void setupDays() {
        daysAdapter = new DaysAdapter(getResources(), configuration, showFuture);
        daysWrapper = new RecyclerWrapper<>(tabsDays, daysAdapter, false, false);
        daysWrapper.disableItemAnimator();
        daysWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<EventsOneDayModel>() {
            @Override
            public void onItemClick(EventsOneDayModel list, int position, View button, RecyclerView.ViewHolder holder) {
                categoriesAdapter.setOneDayModel(list);
            }
        });

        daysAdapter.setMonth(monthsAdapter.getMonthAt(monthsPager.getCurrentItem()), showFuture);
    }

    private void setupMonths() {
        // Built in code instead of taken from the layout. It gives the month tabs their source and
        // keeps track of which month is selected.
        monthsPager = new ViewPager(getContext());
        monthsAdapter = new MonthsPagerAdapter(getResources(), showFuture);
        monthsPager.setAdapter(monthsAdapter);
        tabsMonths.setupWithViewPager(monthsPager);

        monthSelectionSuppressed = false;
        tabsMonths.addOnTabSelectedListener(new TabSelectedListenerAdapter() {

            @Override
            public void onTabSelected(TabLayout.Tab list) {
                if (monthSelectionSuppressed) {
                    return;
                }
                // A null month collapses the day strip, and any other month expands it. The
                // categories and days adapters are updated only when the animation ends.
                final LocalDate date = monthsAdapter.getMonthAt(list.getPosition());
                TransitionListenerAdapter l = new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        categoriesAdapter.setDate(date);
                        daysAdapter.setMonth(date, showFuture);
                    }
                };
                if (date == null) {
                    AnimationUtils.collapse(tabsDays, root, l);
                } else {
                    AnimationUtils.expand(tabsDays, root, l);
                }
            }
        });
    }

    /**
     * The order matters: days and categories both read the current month, so months must be set up
     * first.
     */
    private void setupPagers() {
        setupMonths();
        setupDays();
        setupCategories();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

        Bundle args = getArguments();
        if (args != null) {
            // The id of a category to open first. applyCategories uses it once the categories have
            // loaded.
            categoryId = args.getString("EXTRA_CATEGORY_ID");
        }
    }

    @Override
    public void onStart() {
        // Set before super.onStart so that the base class already sees the new value.
        autoRegister = false;
        super.onStart();
    }

    @Override
    public void onFirstStart() {
        // Asks the cache for the event news categories. The callback puts an "all" entry with a
        // fixed id at the front, then calls applyCategories.
        cacheManager.loadCategories(
                CategoryType.news,
                NewsSections.event,
                false,
                null,
                getResources(),
                null,
                new CacheManager.OnCacheUpdated<ArrayList<Categories>>() {
                    @Override
                    public void onResult(ArrayList<Categories> list, int code, boolean fromCache) {
                        EventsFragment.this.categories = list;
                        // Prepend an entry that stands for all categories
                        Categories all = new Categories(getString(R.string.all2));
                        all.id = "ALL_CATEGORIES_ID";
                        EventsFragment.this.categories.add(0, all);
                        applyCategories();
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adUtils.showBanners(this, adBanner, DisplayLocationsTypes.Events);
        setupPagers();
        // Passes false because the adapters were just created with the current mode. Only the
        // future and past labels need updating.
        updateSelection(false);
    }

    @Override
    protected void onViewReady() {
        // The colour settings below are applied only when debug mode is on. Otherwise the layout
        // keeps its default colours.
        if (!configuration.isDebugEnabled()) {
            return;
        }
        configuration.configure(getContext(), tabsCategories, filter);
        TintUtils.setViewBackgroundColor(configuration.primaryColor, tabsDays);
        TintUtils.setTabColors(tabsMonths, configuration.secondaryColor, Color.WHITE);
        TintUtils.setViewBackgroundColor(configuration.getLightPrimaryTint(), tabsMonths);
    }

    @Override
    protected void hideProgress() {
        setProgressVisible(false);
    }

    @OnClick(R.id.future)
    void onFutureClick() {
        // Does nothing if this mode is already showing, so the adapters are not reset for no
        // reason.
        if (showFuture) {
            return;
        }

        showFuture = true;
        updateSelection(true);
    }

    @OnClick(R.id.past)
    void onPastClick() {
        if (!showFuture) {
            return;
        }

        showFuture = false;
        updateSelection(true);
    }

    @OnClick(R.id.filter)
    void onFilterClick() {
        // The dialog reports null for the "all" choice. That value is passed to the categories
        // adapter as the city.
        SelectCityDialog.show(getFragmentManager(), new SelectCityDialog.CitySelection() {
            @Override
            public void onCitySelected(String city) {
                categoriesAdapter.setCity(city);
            }
        });
    }
}
