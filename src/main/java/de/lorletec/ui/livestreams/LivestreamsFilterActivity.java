/*
 * Lets the user edit a LivestreamsFilterModel and hands the result back to the calling fragment.
 * The filter covers the content type (livestreams, on demand or programs), a minimum and maximum
 * duration, a name and categories. start packs the current filter and two category flags into the
 * intent. onCreate unpacks them, builds the spinners, copies the model into the views with
 * updateViews, and queues a GetCategoryListJob whose reply fills the category grid in
 * onGetCategoryListEvent. Apply reads every view back into filterModel and finishes with
 * RESULT_OK, while reset swaps in a fresh model and refreshes the views.
 */
package de.lorletec.ui.livestreams;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.model.TitleValue;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.ClearButtonEditText;
import de.lorletec.common.views.SpinnerWrapper;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.jobs.category.GetCategoryListJob;
import de.lorletec.core.jobs.category.event.OnGetCategoryListEvent;
import de.lorletec.core.model.TitleValueImpl;
import de.lorletec.ui.base.BaseJobActivity;
import de.lorletec.ui.gyms.adapters.CategoriesFilterAdapter;
import de.lorletec.ui.livestreams.model.LivestreamsFilterModel;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class LivestreamsFilterActivity extends BaseJobActivity {
  @Inject
  Settings settings;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.categories_title)
  View categories_title;
  @BindView(R.id.categories)
  RecyclerView categories;
  @BindView(R.id.min_time)
  Spinner min_time;
  @BindView(R.id.max_time)
  Spinner max_time;
  @BindView(R.id.type)
  Spinner type;
  @BindView(R.id.min_time_title)
  TextView min_time_title;
  @BindView(R.id.max_time_title)
  TextView max_time_title;
  @BindView(R.id.name)
  EditText name;
  @BindView(R.id.apply)
  Button apply;

  /**
   * Last accepted positions of the duration spinners. A pick that would put the minimum above the
   * maximum, or the reverse, is rolled back to these.
   */
  private int minTimeIndex;
  private int maxTimeIndex;
  private String hourShortText;
  private String minShortText;

  private ArrayList<TitleValue> minTimeOptions;
  private ArrayList<TitleValue> maxTimeOptions;
  private ArrayList<TitleValue> typeOptions;
  private LivestreamsFilterModel filterModel;
  /**
   * Read from the intent extras and passed to the category job as include-other and include-main.
   */
  private boolean showFnCategories, showGymCategories;

  private SpinnerWrapper<TitleValue> minTimeSpinner;
  private SpinnerWrapper<TitleValue> maxTimeSpinner;
  private SpinnerWrapper<TitleValue> typeSpinner;

  /**
   * Created on the first non-empty category result and null until then, which is why every use of
   * categoriesAdapter checks for null first.
   */
  private RecyclerWrapper<Categories, CategoriesFilterAdapter.CategoriesViewHolder> categoriesWrapper;
  private CategoriesFilterAdapter categoriesAdapter;

  /**
   * The fragment starts this screen with request code 246 and receives the edited filter under
   * EXTRA_FILTER in its result. onlyGymCategories is stored under EXTRA_GYM_CATS and fnCategories
   * under EXTRA_FN_CATS.
   */
  public static void start(Fragment fragment, LivestreamsFilterModel filterModel, boolean onlyGymCategories, boolean fnCategories) {
    Intent i = new Intent(fragment.getContext(), LivestreamsFilterActivity.class);
    i.putExtra("EXTRA_FILTER", Parcels.wrap(filterModel));
    i.putExtra("EXTRA_FN_CATS", fnCategories);
    i.putExtra("EXTRA_GYM_CATS", onlyGymCategories);
    fragment.startActivityForResult(i, 246);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_livestreams_filter;
  }

  /**
   * Appends minute values with formatted titles, and i carries over between the loops. The first
   * two loops give 0 to 110 in steps of 10, and the third continues from 120 in steps of 30 up to
   * and including MAX_DURATION_MINUTES. For example, a maximum of 180 yields 0, 10, …, 110, 120,
   * 150, 180.
   */
  private void addDurationOptions(ArrayList<TitleValue> durationOptions) {
    int i = 0;
    for (; i < 60; i += 10)
      durationOptions.add(new TitleValueImpl(DateUtils.formatDuration(i, hourShortText, minShortText), i));
    for (; i < 120; i += 10)
      durationOptions.add(new TitleValueImpl(DateUtils.formatDuration(i, hourShortText, minShortText), i));
    for (; i <= LivestreamsFilterModel.MAX_DURATION_MINUTES; i += 30)
      durationOptions.add(new TitleValueImpl(DateUtils.formatDuration(i, hourShortText, minShortText), i));
  }

  /**
   * The duration spinners and their titles appear only for the on-demand and programs types;
   * livestreams hides all four.
   */
  private void setTimeVisibility(boolean showTime) {
    min_time.setVisibility(showTime ? View.VISIBLE : View.GONE);
    max_time.setVisibility(showTime ? View.VISIBLE : View.GONE);
    min_time_title.setVisibility(showTime ? View.VISIBLE : View.GONE);
    max_time_title.setVisibility(showTime ? View.VISIBLE : View.GONE);
  }

  private void setupSpinners() {
    // Each type option's value is its string resource id, so a selection is identified by
    // comparing getValue with R.string ids, here and in onApplyClick.
    typeOptions = new ArrayList<>();
    typeOptions.add(new TitleValueImpl(R.string.livestreams, getResources()));
    typeOptions.add(new TitleValueImpl(R.string.on_demand, getResources()));
    typeOptions.add(new TitleValueImpl(R.string.programs, getResources()));
    typeSpinner = new SpinnerWrapper<TitleValue>(type, typeOptions);
    typeSpinner.setOnItemSelectedListener(new SpinnerWrapper.SpinnerItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // Programs show the time spinners and also hidden categories, on demand shows only the
        // time spinners, and livestreams shows neither. The adapter may still be null when this
        // fires before the categories arrive.
        TitleValue value = typeOptions.get(pos);

        boolean prog = value.getValue() == R.string.programs;
        boolean od = value.getValue() == R.string.on_demand;
        setTimeVisibility(prog || od);
        if (categoriesAdapter != null)
          categoriesAdapter.setShowHidden(prog);
      }
    });

    // The unit labels must be set before addDurationOptions, which reads them to format every
    // option title.
    hourShortText = getString(R.string.hour_short2);
    minShortText = getString(R.string.min_short);
    minTimeOptions = new ArrayList<>();
    addDurationOptions(minTimeOptions);
    minTimeSpinner = new SpinnerWrapper<>(min_time, minTimeOptions);
    minTimeIndex = 0;
    minTimeSpinner.setOnItemSelectedListener(new SpinnerWrapper.SpinnerItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // Keeps minimum ≤ maximum. With the maximum at 60, choosing 90 reselects the previous
        // minimumTimeIndex; otherwise the new position is recorded.
        if (minTimeOptions.get(pos).getValue() > maxTimeSpinner.getSelectedItem().getValue()) {
          minTimeSpinner.setSelection(minTimeIndex);
        } else minTimeIndex = pos;
      }
    });

    maxTimeOptions = new ArrayList<>();
    addDurationOptions(maxTimeOptions);
    maxTimeSpinner = new SpinnerWrapper<>(max_time, maxTimeOptions);
    // The maximum starts at the last and largest option, so the initial range covers every
    // duration.
    maxTimeIndex = maxTimeOptions.size() - 1;
    maxTimeSpinner.setSelection(maxTimeIndex);
    maxTimeSpinner.setOnItemSelectedListener(new SpinnerWrapper.SpinnerItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // Mirror of the minimum check: a maximum below the current minimum is rolled back to the
        // last accepted maxTimeIndex.
        if (maxTimeOptions.get(pos).getValue() < minTimeSpinner.getSelectedItem().getValue()) {
          maxTimeSpinner.setSelection(maxTimeIndex);
        } else maxTimeIndex = pos;
      }
    });
  }

  private void resetFilter() {
    // Resetting only updates the screen; nothing is returned until the user presses apply.
    filterModel = new LivestreamsFilterModel();
    updateViews();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent i = getIntent();

    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(R.string.search_filters);
    }

    // Both flags default to false when the starting intent does not carry them.
    showFnCategories = i.getBooleanExtra("EXTRA_FN_CATS", false);
    showGymCategories = i.getBooleanExtra("EXTRA_GYM_CATS", false);

    // Falls back to an empty model when the extra is missing or unwraps to null.
    filterModel = Parcels.unwrap(i.getParcelableExtra("EXTRA_FILTER"));
    if (filterModel == null)
      filterModel = new LivestreamsFilterModel();

    int inactiveColor = ContextCompat.getColor(this, R.color.color_inactive);
    Drawable dr = AppCompatResources.getDrawable(this, R.drawable.ic_close);
    // The clear-button helper is constructed for its effect on the name field and is not stored.
    new ClearButtonEditText(name, dr, inactiveColor);

    // The spinners and their option lists must exist before updateViews selects positions in them.
    setupSpinners();
    updateViews();

    // Loads course categories in the background. The reply comes back as an OnGetCategoryListEvent
    // tied to requestId.
    jobManager3.addJobInBackground(GetCategoryListJob
        .newParams(requestId)
        .setType(CategoryType.course)
        .setNullable(true)
        .setIncludeOther(showFnCategories)
        .setIncludeMain(showGymCategories)
        .createJob());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The reset menu item and the reset button both lead to resetFilter. The call then still falls
    // through to the base handler.
    if (item.getItemId() == R.id.action_reset) {
      resetFilter();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(R.menu.menu_search, menu);

    return super.onCreateOptionsMenu(menu);
  }

  /**
   * A null or empty list hides both the grid and its title. The first non-empty result builds the
   * adapter with a two-column vertical grid, pre-checked from filterModel.categories. Later
   * results replace the adapter's items only when they differ from what it already holds.
   */
  private void showCategories(ArrayList<Categories> categories) {
    if (Empty.isEmpty(categories)) {
      this.categories.setVisibility(View.GONE);
      categories_title.setVisibility(View.GONE);
    } else {
      this.categories.setVisibility(View.VISIBLE);
      categories_title.setVisibility(View.VISIBLE);
      if (categoriesAdapter == null) {
        categoriesAdapter = new CategoriesFilterAdapter();
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        categoriesAdapter.setCategories(categories, filterModel.categories, false);
        categoriesWrapper = new RecyclerWrapper<>(
            this.categories,
            categoriesAdapter.layoutId,
            categoriesAdapter,
            false,
            true,
            mLayoutManager);
        categoriesWrapper.setFixedSize(false);
      } else if (!Compare.objectsEqual(categoriesAdapter.getItems(), categories)) {
        categoriesAdapter.setCategories(categories, filterModel.categories, true);
      }
    }
  }

  /**
   * Copies filterModel into the views. When none of loadOnDemand, loadLivestreams and
   * loadPrograms is set, the type spinner keeps its current choice.
   */
  protected void updateViews() {
    name.setText(filterModel.name);

    if (filterModel.loadOnDemand) {
      typeSpinner.setSelection(1);
      setTimeVisibility(true);
    } else if (filterModel.loadLivestreams) {
      typeSpinner.setSelection(0);
      setTimeVisibility(false);
    } else if (filterModel.loadPrograms) {
      typeSpinner.setSelection(2);
      setTimeVisibility(true);
    }

    // Selects the option whose minute value equals durationStart. If no option matches, the
    // spinner keeps its current position.
    if (filterModel.durationStart != null) {
      for (int i = 0; i < minTimeOptions.size(); i++) {
        if (filterModel.durationStart == minTimeOptions.get(i).getValue()) {
          minTimeSpinner.setSelection(i);
          break;
        }
      }
    } else {
      // A missing minimum means the first option, 0 minutes, and the remembered index is reset to
      // match.
      minTimeIndex = 0;
      minTimeSpinner.setSelection(0);
    }

    if (filterModel.durationEnd != null) {
      for (int i = 0; i < maxTimeOptions.size(); i++) {
        if (filterModel.durationEnd == maxTimeOptions.get(i).getValue()) {
          maxTimeSpinner.setSelection(i);
          break;
        }
      }
    } else {
      // A missing maximum means the last and largest option.
      maxTimeIndex = maxTimeOptions.size() - 1;
      maxTimeSpinner.setSelection(maxTimeIndex);
    }

    if (categoriesAdapter != null) {
      // Re-applies the checked categories, which matters after a reset swaps in a model with
      // different selections.
      categoriesAdapter.updateCheckedState(filterModel.categories, true);
    }
  }

  @Override
  protected void onViewsBound() {
    // The toolbar and apply-button tint are applied only when the configuration's debug flag is
    // on.
    if (settings.configuration.isDebugEnabled()) {
      settings.configuration.applyToolbarTint(this, toolbar);
      TintUtils.setTextAndBackgroundColor(
          settings.configuration.secondaryColor,
          settings.configuration.buttonTextColor,
          apply);
    }
  }

  @OnClick(R.id.reset)
  void onResetClick() {
    resetFilter();
  }

  @OnClick(R.id.apply)
  void onApplyClick() {
    SystemUtils.hideKeyboardIfFocused(this);

    // Exactly one of the three load flags ends up true, because the type spinner offers only the
    // three resource ids compared here.
    TitleValue typeVal = typeSpinner.getSelectedItem();
    filterModel.loadOnDemand = R.string.on_demand == typeVal.getValue();
    filterModel.loadLivestreams = R.string.livestreams == typeVal.getValue();
    filterModel.loadPrograms = R.string.programs == typeVal.getValue();

    // Both durations are always stored, even when they span the full range, so an applied filter
    // never leaves them null.
    TitleValue pickedMinValue = minTimeSpinner.getSelectedItem();
    filterModel.durationStart = pickedMinValue.getValue();

    TitleValue pickedMaxValue = maxTimeSpinner.getSelectedItem();
    filterModel.durationEnd = pickedMaxValue.getValue();

    // If the categories never loaded, the categories already in the model stay as they were.
    if (categoriesAdapter != null) {
      filterModel.categories = categoriesAdapter.getCheckedIds();
    }
    filterModel.name = name.getText().toString();

    // The filter goes back under the same EXTRA_FILTER key that start uses to pass it in.
    Intent data = new Intent();
    data.putExtra("EXTRA_FILTER", Parcels.wrap(filterModel));
    setResult(RESULT_OK, data);
    finish();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetCategoryListEvent(OnGetCategoryListEvent event) {
    // Stops when handleContextError returns true for this request id. Otherwise the event data is
    // cast to the category list.
    if (event.handleContextError(this, requestId)) return;
    showCategories((ArrayList<Categories>) event.data);
  }
}
