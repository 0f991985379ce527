/*
 * Loads banner ads for the projects in the current Settings, and one-time offers for a date range
 * and project. getAdList builds RequestParams of the BANNERS type, then either merges results from
 * each project or makes one call.
 */
package de.lorletec.core.api.service;

import de.lorletec.BuildConfig;
import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.api.modelnoproguard.project.OneTimeOffer;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.AdApi;
import de.lorletec.core.db.Settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class AdService {
    private final AdApi adApi;
    private final Settings settings;

    public static final int AD_INTENSIVITY = 5;

    @Inject
    public AdService(AdApi adApi, Settings settings) {
        this.adApi = adApi;
        this.settings = settings;
    }

    public List<BannerModel> getAdList() {

        // Builds request parameters of the BANNERS type with the current settings; when its
        // projects list is empty, the single project is used instead.
        RequestParams requestParams = new RequestParams(RequestParams.BANNERS, settings);
        // With a non-empty projects list, it makes one request per project in list order and
        // appends every non-empty chunk. For example, projects [a,b] where b returns nothing yield
        // only the banners of a. Both branches below walk the same list the same way, one by index
        // and one by iterator.
        if (!Empty.isEmptyList(requestParams.projects)) {

            List<BannerModel> bannerModels = new ArrayList<>();
            if (BuildConfig.ALWAYS_TRUE) {
                for (int i = 0; i < requestParams.projects.size(); i++) {
                    List<BannerModel> bannerChunk = adApi.getAdList(requestParams.projects.get(i)).data;
                    if (!Empty.isEmptyList(bannerChunk)) {
                        bannerModels.addAll(bannerChunk);
                    }
                }

            } else {
                final Iterator<String> iterator = requestParams.projects.iterator();
                while (iterator.hasNext()) {
                    String project = iterator.next();
                    List<BannerModel> bannerChunk = adApi.getAdList(project).data;
                    if (!Empty.isEmptyList(bannerChunk)) {
                        bannerModels.addAll(bannerChunk);
                    }
                }
            }

            return bannerModels;
        }

        return adApi.getAdList(requestParams.project).data;
    }

    /**
     * Forwards the date strings and project unchanged and returns data.
     */
    public List<OneTimeOffer> getOneTimeOffers(String startDate, String endDate, String project) {
        return adApi.getOneTimeOffers(startDate, endDate, project).data;
    }
}
