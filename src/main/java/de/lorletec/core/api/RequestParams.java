/*
 * Builds the filter values for one kind of content request. The constructor switches on a type
 * code and runs one init method, which fills the public fields from the user profile in Settings,
 * from debug preferences in Prefs, or from fixed project ids. Callers read the fields after
 * construction, and nothing is recomputed if Settings change later. BuildConfig.DEBUG and
 * BuildConfig.ALWAYS_TRUE choose between branches, so one profile can give different filters in
 * different builds.
 */
package de.lorletec.core.api;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.LorleTecApp;
import de.lorletec.api.enums.CategoryType;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    /**
     * Type codes for the constructor; each of the nine values selects one init method, and any
     * other value leaves every field null.
     */
    public static final int CATEGORIES = 5;
    public static final int EXERCISES = 7;
    public static final int PHOTOMISSION = 1;
    public static final int BANNERS = 8;
    public static final int SHOP = 4;
    public static final int POIS = 9;
    public static final int PROJECT_SECTIONS = 6;
    public static final int WOD = 2;
    public static final int WOD_HOME = 3;

    /**
     * Project hierarchy filters: null means the request type sets no filter, "$null" asks for
     * items without that level, and a comma joins accepted values, as in "$null,<id>".
     */
    public String project;
    public String subProject;
    public String subSubProject;
    public String select;
    public String country;
    public String language;
    public List<String> projects;
    public List<String> subProjects;

    private void bannersAddParentProj(int capacity) {
        projects = new ArrayList<>(capacity);
        subProjects = new ArrayList<>(capacity);
        projects.add("prj::150e3fb0-b752-46f1-bd76-86908a429027");
        subProjects.add("$null,$size:0");
    }

    /**
     * The selected project and a non-empty group project gate the group filter, so such a user gets
     * "$null,<groupProject>", meaning items with no sub project or in the user's group.
     */
    private void initWod(Settings settings, Prefs prefs) {
        wodSelect();

        // Prefs is read only in debug builds, where a stored country project overrides the fixed
        // id and an empty one falls back to it.
        if (BuildConfig.DEBUG) {
            project = prefs.getCountryProject();
            if (Empty.isEmpty(project)) {
                project = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
            }
        } else {
            project = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
        }
        // "$null" explicitly asks the server for items without a sub project
        subProject = "$null";
        if (!Empty.isEmpty(settings.getUserProfile().project) && !Empty.isEmpty(settings.getUserProfile().subprojectId)) {
            subProject += "," + settings.getUserProfile().subprojectId;
        }
        subSubProject = "$null";
    }

    private void wodSelect() {
        select = "class_items.title,enable_livestream,class_livestream,created,name,leaderboard_settings,enable_HR,class_duration,class_type,media.thumb.cloudinary_name,media.thumb.cloudinary_id";
    }

    /**
     * Reads neither Settings nor Prefs, so the one-argument constructor is enough for WOD_HOME.
     */
    private void initWodHome() {
        project = "prj::01f61104-4bde-431a-9c59-3a7e592cef22";
        subProject = "$null";
        subSubProject = "$null";
        wodSelect();
    }

    /**
     * The shorter constructors pass null for the missing arguments, so they suit only types whose
     * path never dereferences them, such as WOD_HOME, or BANNERS without Settings.
     */
    public RequestParams(int type) {
        this(type, null, null, null);
    }

    public RequestParams(int type, Settings settings) {
        this(type, settings, null, null);
    }

    public RequestParams(int type, Settings settings, Prefs prefs) {
        this(type, settings, prefs, null);
    }

    public RequestParams(int type, Settings settings, Prefs prefs, CategoryType cat) {
        switch (type) {
            case SHOP:
                initShop(settings);
                break;
            case PHOTOMISSION:
                initPhotomission(settings);
                break;
            case EXERCISES:
                initExercises(settings, prefs);
                break;
            case WOD:
                initWod(settings, prefs);
                break;
            case WOD_HOME:
                initWodHome();
                break;
            case CATEGORIES:
                initCategories(settings, prefs, cat);
                break;
            case PROJECT_SECTIONS:
                initSections(settings);
                break;
            case BANNERS:
                initBanners(settings);
                break;
            case POIS:
                initPois(prefs);
                break;
            default:
                break;
        }
    }

    public static RequestParams create(int type) {
        return null;
    }

    /**
     * Debug builds take the prefs value as stored, which may be null or empty; release builds use
     * a fixed id and never touch prefs. Other filters stay null.
     */
    private void initPois(Prefs prefs) {
        if (BuildConfig.DEBUG) {
            project = prefs.getCountryProject();
        } else {
            project = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
        }
    }

    private void initBanners(Settings settings) {
        if (BuildConfig.ALWAYS_TRUE) {
            project = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
        } else {
            project = null;
        }
    }

    private void initCategories(Settings settings, Prefs prefs, CategoryType cat) {
        // Playlists get the WOD filters unchanged and skip the category logic below.
        if (CategoryType.playlist.equals(cat)) {
            initWod(settings, prefs);
            return;
        }

        // The course category takes the livestream branch; every other category starts from
        // "$null" lower filters that the branches below may replace.
        boolean isSettings = CategoryType.course.equals(cat);
        subProject = "$null";
        subSubProject = "$null";
        if (!isSettings) {
            // With the flag set, subProject starts unfiltered and a profile without a project
            // clears subSubProject too. Example: project "p", subprojectId "s" and no
            // subSubprojectId give subProject "s" and subSubProject "$null".
            if (BuildConfig.ALWAYS_TRUE) {
                project = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
                subProject = null;
                if (Empty.isEmpty(settings.getUserProfile().project)) {
                    subSubProject = null;
                } else {
                    if (!Empty.isEmpty(settings.getUserProfile().subprojectId)) {
                        subProject = settings.getUserProfile().subprojectId;
                    }
                    if (!Empty.isEmpty(settings.getUserProfile().subSubprojectId)) {
                        subSubProject = settings.getUserProfile().subSubprojectId;
                    }
                }
            } else {
                project = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
                if (!Empty.isEmpty(settings.getUserProfile().subprojectId)) {
                    // Appends to the "$null" default, so subprojectId "s" gives "$null,s".
                    subProject = (Empty.isEmpty(subProject) ? "" : subProject + ",") + settings.getUserProfile().subprojectId;
                }
            }
        } else {
            // A livestream project replaces the defaults: livestreamType 1 keeps only
            // subSubProject "$null", 2 clears both filters, and any other value keeps only
            // subProject "$null".
            if (!Empty.isEmpty(settings.getUserProfile().livestreamProject)) {
                project = settings.getUserProfile().livestreamProject;
                switch (settings.getUserProfile().livestreamType) {
                    case 1:
                        subProject = null;
                        subSubProject = "$null";
                        break;
                    case 2:
                        subProject = null;
                        subSubProject = null;
                        break;
                    default:
                        subProject = "$null";
                        subSubProject = null;
                        break;
                }
            } else {
                subProject = null;
                // explicitely ask for no project
                subSubProject = "$null";
                // With no profile project and the flag set, both lower filters end null; with one,
                // non-empty sub and sub-sub ids replace them.
                boolean noProject = Empty.isEmpty(settings.getUserProfile().project);
                if (BuildConfig.ALWAYS_TRUE) {
                    project = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
                    if (noProject) {
                        subSubProject = null;
                    }
                } else {
                    project = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
                }
                // if we have some project/subproject, use them as filters
                if (!noProject) {
                    if (!Empty.isEmpty(settings.getUserProfile().subprojectId)) {
                        subProject = settings.getUserProfile().subprojectId;
                    }
                    if (!Empty.isEmpty(settings.getUserProfile().subSubprojectId)) {
                        subSubProject = settings.getUserProfile().subSubprojectId;
                    }
                }
            }
        }
    }

    /**
     * A non-empty profile subprojectId becomes the project filter itself; subProject is not set
     * here and stays null.
     */
    private void initSections(Settings settings) {
        if (!Empty.isEmpty(settings.getUserProfile().subprojectId)) {
            project = settings.getUserProfile().subprojectId;
        } else {
            project = BuildConfig.ALWAYS_TRUE ? "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526" : "prj::150e3fb0-b752-46f1-bd76-86908a429027";
        }
        if (BuildConfig.ALWAYS_TRUE) {
            if (!Empty.isEmpty(settings.getUserProfile().subSubprojectId)) {
                subSubProject = settings.getUserProfile().subSubprojectId;
            } else {
                // explicitly tell server we want a $null project IF we don't have anything
                subSubProject = "$null";
            }
        } else {
            subSubProject = "$null";
        }
    }

    private void initExercises(Settings settings, Prefs prefs) {
        // Without a profile project, getAppProject decides, reading prefs only in debug builds;
        // otherwise the profile's display project id is used.
        if (Empty.isEmpty(settings.getUserProfile().project)) {
            if (!Empty.isEmpty("")) {
                // use hardcoded shop project
                project = "";
            } else {
                project = getAppProject(prefs);
            }
        } else {
            // use the users shop project
            project = settings.getUserProfile().getDisplayProjectId();
        }
    }

    private void initPhotomission(Settings settings) {
        language = BaseLorleTecApp.isLanguageFilterDisabled() ? null : LorleTecApp.getPrimaryLanguage();
        subProject = null;
        subSubProject = null;
        String compareWith = settings.getUserProfile().project;
        // want starts empty, so the flag picks the target: with it set, the profile subprojectId
        // is compared to the fixed id, otherwise the profile project is compared to the other
        // fixed id.
        String want = "";
        if (Empty.isEmpty(want)) {
            if (BuildConfig.ALWAYS_TRUE) {
                want = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
                compareWith = settings.getUserProfile().subprojectId;
            } else {
                want = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
            }
        }
        // On a match, subProject takes the subprojectId when there is one, otherwise project takes
        // the target id. Example: an empty profile project goes to the else branch, giving project
        // = want and subSubProject "$null".
        if (!Empty.isEmpty(settings.getUserProfile().project) && Compare.equalsOrBothEmpty(compareWith, want)) {
            if (!Empty.isEmpty(settings.getUserProfile().subprojectId)) {
                subProject = settings.getUserProfile().subprojectId;
            } else {
                project = want;
            }
            if (!Empty.isEmpty(settings.getUserProfile().subSubprojectId)) {
                subSubProject = "$null," + settings.getUserProfile().subSubprojectId;
            } else {
                subSubProject = "$null";
            }
        } else {
            project = want;
            if (!BuildConfig.ALWAYS_TRUE) {
                subProject = "$null";
            }
            subSubProject = "$null";
        }
    }

    private void initShop(Settings settings) {
        country = getShopCountryParam(settings);
        buildShopProjectParam(settings);
    }

    private void buildShopProjectParam(Settings settings) {
        // Seeds one "$null" default according to the flag; the branches below may overwrite or
        // clear it.
        if (!BuildConfig.ALWAYS_TRUE) {
            subProject = "$null";
        } else {
            subSubProject = "$null";
        }
        // Order of choice: a non-empty want; then the fixed shop id when the flag is off, profile2
        // is empty or the project has no own shop; then profile data.
        String want = "";
        if (!Empty.isEmpty(want)) {
            // use hardcoded shop project
            project = want;
        } else if (!BuildConfig.ALWAYS_TRUE || settings.getUserProfile2().isEmpty() || !settings.getProjectData().hasOwnShop) {
            // we don't have user or no own shop
            project = "prj::01f61104-4bde-431a-9c59-3a7e592cef22";
        } else if (Empty.isEmpty(settings.getUserProfile2().country)) {
            // Without a profile2 country, the profile project or its default is used, falling back
            // to the fixed shop id when empty; the seeded "$null" stays.
            String defProject = settings.getUserProfile().getProjectIdOrDefault();
            if (Empty.isEmpty(defProject)) {
                project = "prj::01f61104-4bde-431a-9c59-3a7e592cef22";
            } else {
                project = defProject;
            }
        } else {
            // premiumPoi users filter by the deepest id: a sub-sub id becomes project with both
            // lower filters cleared, a sub id becomes project with subSubProject "$null", else the
            // fixed id.
            if (settings.getUserProfile().premiumPoi) {
                if (!Empty.isEmpty(settings.getUserProfile().subSubprojectId)) {
                    project = settings.getUserProfile().subSubprojectId;
                    // reset already set values
                    subProject = null;
                    subSubProject = null;
                } else if (!Empty.isEmpty(settings.getUserProfile().subprojectId)) {
                    project = settings.getUserProfile().subprojectId;
                    subProject = null;
                    subSubProject = "$null";
                } else {
                    project = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
                }
            } else {
                if (!Empty.isEmpty(settings.getUserProfile().subprojectId)) {
                    project = settings.getUserProfile().subprojectId;
                    subProject = null;
                    subSubProject = "$null";
                } else {
                    project = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
                }
            }
        }
    }

    private String getShopCountryParam(Settings settings) {
        // The profile2 country is used only when the project allows countries and it is non-empty;
        // otherwise the result is "de".
        if (settings.getProjectData().isCountryAllowed && !Empty.isEmpty(settings.getUserProfile2().country)) {
            return settings.getUserProfile2().country;
        }

        String country = "de";
        return !Empty.isEmpty(country) ? country : null;
    }

    private String getAppProject(Prefs prefs) {
        // Prefs is dereferenced only in debug builds; an empty override falls through to the fixed
        // id chosen by the flag.
        if (BuildConfig.DEBUG) {
            String override = prefs.getCountryProject();
            if (!Empty.isEmpty(override)) {
                return override;
            }
        }
        return BuildConfig.ALWAYS_TRUE ? "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526" : "prj::150e3fb0-b752-46f1-bd76-86908a429027";
    }
}
