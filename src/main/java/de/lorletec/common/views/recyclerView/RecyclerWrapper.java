/*
 * Wraps a RecyclerView with its layout manager, an adapter, optional divider decorations and an
 * endless-scroll listener, and tracks page state for paged loading. Constructors that take a view
 * and an adapter go through init, which picks a linear manager when none is given, turns reverse
 * layout off, adds or strips decorations and attaches the adapter. Page results go through
 * setItemsWithPageSize or setItemsWithViews: they replace the list on page 1 or null and append on
 * later pages, derive hasMoreItems from the page size, and push the page and endless flags into
 * the scroll listener when one is attached. The nested RecyclerAdapter owns the item list, builds
 * view holders by reflection from its second type argument, and offers insert and remove helpers
 * that send range notifications. The scroll helpers dereference layoutManager, so init or setup
 * must run first.
 */
package de.lorletec.common.views.recyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import de.lorletec.common.R;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.CrashlyticsUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Opiniated wrapper for recycler view
 * Plus we have "templating" RecyclerWrapper.RecyclerViewHolderBindable
 */
public class RecyclerWrapper<T, VH extends RecyclerWrapper.RecyclerViewHolder> {
    /**
     * recyclerView and adapter stay null after the no-argument constructor until init, setup or a
     * direct assignment sets them. hasMoreItems is recomputed by the paged setters and forced back
     * to true by updatePage(1). currentPage starts at 1, matching the first page the paged setters
     * treat as a replacement.
     */
    public RecyclerView recyclerView;
    public RecyclerAdapter<T, VH> adapter;
    public boolean hasMoreItems = true;
    public int currentPage = 1;

    /**
     * init reads this flag before it sets the layout manager, so it must already be true when init
     * runs for fixed size to apply there. setup and setFixedSize also set it.
     */
    public boolean hasFixedSize = false;
    /**
     * Holds the scroller that scrollToPosition starts. ensureSmoothScroller creates it lazily and
     * reuses it; prepareReverseScroller replaces it on every direct scroll.
     */
    private RecyclerView.SmoothScroller smoothScroller;
    private Scroller scroller;

    /**
     * Passing the instance already in use returns early, so RecyclerView does not re-apply the
     * same manager. Otherwise the manager is stored, applied to the view and handed to any
     * attached scroll listener, so the wrapper and the listener work from the same manager.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (this.layoutManager != null && this.layoutManager == layoutManager) {
            return;
        }
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
        if (scrollListener != null) {
            scrollListener.setLayoutManager(this.layoutManager);
        }
    }

    /**
     * Public and assignable without setLayoutManager. scrollToPosition, scrollToPositionDirect and
     * resetScroll dereference it with no null check.
     */
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Created by addScrollListener or addScrollListenerWithThreshold. While this field is
     * non-null, the page, loading and endless setters forward their values to it.
     * removeScrollListener detaches it from the view but leaves the field set.
     */
    public EndlessRecyclerOnScrollListenerProper scrollListener;

    // endless loading flag, reported while no scroll listener is attached
    private boolean endlessEnabled = true;

    /**
     * Keeps a local copy so isEndless has a value to report before any scroll listener exists; the
     * value is also forwarded to the listener when one is attached.
     */
    public void setEndlessEnabled(boolean endlessEnabled) {
        this.endlessEnabled = endlessEnabled;
        if (scrollListener != null) {
            scrollListener.setEndlessEnabled(endlessEnabled);
        }
    }

    /**
     * Marks a page request as running or finished; while one runs no further page is requested.
     */
    public void setLoading(boolean loading) {
        if (scrollListener != null) {
            scrollListener.setLoading(loading);
        }
    }

    /**
     * Keeps the wrapper's page and the listener's page equal. The paged setters call this after
     * every replace or append.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        if (scrollListener != null) {
            scrollListener.setCurrentPage(currentPage);
        }
    }

    /**
     * When horizontal is true, PagerSnapHelper settles on one item per fling; otherwise
     * LinearSnapHelper snaps to the nearest item. Each call attaches a new helper, and SnapHelper
     * refuses to attach to a view that already has a fling listener, so call this at most once per
     * view.
     */
    public void setSnapHelper(boolean horizontal) {
        SnapHelper snapHelper = horizontal ? new PagerSnapHelper() : new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Created only when the field is null, then reused. SNAP_TO_END makes a vertical scroll stop
     * with the target row at the bottom edge of the viewport.
     */
    public void ensureSmoothScroller() {
        if (smoothScroller == null) {
            smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_END;
                }
            };
        }
    }

    /**
     * Both branches animate through the layout manager. direct picks a fresh SNAP_TO_START
     * scroller, which places the target at the top; otherwise the lazily created scroller is used.
     * layoutManager must already be set.
     */
    public void scrollToPosition(int position, boolean direct) {
        if (direct) {
            prepareReverseScroller();
        } else {
            ensureSmoothScroller();
        }
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Does nothing while the view's layout is suppressed or no manager is set. The caller supplies
     * and owns the scroller, so its snap preference and speed are the caller's.
     */
    public void scrollWith(int position, LinearSmoothScrollerCompat scroller) {
        if (recyclerView.isLayoutSuppressed()) {
            return;
        }
        if (layoutManager != null) {
            scroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(scroller);
        }
    }

    /**
     * Adds nothing to LinearSmoothScroller; it only serves as the scroller type that scrollWith
     * accepts.
     */
    public static class LinearSmoothScrollerCompat extends LinearSmoothScroller {
        public LinearSmoothScrollerCompat(Context context) {
            super(context);
        }
    }

    /**
     * Builds the listener from the current layoutManager, so call this after init or setup;
     * setLayoutManager forwards later manager changes. The page from onLoadMore goes to the
     * callback and totalItemsCount is dropped. Each call adds another listener to the view while
     * the field keeps only the newest, so removeScrollListener detaches only that one.
     */
    public void addScrollListenerWithThreshold(int threshold, OnScroll onScroll) {
        scrollListener = new EndlessRecyclerOnScrollListenerProper(layoutManager, threshold) {
            @Override
            public void onLoadMore(int feedPage, int totalItemsCount) {
                onScroll.onPageScrolled(feedPage);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Same as addScrollListenerWithThreshold, but uses the listener's own default threshold.
     */
    public void addScrollListener(OnScroll onScroll) {
        scrollListener = new EndlessRecyclerOnScrollListenerProper(layoutManager) {
            @Override
            public void onLoadMore(int feedPage, int totalItemsCount) {
                onScroll.onPageScrolled(feedPage);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Sets hasFixedSize to true whatever fixedMove is, and turns off nested scrolling. With
     * fixedMove set, an item touch listener claims every ACTION_MOVE. Once the listener
     * intercepts, RecyclerView routes the gesture to its empty onTouchEvent, so drags no longer
     * scroll the list; taps without movement and programmatic scrolls still work.
     */
    public void setFixedSize(boolean fixedMove) {
        hasFixedSize = true;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        if (fixedMove) {
            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // intercept move gestures
                    return e.getActionMasked() == MotionEvent.ACTION_MOVE;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                }
            });
        }
    }

    /**
     * Page 1 restarts paging by setting hasMoreItems to true and resetting the listener's page.
     * For any page, the endless flag then mirrors hasMoreItems. Example: after setItemsPaged
     * received 7 items, hasMoreItems is false, so updatePage(3) returns false and disables endless
     * loading, while updatePage(1) returns true and turns it back on. For pages other than 1 the
     * new page is not forwarded to the listener.
     */
    public boolean updatePage(int page) {
        currentPage = page;
        if (currentPage == 1) {
            hasMoreItems = true;
            if (scrollListener != null) {
                scrollListener.setCurrentPage(1);
            }
        }
        endlessEnabled = hasMoreItems;
        if (scrollListener != null) {
            scrollListener.setEndlessEnabled(endlessEnabled);
        }
        return hasMoreItems;
    }

    /**
     * Each call adds another HorizontalItemDecoration, so repeated calls stack dividers;
     * removeItemDecorations clears them all.
     */
    public void addHorizontalDecoration() {
        recyclerView.addItemDecoration(new HorizontalItemDecoration(recyclerView.getContext()));
    }

    /**
     * The manager is applied directly rather than through setLayoutManager, so an existing scroll
     * listener is not told about it. With no manager given, vertical chooses between a vertical
     * and a horizontal LinearLayoutManager. A null adapter leaves the view's adapter untouched.
     */
    public void init(
            RecyclerView rv, int viewId, RecyclerAdapter<T, VH> adapter,
            boolean addDecoration, boolean vertical, RecyclerView.LayoutManager manager) {
        this.recyclerView = rv;
        if (hasFixedSize) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
        }
        Context ctx = recyclerView.getContext();
        if (manager == null) {
            if (vertical) {
                layoutManager = new LinearLayoutManager(ctx);
            } else {
                layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
            }
        } else {
            layoutManager = manager;
        }

        // Reverse layout is forced off even on a caller-supplied linear manager, so position 0 is
        // at the top or start.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setReverseLayout(false);
        }

        recyclerView.setLayoutManager(layoutManager);

        if (addDecoration) {
            addHorizontalDecoration();
        } else {
            // Removing by decreasing index, since the indexes shift after each removal; this
            // way every decoration is removed.
            int n = recyclerView.getItemDecorationCount();
            for (int i = n - 1; i >= 0; i--) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        this.adapter = adapter;
        if (adapter != null) {
            // The view id overrides the adapter's own layoutId. The constructors without a view id
            // pass adapter.layoutId, so for them nothing changes.
            this.adapter.setLayoutId(viewId);
            recyclerView.setAdapter(this.adapter);
        }
    }

    /**
     * Needs recyclerView to be set already, for example by the RecyclerWrapper(RecyclerView)
     * constructor. Unlike init, it creates no default manager, so a null manager is stored and
     * applied as given. It strips no decorations when addDecoration is false, sets the adapter
     * even when null, and leaves layoutId alone. fixedSize false does not undo fixed size applied
     * earlier.
     */
    public void setup(
            boolean fixedSize, RecyclerAdapter<T, VH> adapter,
            boolean addDecoration, RecyclerView.LayoutManager manager) {
        hasFixedSize = fixedSize;
        if (hasFixedSize) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
        }
        layoutManager = manager;
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).setReverseLayout(false);
        }

        recyclerView.setLayoutManager(layoutManager);

        if (addDecoration) {
            addHorizontalDecoration();
        }
        this.adapter = adapter;
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Once a listener exists, its flag is the one reported; before that, the local flag set by
     * setEndlessEnabled or updatePage is reported.
     */
    public boolean isEndless() {
        if (scrollListener != null) {
            return scrollListener.isEndlessEnabled();
        }
        return endlessEnabled;
    }

    public void refresh() {
        // Skips notifyDataSetChanged while isComputingLayout is true; the adapter then keeps its
        // data until the next refresh.
        if (adapter != null && recyclerView != null && recyclerView.isComputingLayout() == false) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Meant for a horizontal list inside a ViewPager. On each move it tells the direct parent, and
     * the nearest ViewPager above it, not to intercept while the list can still scroll in the
     * finger's direction. At the list's edge it lets them intercept, so the pager takes over only
     * there. lastX is updated only on down events, so dx is measured from where the active finger
     * went down.
     */
    public void addHorizontalSwipeHandler() {
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private int activePointerId = MotionEvent.INVALID_POINTER_ID;
            private float lastX;

            // this function is for horizontal RecyclerView
            // determine whether the recyclerView can be scrolled to the left/right when its wrapper is the ViewPager
            public boolean canScrollHorizontally(RecyclerView recyclerView, int touchSlop) {
                final int offset = recyclerView.computeHorizontalScrollOffset();
                final int range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
                if (range == 0) {
                    return false;
                }
                if (touchSlop < 0) {
                    return offset > 0;
                }
                return offset < range;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        // The first finger becomes the tracked pointer and its x becomes the
                        // reference point for later moves.
                        activePointerId = event.getPointerId(0);
                        lastX = event.getX();
                        break;
                    }
                    // A newly added finger takes over tracking, so the last finger down drives the
                    // decision.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        final int index = event.getActionIndex();
                        activePointerId = event.getPointerId(index);
                        lastX = event.getX(index);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        final int pointerIndex = event.findPointerIndex(activePointerId);
                        // findPointerIndex returns -1 once the tracked pointer is no longer in the
                        // event; that move is ignored.
                        if (pointerIndex < 0) {
                            break;
                        }
                        final float x = event.getX(pointerIndex);
                        final float dx = x - lastX;
                        // The (int) cast truncates, so a movement under one pixel gives 0 and
                        // takes the offset < range branch.
                        final boolean canScrollHorizontally = canScrollHorizontally(recyclerView, (int) -dx);
                        // canScroll trace the inner scrolling
                        ViewParent vp = recyclerView.getParent();
                        // The immediate parent is handled here; the loop below starts from the
                        // grandparent, stops at the first ViewPager, and ends at the root when
                        // there is none.
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally);
                        while (vp != null) {
                            vp = vp.getParent();
                            if (vp instanceof ViewPager)//trace outer scrolling
                            {
                                vp.requestDisallowInterceptTouchEvent(canScrollHorizontally);
                                break;
                            }
                        }
                        break;
                    }
                }
                // Returning false leaves the gesture with RecyclerView, so the list still scrolls
                // normally; only the parents' interception is steered.
                return false;
            }


            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
        });
    }

    // 3 entry points
    // page load -> setItemsPaged
    // add -> appendItems
    // replace -> setItems
    public void setItems(List<T> items) {
        // Replaces the adapter's list with the given reference, not a copy. Later appends and
        // clears mutate this same list, so pass a mutable list if items will be added.
        adapter.setItems(items);
    }

    /**
     * Receives the page number that the scroll listener's onLoadMore asks for.
     */
    public interface OnScroll {
        void onPageScrolled(int page);
    }

    /**
     * Builds a new scroller on every call and overwrites the stored one. SNAP_TO_START ends a
     * vertical scroll with the target row at the top edge.
     */
    public void prepareReverseScroller() {
        smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    /**
     * Leaves every reference null; call init, or assign recyclerView and call setup, before using
     * the wrapper.
     */
    public RecyclerWrapper() {
    }

    /**
     * Stores only the view; setup or init must follow to attach a manager and an adapter.
     */
    public RecyclerWrapper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * adapter must be non-null here because its layoutId is read, although init itself tolerates a
     * null adapter. Defaults: a divider, a vertical LinearLayoutManager.
     */
    public RecyclerWrapper(
            RecyclerView recyclerView,
            RecyclerAdapter<T, VH> adapter) {
        this(recyclerView, adapter.layoutId, adapter, true, true, null);
    }

    /**
     * Like the two-argument form, with the divider and orientation chosen by the caller.
     */
    public RecyclerWrapper(
            RecyclerView recyclerView, RecyclerAdapter<T, VH> adapter, boolean addDecoration, boolean vertical) {
        this(recyclerView, adapter.layoutId, adapter, addDecoration, vertical, null);
    }

    /**
     * A non-null manager takes precedence in init, and vertical is then ignored.
     */
    public RecyclerWrapper(RecyclerView recyclerView, RecyclerAdapter<T,
                VH> adapter, boolean addDecoration, boolean vertical, RecyclerView.LayoutManager manager) {
        this(recyclerView, adapter.layoutId, adapter, addDecoration, vertical, manager);
    }

    /**
     * Vertical linear layout; the divider is optional.
     */
    public RecyclerWrapper(
            RecyclerView recyclerView,
            RecyclerAdapter<T, VH> adapter,
            boolean addDecoration) {
        this(recyclerView, adapter.layoutId, adapter, addDecoration, true, null);
    }

    /**
     * Uses viewId instead of the adapter's layoutId, and init writes it into the adapter.
     */
    public RecyclerWrapper(
            RecyclerView recyclerView,
            int viewId,
            RecyclerAdapter<T, VH> adapter,
            boolean addDecoration) {
        this(recyclerView, viewId, adapter, addDecoration, true, null);
    }

    /**
     * All other constructors that take a view and an adapter end here; the view is configured
     * immediately through init.
     */
    public RecyclerWrapper(
            RecyclerView recyclerView,
            int viewId,
            RecyclerAdapter<T, VH> adapter,
            boolean addDecoration, boolean vertical, RecyclerView.LayoutManager manager) {
        init(recyclerView, viewId, adapter, addDecoration, vertical, manager);
    }

    /**
     * Goes through itemCount rather than getItemCount, so a subclass override of itemCount is what
     * gets reported.
     */
    public int getItemCount2() {
        return adapter.itemCount();
    }

    /**
     * The adapter matches with equals, so the replacement must compare equal to the stored item it
     * should replace.
     */
    public void updateItem(T item) {
        adapter.updateItem(item);
    }

    /**
     * Fires only for holders whose item view got a listener through the adapter's setClickListener
     * or createClickListener; onCreateViewHolder installs none by itself.
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener<T> listener) {
        adapter.onItemClickListener = listener;
    }

    public void addItem(T item) {
        adapter.addItem(item);
    }

    /**
     * descending true inserts at index 0; false appends at the end. Either way the adapter sends a
     * one-item insert notification, or a full refresh when the list was null.
     */
    public void addItemOrdered(T item, boolean descending) {
        adapter.addItemWithPosition(item, descending);
    }

    /**
     * Appends at the end with a range-insert notification. When the adapter's list is null, the
     * given list is adopted as a whole.
     */
    public void appendItems(List<T> items) {
        adapter.appendItemsFlag(items, false);
    }

    /**
     * Clears the adapter's list in place and notifies the removed range. Paging fields and the
     * scroll listener are left as they are.
     */
    public void clearItems() {
        adapter.clearAll();
    }

    /**
     * Each call replaces the stored Runnable. Set position before the Runnable runs, for example
     * when it is posted to the view after layout; it then performs a SNAP_TO_START smooth scroll.
     */
    public Scroller createScroller() {
        scroller = new Scroller();
        return scroller;
    }

    /**
     * With no item animator, inserts, removals and changes appear immediately, without animation.
     */
    public void disableItemAnimator() {
        recyclerView.setItemAnimator(null);
    }

    /**
     * Returns the adapter's live list, null before any items were set; changes to it bypass the
     * adapter's notifications.
     */
    public List<T> getItems() {
        return adapter.getItems();
    }

    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    /**
     * Uses a page size of 20: a page with 20 or more items keeps hasMoreItems true, while 19 items
     * or an empty or null list sets it false.
     */
    public void setItemsPaged(List<T> items, Integer page) {
        setItemsWithPageSize(items, page, 20);
    }

    /**
     * Jumps without animation, scrolling only as far as needed to bring the position into view.
     */
    public void scrollToPositionDirect(int position) {
        layoutManager.scrollToPosition(position);
    }

    /**
     * onBindViewHolder calls bindDataAt on holders of this type instead of the adapter's
     * bindViewHolder. Override bindDataAt when the position matters, or bindData when it does not.
     */
    public static class RecyclerViewHolderBindable<T> extends RecyclerWrapper.RecyclerViewHolder {
        public RecyclerViewHolderBindable(View itemView) {
            super(itemView, true);
        }

        public RecyclerViewHolderBindable(View itemView, boolean bind) {
            super(itemView, bind);
        }

        public RecyclerViewHolderBindable(ViewGroup parent, int viewId) {
            super(parent, viewId, true);
        }

        public RecyclerViewHolderBindable(ViewGroup parent, int viewId, boolean bind) {
            super(parent, viewId, bind);
        }

        public void bindData(T data) {
        }

        /**
         * data is null when the adapter's getItemAt finds no item at this position.
         */
        public void bindDataAt(T data, int pos) {
            bindData(data);
        }

        public void onUnbind() {
        }
    }

    /**
     * position is the adapter position read at click time, and view is the clicked view.
     */
    public interface OnRecyclerItemClickListener<T> {
        void onItemClick(T entry, int position, View view, RecyclerView.ViewHolder viewHolder);
    }

    /**
     * View holder class for use in RecyclerView.Adapter<VH>
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        /**
         * bind defaults to true, so ButterKnife binds the holder's annotated fields to views
         * inside itemView.
         */
        public RecyclerViewHolder(View itemView) {
            this(itemView, true);
        }

        public RecyclerViewHolder(View itemView, boolean bind) {
            super(itemView);
            if (bind) {
                ButterKnife.bind(this, itemView);
            }
        }

        public RecyclerViewHolder(ViewGroup parent, int viewId) {
            this(parent, viewId, true);
        }

        /**
         * The layout is inflated with parent for its layout params, but not attached, because
         * RecyclerView adds the view itself.
         */
        public RecyclerViewHolder(ViewGroup parent, int viewId, boolean bind) {
            super(LayoutInflater.from(parent.getContext()).inflate(viewId, parent, false));
            if (bind) {
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * A null view is ignored, so optional views from a layout can be passed unchecked.
         */
        protected void showView(View view) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        /**
         * GONE removes the view from layout, so it takes no space, unlike INVISIBLE.
         */
        protected void hideView(View view) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Endless loading is switched off here and stays off; the caller turns it back on through
     * updatePage or setEndlessEnabled once the page is handled. Example with pageSize 20: page 3
     * with 7 items is appended, hasMoreItems becomes false, currentPage becomes 3, and a trailing
     * loading row is removed or rebound when the adapter has a header or footer.
     */
    public void setItemsWithPageSize(List<T> items, Integer page, int pageSize) {
        //disable auto-scroll
        setEndlessEnabled(false);
        // A null or empty list means no more pages. A pageSize of 0 counts any non-empty list as a
        // full page.
        hasMoreItems = !Empty.isEmpty(items) && items.size() >= pageSize;
        if (page == null || page == 1) {
            setItems(items);
        } else {
            appendItems(items);
        }
        //update page in wrapper and scroll listener
        setCurrentPage(page != null ? page : 1);

        if (!hasMoreItems && (adapter.hasHeader || adapter.hasFooter)) {
            adapter.removeLastIfLoading();
        }
    }

    /**
     * Works like setItemsWithPageSize, and also toggles the given views: they are hidden only when
     * the first page is empty and shown otherwise. pageSize must be positive for hasMoreItems to
     * become true. Example: page 2 with no items leaves the views visible and appends nothing.
     */
    public void setItemsWithViews(List<T> items, Integer page, int pageSize, View... views) {
        //disable auto-scroll
        setEndlessEnabled(false);
        hasMoreItems = !Empty.isEmpty(items) && items.size() >= pageSize && pageSize > 0;
        // handle empty
        if (views != null) {
            // Every element of views is dereferenced, so none may be null.
            if (Empty.isEmpty(items) && (page == null || page == 1)) {
                for (View view : views) {
                    view.setVisibility(View.GONE);
                }
            } else {
                for (View view : views) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
        if (page == null || page == 1) {
            setItems(items);
        } else {
            appendItems(items);
        }
        //update page in wrapper and scroll listener
        setCurrentPage(page != null ? page : 1);

        if (!hasMoreItems && (adapter.hasHeader || adapter.hasFooter)) {
            // The adapter hears that loading stopped before the loading row is removed or rebound.
            adapter.onLoadingChanged(hasMoreItems);
            adapter.removeLastIfLoading();
        }
    }

    /**
     * Resets the listener's paging state, then jumps to position 0 without animation;
     * layoutManager must be set.
     */
    public void resetScroll() {
        if (scrollListener != null) {
            scrollListener.reset();
        }
        layoutManager.scrollToPosition(0);
    }

    /**
     * A Runnable that holds its target in a mutable field, so one instance can be reused or posted
     * with a new position each time.
     */
    public class Scroller implements Runnable {
        public int position;

        @Override
        public void run() {
            RecyclerWrapper.this.scrollToPosition(position, true);
        }
    }

    /**
     * Walks from the highest index down, because removing an entry shifts the later indexes.
     */
    public void removeItemDecorations() {
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            recyclerView.removeItemDecorationAt(i);
        }
    }

    /**
     * The field keeps the detached listener, so the page, loading and endless setters still update
     * it; adding a listener replaces it.
     */
    public void removeScrollListener() {
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    /**
     * Offset 0 puts the item's top or start edge at the list's edge. Managers that are not
     * LinearLayoutManager, or a subclass of it, are ignored.
     */
    public void scrollWithOffset(int position) {
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Draws vertical divider lines between items laid out side by side. Every item, position 0
     * included, gets a left gap equal to the drawable's intrinsic width, but onDraw draws no line
     * for position 0.
     */
    public static class VerticalItemDecoration extends RecyclerView.ItemDecoration {
        private final int padding;
        private int dividerWidth;
        private Drawable divider;
        /**
         * Set to true in the constructor and never changed in this class, so the last-item checks
         * below never exclude an item.
         */
        private boolean includeLast;

        public VerticalItemDecoration(Context ctx) {
            this.divider = ContextCompat.getDrawable(ctx, R.drawable.divider);
            if (divider != null) {
                dividerWidth = divider.getIntrinsicWidth();
            }
            includeLast = true;
            //padding
            padding = SystemUtils.contextDpToPx(ctx, 8);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Without a divider drawable no gap is reserved.
            if (divider == null) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            int position = parent.getChildAdapterPosition(view);
            // An item with no adapter position, for example one being removed, keeps the offsets
            // RecyclerView passed in.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (includeLast || position != state.getItemCount() - 1) {
                outRect.left = dividerWidth;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The line's width and vertical span are the same for every item, so they are computed
            // once, at the first child that gets a line.
            boolean first = true;
            int width = 0;
            int top = 0;
            int bottom = 0;
            int n = parent.getChildCount();

            for (int i = 0; i < n; i++) {
                View v = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(v);
                // position <= 0 also excludes NO_POSITION (-1) as well as the first item.
                if (position <= 0 || (!includeLast && position == state.getItemCount() - 1)) {
                    continue;
                }
                if (first) {
                    first = false;
                    width = dividerWidth;
                    top = parent.getPaddingTop() + padding;
                    bottom = parent.getHeight() - padding;
                }
                // Children of a RecyclerView carry RecyclerView.LayoutParams, which holds the
                // margins read here.
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) v.getLayoutParams();

                // The line fills the gap left of the child's margin box. Example: child left 120,
                // leftMargin 8, width 2 gives l = 110 and bounds 110 to 112.
                int l = (v.getLeft() - params.leftMargin) - width;
                divider.setBounds(l, top, l + width, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * Draws horizontal divider lines between stacked items. Items after startPosition get a top
     * gap equal to the drawable's intrinsic height, with a line drawn across the list width inside
     * its horizontal padding.
     */
    public static class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Items at or before this position get neither a gap nor a line; at 0, only the first item
         * goes without.
         */
        private int startPosition = 0;

        private int dividerHeight;
        private Drawable divider;
        private boolean includeLast;

        public HorizontalItemDecoration(Context ctx) {
            this.divider = ContextCompat.getDrawable(ctx, R.drawable.divider);
            if (divider != null) {
                this.dividerHeight = divider.getIntrinsicHeight();
            }
            this.includeLast = true;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (divider == null) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            int position = parent.getChildAdapterPosition(view);
            // Returning leaves the rect as RecyclerView passed it, so no gap is reserved for this
            // item.
            if (position == RecyclerView.NO_POSITION || position <= startPosition) {
                return;
            }
            if (includeLast || position != state.getItemCount() - 1) {
                outRect.top = dividerHeight;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            boolean first = true;
            int height = 0;
            int left = 0;
            int right = 0;
            int n = parent.getChildCount();

            for (int i = 0; i < n; i++) {
                View v = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(v);
                // The same rule as getItemOffsets, so a line is drawn exactly where a gap was
                // reserved.
                if (position <= startPosition || (!includeLast && position == state.getItemCount() - 1)) {
                    continue;
                }
                if (first) {
                    first = false;
                    height = dividerHeight;
                    left = parent.getPaddingLeft();
                    right = parent.getWidth() - parent.getPaddingRight();
                }
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) v.getLayoutParams();

                // The line sits in the reserved gap just above the child's margin box. Example:
                // top 300, topMargin 0, height 1 gives bounds 299 to 300.
                int t = (v.getTop() - params.topMargin) - height;
                divider.setBounds(left, t, right, t + height);
                divider.draw(c);
            }
        }
    }

    /**
     * A DiffUtil callback in which subclass keys decide identity and isEqual decides whether
     * contents match. Both lists are kept by reference and must not change while the diff is
     * computed.
     */
    public static abstract class BasicDiff<T> extends DiffUtil.Callback {

        protected final List<T> oldItems;
        protected final List<T> newItems;

        public BasicDiff(final List<T> oldItems, final List<T> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        // size of the old list
        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        // size of the new list
        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        private boolean isSameItemAt(int oldItemPosition, int newItemPosition) {
            final T oldItem = oldItems.get(oldItemPosition);
            final T newItem = newItems.get(newItemPosition);
            return isEqual(oldItem, newItem);
        }

        /**
         * The default uses equals on the old item, so a null old item needs an override.
         */
        public boolean isEqual(T oldItem, T newItem) {
            return oldItem.equals(newItem);
        }

        // compares the items at both positions
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return isSameItemAt(oldItemPosition, newItemPosition);
        }

        protected abstract String getOldKey(int pos);

        protected abstract String getNewKey(int pos);

        // compares the keys at both positions
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // A key from getOldKey must be non-null, because equals is called on it.
            return getOldKey(oldItemPosition).equals(getNewKey(newItemPosition));
        }
    }

    /**
     * Holds a list that may be null until first set; the helpers treat null as empty where they
     * check for it. createViewHolder reads VH from the subclass's generic superclass, so a
     * concrete adapter must extend RecyclerAdapter directly with concrete type arguments.
     */
    public static abstract class RecyclerAdapter<T, VH extends RecyclerViewHolder> extends RecyclerView.Adapter<VH> {
        public int layoutId;
        protected List<T> items;
        protected Constructor<VH> viewHolderConstructor;
        protected OnRecyclerItemClickListener<T> onItemClickListener;
        protected boolean notifyOnChange = true;
        /**
         * The wrapper's paged setters call removeLastIfLoading only when one of these is true.
         * hasFooter then decides whether the trailing loading row is removed or rebound.
         */
        public boolean hasHeader;
        public boolean hasFooter;
        public boolean selectable;

        public void setLayoutId(int layoutId) {
            this.layoutId = layoutId;
        }

        public void setItems(List<T> items) {
            setItemsFlag(items, true);
        }

        /**
         * Subclasses call this for each holder they create to enable onItemClickListener; the
         * listener reads its position at click time, so it stays valid when the holder is reused.
         */
        protected void setClickListener(final RecyclerViewHolder holder) {
            holder.itemView.setOnClickListener(createClickListener(holder));
        }

        protected View.OnClickListener createClickListener(final RecyclerView.ViewHolder holder) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Read at click time, so earlier inserts and removals are accounted for.
                        // NO_POSITION (-1), which occurs during pending updates, is skipped.
                        int position = holder.getAdapterPosition();
                        if (position >= 0 && !Empty.isEmpty(getItems())) {
                            onItemClickListener.onItemClick(getItemAt(position), position, view, holder);
                        }
                    }
                }
            };
        }

        //Support for overwriting cases when getItemCount is not enough
        public int itemCount() {
            return getItemCount();
        }

        public void addItem(T item) {
            addItemWithPosition(item, false);
        }

        public void addItemWithPosition(T item, boolean addToStart) {
            insertItem(item, addToStart, true);
        }

        /**
         * A null list counts as zero rows, so RecyclerView can be given the adapter before any
         * data exists.
         */
        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        //Convenience
        public void appendItems(List<T> items) {
            appendItemsFlag(items, false);
        }

        public void appendItemsFlag(List<T> items, boolean addToStart) {
            insertItems(items, addToStart, true);
        }

        //Alias
        public void clearAll() {
            clearItems(true);
        }

        /**
         * getItemAt returns null for a position outside the list, so binders must accept null
         * data.
         */
        @Override
        public void onBindViewHolder(VH holder, int position) {
            final T data = getItemAt(position);
            if (holder instanceof RecyclerViewHolderBindable) {
                ((RecyclerViewHolderBindable) holder).bindDataAt(data, position);
            } else {
                bindViewHolder(holder, position, data);
            }
        }

        /**
         * An empty default, used for holders that are not RecyclerViewHolderBindable; subclasses
         * override it to bind those.
         */
        public void bindViewHolder(VH holder, int position, T data) {

        }

        /**
         * Tries a public constructor (adapter class, View), which is the form of a non-static
         * inner holder class whose first parameter is the enclosing adapter, then falls back to a
         * public (View) constructor. The constructor that works is cached. When both fail, the
         * first failure is recorded and null is returned, which RecyclerView cannot use.
         */
        public VH createViewHolder(View view, int viewType) {
            try {
                if (viewHolderConstructor == null) {
                    viewHolderConstructor = ((Class<VH>) ((ParameterizedType) getClass()
                            .getGenericSuperclass()).getActualTypeArguments()[1])
                            .getConstructor(getClass(), View.class);
                }
                return viewHolderConstructor.newInstance(this, view);
            } catch (Throwable nsme) {
                try {
                    viewHolderConstructor =
                            ((Class<VH>) ((ParameterizedType) getClass().getGenericSuperclass())
                                    .getActualTypeArguments()[1])
                                    .getConstructor(View.class);
                    return viewHolderConstructor.newInstance(view);
                } catch (Exception e) {
                    CrashlyticsUtils.recordException(nsme);
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * The layout comes from getLayoutId(viewType), so overriding that method is enough to give
         * different view types their own layouts.
         */
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(getLayoutId(viewType), parent, false);
            return createViewHolder(view, viewType);
        }

        /**
         * Compared with getItemViewType of the last row; a subclass must return this value for its
         * loading row for removeLastIfLoading to act.
         */
        public final static int VIEW_TYPE_LOADING = 1001;

        /**
         * Looks only at the last row. Without a footer, a loading row there is removed. With a
         * footer, the row is kept, handed to onBindLoading and rebound. A null or empty list is
         * left alone.
         */
        public void removeLastIfLoading() {
            if (Empty.isEmpty(items)) {
                return;
            }
            int pos = items.size() - 1;
            int vt = getItemViewType(pos);
            if (vt == VIEW_TYPE_LOADING) {
                // we have a header or a footer somewhere
                if (!hasFooter) {
                    items.remove(pos);
                    notifyItemRemoved(pos);
                } else {
                    //last item is a footer - transform
                    onBindLoading(items.get(pos));
                    // A non-null payload lets the default item animator reuse the same holder
                    // instead of cross-fading a new one.
                    notifyItemChanged(pos, true); //payload true for just bind option
                }
            }
        }

        /**
         * An empty hook; setItemsWithViews calls it with false just before the loading row is
         * removed.
         */
        public void onLoadingChanged(boolean hasMoreItems) {
        }

        protected void onBindLoading(T t) {

        }

        /**
         * Stores the flag and rebinds every row.
         */
        public void setNotifyOnChange(boolean notifyOnChange) {
            this.notifyOnChange = notifyOnChange;
            notifyDataSetChanged();
        }

        /**
         * Keeps the given list by reference. With notify false, the caller must notify
         * RecyclerView before the next layout, or it keeps working with the old count.
         */
        public void setItemsFlag(List<T> items, boolean notify) {
            this.items = items;
            if (notify) {
                notifyDataSetChanged();
            }
        }

        /**
         * Hides the view when Empty.isEmptyString reports the value empty; otherwise shows it with
         * the text.
         */
        protected void bindTextOrHide(TextView tv, String value) {
            if (Empty.isEmptyString(value)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(value);
            }
        }

        /**
         * Replaces the first stored item equal to the given one and rebinds only that row. A null
         * list or no match changes nothing.
         */
        public void updateItem(T item) {
            if (items == null) {
                return;
            }

            for (int i = 0; i < items.size(); i++) {
                T t = items.get(i);
                if (t.equals(item)) {
                    items.set(i, item);
                    notifyItemChanged(i);
                    return;
                }
            }
        }

        /**
         * Skips the full refresh when Compare.objectsEqual reports the lists equal; otherwise
         * adopts the new reference.
         */
        public void replaceItems(List<T> items) {
            if (Compare.objectsEqual(this.items, items)) {
                return;
            }
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * With a null list a new list holding only the item is created and position is ignored.
         * Otherwise position must lie in 0 to size, or List.add throws.
         */
        public void addItemAt(T item, int position) {
            if (items == null) {
                items = new ArrayList<>();
                items.add(item);
                notifyDataSetChanged();
            } else {
                items.add(position, item);
                notifyItemInserted(position);
            }
        }

        /**
         * A null list adopts insertList by reference. Otherwise the block is inserted at position
         * and row 0 is rebound as well.
         */
        public void insertItemsAt(List<T> insertList, int position) {
            if (items == null) {
                items = insertList;
                notifyDataSetChanged();
            } else {
                items.addAll(position, insertList);
                notifyItemRangeInserted(position, insertList.size());
                notifyItemChanged(0);
            }
        }

        /**
         * A negative position appends. Example: with 4 items and position -1, the item lands at
         * index 4 and notifyItemInserted(4) is sent.
         */
        public void addItemAtOrEnd(T item, int position) {
            if (items == null) {
                items = new ArrayList<>();
                items.add(item);
                notifyDataSetChanged();
            } else {
                if (position >= 0) {
                    items.add(position, item);
                    notifyItemInserted(position);
                } else {
                    int p = items.size();
                    items.add(item);
                    notifyItemInserted(p);
                }
            }
        }

        /**
         * With notify false, no notification is sent in any branch, and the caller must send one
         * before the next layout.
         */
        public void insertItem(T item, boolean addToStart, boolean notify) {
            if (items == null) {
                items = new ArrayList<>();
                items.add(item);
                if (notify) {
                    notifyDataSetChanged();
                }
            } else if (addToStart) {
                //append to start/top
                items.add(0, item);
                if (notify) {
                    notifyItemRangeInserted(0, 1);
                }
            } else {
                //append at end/bottom
                items.add(item);
                if (notify) {
                    // After the add, size - 1 is the new item's index: 3 items become 4 and index
                    // 3 is notified.
                    notifyItemRangeInserted(items.size() - 1, 1);
                }
            }
        }

        /**
         * A null insertList is ignored. A null current list adopts insertList through setItems,
         * which sends a full refresh whatever notify is. Example when appending: with 10 items,
         * inserting 5 notifies the range starting at 10 with count 5, covering indexes 10 to 14.
         */
        public void insertItems(List<T> insertList, boolean addToStart, boolean notify) {
            if (insertList == null) {
                return;
            }
            if (items == null) {
                //Lazy init
                setItems(insertList);
                return;
            }
            if (addToStart) {
                //append to start/top
                items.addAll(0, insertList);
                if (notify) {
                    notifyItemRangeInserted(0, insertList.size());
                }
            } else {
                //append at end/bottom
                int n = items.size();
                items.addAll(insertList);
                if (notify) {
                    notifyItemRangeInserted(n, insertList.size());
                }
            }
        }

        /**
         * Returns the start index of the appended block, -1 for a null or empty input and 0 when
         * the list was null, so the caller can notify that range itself.
         */
        public int appendAndGetPosition(List<T> items) {
            //We do notify outside
            if (Empty.isEmpty(items)) {
                return -1;
            }
            if (this.items == null) {
                setItemsFlag(items, false);
                return 0;
            }
            int n = this.items.size();
            this.items.addAll(items);
            return n;
        }

        /**
         * Does nothing for a null or empty list. The count is taken before clearing so the removal
         * notification covers every former row.
         */
        public void clearItems(boolean notify) {
            if (Empty.isEmpty(items)){
                return;
            }
            if (notify) {
                int n = items.size();
                items.clear();
                notifyItemRangeRemoved(0, n);
            } else {
                items.clear();
            }
        }

        /**
         * Does nothing unless the adapter reports stable ids. Removes the first row whose
         * getItemId equals id, with the int widened to long for the comparison.
         */
        public void removeItemById(int id) {
            if (!hasStableIds()) {
                return;
            }
            if (items == null) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                if (getItemId(i) == id) {
                    items.remove(i);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }

        /**
         * Unlike removeItemById, does not require stable ids. Returns the index that was removed,
         * or -1 when the list is empty or no id matches.
         */
        public int removeItemByIdIndex(int id, boolean notify) {
            if (Empty.isEmpty(items)) {
                return -1;
            }
            for (int i = 0; i < items.size(); i++) {
                if (getItemId(i) == id) {
                    items.remove(i);
                    if (notify) {
                        notifyItemRemoved(i);
                    }
                    return i;
                }
            }
            return -1;
        }

        /**
         * A null list or an out-of-range position is ignored rather than throwing.
         */
        public void removeItemAt(int position, boolean notify) {
            if (items == null || position < 0 || position > items.size() - 1) {
                return;
            }

            items.remove(position);
            if (notify) {
                notifyItemRemoved(position);
            }
        }

        /**
         * Returns null instead of throwing for an empty list or an out-of-range position.
         */
        public T getItemAtSafe(int position) {
            if (Empty.isEmpty(items)) {
                return null;
            }

            if (position < 0 || position > items.size() - 1) {
                return null;
            }
            return items.get(position);
        }

        public T getItemForHolder(RecyclerView.ViewHolder viewHolder) {
            if (Empty.isEmpty(items)) {
                return null;
            }
            // The binding adapter position is this adapter's own position even inside a
            // ConcatAdapter. NO_POSITION (-1) and stale positions beyond the list give null.
            int pos = viewHolder.getBindingAdapterPosition();
            if (pos < 0 || pos > items.size() - 1) {
                return null;
            }
            return items.get(pos);
        }

        public T getItemAt(int position) {
            if (items == null || position < 0 || position > items.size() - 1) {
                return null;
            }
            return items.get(position);
        }

        /**
         * A linear scan over getItemId; returns -1 for a null list or when no id matches.
         */
        public int indexOfItemId(int itemId) {
            if (items == null) {
                return -1;
            }
            for (int i = 0; i < items.size(); i++) {
                if (getItemId(i) == itemId) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Ignores viewType by default, so every row uses the same layout unless this is
         * overridden.
         */
        protected int getLayoutId(int viewType) {
            return layoutId;
        }

        /**
         * Returns the live list, or null before any items were set.
         */
        public List<T> getItems() {
            return items;
        }

        /**
         * The wrapper constructors without a view id read this layoutId back and pass it to init.
         */
        public RecyclerAdapter(int layoutId) {
            this.layoutId = layoutId;
        }

        /**
         * Returns -1 for every key unless a subclass overrides it.
         */
        public int findPositionByKey(String key) {
            return -1;
        }

        /**
         * A null list and an empty list both count as empty.
         */
        public boolean isEmpty() {
            return items == null || items.isEmpty();
        }
    }
}
