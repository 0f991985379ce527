package de.lorletec.core.api.service;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.model.Photomission;

import java.util.List;

import javax.inject.Inject;

/**
 * Photomissions
 * - GET photomission by ID
 * - GET photomissions list
 */
public class PhotomissionService {
    private final PhotomissionApi photomissionApi;

    @Inject
    public PhotomissionService(PhotomissionApi photomissionApi) {
        this.photomissionApi = photomissionApi;
    }

    /**
     * Null when the server sends no response payload.
     */
    public Photomission get(String id) {
        BaseApiResponse<Photomission> res = photomissionApi.get(id);
        return res.response;
    }

    /**
     * Gets a list of photomissions
     */
    public List<Photomission> get(Integer page, Integer limit, String searchTerms, String search, Boolean onlyValid, String project, String subProject, String subSubProject, String languages, String sort) {
        // The sort goes sixth, after the search and open filters and ahead of the project, so the
        // API's parameter order differs from this method's.
        BaseApiResponse<List<Photomission>> res = photomissionApi.get(page, limit, searchTerms, search, onlyValid, sort, project, subProject, subSubProject, languages);
        // The list comes from the data field, while the single and count calls read response.
        return res.data;
    }

    /**
     * Filters only on validity, project, sub project, sub sub project and languages.
     */
    public Integer getCount(Boolean onlyValid, String project, String subProject, String subSubProject, String languages) {
        BaseApiResponse<Integer> res = photomissionApi.getCount(onlyValid, project, subProject, subSubProject, languages);
        return res.response;
    }
}
