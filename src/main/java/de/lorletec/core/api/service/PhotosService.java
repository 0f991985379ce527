/*
 * Fetches a page of photo activities for uid through PhotosApi and returns the envelope's response
 * field unchanged.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.PhotosApi;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

public class PhotosService {
    private final PhotosApi api;

    @Inject
    public PhotosService(PhotosApi api) {
        this.api = api;
    }

    /**
     * Get photos
     */
    public List<UserActivity> getPhotos(String uid, Integer pageNum, Integer size) {
        return api.getPhotos(uid, pageNum, size).response;
    }
}
