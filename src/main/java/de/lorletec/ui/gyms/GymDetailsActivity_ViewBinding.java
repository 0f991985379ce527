/*
 * Looks up the gym screen's views in the inflated layout, stores them in the activity's fields,
 * then wires five of them to the activity's click methods. Every lookup is optional, so a layout
 * without a view leaves its field null and no listener is set. unbind reverses both, clearing the
 * fields and the listeners before the base class clears the shared bindings.
 */
package de.lorletec.ui.gyms;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.ui.base.flavors.BaseDetailsActivity_ViewBinding;
import de.sportcenter.R;

/**
 * Binds the gym's own views; like the shared ones, each is optional.
 */
public class GymDetailsActivity_ViewBinding extends BaseDetailsActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private GymDetailsActivity target;

  /**
   * The click views are kept here so unbind can remove their listeners after the activity's fields
   * are already cleared.
   */
  private View openingHoursView;

  private View phoneView;

  private View websiteView;

  private View favoriteView;

  private View myStudioView;

  public GymDetailsActivity_ViewBinding(final GymDetailsActivity target, View source) {
    // The base binding fills the shared views first.
    super(target, source);

    this.target = target;

    target.mainTabs = Utils.findOptionalViewAsType(source, R.id.main_tabs, "field 'mainTabs'", TabLayout.class);
    target.mainPager = Utils.findOptionalViewAsType(source, R.id.main_pager, "field 'mainPager'", ViewPager2.class);
    target.tabContainer = Utils.findOptionalViewAsType(source, R.id.tab_container, "field 'tabContainer'", ViewGroup.class);
    target.commentsHeader = Utils.findOptionalViewAsType(source, R.id.comments_header, "field 'commentsHeader'", ViewGroup.class);
    target.commentsFooter = Utils.findOptionalViewAsType(source, R.id.comments_footer, "field 'commentsFooter'", ViewGroup.class);
    target.address = Utils.findOptionalViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // openingHours and newsWrapper are plain Views, so findViewById is used with no type check; a
    // missing id gives null.
    target.openingHours = source.findViewById(R.id.opening_hours);
    target.phone = Utils.findOptionalViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.website = Utils.findOptionalViewAsType(source, R.id.website, "field 'website'", TextView.class);
    target.favorite = Utils.findOptionalViewAsType(source, R.id.favorite, "field 'favorite'", ImageView.class);
    target.myStudio = Utils.findOptionalViewAsType(source, R.id.my_studio, "field 'myStudio'", Button.class);
    target.gymTabs = Utils.findOptionalViewAsType(source, R.id.gym_tabs, "field 'gymTabs'", TabLayout.class);
    target.gymPager = Utils.findOptionalViewAsType(source, R.id.gym_pager, "field 'gymPager'", ViewPager2.class);
    target.ratingsTabs = Utils.findOptionalViewAsType(source, R.id.ratings_tabs, "field 'ratingsTabs'", TabLayout.class);
    target.ratingsPager = Utils.findOptionalViewAsType(source, R.id.ratings_pager, "field 'ratingsPager'", ViewPager2.class);
    target.ratingsList = Utils.findOptionalViewAsType(source, R.id.ratings_list, "field 'ratingsList'", RecyclerView.class);
    target.newsWrapper = source.findViewById(R.id.news_wrapper);
    target.newsList = Utils.findOptionalViewAsType(source, R.id.news_list, "field 'newsList'", RecyclerView.class);
    // Each click goes through ButterKnife's DebouncingOnClickListener, which drops a quick
    // repeated click.
    openingHoursView = target.openingHours;
    if (openingHoursView != null) {
      openingHoursView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOpeningHoursClick();
        }
      });
    }
    phoneView = target.phone;
    if (phoneView != null) {
      phoneView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPhoneClick();
        }
      });
    }
    websiteView = target.website;
    if (websiteView != null) {
      websiteView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onWebsiteClick();
        }
      });
    }
    favoriteView = target.favorite;
    if (favoriteView != null) {
      favoriteView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // onFavoriteClick uses favorite without a null check; this listener exists only when
          // that view is non-null.
          target.onFavoriteClick();
        }
      });
    }
    myStudioView = target.myStudio;
    if (myStudioView != null) {
      myStudioView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMyStudioClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    GymDetailsActivity target = this.target;
    // Unbinding twice throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabs = null;
    target.mainPager = null;
    target.tabContainer = null;
    target.commentsHeader = null;
    target.commentsFooter = null;
    target.address = null;
    target.openingHours = null;
    target.phone = null;
    target.website = null;
    target.favorite = null;
    target.myStudio = null;
    target.gymTabs = null;
    target.gymPager = null;
    target.ratingsTabs = null;
    target.ratingsPager = null;
    target.ratingsList = null;
    target.newsWrapper = null;
    target.newsList = null;

    // Listeners are removed so the views no longer call into the activity.
    if (openingHoursView != null) {
      openingHoursView.setOnClickListener(null);
      openingHoursView = null;
    }

    if (phoneView != null) {
      phoneView.setOnClickListener(null);
      phoneView = null;
    }

    if (websiteView != null) {
      websiteView.setOnClickListener(null);
      websiteView = null;
    }

    if (favoriteView != null) {
      favoriteView.setOnClickListener(null);
      favoriteView = null;
    }

    if (myStudioView != null) {
      myStudioView.setOnClickListener(null);
      myStudioView = null;
    }

    // The base class clears its shared views last, after this class has dropped its own.
    super.unbind();
  }
}
