/*
 * Turns a flat list of CustomTag records into a category, sub-category and tag tree, and shows one
 * level of that tree in a RecyclerView so the user can drill down and back up. buildTree groups
 * the input by category and sub_category and links each node to its parent. It then picks the
 * visible list: all categories when level is negative, or the children of the sport, nutrition or
 * workout category for levels 0, 1 and 2. Clicking a row with children replaces the shown items
 * with those children, and clicking a leaf makes it the only selected row. goUp follows the parent
 * links back, and setTags rebuilds the whole tree from a new list.
 */
package de.lorletec.ui.tags;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.CustomTag;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Adapter for categories and tags -> {@link de.lorletec.core.db.model.CustomTag}
 * it builds a tree and shows a tree level item appropriate to the level parameter
 */

public class TagsGroupsAdapter extends RecyclerWrapper.RecyclerAdapter<CustomTag, TagsGroupsAdapter.ViewHolder> {

    /**
     * The flat input list, kept for findTagByName, for selectLevel's emptiness check and for the
     * comparison in setTags. The tree's leaf nodes are these same objects, and buildTree
     * overwrites their parent fields.
     */
    private List<CustomTag> tags;
    /**
     * Which part of the tree is shown: -1 for all categories, or 0, 1 and 2 for the children of
     * the sport, nutrition or workout category. Any other value makes buildTree return null.
     */
    private int level;
    /**
     * Synthetic top node that each buildTree run creates anew. The category nodes hang from its
     * childs, so every setTags call replaces it.
     */
    public CustomTag rootTag;
    /**
     * Color state list applied to each row title. It is always null with the two-argument
     * constructor, and then rows keep the layout's colors.
     */
    private ColorStateList textColors;

    /**
     * level is assigned before buildTree runs because buildTree reads that field to decide which
     * list it returns.
     */
    public TagsGroupsAdapter(Context context, List<CustomTag> tags, ColorStateList textColors, int level) {
        super(R.layout.view_tag_group_item);
        this.textColors = textColors;
        this.tags = tags;
        this.level = level;
        this.items = buildTree(tags, context);
    }

    /**
     * Declared as an inner class so its click handler can read and replace the adapter's items and
     * can reach onItemClickListener and textColors.
     */
    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<CustomTag> {

        @BindView(R.id.title)
        TextView title;

        @Keep
        public ViewHolder(View view) {
            super(view);
            if (textColors != null) {
                title.setTextColor(textColors);
            }

            //clicking an item with children shows its children, otherwise the item gets selected
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be -1 while the row is being removed or laid out
                    // again. In that case getItemAtSafe gives null and the click ends.
                    int pos = getAdapterPosition();
                    CustomTag tag = getItemAtSafe(pos);
                    if (tag == null)
                        return;

                    // The listener runs before items change, so it receives the clicked tag and
                    // its position in the list that was on screen. The activity uses this to load
                    // posts for that tag.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(tag, pos, v, null);
                    }

                    if (!Empty.isCollectionEmpty(tag.childs)) {
                        // The shown list becomes the child list object itself rather than a copy,
                        // so selection flags set later are written onto the tree nodes.
                        items = tag.childs;

                        //unselect children
                        for (CustomTag curr : items) {
                            curr.selected = false;
                        }
                        // The list's size and contents both changed, so only a full refresh fits
                        // here.
                        notifyDataSetChanged();
                    } else {
                        // Single selection among leaves: the clicked row is marked, then every
                        // other selected row is cleared, and only rows whose flag changed are
                        // refreshed. Example: with rows 0 to 3 shown, row 1 selected and row 3
                        // clicked, rows 3 and 1 are refreshed.
                        if (!tag.selected) {
                            tag.selected = true;
                            notifyItemChanged(pos);
                        }

                        for (int i = 0; i < items.size(); ++i) {
                            if (i == pos) {
                                continue;
                            }
                            CustomTag curr = items.get(i);
                            if (curr.selected) {
                                curr.selected = false;
                                notifyItemChanged(i);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void bindData(CustomTag data) {
            // setSelected drives the selected state of the title's color list, and bold type marks
            // the same state.
            title.setSelected(data.selected);
            title.setTypeface(data.selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            title.setText(data.tag);
        }
    }

    /**
     * Returns the given node itself when its id is the one tied to the level (0 sport, 1
     * nutrition, 2 workout), and null otherwise. It never searches the node's children.
     */
    private CustomTag findTagForLevel(CustomTag customTag, int level) {
        switch (level) {
            case 0:
                if ("sport".equals(customTag.id)) {
                    return customTag;
                }
                return null;
            case 1:
                if ("nutrition".equals(customTag.id)) {
                    return customTag;
                }
                return null;
            case 2:
                if ("workout".equals(customTag.id)) {
                    return customTag;
                }
                return null;
        }

        return null;
    }

    /**
     * Maps known ids to string resources and "workout" to a fixed English text. Any other id has
     * its underscores turned into spaces and is then passed through Strings.capitalize.
     */
    private String getTagTitle(String id, Context context) {
        if ("nutrition_forms".equals(id)) {
            return context.getString(R.string.nutrition_forms);
        } else if ("nutrition_types".equals(id)) {
            return context.getString(R.string.nutrition_types);
        } else if ("muscle_buidling".equals(id)) {
            return context.getString(R.string.muscle_building_tags);
        } else if ("muscles".equals(id)) {
            return context.getString(R.string.muscles);
        } else if ("sport".equals(id)) {
            return context.getString(R.string.sports_tag);
        } else if ("workout".equals(id)) {
            return "Workouts";
        }

        // Example: "body_parts" becomes "body parts" before it is capitalized.
        return Strings.capitalize(id.replace("_", " "));
    }

    //creates a tree
    private List<CustomTag> buildTree(List<CustomTag> rootTags, Context context) {
        if (rootTags == null) {
            return null;
        }

        // Maps each category to its sub-category ids, or to null when no tag read for that
        // category has a sub-category.
        HashMap<String, HashSet<String>> categories = new HashMap<>();
        HashSet<String> subCategories;

        for (CustomTag tag : rootTags) {
            if (tag.sub_category != null) {
                subCategories = categories.get(tag.category);
                if (subCategories == null) {
                    subCategories = new HashSet<>();
                }
                subCategories.add(tag.sub_category);
            } else {
                subCategories = categories.get(tag.category);
            }
            // put runs for every tag; a tag without a sub_category keeps the set already
            // collected for its category.
            categories.put(tag.category, subCategories);
        }

        // rootTag is reassigned on every build, so nodes from an older tree stay reachable only
        // through lists that still hold them.
        rootTag = new CustomTag();
        ArrayList<CustomTag> children = null;
        // children collects category nodes only in the all-categories mode. For other levels it
        // stays null and is never touched.
        if (level < 0) {
            children = new ArrayList<>();
        }

        // HashMap iteration order is unspecified, so the order of categories here means nothing
        // until sortTree runs.
        rootTag.childs = new ArrayList<>(categories.size());

        for (Map.Entry<String, HashSet<String>> categoryMap : categories.entrySet()) {
            CustomTag categoryTag = new CustomTag(categoryMap.getKey(), getTagTitle(categoryMap.getKey(), context));
            categoryTag.parent = rootTag;
            rootTag.childs.add(categoryTag);

            // When a category has sub-categories, each tag is attached to every sub-category node
            // whose id equals its sub_category, and its category is not checked. A tag of this
            // category whose sub_category is null is not attached anywhere in this branch.
            if (categoryMap.getValue() != null) {
                categoryTag.childs = new ArrayList<>(categoryMap.getValue().size());

                for (String sub : categoryMap.getValue()) {
                    CustomTag subCategory = new CustomTag(sub, getTagTitle(sub, context));
                    subCategory.parent = categoryTag;
                    categoryTag.childs.add(subCategory);

                    for (CustomTag tag : rootTags) {
                        if (Compare.stringsEqual(tag.sub_category, subCategory.id)) {
                            if (subCategory.childs == null) {
                                subCategory.childs = new ArrayList<>();
                            }
                            tag.parent = subCategory;
                            subCategory.childs.add(tag);
                        }
                    }
                }
            } else {
                // When a category has no sub-categories, every tag whose category equals the
                // node's id becomes its direct child.
                for (CustomTag tag : rootTags) {
                    if (Compare.stringsEqual(tag.category, categoryTag.id)) {
                        if (categoryTag.childs == null) {
                            categoryTag.childs = new ArrayList<>();
                        }
                        tag.parent = categoryTag;
                        categoryTag.childs.add(tag);
                    }
                }
            }

            if (level < 0) {
                children.add(categoryTag);
            } else {
                // For levels 0 to 2, the first matching category ends the build at once and its
                // sorted children are returned. Categories that come later in the iteration are
                // never added to rootTag.
                CustomTag realTag = findTagForLevel(categoryTag, level);
                if (realTag != null) {
                    return sortTree(realTag.childs);
                }
            }
        }

        if (level < 0) {
            sortTree(children);
            return children;
        }

        // Reached when level is 0 to 2 and no category carries the matching id, or when level is
        // above 2. The adapter's items then become null.
        return null;
    }

    /**
     * Sorts, in place, each listed node's children and grandchildren by title, then the list
     * itself, and returns that same list.
     */
    private ArrayList<CustomTag> sortTree(ArrayList<CustomTag> tags) {
        for (CustomTag tag : tags) {
            // Clears each listed node's grandparent link. In the level 0 to 2 case the listed
            // nodes are children of the chosen category, so that category loses its link to
            // rootTag and goUp cannot climb above it. In the all-categories case the listed nodes
            // hang from rootTag, whose parent is already null, so nothing changes.
            if (tag.parent != null && tag.parent.parent != null) {
                tag.parent.parent = null;
            }

            if (tag.childs != null) {
                Collections.sort(tag.childs, (o1, o2) -> compareChildTags(o1, o2));

                for (CustomTag child : tag.childs) {
                    if (child.childs != null) {
                        Collections.sort(child.childs, (o1, o2) -> compareGrandChildTags(o1, o2));
                    }
                }
            }
        }

        Collections.sort(tags, (o1, o2) -> compareRootTags(o1, o2));

        return tags;
    }

    private static int compareRootTags(CustomTag tag1, CustomTag tag2) {
        // Tags with a null title sort before all others.
        return compareTitles(tag1.tag, tag2.tag);
    }

    private static int compareChildTags(CustomTag tag1, CustomTag tag2) {
        return compareTitles(tag1.tag, tag2.tag);
    }

    private static int compareGrandChildTags(CustomTag tag1, CustomTag tag2) {
        return compareTitles(tag1.tag, tag2.tag);
    }

    /**
     * Null sorts first, then case-sensitive String.compareTo order applies, so "Yoga" sorts before
     * "aerobic" because uppercase letters have lower char values. Example: ("b", null) gives 1 and
     * (null, null) gives 0.
     */
    private static int compareTitles(String title1, String title2) {
        if (title1 == null || title2 == null) {
            return title1 == null ? (title2 == null ? 0 : -1) : 1;
        }
        return title1.compareTo(title2);
    }

    /**
     * Works only while the shown items are category nodes, as in the all-categories mode. The
     * first item whose id matches the level supplies the new list, and that list's rows are
     * unselected and shown. If no shown item matches, nothing changes.
     */
    public void selectLevel(int level) {
        if (Empty.isCollectionEmpty(tags) || items == null) {
            return;
        }

        for (CustomTag tag : items) {
            CustomTag tagForLevel = findTagForLevel(tag, level);
            if (tagForLevel == null) {
                continue;
            }
            items = tagForLevel.childs;
            for (CustomTag item : items) {
                item.selected = false;
            }
            notifyDataSetChanged();

            break;
        }
    }

    /**
     * Searches the flat input list, not the tree, for the first tag whose text equals name when
     * both are lowercased in the default locale. Tags with empty text are skipped, and no match
     * gives null.
     */
    public CustomTag findTagByName(String name) {
        if (Empty.isCollectionEmpty(tags)) {
            return null;
        }

        name = name.toLowerCase();
        for (CustomTag tag : tags) {
            if (Empty.isStringEmpty(tag.tag)) {
                continue;
            }

            if (name.equals(tag.tag.toLowerCase())) {
                return tag;
            }
        }

        return null;
    }

    public CustomTag goUp() {
        // Climbs two levels from the first item's parent: shown items -> their parent -> that
        // parent's parent, whose children are shown next. An empty list returns null.
        if (items == null || items.isEmpty() || items.get(0).parent == null || items.get(0).parent.parent == null) {
            return null;
        }
        CustomTag customTag = items.get(0).parent.parent;
        // The shown list here is a fresh copy of the grandparent's children rather than the child
        // list itself. The returned node is the one whose children are now shown.
        items = new ArrayList<>(customTag.childs);
        notifyDataSetChanged();

        return customTag;
    }

    /**
     * When Compare.listsEqual reports the new list equal to the stored one, it returns false and
     * keeps the current tree and position. Otherwise it rebuilds from scratch, which returns the
     * view to the adapter's starting level, and returns true so the caller can reload posts.
     */
    public boolean setTags(List<CustomTag> tags, Context context) {
        if (Compare.listsEqual(this.tags, tags)) {
            return false;
        }
        this.tags = tags;

        this.items = buildTree(tags, context);
        notifyDataSetChanged();

        return true;
    }

    //constructor showing all categories
    public TagsGroupsAdapter(Context context, List<CustomTag> tags) {
        super(R.layout.view_tag_group_item);
        this.tags = tags;
        this.level = -1;

        items = buildTree(tags, context);
    }
}
