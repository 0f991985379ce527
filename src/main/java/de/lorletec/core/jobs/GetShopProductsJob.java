/*
 * Fetches the shop products for the project, sub-project and sub-sub-project taken from the stored
 * settings, then prices each product for the settings' country. LSJob.executeJob reaches loadData
 * through fetch and wraps the returned list in a success event built by createEvent. That event
 * carries the event id given at construction.
 */
package de.lorletec.core.jobs;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.ShopProduct;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.db.Settings;

import java.util.List;

import javax.inject.Inject;

public class GetShopProductsJob extends LSJob<List<ShopProduct>> {

    @Inject
    ShopApi api;

    @Inject
    Settings settings;

    private ImageSize shopImageSize;

    /**
     * The event id also becomes this job's queue tag, through LSJob(String), and is the id on the
     * event created below.
     */
    public GetShopProductsJob(ImageSize shopImageSize, String eventId) {
        super(eventId);
        this.shopImageSize = shopImageSize;
    }

    @Override
    protected List<ShopProduct> loadData() {
        RequestParams params = new RequestParams(RequestParams.SHOP, settings);
        BaseApiResponse<List<ShopProduct>> response = api.getShopProducts(params.project, params.subProject, params.subSubProject);
        List<ShopProduct> products = response.data;
        // When Empty.isEmptyList reports the list empty, pricing is skipped and the list is
        // returned as it was received.
        if (!Empty.isEmptyList(products)) {
            for (ShopProduct product : products) {
                product.applyPriceForCountry(shopImageSize, params.country);
            }
        }
        return products;
    }

    @Override
    protected BaseEventIdJobEvent<List<ShopProduct>> createEvent() {
        return new GetShopProductsJobEvent(eventId);
    }

    public static class GetShopProductsJobEvent extends BaseEventIdJobEvent<List<ShopProduct>> {
        public GetShopProductsJobEvent(String tag) {
            super(tag);
        }
    }
}
