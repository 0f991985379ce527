/*
 * Static helpers that recolor Android views, drawables, menus and tabs at runtime, either with one
 * color or with a ColorStateList keyed on checked, selected, pressed and disabled states. Many
 * helpers go through tintDrawable or tintDrawableList, which wrap and mutate a drawable before
 * tinting it, or through setViewBackgroundColor, which tints an existing background or sets a
 * plain color when there is none. The button and state helpers derive pressed and disabled shades
 * from one base color with ColorUtils.blendARGB. They put these shades into StateListDrawable
 * selectors or color lists whose entries are matched first to last, so the empty catch-all state
 * set is always added last. No state is kept between calls.
 */
package de.lorletec.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.lorletec.common.R;
import de.lorletec.common.views.TabLayoutAuto;
import de.lorletec.common.views.TintableDrawable;

public class TintUtils {

    /**
     * Sets the indicator to one color and the tab labels to a state list, so selected and
     * unselected labels can differ.
     */
    public static void setTabColors(TabLayout tabLayout, int indicator, ColorStateList textColorStateList) {
        tabLayout.setSelectedTabIndicatorColor(indicator);
        tabLayout.setTabTextColors(textColorStateList);
    }


    /**
     * Wraps textColor in a single-color list, so selected and unselected labels look the same.
     */
    public static void setTabColors(TabLayout tabLayout, int indicator, int textColor) {
        setTabColors(tabLayout, indicator, ColorStateList.valueOf(textColor));
    }

    public static void setTabColorsAuto(TabLayoutAuto tabLayout, int indicator, ColorStateList textColorStateList) {
        tabLayout.setSelectedTabIndicatorColor(indicator);
        tabLayout.setTabTextColors(textColorStateList);
    }


    /**
     * A null array does nothing and null elements are skipped, so optional views can be passed
     * directly.
     */
    public static void setTextColors(int color, TextView... tv) {
        if (tv == null) {
            return;
        }
        for (TextView textView : tv) {
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }

    /**
     * The background goes through setViewBackgroundColor, so a view that already has a background
     * drawable keeps its shape and only gets tinted; null views are skipped.
     */
    public static void setTextAndBackgroundColor(int bgColor, int textColor, TextView... tv) {
        if (tv == null) {
            return;
        }
        for (TextView textView : tv) {
            if (textView != null) {
                setViewBackgroundColor(bgColor, textView);
                setTextColors(textColor, textView);
            }
        }
    }


    public static void setDrawablesTint(int color, TintableDrawable... tv) {
        if (tv == null) {
            return;
        }
        for (TintableDrawable textView : tv) {
            if (textView != null) {
                textView.setDrawablesTint(color);
            }
        }
    }


    public static void setTextAndDrawablesTint(int color, TintableDrawable... tv) {
        if (tv == null) {
            return;
        }
        for (TintableDrawable textView : tv) {
            if (textView != null) {
                textView.setTextColor(color);
                textView.setDrawablesTint(color);
            }
        }
    }

    /**
     * Returns null for null input. The result may be a wrapper rather than the passed object, so
     * callers must use the returned drawable. Mutating gives the drawable its own state, so the
     * tint does not spread to other drawables loaded from the same resource.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable.mutate(), color);
        }
        return drawable;
    }

    /**
     * Uses the same wrap-and-mutate steps as tintDrawable but with a state list, so the tint
     * follows the drawable's current state.
     */
    public static Drawable tintDrawableList(Drawable drawable, ColorStateList color) {
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(drawable.mutate(), color);
        }
        return drawable;
    }

    /**
     * The color argument is handed to tintDrawableWithContext, which resolves it as a color
     * resource id through the context. With all set to false, hidden items keep their icons.
     * setIcon stores the returned drawable because wrapping may produce a new object, and items
     * without an icon get null back.
     */
    public static void tintMenuIcons(Menu menu, int color, Context context, boolean all) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);

            if ((all || item.isVisible())) {
                Drawable drawable = tintDrawableWithContext(item.getIcon(), color, context);
                item.setIcon(drawable);
            }
        }
    }

    /**
     * Tints the checkbox's button drawable in place, without wrapping or mutating it; a checkbox
     * without a button drawable is left unchanged.
     */
    public static void tintCheckBox(AppCompatCheckBox checkBox, ColorStateList color) {
        Drawable chkDrawable = CompoundButtonCompat.getButtonDrawable(checkBox);
        if (chkDrawable != null) {
            DrawableCompat.setTintList(chkDrawable, color);
        }
    }

    public static void setToolbarColors(Toolbar toolbar, Activity context, int toolbarColor, int statusColor) {
        // Window.setStatusBarColor exists only from API 21, so older devices only get the toolbar
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = context.getWindow();
            // change the status bar color
            window.setStatusBarColor(statusColor);
        }
        toolbar.setBackgroundColor(toolbarColor);

    }

    /**
     * A view without a background gets a plain color. A view that has one keeps its drawable,
     * which is wrapped, mutated and tinted, so shapes and corners survive and other users of the
     * same drawable resource are not recolored. Null arrays and null views are skipped.
     */
    public static void setViewBackgroundColor(int backgroundcolor, View... view) {
        if (view == null) {
            return;
        }

        for (View v : view) {
            if (v != null) {
                if (v.getBackground() == null) {
                    v.setBackgroundColor(backgroundcolor);
                } else {
                    Drawable backgroundResource = DrawableCompat.wrap(v.getBackground());
                    DrawableCompat.setTint(backgroundResource.mutate(), backgroundcolor);
                }
            }
        }
    }

    /**
     * Single-view alias of setViewBackgroundColor.
     */
    @Deprecated
    public static void setBackgroundTint(View view, int bg) {
        setViewBackgroundColor(bg, view);
    }

    /**
     * Uses the same state list for item labels and icons, so both change together when an item is
     * selected.
     */
    public static void tintBottomNavigation(BottomNavigationView bottomNavigationView, ColorStateList textColor) {
        bottomNavigationView.setItemTextColor(textColor);
        bottomNavigationView.setItemIconTintList(textColor);
    }

    /**
     * The background is always replaced by a plain color, unlike setViewBackgroundColor. A
     * textColor of 0 leaves the text color untouched, so fully transparent black can never be set
     * here.
     */
    public static void setTextViewColors(TextView view, int backgroundcolor, int textColor) {
        view.setBackgroundColor(backgroundcolor);
        if (textColor != 0) {
            view.setTextColor(textColor);
        }
    }

    /**
     * Sets the buttons to same colors.
     * <p>
     * Set textColor to 0 if texts should not be colored.
     */
    public static void tintButtons(Context context, int backgroundcolor, ColorStateList btnColor
            , int textColor, TextView... tv) {
        // Returns early when Empty.isEmptyArray reports no buttons.
        if (Empty.isEmptyArray(tv)) {
            return;
        }

        // MaterialButtons get btnColor as their background tint, and their icons follow textColor;
        // backgroundcolor is used only for other TextViews.
        for (TextView button : tv) {
            if (textColor != 0) {
                button.setTextColor(textColor);
                if (button instanceof MaterialButton) {
                    ((MaterialButton) button).setIconTint(ColorStateList.valueOf(textColor));
                }
            }

            // select drawable
            if (button instanceof MaterialButton) {
                ((MaterialButton) button).setBackgroundTintList(btnColor);
            } else {
                // Below API 21 the existing background only gets a plain tint, with no pressed or
                // disabled shades.
                if (Build.VERSION.SDK_INT < 21) {
                    setViewBackgroundColor(backgroundcolor, button);
                } else {
                    if (button.getBackground() instanceof RippleDrawable) {
                        // ripple background: tint it directly
                        int color1 = ColorUtils.blendARGB(backgroundcolor, Color.GRAY, 0.3f);
                        // The pressed shade is 70% base color with 30% gray, and the disabled
                        // shade is 30% base color with 70% white. For base 0xFF0000FF, the white
                        // blend gives red and green 255*0.7=178.5, truncated to 178, and keeps
                        // blue at 255, so the result is 0xFFB2B2FF.
                        int color2 = ColorUtils.blendARGB(backgroundcolor, Color.WHITE, 0.7f);

                        // A background tint list keeps the ripple drawable itself. The empty state
                        // set comes last because the first matching entry wins, so pressed beats
                        // disabled and every other state falls through to the base color.
                        int[][] states = {{android.R.attr.state_pressed},
                                {-android.R.attr.state_enabled},
                                {}};

                        int[] colors = {color1, color2, backgroundcolor};
                        ColorStateList colorStateListRipple = new ColorStateList(states, colors);
                        button.setBackgroundTintList(colorStateListRipple);
                    } else {
                        // Three separate loads give each selector entry its own drawable, so each
                        // can carry a different tint. A null result from the first load returns
                        // from the whole method and leaves the remaining buttons untouched.
                        Drawable backgroundDrawableNormal = ContextCompat.getDrawable(context, R.drawable.button_background);
                        Drawable backgroundDrawableDisabled = ContextCompat.getDrawable(context, R.drawable.button_background);
                        Drawable backgroundDrawablePressed = ContextCompat.getDrawable(context, R.drawable.button_background);
                        if (backgroundDrawableNormal == null) {
                            return;
                        }

                        // These are the same shades as in the ripple branch: 30% gray blended in
                        // for pressed and 70% white blended in for disabled.
                        int colorDark = ColorUtils.blendARGB(backgroundcolor, Color.GRAY, 0.3f);
                        int colorLight = ColorUtils.blendARGB(backgroundcolor, Color.WHITE, 0.7f);


                        // Tint the drawable
                        backgroundDrawableNormal = tintDrawable(backgroundDrawableNormal, backgroundcolor);
                        backgroundDrawableDisabled = tintDrawable(backgroundDrawableDisabled, colorLight);
                        backgroundDrawablePressed = tintDrawable(backgroundDrawablePressed, colorDark);

                        // create the drawable selector
                        StateListDrawable drawable = new StateListDrawable();
                        // Entries are matched in insertion order, so pressed is tested before
                        // disabled, and the empty catch-all must stay last.
                        drawable.addState(new int[]{android.R.attr.state_pressed}, backgroundDrawablePressed);
                        drawable.addState(new int[]{-android.R.attr.state_enabled}, backgroundDrawableDisabled);
                        drawable.addState(new int[]{}, backgroundDrawableNormal);

                        // Replaces whatever background the button had, including a selector built
                        // by an earlier call.
                        button.setBackground(drawable);
                    }
                }
            }
        }
    }

    /**
     * Sets the buttons as selectable buttons. <BR>
     * Set defaultColor to 0 if texts should not be colored.
     */
    public static void setSelectableButtons(Context context, int backgroundcolor, int selectedColor
            , int defaultColor, int selectedTextColor, TextView... tv) {
        if (Empty.isEmptyArray(tv)) {
            return;
        }

        for (TextView button : tv) {
            if (button != null) {

                // As in tintButtons, a missing selectable_button_background returns from the whole
                // method rather than skipping one button.
                Drawable backgroundDrawableNormal = ContextCompat.getDrawable(context, R.drawable.selectable_button_background);
                if (backgroundDrawableNormal == null) {
                    return;
                }

                Drawable backgroundDrawableSelected = ContextCompat.getDrawable(context, R.drawable.selectable_button_background);
                Drawable backgroundDrawablePressed = ContextCompat.getDrawable(context, R.drawable.selectable_button_background);

                // pressed color
                int colorDark = ColorUtils.blendARGB(selectedColor, Color.WHITE, 0.2f);

                // Tint the drawable
                backgroundDrawableNormal = tintDrawable(backgroundDrawableNormal, backgroundcolor);
                backgroundDrawableSelected = tintDrawable(backgroundDrawableSelected, selectedColor);
                // The pressed shade blends 20% white into selectedColor; for example, a channel of
                // 0 becomes 255*0.2=51.
                backgroundDrawablePressed = tintDrawable(backgroundDrawablePressed, colorDark);


                // create the drawable selector
                StateListDrawable drawable = new StateListDrawable();
                // Selected is listed before pressed, so pressing an already selected button keeps
                // the selected color.
                drawable.addState(new int[]{android.R.attr.state_selected}, backgroundDrawableSelected);
                drawable.addState(new int[]{android.R.attr.state_pressed}, backgroundDrawablePressed);
                drawable.addState(new int[]{}, backgroundDrawableNormal);

                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{android.R.attr.state_pressed},
                        new int[]{}
                };

                // The text color list follows the same order as the background selector:
                // selectedTextColor for selected and pressed, defaultColor otherwise.
                int[] colors = new int[]{
                        selectedTextColor,
                        selectedTextColor,
                        defaultColor};
                ColorStateList colorList = new ColorStateList(states, colors);

                button.setBackground(drawable);

                // A defaultColor of 0 leaves the text color alone, while the background selector
                // is still applied.
                if (defaultColor != 0) {
                    button.setTextColor(colorList);
                }
            }
        }
    }

    /**
     * Sets the checkbox and radio button colors. Only pass {@link TextView}, {@link ImageView}, {@link Drawable}
     * and {@link CardView}
     */
    public static void tintCheckables(int normalColor, int selectedColor, Object... objects) {
        // A null array does nothing; null elements are skipped inside the loop.
        if (objects == null) {
            return;
        }

        // One list is built once and shared by every object: checked and selected map to
        // selectedColor, and any other state maps to normalColor.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };
        int[] colors = new int[]{
                selectedColor,
                selectedColor,
                normalColor
        };
        ColorStateList colorList = new ColorStateList(states, colors);

        // Objects of any type other than the four handled below are ignored without error.
        for (Object obj : objects) {
            if (obj != null) {
                // TextView is tested first, so compound buttons such as CheckBox and RadioButton,
                // which are TextViews, only get their text recolored by this branch.
                if (obj instanceof TextView) {
                    ((TextView) obj).setTextColor(colorList);

                } else if (obj instanceof ImageView) {
                    // ImageViewCompat applies the image tint on API levels where ImageView has no
                    // tint-list setter of its own.
                    ImageViewCompat.setImageTintList((ImageView) obj, colorList);
                } else if (obj instanceof Drawable) {
                    tintDrawableList((Drawable) obj, colorList);
                } else if (obj instanceof CardView) {
                    // Cards use white instead of normalColor when neither checked nor selected, so
                    // unselected cards keep a white background.
                    int[][] cardStates = {
                            new int[]{android.R.attr.state_checked},
                            new int[]{android.R.attr.state_selected},
                            new int[]{}
                    };
                    int[] cardColors = new int[]{
                            selectedColor,
                            selectedColor,
                            Color.WHITE
                    };
                    ColorStateList cardColorList = new ColorStateList(cardStates, cardColors);
                    ((CardView) obj).setCardBackgroundColor(cardColorList);
                }
            }
        }
    }

    public static void tintFloatingButton(FloatingActionButton button, ColorStateList backgroundcolor, ColorStateList iconColor) {
        button.setSupportBackgroundTintList(backgroundcolor);
        button.setSupportImageTintList(iconColor);
    }

    /**
     * Tints a state list drawable
     * <p>
     * Don't forget to make the drawable mutable so other items won't get the same color
     * <p>
     * view.getBackground().mutate();
     */
    public static void tintStateBackground(View view, int selected, int defaultColor) {
        // A null view does nothing, and backgrounds that are not a StateListDrawable are left
        // unchanged.
        if (view == null) {
            return;
        }

        Drawable drawable = view.getBackground();

        if (drawable instanceof StateListDrawable) {
            // create a "disabled" and "pressed" color variation of the given color
            int dark = ColorUtils.blendARGB(defaultColor, Color.GRAY, 0.5f);
            // The dark shade is a 50/50 mix with gray and the light shade is 70% white. Through
            // tintStateListStates, dark goes to pressed entries and light to disabled entries,
            // while defaultColor fills the empty state set and selected fills selected entries.
            int light = ColorUtils.blendARGB(defaultColor, Color.WHITE, 0.7f);

            // tint each state in the state list
            boolean tinted = tintStateListStates((StateListDrawable) drawable, defaultColor, dark, selected, light);
            // if we couldn't tint the background drawable, just apply the color
            if (!tinted) {
                // Reached when the list has no states or no state set matched; the whole
                // background is then tinted with defaultColor.
                setViewBackgroundColor(defaultColor, view);
            }
        }
    }

    public static void tintStateListDrawable(StateListDrawable drawable, int color) {
        // create a "disabled" and "pressed" color variation of the given color
        int dark = ColorUtils.blendARGB(color, Color.GRAY, 0.5f);
        int light = ColorUtils.blendARGB(color, Color.WHITE, 0.7f);
        // Here pressed and selected entries both get the dark shade, disabled entries get the
        // light shade, and the empty state set gets color.
        tintStateListStates(drawable, color, dark, dark, light);
    }

    /**
     * Tints the states of a {@link StateListDrawable}
     */
    public static boolean tintStateListStates(Drawable drawable, int checked, int normal, int selected, int disabled) {
        // Only StateListDrawables are handled; anything else returns false. The checked argument
        // is applied to the empty catch-all state set, and normal is applied to pressed state
        // sets.
        if (drawable instanceof StateListDrawable) {
            StateListDrawable stateListDrawable = (StateListDrawable) drawable;

            // number of states in the list
            int stateCount = CompatResources.getStateCount(stateListDrawable);
            // The count comes from CompatResources; zero or less means there is nothing to tint.
            if (stateCount <= 0) {
                return false;
            }
            // Becomes true as soon as any entry matches, even if tintStateAt then finds a null
            // child drawable.
            boolean tinted = false;

            // iterate all states and tint them if necessary
            for (int i = 0; i < stateCount; i++) {
                // A state set with several recognized attributes is tinted once per attribute and
                // keeps the last color. For example, {state_selected, state_pressed} is first
                // tinted with selected and ends with normal.
                int[] states = CompatResources.getStateSet(stateListDrawable, i);
                if (states != null) {
                    // if that state is empty we'll tint its drawable
                    if (states.length == 0) {
                        tintStateAt(stateListDrawable, i, checked);
                        tinted = true;
                    } else {
                        // otherwise, look if the state contains any specific conditions
                        for (int s : states) {
                            // Attributes other than disabled, selected and pressed, such as
                            // state_checked, leave the entry untinted.
                            switch (s) {
                                case -android.R.attr.state_enabled:
                                    // if this is a state for disabled view, tint that drawable
                                    tintStateAt(stateListDrawable, i, disabled);
                                    tinted = true;
                                    break;
                                case android.R.attr.state_selected:
                                    // if this is a state for selected view, tint that drawable
                                    tintStateAt(stateListDrawable, i, selected);
                                    tinted = true;
                                    break;
                                case android.R.attr.state_pressed:
                                    // if this is a state for pressed view, tint that drawable
                                    tintStateAt(stateListDrawable, i, normal);
                                    tinted = true;
                                    break;
                            }
                        }
                    }
                }
            }
            return tinted;
        }
        return false;
    }

    /**
     * Tints the child drawable at index in place, without wrapping or mutating, so the change
     * reaches the drawable the list actually draws.
     */
    private static void tintStateAt(StateListDrawable stateListDrawable, int index, int color) {
        Drawable drawable = CompatResources.getStateDrawable(stateListDrawable, index);
        if (drawable != null) {
            DrawableCompat.setTint(drawable, color);
        }
    }


    /**
     * Only views whose background is a GradientDrawable are changed; other views and null entries
     * are skipped. The stroke is set on the mutated background, so other users of the same
     * drawable resource keep their stroke.
     */
    public static void setStrokeColor(int strokeWidth, int strokeColor, View... views) {
        if (views == null) {
            return;
        }
        for (View v : views) {
            if (v != null && v.getBackground() instanceof GradientDrawable) {
                GradientDrawable drawable = (GradientDrawable) ((GradientDrawable) v.getBackground()).mutate();
                drawable.setStroke(strokeWidth, strokeColor);
            }
        }
    }

    /**
     * Sets the tab indicator color to primary and the tab text colors (primary when selected, accent otherwise).
     */
    public static void setTabColorsFromPrimary(TabLayout tabNav, int primary, int accent) {
        ColorStateList csl = TintUtils.createStateColorList(primary, accent);
        tabNav.setSelectedTabIndicatorColor(primary);
        tabNav.setTabTextColors(csl);
    }

    /**
     * Tints the compound drawables of txt through TextViewCompat; the text color itself is not
     * changed.
     */
    public static void setTextColorList(int color, TextView txt) {
        TextViewCompat.setCompoundDrawableTintList(txt, ColorStateList.valueOf(color));
    }

    /**
     * Entries are matched first to last, so a checked or selected view gets selectedColor and
     * every other state falls through to normalColor.
     */
    public static ColorStateList createStateColorList(int selectedColor, int normalColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };
        int[] colors = new int[]{
                selectedColor,
                selectedColor,
                normalColor
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Tints the icon, and the text when the view is a TextView, with selectedColor while selected
     * or checked and normalColor otherwise.
     */
    public static void tintIconAndText(int selectedColor, int normalColor, Drawable icon, View view) {
        // A null icon passes through tintDrawableList unchanged; for views that are not TextViews,
        // only the icon is tinted.
        ColorStateList colors = createStateColorList(selectedColor, normalColor);
        tintDrawableList(icon, colors);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(colors);
        }
    }

    /**
     * colorResId is resolved to a color through the context before tinting.
     */
    public static Drawable loadTintedDrawable(int drawableId, int colorResId, Context context) {
        return tintDrawable(AppCompatResources.getDrawable(context, drawableId), ContextCompat.getColor(context, colorResId));
    }

    /**
     * colorResRed is applied directly as a color value, without resolving a resource.
     */
    public static Drawable loadTintedDrawableRes(int drawableId, Context context, int colorResRed) {
        return tintDrawable(AppCompatResources.getDrawable(context, drawableId), colorResRed);
    }

    /**
     * colorResId must be a color resource id, because it is resolved with ContextCompat.getColor.
     */
    public static Drawable tintDrawableWithContext(Drawable drawable, int colorResId, Context context) {
        return tintDrawable(drawable, ContextCompat.getColor(context, colorResId));
    }

    /**
     * Passes all as false, so only visible items are tinted; iconsOn is treated as a color
     * resource id.
     */
    public static void tintAllMenuIcons(Menu menu, int iconsOn, Context context) {
        tintMenuIcons(menu, iconsOn, context, false);
    }

    public static void setImageTint(ImageView view, int color) {
        setImageTintList(view, ColorStateList.valueOf(color));
    }

    /**
     * A null view is ignored.
     */
    public static void setImageTintList(ImageView view, ColorStateList colorStateList) {
        if (view != null) {
            ImageViewCompat.setImageTintList(view, colorStateList);
        }
    }
}
