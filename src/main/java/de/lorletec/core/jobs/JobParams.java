/*
 * Holds the options for one job request as a mutable builder whose setters return this for
 * chaining. createJob turns the options into a job by reflection. LSJob(JobParams) copies page,
 * limit, tag and name from them, using name as the event id. executeJob later reads silent to drop
 * the result event.
 */
package de.lorletec.core.jobs;

import android.content.Context;

import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.media.upload.MediaUploadContainer;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * createJob needs JOB at runtime when jobClass is unset. It only finds it on a subclass that fixes
 * the type argument, such as new JobParams<MyJob>("x") {}.
 */
public class JobParams<JOB extends LSJob> {

    public String category;
    public String region;
    public String zone;
    public String subProject;
    public String subSubProject;

    public String text;
    public String label;
    public String query;
    public String filter;
    public String search;
    public String language;
    public String sort;
    public String sortField;
    public String name;
    public String kind;
    public boolean forceRefresh;
    public boolean force;
    public Object tag;
    public boolean refresh;
    public boolean silent;
    public boolean reverse;
    public Integer page;
    public Integer limit;
    public String oneFlag;
    public Boolean hidden;
    public Boolean wanted;
    public Boolean active;
    public Boolean reuse;

    public ImageSizes imageSizes;
    public RequestBody body;
    public MediaUploadContainer upload;
    /**
     * When set, this wins over the generic type argument in createJob. The class needs a public
     * constructor taking JobParams.
     */
    public Class<LSJob> jobClass;

    /**
     * Paging defaults to page 1 with a limit of 20. The name becomes the job's event id and queue
     * tag.
     */
    public JobParams(String name) {
        this.name = name;
        this.page = 1;
        this.limit = 20;
    }

    public JobParams setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Empty category text is stored as null. A false oneFlag leaves any earlier "1" in place,
     * whereas setOneFlag(false) clears it.
     */
    public JobParams setCategory(String category, boolean oneFlag) {
        if (Empty.isEmptyText(category)) this.category = null;
        else this.category = category;

        if (oneFlag) this.oneFlag = "1";
        return this;
    }

    public JobParams setOneFlag(boolean oneFlag) {
        if (oneFlag) this.oneFlag = "1"; else this.oneFlag = null;
        return this;
    }

    public JobParams markOneFlag() {
        this.oneFlag = "1";
        return this;
    }

    public JobParams setLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    public JobParams setPage(Integer page) {
        this.page = page;
        return this;
    }

    public JobParams setFilter(String filter) {
        this.filter = filter;
        return this;
    }

    /**
     * With silent set, executeJob returns no event after fetching, so nothing is published.
     */
    public JobParams silence() {
        this.silent = true;
        return this;
    }

    /**
     * @param tag copied into the created job and onto its events
     * @return
     */
    public JobParams setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public JobParams setRefresh(boolean refresh) {
        this.refresh = refresh;
        return this;
    }

    public JobParams setForce(boolean force) {
        this.force = force;
        return this;
    }


    public JobParams setReuse(Boolean reuse) {
        this.reuse = reuse;
        return this;
    }

    public JobParams setLanguage(String language) {
        this.language = language;
        return this;
    }

    public JobParams setSearch(String search) {
        this.search = search;
        return this;
    }

    public JobParams setWanted(Boolean wanted) {
        this.wanted = wanted;
        return this;
    }

    public JobParams markWanted() {
        this.wanted = Boolean.TRUE;
        return this;
    }

    /**
     * Both null and FALSE give false.
     */
    public boolean isWanted() {
        return Boolean.TRUE.equals(this.wanted);
    }

    public JobParams setSubProject(String project) {
        this.subProject = project;
        return this;
    }

    public JobParams setSubSubProject(String project) {
        this.subSubProject = project;
        return this;
    }

    public JobParams setRequestParams(RequestParams params) {
        // The project lands in category, not region, because setRegionOnly goes through
        // setCategory. The language passes through setQuery, so a non-empty language is also
        // written to text.
        setRegionOnly(params.project).setQuery(params.language).setSubProject(params.subProject).setSubSubProject(params.subSubProject);
        return this;
    }

    public JobParams setRegion(String region) {
        this.region = region;
        return this;
    }

    /**
     * Writes category, not region: empty text becomes null and oneFlag is left untouched.
     */
    public JobParams setRegionOnly(String region) {
        setCategory(region, false);
        return this;
    }

    public JobParams setZone(String zone) {
        this.zone = zone;
        return this;
    }

    public JobParams setFilterWithActive(String text, boolean includeInactive) {
        this.filter = text;
        this.active = includeInactive;
        return this;
    }

    public JobParams setText(String text) {
        // Empty text is ignored, so an earlier text value survives.
        if (Empty.isEmptyText(text)) return this;
        this.text = text;
        return this;
    }

    public JobParams setQuery(String query) {
        // For example, "" returns early and changes nothing. null clears query. "abc" sets both
        // query and text to "abc".
        if (query != null && query.isEmpty()) return this;
        setQueryAndTextIfSet(query);
        return this;
    }

    /**
     * @param query
     * @param text
     * @return
     */
    public JobParams setQueryAndText(String query, String text) {
        this.query = query;
        this.text = text;
        return this;
    }

    /**
     * Set query and if set, set query as text as well.
     * @param query
     * @return
     */
    public JobParams setQueryAndTextIfSet(String query) {
        this.query = query;
        if (!Empty.isEmptyText(query)) this.text = query;
        return this;
    }

    /**
     * Stores an empty string rather than null, which setQuery("") cannot do because it returns
     * early on "".
     */
    public JobParams clearQuery() {
        this.query = "";
        return this;
    }

    /**
     * sort must not be null, because its getValue() is stored.
     */
    public JobParams setSort(Sort sort) {
        this.sort = sort.getValue();
        return this;
    }

    public JobParams setSortField(String sortField) {
        this.sortField = sortField;
        return this;
    }

    public JobParams setSortValue(String sort) {
        this.sort = sort;
        return this;
    }

    public JobParams setSilent(boolean silent) {
        this.reverse = silent;
        return this;
    }

    public JobParams setLabel(String label) {
        this.label = label;
        return this;
    }

    public JobParams setForceRefresh() {
        this.forceRefresh = true;
        return this;
    }

    public JobParams setBody(RequestBody body) {
        this.body = body;
        return this;
    }


    public JobParams setActive() {
        return setActiveValue(Boolean.TRUE);
    }

    public JobParams setActiveValue(Boolean value) {
        this.active = value;
        return this;
    }

    public JobParams setKind(String kind) {
        this.kind = kind;
        return this;
    }
    public JobParams setImageSizes(ImageSizes imageSizes) {
        this.imageSizes = imageSizes;
        return this;
    }

    /**
     * Given jobClass MyJob, this calls new MyJob(this). Otherwise it uses the first type argument
     * of the generic superclass. It returns null when the superclass is not parameterized or
     * reflection fails.
     */
    public JOB createJob() {
        try {

            if (this.jobClass != null) {
                // we try to get the Constructor which takes JobParams as argument
                Constructor<LSJob> c = this.jobClass.getConstructor(JobParams.class);
                
                // with the Constructor and JobParams we create a new instance
                return (JOB) c.newInstance(this);
            }

            // Java Type erasure removes <JOB> from the bytecode, so we need to get the class otherwise
            Type superClass = getClass().getGenericSuperclass();

            // Check if superClass is parameterized (in our case <JOB extends LSJob>)
            if (superClass instanceof ParameterizedType) {
                // get the class from superClass
                Class<JOB> clazz = (Class<JOB>) ((ParameterizedType) superClass).getActualTypeArguments()[0];

                // with the Constructor and JobParams we create a new instance
                Constructor<JOB> c = clazz.getConstructor(JobParams.class);
                return c.newInstance(this);
            }
        } catch (Exception e) {
            // Any failure, such as a missing constructor, an abstract class or a throwing
            // constructor, is logged here and leads to the null return.
            Timber.e(e);
        }
        return null;
    }

    public BaseJobEvent execute(Context context) {
        // Runs the job synchronously on the calling thread, with its sticky flag taken from
        // reverse. It returns the event instead of posting it; only onRun publishes.
        return createJob().setSticky(reverse).executeJob(context);
    }

}
