/*
 * Flattens news, events, offers, exercises and search results into one list item that can be
 * stored with DBFlow and passed through a parcel. Each static factory starts from one of the
 * constructors, which copy ids and titles, and for News also the social counters. The factory then
 * sets the type and fills dates, addresses and image URLs for its kind, using DateUtils, PoiUtils
 * and MediaUtils. getEventDate picks an item's event date from the first event, then the event
 * interval, then the creation date. Event formatting can reuse two StringBuilders across a whole
 * list; the list factories create them once per call.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.cache.IMultiKeyCacheConverter;

import de.lorletec.api.modelnoproguard.Exercise;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.news.EventDateInterval;
import de.lorletec.core.model.news.News;
import de.lorletec.ui.search.SearchResultModel;
import de.lorletec.utils.DateUtils;
import de.lorletec.utils.MediaUtils;
import de.lorletec.utils.PoiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import org.parceler.Parcel;

/**
 * the union of news ,event, offers and exercise
 */
@Parcel
public class NewsSimple extends BaseModel {

    /**
     * Builds the cache key from the first three values, so a, b and c give "(a,b,c)". Null values
     * appear as "null", and fewer than three values throw ArrayIndexOutOfBoundsException.
     */
    public static final IMultiKeyCacheConverter<String> multiKeyCacheModel = new IMultiKeyCacheConverter<String>() {


        @Override
        public String getCachingKey(Object[] values) {
            return "(" + values[0] + "," + values[1] + "," + values[2] + ")";
        }

    };

    /**
     * the id of the news/offer/event
     */
    public String id;
    /**
     * the poi of news/offer
     */

    public String poiId;
    /**
     * the title of news/offer/exercise
     */
    public String title;

    public String description;
    /**
     * the category
     */
    public String categoryId;

    /**
     * the id of the parent news
     */
    public String parentId;

    /**
     * the header image for larger listings
     */
    public String imageHeader;
    /**
     * the thumb image for smaller listings
     */
    public String imageThumb;

    /**
     * the date of the view
     */
    public String date;

    /**
     * the event date
     */
    public Date eventDate;

    /**
     * the address of poi or event
     */
    public String address;

    /**
     * the full address of the poi or event
     */
    public String addressFull;

    /**
     * the type {@link CacheItemTypes} e.g. for cache type
     */
    public int type;

    /**
     * offer date start
     */
    public String dateStart;

    /**
     * offer date end
     */
    public String dateEnd;

    /**
     * count of child elements
     */
    public int countChilds;

    /**
     * The social values are copied from News by fillSocial; items built from search results or
     * exercises keep false and zero.
     */
    public boolean isLiked;

    public int likeCount;

    public boolean isShared;
    public int shareCount;

    public Date eventDateStart;
    public Date eventDateEnd;


    public boolean isRated;

    public float avgRate;

    public int commentCount;

    public boolean isVideo;

    /**
     * cloudinary id of the selfie logo
     */
    public String selfieLogo;

    /**
     * Sets only the type; every other field keeps its default.
     */
    public NewsSimple(int type) {
        this.type = type;
    }

    /**
     * The parcel reader needs this constructor, since it creates an empty instance and then
     * assigns each field.
     */
    public NewsSimple() {
    }

    public static List<NewsSimple> fromNews(List<News> items, ImageSizes simpleSizes, boolean video, int type) {
        // With no sizes, the call goes to the ImageSize overload with a null size and video forced
        // to false, so video URLs are never used. Otherwise the original size is passed on.
        if (simpleSizes == null) {
            return fromNews(items, (ImageSize) null, false, type);
        }
        return fromNews(items, simpleSizes.original, video, type);
    }

    public static List<NewsSimple> fromNews(List<News> items, ImageSize origSize, boolean video, int type) {
        // A null list gives null, while an empty list gives an empty result.
        if (items == null)
            return null;

        List<NewsSimple> result = new ArrayList<>(items.size());

        StringBuilder sb = null;
        StringBuilder sb2 = null;
        for (News n : items) {
            NewsSimple ns = new NewsSimple(n);
            ns.type = type;
            ns.eventDate = getEventDate(n);
            if (!Empty.isCollectionEmpty(n.events)) {
                // The builders are created only when the first item with events appears, and
                // formatEventDates then reuses them for every later item with events.
                if (sb == null) {
                    sb = new StringBuilder();
                    sb2 = new StringBuilder();
                }
                DateUtils.formatEventDates(ns, n, DateUtils.numericDateTimeFormat, sb, sb2);
            } else {
                // Items without events get their date interval formatted in the long date format
                // instead.
                ns.date = DateUtils.formatEventInterval(n, DateUtils.longDateFormat);
            }

            MediaContainer mc = n.getMedia();

            // A news item without media keeps a null header.
            if (video && mc != null && !Empty.isCollectionEmpty(mc.videos)) {
                ns.imageHeader = MediaUtils.getVideoUrl(mc.videos.get(0), origSize);
            } else if (mc != null) {
                String url = MediaUtils.getMediaImageUrlForSize(mc.getHeaderOrThumbMedia(), origSize);
                ns.imageHeader = url;
            }

            result.add(ns);
        }

        return result;
    }

    public static List<NewsSimple> fromExercises(List<Exercise> items, ImageSizes simpleSizes) {
        if (items == null)
            return null;
        // A null sizes object gives a null original size, which is passed on to the URL helpers.
        ImageSize origSize = simpleSizes == null ? null : simpleSizes.original;

        List<NewsSimple> result = new ArrayList<>(items.size());

        for (Exercise n : items) {
            NewsSimple ns = new NewsSimple(n);
            // Every exercise gets the exercises type, since no type parameter is taken.
            ns.type = CacheItemTypes.exercises.getValue();

            MediaContainerSimple mc = n.media;

            // The exercise's media is read directly, so it must be non-null. A video takes
            // precedence over the header or thumb image.
            if (mc.video != null) {
                ns.imageHeader = MediaUtils.getSimpleTransformUrl(mc.video, origSize, 30);
            } else {
                String url = MediaUtils.getSimpleSizedImageUrl(mc.getHeaderOrThumbMedia(), origSize);
                ns.imageHeader = url;
            }

            result.add(ns);
        }

        return result;
    }

    public static NewsSimple fromNews(News news, ImageSize size) {

        NewsSimple s = new NewsSimple(news);

        s.eventDate = getEventDate(news);
        if (!Empty.isCollectionEmpty(news.events)) {
            // Null builders are passed because only one item is formatted.
            DateUtils.formatEventDates(s, news, DateUtils.numericDateTimeFormat, null, null);
        } else {
            s.date = DateUtils.formatEventInterval(news, DateUtils.longDateFormat);
        }
        s.imageThumb = MediaUtils.getContainerThumbImage(news.getMedia(), size);
        s.imageHeader = MediaUtils.getContainerThumbUrl(news.getMedia(), size);

        return s;
    }

    public static ArrayList<NewsSimple> fromNewsSearch(List<SearchResultModel> list) {
        // Unlike the other list factories, an empty list also returns null here.
        if (Empty.isCollectionEmpty(list))
            return null;

        ArrayList<NewsSimple> result = new ArrayList<>(list.size());
        for (SearchResultModel srm : list) {
            result.add(new NewsSimple(srm));
        }

        return result;
    }

    public static ArrayList<NewsSimple> fromNewsWithDateCreation(List<News> list, ImageSize size) {
        if (list == null)
            return null;

        ArrayList<NewsSimple> result = new ArrayList<>(list.size());
        for (News n : list) {

            NewsSimple s = new NewsSimple(n);

            // Uses the update time when it is set, otherwise the creation time, and fills the date
            // text only when that result is set.
            s.eventDate = getEventCreationDate(n);
            if (!Empty.isDateUnset(s.eventDate)) {
                s.date = DateUtils.longDateFormat.format(s.eventDate);
            }
            s.imageThumb = MediaUtils.getContainerThumbImage(n.getMedia(), size);
            s.imageHeader = MediaUtils.getContainerThumbUrl(n.getMedia(), size);

            result.add(s);
        }

        return result;
    }

    private static Date getEventCreationDate(News n) {
        if (!Empty.isDateUnset(n.getUpdated())) {
            return n.getUpdated();
        } else {
            return n.getCreated();
        }
    }

    public static NewsSimple fromOffer(News o, ImageSize origSize) {

        NewsSimple s = new NewsSimple(o);

        // Sets the offers type. Address fields need a poi and date texts need publish settings;
        // without them these fields stay null.
        s.type = CacheItemTypes.offers.getValue();
        Poi poi = o.getSafeReferences().getPoi();
        if (poi != null) {
            s.address = PoiUtils.joinTitleAndCity(poi);
            s.addressFull = PoiUtils.formatPoiTitleAddress(poi, false);
        }
        News.PublishSettings p = o.getPublishSettings();
        if (p != null) {
            s.date = DateUtils.formatPublishPeriod(p);
            s.dateStart = DateUtils.formatDateAndText(p.begin, p.start);
            s.dateEnd = DateUtils.formatDateAndText(p.end, p.stop);
        }

        s.imageThumb = MediaUtils.getContainerThumbImage(o.getMedia(), origSize);
        // The header is requested with a null size, while the thumb uses origSize.
        s.imageHeader = MediaUtils.getContainerThumbUrl(o.getMedia(), null);

        return s;
    }

    public static ArrayList<NewsSimple> fromOffers(LinkedHashSet<News> offers, ImageSize origSize) {
        // The set must be non-null, and the result follows its insertion order.
        ArrayList<NewsSimple> result = new ArrayList<>(offers.size());
        for (News o : offers) {
            result.add(fromOffer(o, origSize));
        }
        return result;
    }

    /**
     * Precedence is the first event's start, then the interval start, then the interval end, then
     * the creation date. For example, a news item with no events and an interval that has only an
     * end returns that end.
     */
    public static Date getEventDate(News news) {
        if (news == null)
            return null;

        if (!Empty.isCollectionEmpty(news.events)) {
            return news.events.get(0).start;
        } else {
            EventDateInterval eventDateInterval = news.getEventDateInterval();
            if (eventDateInterval != null) {
                if (eventDateInterval.getStart() != null) {
                    return eventDateInterval.getStart();
                } else if (eventDateInterval.getEnd() != null) {
                    return eventDateInterval.getEnd();
                }
            }

            return news.getCreated();
        }
    }

    public static ArrayList<NewsSimple> toOffers(List<News> lan, int limit, ImageSize origSize) {

        // Sorts the caller's list in place by publish begin, earliest first. Each item needs
        // publish settings with a begin value, otherwise the comparison throws
        // NullPointerException.
        Collections.sort(lan, new Comparator<News>() {
            @Override
            public int compare(News lhs, News rhs) {
                return lhs.getPublishSettings().begin.compareTo(rhs.getPublishSettings().begin);
            }
        });

        ArrayList<NewsSimple> result = new ArrayList<>();

        // idx is one ahead of the count of items added. With limit 3, three items are added and
        // the loop breaks when idx reaches 4; a limit of 0 or less still adds the first item.
        int idx = 1;
        for (News o : lan) {
            result.add(fromOffer(o, origSize));
            if (++idx > limit)
                break;
        }

        return result;
    }

    public static ArrayList<NewsSimple> fromEvents(List<News> lan, ImageSize origSize) {
        if (lan == null)
            return null;

        ArrayList<NewsSimple> result = new ArrayList<>(lan.size());

        // One pair of builders is shared by all events in the list.
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        for (News n : lan) {
            NewsSimple s = new NewsSimple(n);

            s.fillEvent(n, origSize, DateUtils.numericDateTimeFormat, sb, sb2);

            result.add(s);
        }

        return result;
    }

    public NewsSimple(News o) {
        id = o.getId();
        // parentId starts as an empty string rather than null.
        parentId = "";

        title = o.getTitle();
        poiId = o.getPoiId();
        categoryId = o.getCategoryId();
        // Only this constructor copies the rating, counts and flags; the other constructors leave
        // them at their defaults.
        fillSocial(o);
    }

    public NewsSimple(SearchResultModel srm) {
        // just apply the attributes
        id = srm.id;
        title = srm.title;
        imageHeader = srm.imgSrc;
        description = srm.description;
        date = srm.date;
    }

    public NewsSimple(Exercise e) {
        id = e.id;
        title = e.title;
        description = e.desc;
    }

    public void fillEvent(News n, ImageSize origSize, SimpleDateFormat dateFormat, StringBuilder sb, StringBuilder sb2) {
        // Replaces whatever type the item had with the events type.
        type = CacheItemTypes.events.getValue();

        // Without event entries, the date comes from formatNewsDate; otherwise formatEventDates
        // fills this item's date fields from the events.
        if (Empty.isCollectionEmpty(n.events)) {
            date = DateUtils.formatNewsDate(n, null, true, null);
        } else {
            DateUtils.formatEventDates(this, n, dateFormat, sb, sb2);
        }

        Poi poi = n.getSafeReferences().getPoi();
        // A poi takes precedence and supplies the city and title address; otherwise the event's
        // own address is used. If neither exists, the address fields keep their earlier values.
        if (poi != null) {
            address = poi.getCity();
            addressFull = PoiUtils.formatPoiTitleAddress(poi, true);
        } else if (n.event_address != null) {
            address = n.event_address.city;
            addressFull = PoiUtils.formatEventAddressWithZip(n.event_address, true);
        }

        imageThumb = MediaUtils.getContainerThumbImage(n.getMedia(), origSize);
        imageHeader = MediaUtils.getContainerThumbUrl(n.getMedia(), origSize);

        // The selfie logo is set only when both the media and its logo exist, and it stores the
        // logo's cloudinary id.
        if (n.getMedia() != null && n.getMedia().logo != null) {
            selfieLogo = n.getMedia().logo.getCloudinaryId();
        }
    }

    private void fillSocial(News n) {
        avgRate = n.getRatingAverage();
        likeCount = n.getLikeCount();
        shareCount = n.getShareCount();
        commentCount = n.getCommentCount();
        isLiked = n.isLiked();
        isRated = n.isRated();
        isShared = n.isShared();
    }
}
