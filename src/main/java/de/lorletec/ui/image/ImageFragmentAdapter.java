/*
 * Supplies the pages of a gallery pager in which banner pages can be mixed in with image or video
 * pages. When banners are given, two position maps set through the setters turn each pager
 * position into either a banner index or an image index. Both maps are read by getCount and
 * getItem, so they must be set before the pager first asks for either. Every fragment built in
 * getItem is cached by pager position, and the social-action, like, refresh and current-position
 * methods work on that cache. Image changes are written into Image objects and then pushed to the
 * cached fragment.
 */
package de.lorletec.ui.image;

import android.app.Activity;
import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Cache of created fragments keyed by pager position, not by image index; an entry is
     * overwritten whenever getItem runs again for that position.
     */
    private final HashMap<Integer, GalleryFragment> fragments = new HashMap<>();
    private ArrayList<Image> images;
    private List<BannerModel> banners;
    /**
     * bannerPositions maps a pager position to an index in banners, and imagePositions maps a
     * pager position to an index in images; both are read only while hasBanners is true.
     */
    private SparseIntArray bannerPositions, imagePositions;
    /**
     * Set once in the constructor, so calling the setters later cannot switch banner handling on
     * or off.
     */
    private boolean hasBanners = false;
    private IGallerySocialStatus socialStatus;
    private int screenWidth;
    private int currentPosition;

    public ImageFragmentAdapter(Activity activity, FragmentManager fm, IGallerySocialStatus socialStatus, ArrayList<Image> images, List<BannerModel> banners) {
        super(fm);
        this.screenWidth = SystemUtils.getActivityScreenWidth(activity);
        this.socialStatus = socialStatus;
        this.banners = banners;
        this.images = images;
        if (banners != null && !banners.isEmpty()) {
            hasBanners = true;
        }
    }

    @Override
    public int getCount() {
        // With banners, the count is the number of images plus the number of banner slots: 10
        // images and 2 entries in bannerPositions give 12 pages. A null image list adds nothing.
        int c = 0;
        if (images != null) {
            c += images.size();
        }
        if (hasBanners) {
            c += bannerPositions.size();
        }
        return c;
    }

    /**
     * notifyDataSetChanged runs first so the pager rechecks its pages; then the cached fragment at
     * pos, if there is one, is handed the new object directly.
     */
    private void refreshFragment(Object o, int pos) {
        notifyDataSetChanged();
        GalleryFragment frg = fragments.get(pos);
        if (frg != null) {
            frg.setImage(o);
        }
    }

    /**
     * Matches on id ignoring case and swaps in a fresh Image in place. The image index is mapped to
     * its pager position before being passed on.
     */
    private void replaceImage(UserActivity activity) {
        Image img = new Image(activity);
        for (int i = 0; i < images.size(); i++) {
            Image itm = images.get(i);
            if (!itm.id.equalsIgnoreCase(img.id)) {
                continue;
            }
            // Removing and re-inserting at the same index keeps the list order. Only the first
            // entry with a matching id is replaced, because the method returns right after it.
            images.remove(i);
            images.add(i, img);
            refreshFragment(img, getItemKey(i));
            return;
        }
    }

    public void applyActivityAction(ActivityApiType type, boolean bln, int position) {
        if (images == null) {
            return;
        }
        // Works on the Image held by the fragment cached at this pager position; nothing happens
        // if the image list is null or no fragment has been created there yet.
        GalleryFragment fr = fragments.get(position);
        if (fr == null) {
            return;
        }
        Image image = fr.getImage();
        switch (type) {
            // For rate and like, bln sets the flag and moves the counter one step that way, e.g.
            // likeCount 5 becomes 6 on true and 4 on false; share only ever counts up.
            case RATE:
                image.isRated = bln;
                image.rateCount = bln ? image.rateCount + 1 : image.rateCount - 1;
                break;
            case LIKE:
                image.isLiked = bln;
                image.likeCount = bln ? image.likeCount + 1 : image.likeCount - 1;
                break;
            case SHARE:
                ++image.shareCount;
                image.isShared = true;
                break;
        }
        refreshFragment(image, position);
    }

    public void onUserActivity(UserActivity activity) {
        if (Empty.isEmpty(images)) {
            return;
        }
        replaceImage(activity);
    }

    @Override
    public Fragment getItem(int position) {
        // pos starts as the pager position and becomes an image index only when banners are
        // present.
        int pos = position;
        GalleryFragment frg = null;
        if (hasBanners) {
            // -1 marks a pager position that holds no banner.
            int bpos = bannerPositions.get(position, -1);
            if (bpos != -1) {
                BannerModel banner = banners.get(bpos);
                //put a banner
                if (banner != null && !Empty.isEmptyString(banner.imageUrl)) {
                    frg = ImageFragment.newInstanceFromUrl(banner.imageUrl, banner.url, position, true);
                    fragments.put(position, frg);
                    return frg;
                }
            }
            //not a banner, fix the position
            pos = imagePositions.get(position);
        }
        if (images != null) {
            Image img = images.get(pos);
            if (img != null && img.isVideo) {
                frg = VideoFragment.newInstance(img, pos, screenWidth);
            } else {
                frg = ImageFragment.newInstance(img, pos, screenWidth);
            }
            frg.setSocialStatus(socialStatus);
            // Only the fragment whose image index equals currentPosition starts with its social
            // data marked as loaded.
            if (pos == currentPosition) {
                frg.setSocialLoaded(true);
            }
        }
        if (frg != null) {
            fragments.put(position, frg);
        }
        return frg;
    }

    public boolean canLike(int position) {
        GalleryFragment frg = fragments.get(position);
        // Liking is allowed unless a cached fragment holds an image that disables it; a position
        // with no cached fragment, or a fragment without an image, counts as likeable.
        return frg == null || frg.getImage() == null || !frg.getImage().disableLike;
    }

    public GalleryFragment getFragment(int position) {
        return fragments.get(position);
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public void onMediaSelected(Media media) {
    }

    public int getPageNumber(int position) {
        if (hasBanners) {
            int bpos = bannerPositions.get(position, -1);
            // Returns a 1-based image number that skips banners, or -1 on a banner page. With a
            // banner at pager position 2 and imagePositions {0:0, 1:1, 3:2}, position 3 gives 3
            // and position 2 gives -1.
            return (bpos == -1) ? (imagePositions.get(position) + 1) : -1;
        }
        return position + 1;
    }

    public void setBannerPositions(SparseIntArray bannerPositions) {
        this.bannerPositions = bannerPositions;
    }

    public void setImagePositions(SparseIntArray imagePositions) {
        this.imagePositions = imagePositions;
    }

    public int getItemKey(int position) {
        // keyAt returns the key at that index, and SparseIntArray keeps keys in ascending order.
        // With imagePositions {0:0, 1:1, 3:2}, image index 2 gives pager position 3, as long as
        // image indices rise with pager positions. Without banners the two positions are the same.
        return hasBanners ? imagePositions.keyAt(position) : position;
    }

    public boolean isFragmentReady(int position) {
        GalleryFragment fragment = fragments.get(position);
        if (fragment == null) {
            return false;
        }
        // Returns the cached fragment's isAd result; a position with no cached fragment gives
        // false.
        return fragment.isAd();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Every cached fragment is updated: only the one keyed at currentPosition - 1 gets true,
        // and all others get false.
        for (Map.Entry<Integer, GalleryFragment> itm : fragments.entrySet()) {
            itm.getValue().setSocialLoaded(itm.getKey() == currentPosition - 1);
        }
    }
}
