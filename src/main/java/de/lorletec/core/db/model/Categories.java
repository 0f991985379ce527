/*
 * Stores a category as a DBFlow table row that Parceler can also parcel, built from the API
 * Category. The Category constructor copies its fields, converts children recursively, joins ids,
 * departments and sections into comma-separated strings, and raises order by an offset for the
 * most specific level. The childs list is not a column: getChilds rebuilds it from child_ids with
 * a query when it is empty. equals and equalsIgnoreCount compare a subset of fields, recursing
 * into children.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.api.enums.CategorySubType;
import de.lorletec.api.enums.CategoryType;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.model.Category;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.ListIterator;
import java.util.UUID;

import org.parceler.Parcel;

@Parcel
public class Categories extends BaseModel {

    /**
     * Used to identify offset for order/type when we have a sub-subproject
     */
    private static final int ORDER_SUB_SUB_PROJECT = 1;
    /**
     * Used to identify offset for order/type when we have a team
     */
    private static final int ORDER_TEAM = 10000;

    public static final int ORDER_PERSONAL_TRAINER = 11000000;

    public static final int ORDER_STUDIO = 100000;

    public static final int ORDER_COMPANYFITNESS = 100001;

    /**
     * Used to identify offset for order/type when we have a subproject
     */
    private static final int ORDER_SUB_PROJECT = 1000000;

    /**
     * Used to identify offset for order/type when we have a project
     */
    private static final int ORDER_PARENT_PROJECT = 10000000;

    /**
     * Primary key; it comes from the API, or from a random UUID in the title constructor.
     */
    @PrimaryKey
    @Column
    public String id;

    @Column
    public String title;

    @Column
    public String description;

    @Column
    public CategoryType type;

    @Column
    public boolean is_child;

    /**
     * Not persisted; only child_ids reaches the table, and getChilds fills this list from it on
     * demand.
     */
    @ColumnIgnore
    public ArrayList<Categories> childs;

    /**
     * Comma-separated child ids such as "a,b"; getChilds splits on commas, so an id containing a
     * comma would be split apart.
     */
    @Column
    public String child_ids;

    @Column
    public int countChilds;
    @Column
    public long countChildsCached;

    @ColumnIgnore
    public int level;

    @Column
    public String poi_department;

    @Column
    public String sections;

    @Column
    public String imageUrl;

    @ColumnIgnore
    public boolean checked;

    @Column
    public boolean hide;

    @ColumnIgnore
    public CategorySubType subtype;

    /**
     * Used to sort the categories for display
     */
    @Column
    public int order;

    @Column
    public boolean isFavorite;

    public Categories() {
        // for FlowManager
    }

    public Categories(String title) {
        id = UUID.randomUUID().toString();
        this.title = title;
    }

    public Categories(Category cat) {
        this.id = cat.getId();
        this.title = cat.getTitle();
        this.description = cat.getDescription();
        this.hide = cat.hide;

        if (cat.getCategoryType() != null) {
            // valueOf throws IllegalArgumentException if the API sends a name not in CategoryType;
            // a null type leaves type null.
            this.type = CategoryType.valueOf(cat.getCategoryType());
        }
        if (!Empty.isNullOrEmpty(cat.parent)) {
            this.is_child = true;
        }
        // Children are converted recursively through this same constructor, while their ids are
        // gathered into child_ids in the same order.
        if (!Empty.isEmpty(cat.childs)) {
            this.childs = new ArrayList<>(cat.childs.size());
            String[] ids = new String[cat.childs.size()];
            for (int i = 0; i < cat.childs.size(); i++) {
                Category c = cat.childs.get(i);
                this.childs.add(new Categories(c));
                ids[i] = c.getCategoryId();
            }
            this.child_ids = Strings.joinArray(",", ids);
        }
        this.order = cat.getOrder();
        // Must stay before the order offsets below, which test this.poi_department to choose the
        // team offset.
        if (!Empty.isEmpty(cat.poi_departments)) {
            this.poi_department = Strings.joinNonEmpty(",", cat.poi_departments);
        }
        // Offset the order by the most specific level the category belongs to:
        // sub-subproject, team (poi department), subproject or project.
        if (!Empty.isNullOrEmpty(cat.sub_sub_project)) {
            // Only the first matching level applies: with API order 5, a sub-subproject gives 6, a
            // team 10005, a subproject 1000005, a project 10000005, and none leaves 5.
            this.order += ORDER_SUB_SUB_PROJECT;
        } else if (!Empty.isNullOrEmpty(this.poi_department)) {
            this.order += ORDER_TEAM;
        } else if (!Empty.isNullOrEmpty(cat.sub_project)) {
            this.order += ORDER_SUB_PROJECT;
        } else if (!Empty.isNullOrEmpty(cat.getProject())) {
            this.order += ORDER_PARENT_PROJECT;
        }
        String[] sections = cat.getSections();
        if (!Empty.isEmpty(sections)) {
            this.sections = Strings.joinArray(",", sections);
        }

        this.imageUrl = MediaUtils.getContainerUrlWithAvatar(cat.getMedia(), true);
        this.countChilds = cat.childsCount;
        this.countChildsCached = cat.childsCountCachedDate;
        this.isFavorite = cat.isFavorited;
    }

    /**
     * Creates a list of {@link Categories} from {@link Category}
     */
    public static ArrayList<Categories> fromList(Collection<Category> categories, CategoryType type, boolean copynOrder) {
        // A null or empty input yields a new empty list rather than null.
        if (Empty.isEmpty(categories)) {
            return new ArrayList<>();
        }
        ArrayList<Categories> list = new ArrayList<>(categories.size());
        for(Category c : categories) {
            Categories push = new Categories(c);
            // With copynOrder the raw API order replaces the offset one, e.g. a project category
            // with order 5 keeps 5 instead of 10000005.
            if (copynOrder) {
                push.order = c.getOrder();
            }
            // Only the top-level items get the forced type; their converted children keep their
            // own.
            if (type != null) {
                push.type = type;
            }
            list.add(push);
        }
        return list;
    }

    /**
     * Replaces two exact titles in place, only when langCode is exactly "en"; any other title
     * stays as it is, and child lists are not visited.
     */
    public static void translateCategories(ArrayList<Categories> categories, String langCode) {
        if(langCode == null || !langCode.equals("en") || Empty.isEmpty(categories)) {
            return;
        }
        for (Categories category : categories) {
            // Skipped because switching on a null String throws NullPointerException.
            if (category.title == null) {
                continue;
            }
            switch (category.title) {
                case "Gesundheit":
                    category.title = "Health";
                    break;
                case "Ern\u00e4hrung":
                    category.title = "Nutrition";
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String toString() {
        return id + " " + title;
    }

    /**
     * Compares order, favourite flag, child count, id, title, description, image URL, type,
     * department and children; is_child, child_ids, countChildsCached, level, sections, hide,
     * subtype and checked are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Categories)) {
            return false;
        }
        Categories that = (Categories) o;
        if (order != that.order) {
            return false;
        }
        if (isFavorite != that.isFavorite) {
            return false;
        }
        if (countChilds != that.countChilds) {
            return false;
        }
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        if (!Compare.equalsOrBothEmpty(imageUrl, that.imageUrl)) {
            return false;
        }
        if (type != that.type) {
            return false;
        }
        if (poi_department != null ? !poi_department.equals(that.poi_department) : that.poi_department != null) {
            return false;
        }
        // ArrayList.equals compares children pairwise in order, calling this method on each, so
        // the check recurses down the tree.
        return childs != null ? childs.equals(that.childs) : that.childs == null;
    }

    /**
     * Compare to an other category, not taking countChilds and favorites into account
     */
    public boolean equalsIgnoreCount(Categories category) {
        // Same field set as equals minus countChilds and isFavorite; children go through the
        // static list helper, so counts are ignored at every depth.
        if (this == category) {
            return true;
        }
        if (order != category.order) {
            return false;
        }
        if (id != null ? !id.equals(category.id) : category.id != null) {
            return false;
        }
        if (title != null ? !title.equals(category.title) : category.title != null) {
            return false;
        }
        if (description != null ? !description.equals(category.description) : category.description != null) {
            return false;
        }
        if (!Compare.equalsOrBothEmpty(imageUrl, category.imageUrl)) {
            return false;
        }
        if (type != category.type) {
            return false;
        }
        if (poi_department != null ? !poi_department.equals(category.poi_department) : category.poi_department != null) {
            return false;
        }
        return childs != null ? equalsIgnoreCount(childs, category.childs) : category.childs == null;
    }

    /**
     * Helper function to compare {@link Categories} lists
     */
    public static boolean equalsIgnoreCount(ArrayList<Categories> c1, ArrayList<Categories> c2) {
        // The same instance or both null counts as equal; exactly one null does not.
        if (c1 == c2) {
            return true;
        }
        if (c1 == null || c2 == null) {
            return false;
        }
        ListIterator<Categories> e1 = c1.listIterator();
        ListIterator<Categories> e2 = c2.listIterator();
        while (e1.hasNext() && e2.hasNext()) {
            Categories o1 = e1.next();
            Categories o2 = e2.next();
            if (!(o1 == null ? o2 == null : o1.equalsIgnoreCount(o2)))
                return false;
        }
        // An element left in either list means different lengths, so the lists differ.
        return !(e1.hasNext() || e2.hasNext());
    }

    /**
     * Returns categories childs from cache. If they are not available a DB request will be fired.
     */
    public ArrayList<Categories> getChilds() {
        // A list already in memory is returned as is, and without child_ids there is nothing to
        // load.
        if (!Empty.isEmpty(this.childs) || Empty.isNullOrEmpty(this.child_ids)) {
            return this.childs;
        }

        String[] ids = this.child_ids.split(",");
        if (!Empty.isEmpty(ids)) {
            // Loads rows marked is_child whose id is in child_ids, sorted by order descending
            // since false means not ascending, and keeps them in childs for later calls.
            this.childs = (ArrayList<Categories>) SQLite.select().from(Categories.class)
                    .where(Categories_Table.isChildColumn.eq(true), Categories_Table.idColumn.in(Arrays.asList(ids)))
                    .orderBy(Categories_Table.orderColumn, false).queryList();
        }
        return this.childs;
    }
}
