/*
 * Callbacks a rating tab uses to report to its host: a review submitted with its tab type and
 * text, or a rating change for a type.
 */
package de.lorletec.ui.gyms.tabs;

public interface RatingsTabCallbacks {
    void onReviewSubmit(int type, String body);
    void onRatingChanged(int type);
}
