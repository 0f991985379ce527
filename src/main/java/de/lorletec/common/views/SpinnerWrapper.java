/*
 * Connects a Spinner to a list through an adapter that shows one line of text per item and can
 * find an item again. The wrapper's constructor hands its list and the spinner's context to the
 * adapter before installing it, so the adapter's fields are filled only once a wrapper has been
 * built around it. Selecting by position and selecting by item both end in the bounds-checked
 * setSelection(int), and getSelectedItem reads back through the same adapter.
 */
package de.lorletec.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import de.lorletec.api.model.TitleValue;

import java.util.List;

/**
 * Binds a list of items to a Spinner. The adapter decides the titles (a TitleValue shows its title,
 * anything else its toString) and how an item is found again for selection.
 */
public class SpinnerWrapper<T> {

    public interface SpinnerItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * Adapter over the wrapper's items; override getTitle and getDropDownTitle for other titles
     * and findPosition for another way to match an item.
     */
    public static class SpinnerAdapter<T> extends BaseAdapter {
        /**
         * Set by the wrapper's constructor to the list it was given, without copying, so getItems
         * returns that same list; null makes the adapter report no items.
         */
        protected List<T> data;
        /**
         * Taken from the spinner; getTitle passes it to TitleValue.getTitle.
         */
        protected Context context;

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public T getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The title shown in the closed spinner.
         */
        public String getTitle(int position) {
            T item = getItem(position);
            if (item instanceof TitleValue) {
                return ((TitleValue) item).getTitle(context);
            }
            return String.valueOf(item);
        }

        /**
         * The title shown in the open list; the same as getTitle unless overridden.
         */
        public String getDropDownTitle(int position) {
            return getTitle(position);
        }

        /**
         * The position of the item, or -1 when it is not in the list.
         */
        public int findPosition(Object item) {
            // indexOf matches by equals, so an equal but distinct object is found too, and among
            // duplicates the first wins.
            return data == null ? -1 : data.indexOf(item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return bind(convertView, parent, android.R.layout.simple_spinner_item, getTitle(position));
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return bind(convertView, parent, android.R.layout.simple_spinner_dropdown_item, getDropDownTitle(position));
        }

        /**
         * Reuses convertView when the spinner supplies one and otherwise inflates the given
         * platform layout; both platform layouts hold a TextView with id text1, which receives the
         * title.
         */
        private View bind(View convertView, ViewGroup parent, int layout, String title) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            ((TextView) view.findViewById(android.R.id.text1)).setText(title);
            return view;
        }
    }

    public final SpinnerAdapter<T> adapter;
    private final Spinner spinner;

    public SpinnerWrapper(Spinner spinner, List<T> items) {
        this(spinner, items, new SpinnerAdapter<>());
    }

    public SpinnerWrapper(Spinner spinner, List<T> items, SpinnerAdapter<T> adapter) {
        this.spinner = spinner;
        this.adapter = adapter;
        // The adapter is filled before setAdapter, so the spinner's first call to getCount already
        // sees the items.
        adapter.data = items;
        adapter.context = spinner.getContext();
        spinner.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(final SpinnerItemSelectedListener listener) {
        // Passing null removes the listener; otherwise the selection callback is forwarded and
        // onNothingSelected is ignored.
        spinner.setOnItemSelectedListener(listener == null ? null : new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * A position outside the list is ignored.
     */
    public void setSelection(int position) {
        // With 3 items, a position of 3, or the -1 that findPosition returns for a missing item,
        // leaves the selection unchanged.
        if (position >= 0 && position < adapter.getCount()) {
            spinner.setSelection(position);
        }
    }

    public void setSelection(T item) {
        setSelection(adapter.findPosition(item));
    }

    public List<T> getItems() {
        return adapter.data;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    /**
     * The selected item, or null when nothing is selected.
     */
    public T getSelectedItem() {
        int position = spinner.getSelectedItemPosition();
        // The spinner reports a negative position when nothing is selected, and that maps to null
        // here.
        return position >= 0 && position < adapter.getCount() ? adapter.getItem(position) : null;
    }
}
