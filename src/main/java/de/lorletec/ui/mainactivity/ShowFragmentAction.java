/*
 * Shows a fragment inside the main activity by class name, using its title as both fragment tag
 * and back-stack entry name. The title comes either as a string or from a resource resolved lazily
 * through the activity. open either clears the back stack and replaces the content (single
 * instance), adds a new fragment on the back stack when none has the tag, or pops back to the
 * existing one. Arguments collected by addArgument go onto each newly created fragment; reopen
 * drops them first.
 */
package de.lorletec.ui.mainactivity;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.lorletec.common.utils.SystemUtils;
import de.lorletec.ui.search.SearchFragmentBase;
import de.lorletec.ui.woym.WhatsOnYourMindDetailFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class ShowFragmentAction implements OpenScreenAction {
    /**
     * 0 means no title resource; getTag and getTitle then leave the titles unresolved.
     */
    private int titleRes;
    protected String titleText;
    private boolean singleInstance;
    protected String tag;
    private String fragmentClassName;
    /**
     * Source of the fragment tag; titleText is the displayed title, which setTitle can change
     * without affecting the tag.
     */
    private String title;
    public boolean keepBackStack;
    /**
     * Last created fragment, handed back again by createFragment when singleInstance is set.
     */
    public Fragment fragment;
    protected Bundle arguments;

    public ShowFragmentAction(Class<? extends Fragment> fragmentClass, int titleRes, boolean singleInstance) {
        this(fragmentClass, titleRes);
        this.singleInstance = singleInstance;
    }

    /**
     * Resolves the resource title once and caches it; returns null when neither a string nor a
     * resource title was given.
     */
    private String getTag(BaseMainActivity activity) {
        if (title == null && titleRes != 0) {
            title = activity.getString(titleRes);
        }
        // we use the title as the tag of the Fragment
        return title;
    }

    /**
     * Uses the passed {@link BaseMainActivity} to retrieve the title
     */
    private String getTitle(BaseMainActivity activity) {
        // Caches the display title; title is filled only if still null, so a title given as a
        // string stays the tag.
        if (titleText == null) {
            if (titleRes != 0) {
                titleText = activity.getString(titleRes);
                if (title == null) {
                    title = titleText;
                }
            }
        }
        return titleText;
    }

    public ShowFragmentAction(Class<? extends Fragment> fragmentClass, int titleRes) {
        // The String cast picks the string constructor with null, so both titles start null and
        // are later resolved from titleRes.
        this(fragmentClass, (String) null);
        this.titleRes = titleRes;
    }

    public ShowFragmentAction(Class<? extends Fragment> fragmentClass, String title) {
        this(fragmentClass.getName(), title);
    }

    public ShowFragmentAction(String fragmentClassName, String title) {
        this.fragmentClassName = fragmentClassName;
        this.title = title;
        this.titleText = title;
    }

    @Override
    public void open(BaseMainActivity a) {
        // Resolving the title here also fills title, which every getTag call below relies on.
        setTitle(getTitle(a));

        FragmentManager fm = a.getSupportFragmentManager();

        if (singleInstance) {
            // if it is a single instance, clear entire back stack
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                fm.popBackStack();
            }

            // The replace is not added to the back stack, so this fragment becomes the bottom
            // screen.
            fm.beginTransaction()
                    .replace(a.getContentViewId(keepBackStack), createFragment(a, fm), getTag(a))
                    .commit();
        } else {
            Fragment fragment = fm.findFragmentByTag(getTag(a));

            // if it is not a single instance and there's no fragment, create it and add it to the back stack
            if (fragment == null) {
                FragmentTransaction ft = fm.beginTransaction();

                // remove a currently shown WhatsOnYourMindDetailFragment
                fragment = findFragment(a);
                if (fragment != null && fragment instanceof WhatsOnYourMindDetailFragment) {
                    SystemUtils.hideKeyboardIfFocused(a);
                    ft.remove(fragment);
                }

                // The back-stack entry is named with the same tag as the fragment, which
                // popBackStack(tag, 0) in the branch below relies on to return here.
                ft.setTransition(8194)
                        .addToBackStack(getTag(a))
                        .add(a.getContentViewId(keepBackStack), createFragment(a, fm), getTag(a))
                        .commitAllowingStateLoss();
            } else {
                // An existing search fragment gets the tag field as its new search text; that
                // field is separate from the title-based fragment tag.
                if (fragment instanceof SearchFragmentBase) {
                    ((SearchFragmentBase)fragment).setSearchText(tag);
                }

                // clear the fragments after the new fragment to have the new fragment on top
                fm.popBackStack(getTag(a), 0);
            }
        }
    }

    /**
     * Puts the value into the fragment arguments according to its type
     */
    public void addArgument(String key, Object value) {
        // The bundle is created lazily and reused, so values accumulate across calls until reopen
        // clears it.
        if (arguments == null) arguments = new Bundle();

        // Checked in this order: String is caught before CharSequence and Serializable, and any
        // ArrayList goes to putParcelableArrayList before Parcelable or Serializable are tried. A
        // null value matches no branch and ends as a null string.
        if (value instanceof String) {
            arguments.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            arguments.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            arguments.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            arguments.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            arguments.putDouble(key, (Double) value);
        } else if (value instanceof Byte) {
            arguments.putByte(key, (Byte) value);
        } else if (value instanceof Character) {
            arguments.putChar(key, (Character) value);
        } else if (value instanceof Short) {
            arguments.putShort(key, (Short) value);
        } else if (value instanceof Float) {
            arguments.putFloat(key, (Float) value);
        } else if (value instanceof ArrayList) {
            arguments.putParcelableArrayList(key, (ArrayList) value);
        } else if (value instanceof Parcelable) {
            arguments.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            arguments.putSerializable(key, (Serializable) value);
        } else if (value instanceof CharSequence) {
            arguments.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof SparseArray) {
            arguments.putSparseParcelableArray(key, (SparseArray) value);
        }
        // if all else fails, just put null as string value
        else {
            arguments.putString(key, null);
        }
    }


    /**
     * Reuses or creates a fragment
     */
    protected Fragment createFragment(BaseMainActivity a, FragmentManager fm) {
        // if it is a single instance and we previously created the fragment, return it
        if (singleInstance && fragment != null) {
            // A reused fragment keeps the arguments it was created with; later addArgument calls
            // do not reach it.
            return fragment;
        }
        fragment = fm.getFragmentFactory()
                .instantiate(a.getClassLoader(), fragmentClassName);
        // Without any added arguments the new fragment gets no argument bundle at all.
        if (arguments != null) fragment.setArguments(arguments);
        return fragment;
    }


    public void reopen(BaseMainActivity a) {
        // drop previously added arguments
        arguments = null;
        open(a);
    }

    public void openWithArgument(BaseMainActivity a, String key, Object value) {
        // Adds to any arguments already collected instead of replacing them, unlike reopen.
        addArgument(key, value);
        open(a);
    }

    /**
     * Makes the next createFragment instantiate a fresh fragment even in single-instance mode.
     */
    public void clearFragment() {
        fragment = null;
    }

    public Fragment findFragment(BaseMainActivity a) {
        return a.findFragment(keepBackStack);
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Changes only the displayed title, not the tag; returns this for chaining.
     */
    public ShowFragmentAction setTitle(String title) {
        titleText = title;
        return this;

    }

}
