/*
 * Base for tabbed search screens built on a ViewPager. onAttach reads the initial query from the
 * arguments. onCreateView calls the prepareLayout hook and then inflates the layout. onViewCreated
 * builds the pages: the subclass fills page models, a pager adapter is created with this fragment,
 * the models and the query, and the tabs follow the pager. createPageFragment asks the subclass
 * for a page and attaches the title, code and query as its arguments.
 */
package de.lorletec.ui.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.lorletec.ui.search.adapters.SearchViewPagerAdapter;
import de.sportcenter.R;

import java.util.ArrayList;

public abstract class SearchFragmentBase extends BaseProgressMenuFragment {

    @BindView(R.id.vp_categories)
    protected ViewPager vpCategories;
    @BindView(R.id.tabs)
    protected TabLayout tabs;

    protected SearchViewPagerAdapter pagerAdapter;
    protected String searchText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without EXTRA_STRING gives an empty query; with no arguments at all,
            // searchText stays null.
            searchText = bundle.getString("EXTRA_STRING", "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set when the parent class's
        // onCreate runs.
        autoRegister = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prepareLayout();
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupPages uses vpCategories and tabs, so it runs only after the view exists and after
        // the parent's onViewCreated.
        setupPages();
    }

    protected void prepareLayout() {

    }

    protected void setupPages() {
        ArrayList<PageModel> models = new ArrayList<>();
        addPages(models);
        pagerAdapter = new SearchViewPagerAdapter(this, getChildFragmentManager(), models, searchText);
        vpCategories.setAdapter(pagerAdapter);
        // ViewPager keeps up to five pages on each side of the current page alive instead of
        // recreating them when they are swiped back into view.
        vpCategories.setOffscreenPageLimit(5);
        tabs.setupWithViewPager(vpCategories);
    }

    protected abstract void addPages(ArrayList<PageModel> models);

    protected abstract SearchPageFragmentBase buildPageFragment(int page);

    public SearchPageFragmentBase createPageFragment(PageModel model, String query) {
        Bundle b = new Bundle();
        b.putString("EXTRA_CATEGORY_TITLE", model.title);
        // A model built without a code passes 0 here and to buildPageFragment.
        b.putInt("EXTRA_CATEGORY_CODE", model.code);
        b.putString("EXTRA_SEARCH_TEXT", query);

        final SearchPageFragmentBase fragment = buildPageFragment(model.code);
        // A null from the subclass is returned as it is, with no arguments attached.
        if (fragment != null) {
            fragment.setArguments(b);
        }
        return fragment;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        // pagerAdapter is set only in setupPages, so calling this before the view is created
        // throws a NullPointerException.
        pagerAdapter.setQuery(searchText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    /**
     * Each constructor fills a different set of fields; the fields it leaves out stay null or 0.
     */
    public static class PageModel {

        public String title;
        public int code;
        public Drawable icon;
        public ProfilePageType type;

        public PageModel(String title, int code) {
            this.title = title;
            this.code = code;
        }

        public PageModel(String title, int code, Drawable icon) {
            this.title = title;
            this.code = code;
            this.icon = icon;
        }

        public PageModel(String title) {
            this.title = title;
        }

        public PageModel(Context context, int code) {
            // The same int serves both as the string resource id for the title and as the page
            // code.
            title = context.getString(code);
            this.code = code;
        }

        public PageModel(String title, ProfilePageType type) {
            this.title = title;
            this.type = type;
        }
    }
}
