/*
 * Lists the block kinds, each carrying a title string resource, a layout resource and an icon
 * drawable. Each kind's ordinal serves as its view type number, and the static lookups map a
 * number back to a kind or a layout. Reordering the constants therefore changes which layout a
 * given number selects.
 */
package de.lorletec.ui.woym.model;

import de.sportcenter.R;

public enum WOYMBlockType {

    /**
     * A title and drawable of 0 mean this block has no title text or icon.
     */
    TYPE_HEADER(0, R.layout.item_woym_header, 0),

    TYPE_PHOTO(R.string.photo_video, R.layout.item_woym_photo, R.drawable.ic_stream_general),

    TYPE_TAGS(R.string.friend_location, R.layout.item_woym_tags, R.drawable.ic_tag),

    TYPE_TAGS_NUTRITION(R.string.friend_location_nutrition, R.layout.item_woym_tags_nutrition, R.drawable.ic_tag),

    TYPE_DESCR(R.string.post, R.layout.item_woym_descr, R.drawable.ic_text),

    TYPE_NUTRITION_INGREDIENTS(R.string.ingredients_nutritions, R.layout.item_woym_ingredients, R.drawable.ic_ingredients),

    TYPE_NUTRITION_RECIPE(R.string.preparation, R.layout.item_woym_preparation, R.drawable.ic_cook),

    TYPE_NUTRITION_CATEGORY_TIME(R.string.meal_nutrition, R.layout.item_woym_cat_time, R.drawable.ic_coffee),

    TYPE_WORKOUT_EXERCISE(R.string.exercise_workout, R.layout.item_woym_workout_level_type, R.drawable.ic_workout),

    TYPE_SHARE(R.string.say_something, R.layout.item_woym_share, R.drawable.ic_share),

    TYPE_WORKOUT_PLAN(R.string.workout_plan, R.layout.item_woym_workout_plan, R.drawable.ic_calendar3),

    TYPE_BODYSCALE(0, R.layout.item_woym_bodyscale, 0);

    public int layoutRes;
    public int title;
    public int drawable;

    WOYMBlockType(int title, int layoutRes, int drawable) {
        this.title = title;
        this.layoutRes = layoutRes;
        this.drawable = drawable;
    }

    /**
     * Searches linearly by ordinal; any number without a constant, such as -1 or 12, falls back to
     * TYPE_HEADER.
     */
    public static WOYMBlockType getByViewType(int viewType) {
        for (WOYMBlockType type : WOYMBlockType.values()) {
            if (type.ordinal() == viewType) {
                return type;
            }
        }
        return WOYMBlockType.TYPE_HEADER;
    }

    /**
     * Uses the same lookup as getByViewType but returns the layout directly; for example, 1 gives
     * TYPE_PHOTO's layout, and an unmatched number gives the header layout.
     */
    public static int getLayoutResId(int viewType) {
        for (WOYMBlockType type : WOYMBlockType.values()) {
            if (type.ordinal() == viewType) {
                return type.layoutRes;
            }
        }
        return WOYMBlockType.TYPE_HEADER.layoutRes;
    }
}
