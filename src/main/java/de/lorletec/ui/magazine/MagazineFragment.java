/*
 * Shows news article categories as tabs over a ViewPager, plus an ad banner. onCreate reads an
 * optional preselected category id and title from the arguments. onViewCreated shows banners and
 * builds the pager adapter, and onFirstStart loads categories through CacheManager. updateTabMode
 * acts only once the adapter is set up (categoriesReady) and categories have arrived. Both paths
 * call it, so whichever finishes last applies the categories, selects a tab and picks fixed or
 * scrollable tabs. The adapter's callback fetches categories again and runs the same update.
 */
package de.lorletec.ui.magazine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.OnBackKeyDownListener;
import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.store.Prefs;
import de.lorletec.interfaces.SimpleCallback;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.magazine.adapters.CategoriesPagerAdapter;
import de.lorletec.utils.ad.AdUtils;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class MagazineFragment extends BaseProgressMenuFragment implements OnBackKeyDownListener {

    @Inject
    CacheManager cacheManager;

    @Inject
    AdUtils adUtils;

    @Inject
    Prefs prefs;

    @Inject
    Settings settings;

    @Inject
    Configuration configuration;

    @Inject
    Language language;

    @BindView(R.id.ad_banner)
    LinearLayout adBanner;

    @BindView(R.id.fragment_event_tl_tabs)
    TabLayout tabsCategories;

    @BindView(R.id.fragment_event_vp)
    ViewPager categoriesPager;

    /**
     * Screen width in pixels, set in onCreate; a tab strip wider than this switches to scrollable
     * mode.
     */
    private int tabsWidthLimit;
    private CategoriesPagerAdapter pagerAdapter;
    /**
     * Becomes true at the end of setupPager, after the tabs are attached to the pager.
     */
    private boolean categoriesReady;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magazine;
    }

    @Override
    protected void onViewReady() {
        if (configuration.isDebugEnabled()) {
            configuration.configure(getContext(), tabsCategories);
        }
    }

    /**
     * Null until a category load finishes; each later load result replaces it.
     */
    private ArrayList<Categories> categories;

    /**
     * From the EXTRA_CATEGORY_ID argument; when set, the adapter is told so and the tab for that
     * category is selected after updates.
     */
    private String categoryId;
    private String categoryTitle;
    /**
     * Width 0 and height flexible_space_image_height, passed on to the pager adapter.
     */
    private ImageSize imageSize;

    private void setCurrentPage(int currentPage) {
        categoriesPager.setCurrentItem(currentPage);
        // Moves the pager at once and selects the matching tab 250 ms later.
        categoriesPager.postDelayed(() -> selectTabNow(currentPage), 250);
    }

    private void selectTabDelayed(final int currentPage) {
        tabsCategories.selectTab(tabsCategories.getTabAt(currentPage));
    }

    private void selectTabNow(final int currentPage) {
        tabsCategories.selectTab(tabsCategories.getTabAt(currentPage));
    }

    /**
     * Estimates the tab strip width: the upper-cased, concatenated titles measured with the tab
     * text style, plus 8 dp per tab and a fixed 36 dp. Example: 3 tabs with 300 px of text, where
     * 8 dp and 36 dp convert to 16 px and 72 px, give 300 + 48 + 72 = 420 px.
     */
    private int measureTabsWidth() {
        StringBuilder sb = new StringBuilder();
        for (Categories c: categories)
            sb.append(c.title);

        @SuppressWarnings("ConstantConditions")
        TextView t = (TextView) getLayoutInflater().inflate(R.layout.design_layout_tab_text, null);
        float textWidth = t.getPaint().measureText(sb.toString().toUpperCase());
        float padding = categories.size() * SystemUtils.contextDpToPx(getContext(), 8);
        float totalWidth = textWidth + padding + SystemUtils.contextDpToPx(getContext(), 36);
        return (int) totalWidth;
    }

    private void updateTabMode() {
        // Returns until the adapter, the categories and the tab setup all exist, because either
        // the category load or setupPager can finish first.
        if (pagerAdapter==null || categories==null||!categoriesReady) return;
        // The page index is read before updateCategories may change the adapter.
        final int currentPage = categoriesPager.getCurrentItem();
        if (pagerAdapter.updateCategories(categories)) {
            if(!Empty.isEmpty(categoryId)) {
                // The preselected category's tab is selected 250 ms later, and only when its
                // position is above 0.
                final int current = pagerAdapter.getCategoryPosition(categoryId);
                if (current>0) {
                    categoriesPager.postDelayed(() -> selectTabDelayed(current), 250);
                }
            } else {
                // With no preselected category, the earlier page is restored after the pager has
                // handled the update.
                categoriesPager.post(() -> setCurrentPage(currentPage));
            }
            // more than 3 categories or tabs wider than the screen ==> scrollable, else fixed
            if (categories.size() > 3 || measureTabsWidth() > tabsWidthLimit) {
                tabsCategories.setTabMode(TabLayout.MODE_SCROLLABLE);
                tabsCategories.setTabGravity(TabLayout.GRAVITY_CENTER);
            } else {
                // For example, 3 short titles that fit within the screen width stay fixed and fill
                // the width, while a fourth category always makes the tabs scrollable.
                tabsCategories.setTabMode(TabLayout.MODE_FIXED);
                tabsCategories.setTabGravity(TabLayout.GRAVITY_FILL);
            }
        }
    }

    @Override
    public void onFirstStart() {
        // The progress indicator stays visible until the category callback arrives.
        showProgress();
        // load categories
        cacheManager.loadCategories(CategoryType.news, NewsSections.article, false, settings.getUserProfile().project, getResources(), categoryId, new CacheManager.OnCacheUpdated<ArrayList<Categories>>() {
            @Override
            public void onResult(ArrayList<Categories> r, int errorRegion, boolean empty) {
                categories = r;
                // Categories are translated before the title override, so a title from the
                // arguments wins over the translation.
                Categories.translateCategories(categories, language.getSavedLanguage());
                // use the title passed in the arguments for the selected category
                if(!Empty.isEmpty(categoryTitle)) {
                    for (Categories c: categories) {
                        // Only the entry whose id equals categoryId gets the argument title.
                        if(c.id.equals(categoryId))
                            c.title = categoryTitle;
                    }
                }
                hideProgress();
                updateTabMode();
            }
        } );
    }

    @Override
    protected void hideProgress() {
        setProgressVisible(false);
    }

    @Override
    public boolean onBackKeyDown() {
        if (pagerAdapter != null && categoriesPager != null) {
            final int currentPage = categoriesPager.getCurrentItem();
            // Back handling is passed to the adapter for the current page; false is returned when
            // the pager is not set up.
            return pagerAdapter.onBackPressed(currentPage);
        }
        return false;
    }

    ///////////////////////////////////////////////////////////////////////////
    // INIT
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // autoInit is set before super.onCreate runs, so any use of it inside the base onCreate
        // already sees false.
        autoInit = false;
        super.onCreate(savedInstanceState);
        tabsWidthLimit = SystemUtils.getContextScreenWidth(this.getContext());
        imageSize = new ImageSize(0, SystemUtils.getDimenPixelSize(getResources(), R.dimen.flexible_space_image_height));
        setHasOptionsMenu(false);
        Bundle args = getArguments();
        if (args!=null) {
            categoryId = args.getString("EXTRA_CATEGORY_ID");
            categoryTitle = args.getString("EXTRA_CATEGORY_TITLE");
        }
    }

    @Override
    public void onDestroy() {
        // The cache manager and the adapter's fragments are cleared before super.onDestroy.
        if (cacheManager!=null) {
            cacheManager.clear();
        }
        if (pagerAdapter!=null) {
            pagerAdapter.clearFragments();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);

        adUtils.showBanners(this, adBanner, DisplayLocationsTypes.Magazin);

        // The pager is built here, once the views are bound.
        setupPager();
    }

    private void setupPager() {
        // Init ViewPager
        pagerAdapter = new CategoriesPagerAdapter(
                getChildFragmentManager(),
                !Empty.isEmpty(categoryId),
                imageSize,
                new SimpleCallback() {
                    @Override
                    public void onSuccess() {
                        // On the adapter's success callback, categories are fetched again with
                        // fetchCategories and passed through updateTabMode, without the title
                        // override used in onFirstStart.
                        cacheManager.fetchCategories(CategoryType.news, NewsSections.article,
                                false,
                                categoryId, new CacheManager.OnCacheUpdated<ArrayList<Categories>>() {
                                    @Override
                                    public void onResult(ArrayList<Categories> r, int errorRegion, boolean empty) {
                                        categories = r;
                                        Categories.translateCategories(categories, language.getSavedLanguage());
                                        updateTabMode();
                                    }
                                });
                    }
                });
        categoriesPager.setAdapter(pagerAdapter);
        // Keeps up to 3 pages on each side of the current one alive.
        categoriesPager.setOffscreenPageLimit(3);
        categoriesPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                // Every page change asks the adapter to refresh its fragments.
                pagerAdapter.refreshFragments();
            }

        });
        // Creates the tabs from the adapter's page titles.
        tabsCategories.setupWithViewPager(categoriesPager);
        // Set only after the tabs are attached; the update that follows covers the case where
        // categories have already arrived.
        categoriesReady = true;
        updateTabMode();
    }
}
