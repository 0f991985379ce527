/*
 * Callbacks for a profile header. There is one method per user action, such as gallery, edit,
 * back, write, share or refresh. There is a page-type click that carries the chosen
 * ProfilePageType, and there are setters for loading and favourite state.
 */
package de.lorletec.ui.profile.adapters;

import de.lorletec.ui.profile.pages.ProfilePageType;

public interface OnHeaderClickBasic {
    void onGalleryClick();
    void onEditProfile();
    void onBackClick();
    void onWriteClick();
    void onNotificationsClick();
    void onVisitorsClick();
    void setLoadingState(boolean isLoading);
    void setFavoriteState(boolean favorite);
    void onPageTypeClick(ProfilePageType type);
    void onFollowersClick();
    void onShareClick();
    void onRefreshClick();
}
