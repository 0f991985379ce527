/*
 * Holds one project's configuration as a DBFlow table row that can also be parceled: id, name, the
 * web base URL, web routes and many feature flags. Data arrives from the API as a
 * ProjectDataModel. fillFromApi sets the id, the computed flags and the routes, and
 * copyFieldsFromProjectSettings uses reflection to fill each non-calculable @AutoCopy field from
 * the settings field of the same name, or of the name given in the annotation. updateAsync either
 * fills and inserts a row that has no id, or builds a fresh instance from the model and writes an
 * update only when equals reports a difference. copy and equals handle the plain fields by hand
 * and pass the AutoCopy annotation to ReflectionUtils for the flags.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.api.modelnoproguard.project.Routes;
import de.lorletec.api.modelnoproguard.project.SubProject;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.common.project.AutoCopy;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ReflectionUtils;
import de.lorletec.core.db.AppDatabase;
import de.lorletec.core.db.SafeAsyncModel;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.Poi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcel;

/**
 * Contains information about a project so that we know what we have to display and how.
 */

@com.raizlabs.android.dbflow.annotation.Table(database = AppDatabase.class)
@Parcel
public class ProjectData extends BaseModel {

    private static final boolean DEBUG = false;
    private static final String TAG = "DBG.ProjectData";

    /**
     * This is the primary key of the row. An empty id is what isEmpty and updateAsync treat as a
     * row not yet filled from the API.
     */
    @PrimaryKey
    @Column
    public String id;

    @Column
    public String name;

    /**
     * This is taken from the project settings. The route fields below come from that settings
     * object's routes, and they keep their previous values when routes is null.
     */
    @Column
    public String webBaseUrl;

    @Column
    public String webRouteAttendEvent;

    @Column
    public String webRoutePoi;

    /** url under which the news can be accessed */
    @Column
    public String webRouteNews;

    @Column
    public String webRouteEvent;

    @Column
    public String webRoutePoiNews;

    // project settings ->

    @AutoCopy
    public boolean enableCompanyFitness;

    @AutoCopy
    public boolean enableKaiserConnection;

    @AutoCopy
    public boolean enableEsolution;

    @AutoCopy
    public boolean enableEsolutionAppt;

    @AutoCopy
    public boolean enableEsolutionBooking;

    /**
     * calculable = true makes copyFieldsFromProjectSettings skip this field. fillFromApi computes
     * it instead, from enableHealthCheck and healthCheckIsPublic.
     */
    @AutoCopy(calculable = true)
    public boolean enableHC;

    /**
     * Computed in fillFromApi: it is true only when the settings' extra_areas list is non-empty
     * and contains "shop".
     */
    @AutoCopy(calculable = true)
    public boolean hasOwnShop;

    /**
     * This field is calculable, so the reflective settings copy skips it, and no code in this
     * class assigns it directly.
     */
    @AutoCopy(calculable = true)
    public boolean enablePhotoStream;

    /**
     * The annotation value names the settings field to read, enableBooking, because that name
     * differs from this field's own name.
     */
    @AutoCopy("enableBooking")
    public boolean isBookingAllowed;

    @AutoCopy
    public boolean enableVirtualCoach;

    @AutoCopy
    public boolean enableAppointment;

    @AutoCopy("enableLivestream")
    public boolean isLivestreamsAllowed;

    @AutoCopy
    public boolean enableLesMillsBaseContent;

    @AutoCopy
    public boolean enableLesMillsGfContent;

    @AutoCopy
    public boolean enableLesMillsFullContent;

    @AutoCopy
    public boolean enableLesMillsCycleContent;

    @AutoCopy
    public boolean enableQRCodeCheckIn;

    // this depends on the project settings and not on the project
    @AutoCopy("displayNumberOfCheckInsInMobApp")
    public boolean enableShowPoiCheckins;

    @AutoCopy
    public boolean enableLuci;

    @AutoCopy
    public boolean enableFitpoint;

    @AutoCopy
    public boolean enablePsTechBridge;

    @AutoCopy
    public boolean enablePsTechIntegration;

    @AutoCopy
    public boolean enableFnCompanyFitness;

    /** Body.Scan.IQ */
    @AutoCopy
    public boolean enableBodyScanIQ;

    @AutoCopy
    public boolean enableBodycheck;

    @AutoCopy
    public boolean enableMembershipManagement;

    @AutoCopy("enableFNLivestreams")
    public boolean isFnLivestreamsAllowed;

    @AutoCopy
    public boolean enableSportrick;

    @AutoCopy
    public boolean enableMemeberGroup;

    @AutoCopy("enableOneTimeOffer")
    public boolean enablePopups;

    /**
     * These three flags carry no annotation, so the reflective copy and compare do not reach them.
     * fillFromApi, copy and equals each set or check them by hand.
     */
    public boolean isCountryAllowed;

    public boolean isLanguageAllowed;

    public boolean isMusicAllowed;

    // <- project settings

    // Content Type -->
    @Deprecated
    public String videosTutorialsContentType;
    @Deprecated
    public String exercisesContentType;
    @Deprecated
    public String magazineContentType;
    @Deprecated
    public String classScheduleContentType;
    @Deprecated
    public String companyFitnessContentType;

    /**
     * Like the content types, this flag is only carried through parcels.
     */
    @Deprecated
    public boolean enableWG;

    // Content Type <--

    // convenience -->
    public boolean enableKeiser() {
        // Alias for enableKaiserConnection.
        return enableKaiserConnection;
    }

    /**
     * True while id is empty, which updateAsync reads as a row never filled from the API.
     */
    public boolean isEmpty() { return Empty.isEmpty(id); }

    public boolean isMusicAllowed() {
        return isMusicAllowed;
    }
    // convenience <--

    public static SubProjectSettings customAppProjectSettings(ProjectDataModel projectDataModel, Poi poi) {
        // When the project model's own id equals the fixed project id and it has settings, those
        // settings are returned at once, ahead of any poi references.
        if (projectDataModel != null &&
            !Empty.isEmpty(projectDataModel.id) &&
            projectDataModel.settings != null &&
            Compare.isEqual(projectDataModel.id, "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526"))
            return projectDataModel.settings;

        // Otherwise the answer comes from the poi's references. poi must not be null here, because
        // it is dereferenced directly.
        References r = poi.getReferences();
        if (r == null) {
            return null;
        }

        // subProject takes precedence. Once it has a non-empty id, subSubProject is never
        // examined, even when the subProject id does not match and the method ends up returning
        // null.
        if (r.subProject != null && !Empty.isEmpty(r.subProject.id)) {
            if (Compare.isEqual(r.subProject.id, "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526")) {
                return r.subProject.settings;
            }
        } else if (r.subSubProject != null && !Empty.isEmpty(r.subSubProject.id)) {
            if (Compare.isEqual(r.subSubProject.id, "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526")) {
                return r.subSubProject.settings;
            }
            // A non-empty subSubProject whose id does not match yields no settings.
            return null;
        }

        // Reached when the subProject id does not match, or when neither reference carries an id.
        return null;
    }

    private void fillFromApi(ProjectDataModel projectDataModel) {
        // A null model leaves this instance unchanged.
        if (projectDataModel == null) return;

        // id is taken from the model even when settings is null; in that case every other field
        // keeps its value. name is never set here.
        id = projectDataModel.id;
        ProjectSettings s = projectDataModel.settings;

        if (s != null) {
            // For example, extra_areas ["news", "shop"] gives true, while a null or empty list
            // gives false without calling contains.
            hasOwnShop = !Empty.isEmptyList(s.extra_areas) && s.extra_areas.contains("shop");
            // healthCheckIsPublic is compared with Boolean.TRUE, so a null value counts as false
            // instead of failing on unboxing.
            enableHC = s.enableHealthCheck && Boolean.TRUE.equals(s.healthCheckIsPublic);

            // This copy skips calculable fields, so it cannot overwrite the two values computed
            // just above.
            copyFieldsFromProjectSettings(s);

            isCountryAllowed = s.enableCountrySettings;
            isLanguageAllowed = s.enableLanguageSettings;
            isMusicAllowed = s.enableMusicPlaylists;

            webBaseUrl = s.webBaseUrl;
            Routes webRoutes = s.webRoutes;
            // Without a routes object, the route fields keep their earlier values rather than
            // being cleared.
            if (webRoutes != null) {
                webRouteAttendEvent = webRoutes.attendEvent;
                webRoutePoi = webRoutes.poi;
                webRouteNews = webRoutes.news;
                webRouteEvent = webRoutes.event;
                webRoutePoiNews = webRoutes.poiNews;
            }
        }
    }

    public void copy(ProjectData projectData) {
        id = projectData.id;
        name = projectData.name;

        webBaseUrl = projectData.webBaseUrl;
        webRouteAttendEvent = projectData.webRouteAttendEvent;
        webRoutePoi = projectData.webRoutePoi;
        webRouteNews = projectData.webRouteNews;
        webRouteEvent = projectData.webRouteEvent;
        webRoutePoiNews = projectData.webRoutePoiNews;

        isCountryAllowed = projectData.isCountryAllowed;
        isLanguageAllowed = projectData.isLanguageAllowed;
        isMusicAllowed = projectData.isMusicAllowed;

        ReflectionUtils.copyAnnotatedFields(this, projectData, AutoCopy.class);
    }

    public void copyFieldsFromProjectSettings(ProjectSettings ps) {
        if (ps == null) return;
        // find annotated fields
        HashMap<Field, Annotation> lookup = ReflectionUtils.getAnnotatedFieldMap(getClass(), AutoCopy.class);
        // lookup maps each annotated field to its AutoCopy annotation; when no field is found
        // there is nothing to copy.
        if (Empty.isEmptyMap(lookup)) return;
        // now copy values for field with same name
        for (Map.Entry<Field, Annotation> entry : lookup.entrySet()) {
            try {
                Annotation a = entry.getValue();
                AutoCopy ac = (AutoCopy) a;
                // skip calculables!
                if (ac.calculable()) continue;

                Field f = entry.getKey();
                // For isBookingAllowed the value is "enableBooking", so ps.enableBooking is read.
                // For enableLuci the value is empty, so the field's own name is looked up.
                String name = ac.value();
                // the annotated field has the same name
                if (Empty.isEmpty(name)) {
                    name = f.getName();
                }
                // getField finds only public fields. A missing name throws NoSuchFieldException,
                // which is printed; the loop then moves on to the next field and leaves this one
                // unchanged.
                Field project = ps.getClass().getField(name);
                Object receive = project.get(ps);
                f.set(this, receive);
            } catch (IllegalAccessException | NoSuchFieldException unimportant) {
                unimportant.printStackTrace();
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Compares the three unannotated flags, then id, name and the web strings null-safely, and
        // leaves the annotated flags to ReflectionUtils. The deprecated content types take no part
        // in the comparison.
        if (this == o) return true;
        if (!(o instanceof ProjectData)) return false;

        ProjectData that = (ProjectData) o;

        if (isLanguageAllowed != that.isLanguageAllowed) return false;
        if (isCountryAllowed != that.isCountryAllowed) return false;
        if (isMusicAllowed != that.isMusicAllowed) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (webBaseUrl != null ? !webBaseUrl.equals(that.webBaseUrl) : that.webBaseUrl != null)
            return false;
        if (webRouteAttendEvent != null ? !webRouteAttendEvent.equals(that.webRouteAttendEvent) : that.webRouteAttendEvent != null)
            return false;
        if (webRoutePoi != null ? !webRoutePoi.equals(that.webRoutePoi) : that.webRoutePoi != null)
            return false;
        if (webRouteNews != null ? !webRouteNews.equals(that.webRouteNews) : that.webRouteNews != null)
            return false;
        if (webRoutePoiNews != null ? !webRoutePoiNews.equals(that.webRoutePoiNews) : that.webRoutePoiNews != null)
            return false;
        if (webRouteEvent != null ? !webRouteEvent.equals(that.webRouteEvent) : that.webRouteEvent != null)
            return false;

        return ReflectionUtils.annotatedFieldsEqual(this, that, AutoCopy.class);
    }

    /**
     * updates and inserts into DB.
     * returns true if model was saved or updated.
     */
    public boolean updateAsync(@SuppressWarnings("ParameterHidesMemberVariable") ProjectDataModel model) {
        // A null model saves nothing and reports false.
        if (model == null) { return false; }

        // An empty id means this row was never filled, so it is filled in place and inserted with
        // no comparison.
        if (Empty.isEmpty(this.id)) {
            this.fillFromApi(model);
            new SafeAsyncModel<>(this).insert();
            return true;
        } else {
            // Otherwise a fresh instance is built from the model and compared, so an unchanged
            // project causes no database write.
            ProjectData converted = new ProjectData(model);
            if (!converted.equals(this)) {
                // copy takes the compared fields from the fresh instance before the asynchronous
                // update is issued.
                this.copy(converted);
                this.async().update();
                return true;
            }
            return false;
        }
    }

    /**
     * No-argument constructor, which the parcel reader uses to create the instance before setting
     * its fields.
     */
    public ProjectData() {}
    /**
     * Fills the instance from the model; a null model leaves it empty.
     */
    public ProjectData(ProjectDataModel projectDataModel) {
        this.fillFromApi(projectDataModel);
    }

}
