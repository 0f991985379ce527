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
    public List<Photomission> get(Integer page, Integer limit, String sortBy, String membersAdd, Boolean onlyValid, String area, String country, String homeGymTypes, String membershipTypes, String q) {
        // The search text q goes fourth after page, limit and sort parts, ahead of area, so the
        // API's parameter order differs from this method's.
        BaseApiResponse<List<Photomission>> res = photomissionApi.get(page, limit, sortBy, membersAdd, onlyValid, q, area, country, homeGymTypes, membershipTypes);
        // The list comes from the data field, while the single and count calls read response.
        return res.data;
    }

    /**
     * Filters only on validity, sort, member adding, area and country.
     */
    public Integer getCount(Boolean onlyValid, String sortBy, String membersAdd, String area, String country) {
        BaseApiResponse<Integer> res = photomissionApi.getCount(onlyValid, sortBy, membersAdd, area, country);
        return res.response;
    }
}
