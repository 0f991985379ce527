/*
 * Fills a profile header view with the viewed user's data and decides which profile pages exist.
 * Base-class hooks drive it: onBeforeBind sets the accent color and badge drawable, onBind marks
 * the profile as loaded and sets the influencer flag, and onPreUpdate then refreshes the place
 * card, the training summary and the approved badge, all from the shared userProfile.
 * onPagesCreated and onAppointmentEnabled rebuild the pageTypes list from build flags, pro status
 * and the content checks below, and onLayoutChanged narrows its feature flags by that list before
 * it starts a ListLoader. setMode attaches a separate ProfilePagesFragmentFeed for the personal
 * feed modes, and refreshes and new activities on that mode go to it.
 */
package de.lorletec.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Html;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.modelnoproguard.profile.NutritionStyle;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.TextViewTintDrawable;
import de.lorletec.common.views.ratingbar.BaseRatingBar;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.WorkoutTrainingLevelEnum;
import de.lorletec.core.model.healthCheck.HealthGoalsNew;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.community.Profession;
import de.lorletec.ui.community.SubProfession;
import de.lorletec.ui.community.SubSubProfession;
import de.lorletec.ui.profile.adapters.MainProfileListAdapter;
import de.lorletec.ui.profile.adapters.OnHeaderClickBasic;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.lorletec.ui.profile.pages.ProfilePagesAdapter;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentBase;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentFeed;
import de.lorletec.ui.search.SearchFragmentBase;
import de.lorletec.ui.woym.model.WOYM;
import de.sportcenter.R;

import java.util.ArrayList;

public class ProfileHeader extends ProfileHeaderBase {

	/**
	 * Created on the first onLayoutChanged call that still has a feature to load, then reused with
	 * a refreshed auth token; release cancels it.
	 */
	protected ListLoader listLoader;
	/**
	 * Replaced on each setMode call with a personal feed mode; refreshPage and onActivityAdded use
	 * only the latest instance and skip it while it is null.
	 */
	private ProfilePagesFragmentFeed feedFragment;
	/**
	 * Set only by onBind when pro features are on and the user is pro, and false otherwise. It
	 * switches which fields hasContactInfo checks and whether hasAppearanceData can be true.
	 */
	private boolean isInfluencer;
	/**
	 * False until onBind runs. Until then the training info shows dashes, the place card stays
	 * hidden, and another user's training-partner icon stays grey and unclickable.
	 */
	private boolean isLoaded;
	/**
	 * Set in onBeforeBind and 0 until then; updateProfessionViews colors the profession text with
	 * it, so the value is meaningful only after onBeforeBind.
	 */
	private int accentColor;

	/**
	 * Both tints are built lazily and cached by their getters, so onRefresh can ask for them on
	 * every refresh without allocating.
	 */
	private ColorStateList greyTint;
	private ColorStateList greenTint;
	@BindView(R.id.fitness_points)
	TextViewTintDrawable fitness_points;
	@BindView(R.id.nutrition_style)
	TextViewTintDrawable nutrition_style;
	@BindView(R.id.pro_icons)
	ViewGroup pro_icons;
	@BindView(R.id.rating)
	BaseRatingBar rating;
	@BindView(R.id.training_target_title)
	TextView training_target_title;
	@BindView(R.id.training_level_title)
	TextView training_level_title;
	@BindView(R.id.div_top)
	View div_top;
	@BindView(R.id.div_vertical1)
	View div_vertical1;
	@BindView(R.id.div_bottom)
	View div_bottom;
	@BindView(R.id.guideline)
	View guideline;
	@BindView(R.id.div_vertical2)
	View div_vertical2;
	@BindView(R.id.training_target)
	TextView training_target;
	@BindView(R.id.training_level)
	TextView training_level;
	@BindView(R.id.approved)
	AppCompatImageView approved;
	@BindView(R.id.pro_divider)
	View pro_divider;
	@BindView(R.id.poi_title_icon)
	ImageView poiTitleIcon;
	@BindView(R.id.description)
	TextView description;
	@BindView(R.id.looking_img)
	AppCompatImageView looking_img;

	public ProfileHeader(Activity activity, Configuration configuration, FragmentManager fm, UserProfile userProfile,
						 boolean isMyProfile, String loggedInUserId, ViewGroup headerParent, ViewPager pager,
						 BaseProfileActivityNew.OnProfileItemClickCallback itemClickCallback,
						 OnHeaderClickBasic headerClickListener, MainProfileListAdapter.OnFeedClick onFeedClick,
						 ArrayList<View> tabViews) {
		super(activity, configuration, fm, userProfile, isMyProfile, loggedInUserId, headerParent, pager,
				itemClickCallback, headerClickListener, onFeedClick, tabViews);
	}

	private boolean hasPoiDetails() {
		return isMyProfile && !Empty.isEmpty(userProfile.profileData.bodyScanIqId);
	}

	/**
	 * True only on the own profile. hasBodyComposition alone can be true for other users, so this
	 * outer check keeps their body data from enabling the body scan page.
	 */
	private boolean hasBodyScan() {
		return isMyProfile && (hasPoiDetails() || hasBodyComposition());
	}

	private boolean hasNutrition() {
		return !Empty.isEmpty(userProfile.profileData.nutritionStr);
	}

	/**
	 * Null-safe chain: a missing profile or references object yields false rather than an
	 * exception.
	 */
	private boolean hasServices() {
		return profile != null && profile.getReferences() != null &&
				!Empty.isEmptyOrNull(profile.getReferences().getServices());
	}

	private boolean hasWorkoutInfo() {
		return !Empty.isEmpty(userProfile.profileData.workoutStr);
	}

	/**
	 * Hides the card whenever isPoiHidden says so. Otherwise it loads the place image with Glide,
	 * fills in the title and street, and hides the edit button unless the profile is the user's
	 * own.
	 */
	private void updatePoi() {
		if (isPoiHidden()) {
			poi.setVisibility(View.GONE);
			return;
		}
		if (!Empty.isEmpty(userProfile.profileData.poiId)) {
			poi.setVisibility(View.VISIBLE);
			if (!isMyProfile) editPoi.setVisibility(View.GONE);
			Glide.with(activity).load(userProfile.profileData.mediaUrl).into(poiImage);
			poiTitle.setText(userProfile.profileData.title);
			poiAddress.setText(userProfile.profileData.street);
		}
	}

	private void updateTrainingInfo() {
		// onRefresh runs first so the training-partner icon is updated even when one of the early
		// returns below is taken.
		onRefresh();

		// Before onBind, every training value shows a dash and the optional chips are hidden.
		if (!isLoaded) {
			training_target.setText("-");
			training_level.setText("-");
			fitness_points.setVisibility(View.GONE);
			nutrition_style.setVisibility(View.GONE);
			return;

		}
		// In builds with BLE_DISABLED the training views are not touched here; only the profession
		// line is hidden.
		if (BuildConfig.BLE_DISABLED) {
			if (profession != null)
				profession.setVisibility(View.GONE);
			return;
		}

		if (!Empty.isEmpty(userProfile.appearanceData.nutrition_style)) {
			String style = NutritionStyle.getTitle(activity, userProfile.appearanceData.nutrition_style);
			nutrition_style.setText(style);
			nutrition_style.setVisibility(View.VISIBLE);
		} else {
			nutrition_style.setVisibility(View.GONE);
		}

		// The score chip shows only when the project enables fitpoints. For example, a capitalized
		// title "Score" and fitpointNumber 42 produce the HTML "Score <b>42</b>", which renders
		// with the number in bold.
		if (settings.getProjectData().enableFitpoint) {
			fitness_points.setVisibility(View.VISIBLE);
			String title = Strings.capitalize((String) activity.getText(R.string.score));
			fitness_points.setText(Html.fromHtml(title + " <b>" + userProfile.profileData.fitpointNumber + "</b>"));
		} else {
			fitness_points.setVisibility(View.GONE);
		}

		showTrainingViews();
		// A title lookup may return empty for an unknown value, and a dash is then shown instead.
		String targetTitle = HealthGoalsNew.getTitle(activity, userProfile.profileData.trainingGoal);
		String levelTitle = WorkoutTrainingLevelEnum.getTitle(activity, userProfile.profileData.trainingLevel);
		training_target.setText(Empty.isEmpty(targetTitle) ? "-" : targetTitle);
		training_level.setText(!Empty.isEmpty(levelTitle) ? levelTitle : "-");

	}

	/**
	 * Badge visibility follows is_approved_professional through onFollowStateChanged; with no
	 * profile object the badge is left as it is.
	 */
	private void updateApprovedBadge() {
		if (profile == null) return;
		onFollowStateChanged(profile.is_approved_professional);
	}

	private ColorStateList getGreenTint() {
		if (greenTint == null) {
			greenTint = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.hr_zone_green));
		}
		return greenTint;
	}

	private ColorStateList getGreyTint() {
		if (greyTint == null) {
			greyTint = ColorStateList.valueOf(Color.GRAY);
		}
		return greyTint;
	}

	@Override
	protected void updateProfessionViews() {
		// do not show the profession for BLE app
		if (BuildConfig.BLE_DISABLED || (BuildConfig.PRO_FEATURES && !userProfile.isPro)) {
			// pro_root is removed from the layout, but the rating only goes INVISIBLE, so it still
			// takes up its space.
			pro_root.setVisibility(View.GONE);
			rating.setVisibility(View.INVISIBLE);
			return;
		}
		pro_root.setVisibility(View.VISIBLE);
		rating.setVisibility(View.VISIBLE);
		rating.setRating(userProfile.profileData.averageRating);

		// construct profession text
		String text = "";
		// The text becomes "profession - subprofessions", or "profession - subprofessions -
		// subsubprofessions" when sub-sub professions exist; with no profession it stays empty.
		Profession p = userProfile.profileData.profession;
		if (p != null) {
			text = p.getTitle(activity);
			if (Empty.isEmptyOrNull(userProfile.profileData.subSubProfessions)) {
				if (!Empty.isEmptyOrNull(userProfile.profileData.subProfessions)) {
					text += " - " + SubProfession.asString(userProfile.profileData.subProfessions, activity);
				}
			} else {
				String subSubProfession = SubSubProfession.asString(userProfile.profileData.subSubProfessions, activity);
				text += " - " + SubProfession.asString(userProfile.profileData.subProfessions, activity) + " - " + subSubProfession;
			}
		}

		// bolden the profession
		int spanFinish = text.length();
        // spanFinish marks where the profession part ends before the sports text is appended after
        // three spaces. For example, "Trainer - Yoga" (14 chars) plus sports "Running" gives
        // "Trainer - Yoga   Running", and only characters 0 to 14 get the accent color and the
        // medium weight.
        if (!Empty.isEmpty(userProfile.appearanceData.sports)) {
			text += (text.isEmpty() ? "" : "   ") + userProfile.appearanceData.sports;
        }
		// With no profession, spanFinish is 0 and the sports text is shown without any span.
		if (spanFinish > 0) {
			ForegroundColorSpan accentTextColor = new ForegroundColorSpan(accentColor);
			// The sans-serif-medium family is used from Lollipop on; older versions fall back to a
			// bold style span.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				profession.setText(Strings.createSpanned(text, 0, spanFinish, accentTextColor, new TypefaceSpan("sans-serif-medium")));
			} else {
				profession.setText(Strings.createSpanned(text, 0, spanFinish, accentTextColor, new StyleSpan(Typeface.BOLD)));
			}
		} else {
			profession.setText(text);
		}

		// update description
		if (!Empty.isEmpty(userProfile.profileData.description)) {
			CharSequence descriptionTitle = activity.getText(R.string.description);
			description.setVisibility(View.VISIBLE);
			pro_divider.setVisibility(View.VISIBLE);
			description.setText(descriptionTitle + ": " + userProfile.profileData.description);

			// professionMinChanged keeps the root ratio from being set a second time when both a
			// profession and contacts are present.
			boolean professionMinChanged = false;
			if (userProfile.profileData.profession != null) {
				// show profession in one line
				ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) profession.getLayoutParams();
				// With a description, the profession and icons anchor to the top of pro_divider
				// and the root uses 3.5:1. Without one, they anchor to the parent bottom with 6:1.
				// If neither a profession nor any contact field is set, the ratio is left
				// unchanged.
				lp.bottomToTop = R.id.pro_divider;
				lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
				professionMinChanged = true;
				setRootRatio("3.5:1");
			}

			// True when at least one of phone, email, website or either social URL is set; each
			// contact icon below is likewise visible only when its own field is non-empty.
			if (!(Empty.isEmpty(userProfile.profileData.phone) && Empty.isEmpty(userProfile.profileData.email) && Empty.isEmpty(userProfile.profileData.websiteUrl) && Empty.isEmpty(userProfile.profileData.instagramUrl) && Empty.isEmpty(userProfile.profileData.facebookUrl))) {
				// show icons in one line
				ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) pro_icons.getLayoutParams();
				lp.bottomToTop = R.id.pro_divider;
				lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
				if (!professionMinChanged)
					setRootRatio("3.5:1");
			}
		} else {
			description.setVisibility(View.GONE);
			pro_divider.setVisibility(View.GONE);

			boolean professionMinChanged = false;
			if (userProfile.profileData.profession != null) {
				ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) profession.getLayoutParams();
				lp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
				lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
				professionMinChanged = true;
				setRootRatio("6:1");
			}

			if (!(Empty.isEmpty(userProfile.profileData.phone) && Empty.isEmpty(userProfile.profileData.email) && Empty.isEmpty(userProfile.profileData.websiteUrl) && Empty.isEmpty(userProfile.profileData.instagramUrl) && Empty.isEmpty(userProfile.profileData.facebookUrl))) {
				// show icons in one line
				ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) pro_icons.getLayoutParams();
				lp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
				lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
				if (!professionMinChanged)
					setRootRatio("6:1");
			}
		}

		((ConstraintLayout.LayoutParams) profession.getLayoutParams()).width = 0;

		// update contact icons
		if (Empty.isEmpty(userProfile.profileData.phone)) {
			pro_phone.setVisibility(View.GONE);
		} else {
			pro_phone.setVisibility(View.VISIBLE);
		}
		if (Empty.isEmpty(userProfile.profileData.email)) {
			pro_mail.setVisibility(View.GONE);
		} else {
			pro_mail.setVisibility(View.VISIBLE);
		}
		if (Empty.isEmpty(userProfile.profileData.websiteUrl)) {
			pro_web.setVisibility(View.GONE);
		} else {
			pro_web.setVisibility(View.VISIBLE);
		}
		if (Empty.isEmpty(userProfile.profileData.instagramUrl)) {
			pro_instagram.setVisibility(View.GONE);
		} else {
			pro_instagram.setVisibility(View.VISIBLE);
		}
		if (Empty.isEmpty(userProfile.profileData.facebookUrl)) {
			pro_facebook.setVisibility(View.GONE);
		} else {
			pro_facebook.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only the LayoutParams object is changed; the width-to-height ratio applies on the next
	 * layout pass of pro_root.
	 */
	private void setRootRatio(String ratio) {
		((ConstraintLayout.LayoutParams) pro_root.getLayoutParams()).dimensionRatio = ratio;
	}

	/**
	 * The card is hidden before load or when there is no place id. Project builds, and builds with
	 * ALWAYS_TRUE, show it only when the user's subproject id equals their fixed id; the
	 * project-build check comes first, so it decides when both apply. Other builds show it
	 * whenever a place id exists.
	 */
	private boolean isPoiHidden() {
		if (!isLoaded || Empty.isEmpty(userProfile.profileData.poiId)) return true;
		if (BaseLorleTecApp.isProjectBuild())
			return !Compare.equalsOrBothEmpty(userProfile.profileData.subprojectId, "prj::150e3fb0-b752-46f1-bd76-86908a429027");
		if (BuildConfig.ALWAYS_TRUE)
			return !Compare.equalsOrBothEmpty(userProfile.profileData.subprojectId, "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526");
		return false;
	}

	/**
	 * Influencers count booking contact details and other users count sports text; a description
	 * counts for both.
	 */
	private boolean hasContactInfo() {
		if (isInfluencer)
			return !Empty.isEmpty(userProfile.profileData.description) ||
					!Empty.isEmpty(userProfile.appearanceData.booking_contact_person) ||
					!Empty.isEmpty(userProfile.appearanceData.booking_phone);
        return !Empty.isEmpty(userProfile.profileData.description) ||
				!Empty.isEmpty(userProfile.appearanceData.sports);
	}

	/**
	 * Only influencer profiles can get the appearance page; for them it depends on
	 * appearanceData.isEmpty().
	 */
	private boolean hasAppearanceData() {
		if (isInfluencer)
			return !userProfile.appearanceData.isEmpty();
		return false;
	}

	/**
	 * True when there is a before or after image or any of the three measurement values is
	 * non-zero.
	 */
	private boolean hasTrainingInfo() {
		return !(Empty.isEmpty(userProfile.profileData.bodyBeforeImageUrl) &&
				Empty.isEmpty(userProfile.profileData.bodyAfterImageUrl) &&
				userProfile.profileData.bodyMeasurementValue2 == 0 &&
				userProfile.profileData.bodyMeasurementValue == 0 &&
				userProfile.profileData.deprecatedBodyMeasurementValue == 0);
	}

	/**
	 * Makes the whole training summary block visible; updateTrainingInfo calls it only after the
	 * not-loaded and BLE checks have passed.
	 */
	private void showTrainingViews() {
		training_level.setVisibility(View.VISIBLE);
		training_target.setVisibility(View.VISIBLE);
		looking_img.setVisibility(View.VISIBLE);
		div_top.setVisibility(View.VISIBLE);
		div_vertical1.setVisibility(View.VISIBLE);
		training_target_title.setVisibility(View.VISIBLE);
		guideline.setVisibility(View.VISIBLE);
		div_vertical2.setVisibility(View.VISIBLE);
		training_level_title.setVisibility(View.VISIBLE);
		div_bottom.setVisibility(View.VISIBLE);
	}

	/**
	 * pageTypes is rebuilt from scratch on every call. The base order is gallery, feed (FEED on
	 * the own profile, MY_FEED on others), saved, workout and nutrition, followed by the pro or
	 * non-pro set. Each addPage call pairs a page type with the check that governs it and its
	 * title resource.
	 */
	private void buildPages(ArrayList<SearchFragmentBase.PageModel> pages, boolean hasAppointments) {
		// if no model, rebuild just the "modes" list
		boolean zeroPages = pages == null;
		// A null page list means only pageTypes is rebuilt; if no adapter exists yet there is
		// nothing to refresh, so the call is skipped.
		if (zeroPages && adapter == null)
			return;

		// Cleared here so that, in the null-list path, only checkPagesChanged can set it.
		pagesChanged = false;
		pageTypes = new ArrayList<>();
		pageTypes.add(ProfilePageType.MODE_GALLERY);

		if (isMyProfile)
			pageTypes.add(ProfilePageType.MODE_FEED);
		else
			pageTypes.add(ProfilePageType.MODE_MY_FEED);
		pageTypes.add(ProfilePageType.MODE_SAVED);
		pageTypes.add(ProfilePageType.MODE_WORKOUT);
		pageTypes.add(ProfilePageType.MODE_NUTRITION);

		addPage(isMyProfile, pages, ProfilePageType.MODE_SAVED, R.string.saved_posts);

		// Pro users in pro-feature builds also get the info, appearance, services, events, news,
		// courses and ratings types; appointments are added only when hasAppointments is true.
		if (BuildConfig.PRO_FEATURES && userProfile.isPro) {
			pageTypes.add(ProfilePageType.MODE_INFO_WORKOUT);
			pageTypes.add(ProfilePageType.MODE_INFO_NUTRITION);
			pageTypes.add(ProfilePageType.MODE_BODYCHECK);
			pageTypes.add(ProfilePageType.MODE_BODYSCAN);
			pageTypes.add(ProfilePageType.MODE_INFO_PRO);
			pageTypes.add(ProfilePageType.MODE_TRAINING_INFO);
			pageTypes.add(ProfilePageType.MODE_APPEARANCE);
			pageTypes.add(ProfilePageType.MODE_SERVICES);
			pageTypes.add(ProfilePageType.MODE_EVENTS);
			pageTypes.add(ProfilePageType.MODE_NEWS);
			pageTypes.add(ProfilePageType.MODE_COURSES);
			if (hasAppointments)
				pageTypes.add(ProfilePageType.MODE_APPOINTMENTS);
			pageTypes.add(ProfilePageType.MODE_RATINGS);

			addPage(isFloating(), pages, ProfilePageType.MODE_BODYCHECK, R.string.bodycheck);
			addPage(hasBodyScan(), pages, ProfilePageType.MODE_BODYSCAN, R.string.bodyscan);
			addPage(hasNutrition(), pages, ProfilePageType.MODE_INFO_NUTRITION, R.string.nutrition);
			addPage(hasWorkoutInfo(), pages, ProfilePageType.MODE_INFO_WORKOUT, R.string.workout);
			addPage(hasContactInfo(), pages, ProfilePageType.MODE_INFO_PRO, R.string.info);
			addPage(hasTrainingInfo(), pages, ProfilePageType.MODE_TRAINING_INFO, R.string.training_info_profile);
			addPage(hasAppearanceData(), pages, ProfilePageType.MODE_APPEARANCE,  R.string.appearance);
			addPage(hasServices(), pages, ProfilePageType.MODE_SERVICES, R.string.services);
			if (hasAppointments)
				addPage(true, pages, ProfilePageType.MODE_APPOINTMENTS, R.string.appointments);
		} else {
			// Without the pro branch, appointments also need userProfile.isPro.
			pageTypes.add(ProfilePageType.MODE_BODYCHECK);
			pageTypes.add(ProfilePageType.MODE_BODYSCAN);
			pageTypes.add(ProfilePageType.MODE_TRAINING_INFO);
			if (hasAppointments && userProfile.isPro)
				pageTypes.add(ProfilePageType.MODE_APPOINTMENTS);
			addPage(isFloating(), pages, ProfilePageType.MODE_BODYCHECK, R.string.bodycheck);
			addPage(hasBodyScan(), pages, ProfilePageType.MODE_BODYSCAN, R.string.bodyscan);
			addPage(hasTrainingInfo(), pages, ProfilePageType.MODE_TRAINING_INFO, R.string.training_info_profile);
			if (hasAppointments && userProfile.isPro)
				addPage(true, pages, ProfilePageType.MODE_APPOINTMENTS, R.string.appointments);
		}

		// When only pageTypes was rebuilt, the pager is redrawn only if checkPagesChanged reports a
		// difference.
		if (zeroPages) {
			checkPagesChanged();
			if (this.pagesChanged) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Reached with null pages, so only pageTypes is rebuilt and the adapter is notified if it
	 * changed.
	 */
	@Override
	public void onAppointmentEnabled(boolean enabled) {
		buildPages(null, enabled);
	}

	/**
	 * Water counts only on the own profile, while any other positive fat or muscle value counts
	 * for any profile.
	 */
	public boolean hasBodyComposition() {
		return (isMyProfile && userProfile.appearanceData.water > 0) ||
				userProfile.appearanceData.fat_mass > 0 || userProfile.appearanceData.fat_visceral > 0 ||
				userProfile.appearanceData.fat_essential > 0 || userProfile.appearanceData.fat_reserve > 0 ||
				userProfile.appearanceData.muscle_mass > 0 || userProfile.appearanceData.left_arm_muscles > 0 ||
				userProfile.appearanceData.right_arm_muscles > 0 || userProfile.appearanceData.left_leg_muscles > 0 ||
				userProfile.appearanceData.right_leg_muscles > 0 || userProfile.appearanceData.torso_muscles > 0;
	}

	/**
	 * Bodycheck is offered only on the own profile and only when the project enables it.
	 */
	@Override
	public boolean isFloating() {
		return isMyProfile && settings.getProjectData().enableBodycheck;
	}

    /**
     * On the own profile the icon is always clickable and is green whenever seekingTrainingPartner
     * is set, even before load. On other profiles, and on any profile in BLE_DISABLED builds, it
     * is green and clickable only when loaded, seeking and not hidden from the community. With
     * BLE_DISABLED, activeState is therefore always false, so the icon is grey and unclickable.
     */
    @Override
	public void onRefresh() {
		boolean activeState;
		boolean clickable;
		Boolean isDisabled = BuildConfig.BLE_DISABLED;

		if (isDisabled || !isMyProfile) {
			activeState = isLoaded && !isDisabled && userProfile.profileData.seekingTrainingPartner && !userProfile.hideFromCommunity;
			clickable = activeState;
		} else {
			activeState = userProfile.profileData.seekingTrainingPartner;
			// own profile can always toggle the state
			clickable = true;
		}

		looking_img.setClickable(clickable);
		if (activeState) {
			TintUtils.setImageTintList(looking_img, getGreenTint());
		} else {
			TintUtils.setImageTintList(looking_img, getGreyTint());
		}
	}

	/**
	 * Does nothing without a header listener. On the own profile every click calls onGalleryClick;
	 * on other profiles it does so only once loaded and while that user seeks a training partner.
	 */
	@OnClick(R.id.looking_img)
	void onTrainingPartnerClick() {
		OnHeaderClickBasic callback = headerClickListener;
		if (callback == null) {
			return;
		}

		if (isMyProfile) {
			callback.onGalleryClick();
		}
		else if (isLoaded && userProfile.profileData.seekingTrainingPartner) {
			// this user is looking for training partners
			callback.onGalleryClick();
		}
	}

	/**
	 * Does nothing until a user profile is present; otherwise it refreshes the place card, the
	 * training summary and the badge.
	 */
	@Override
	protected void onPreUpdate() {
		if (userProfile == null)
			return;

		updatePoi();
		updateTrainingInfo();
		updateApprovedBadge();
	}

	/**
	 * Marking data as loaded unlocks the isLoaded-dependent display in onRefresh,
	 * updateTrainingInfo and isPoiHidden.
	 */
	@Override
	protected void onBind() {
		isLoaded = true;
		if (BuildConfig.PRO_FEATURES && userProfile.isPro) {
			// find if is influencer or professional
			isInfluencer = userProfile.profileData.profession == Profession.influencer;
		}
	}

	/**
	 * With debug enabled, the configuration's secondary color tints the header controls and
	 * becomes the accent; otherwise the accent is R.color.primary. The approved badge is then
	 * built from two layers, with the tinted dot drawn first and the verified check drawn over it.
	 */
	@Override
	protected void onBeforeBind() {
		if (configuration.isDebugEnabled()) {
			TintUtils.setTextAndBackgroundColor(configuration.secondaryColor, configuration.buttonTextColor, myProfileButton);

			// Fitpoint builds tint both chips' drawables and texts. Otherwise only nutrition_style
			// gets a text color list, since updateTrainingInfo keeps the score chip hidden in that
			// case.
			if (settings.getProjectData().enableFitpoint) {
				TintUtils.setDrawablesTint(configuration.secondaryColor, fitness_points, nutrition_style);
				TintUtils.setTextColors(configuration.secondaryColor, training_target_title, training_level_title, fitness_points, nutrition_style);
			} else {
				TintUtils.setTextColorList(configuration.secondaryColor, nutrition_style);
				TintUtils.setTextColors(configuration.secondaryColor, training_target_title, training_level_title, nutrition_style);
			}

			configuration.configure(activity, poiTitleIcon, editPoi, mMainTabs, pro_phone, pro_mail, pro_web, pro_facebook, pro_instagram);
			accentColor = configuration.secondaryColor;
		} else {
			accentColor = ContextCompat.getColor(activity, R.color.primary);
		}
		Drawable[] layers = new Drawable[2];
		layers[0] = TintUtils.loadTintedDrawableRes(R.drawable.ic_dot, activity, accentColor);
		layers[1] = AppCompatResources.getDrawable(activity, R.drawable.ic_check_verified);
		LayerDrawable draw = new LayerDrawable(layers);
		approved.setImageDrawable(draw);
		rating.setTint(accentColor);
	}

	/**
	 * Called with the approved-professional flag by updateApprovedBadge; true shows the badge and
	 * false removes it from the layout.
	 */
	@Override
	protected void onFollowStateChanged(boolean mutually) {
		if (mutually) {
			approved.setVisibility(View.VISIBLE);
		} else {
			approved.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns early when no feature is requested. Each requested flag is then kept only if
	 * pageTypes holds a matching page, and training programs count when events, news, courses or
	 * ratings are present. For example, a training-program request on a profile built through the
	 * non-pro branch of buildPages is dropped, because that branch adds none of those types. If
	 * every flag ends up false, no loader is created or started.
	 */
	@Override
	protected void onLayoutChanged(boolean hasBodyScanFeature, boolean hasBodycheck, boolean hasNutrition, boolean hasTrainingProgramFeature) {
		if (!hasBodyScanFeature && !hasBodycheck && !hasTrainingProgramFeature && !hasNutrition) {
			return;
		}

		if (hasBodyScanFeature) {
			hasBodyScanFeature = this.pageTypes.contains(ProfilePageType.MODE_BODYSCAN);
		}
		if (hasBodycheck) {
			hasBodycheck = this.pageTypes.contains(ProfilePageType.MODE_BODYCHECK);
		}
		if (hasNutrition) {
			hasNutrition = this.pageTypes.contains(ProfilePageType.MODE_NUTRITION);
		}
		if (hasTrainingProgramFeature) {
			hasTrainingProgramFeature = this.pageTypes.contains(ProfilePageType.MODE_EVENTS) ||
					this.pageTypes.contains(ProfilePageType.MODE_NEWS) ||
					this.pageTypes.contains(ProfilePageType.MODE_COURSES) ||
					this.pageTypes.contains(ProfilePageType.MODE_RATINGS);
		}

		if (!hasBodyScanFeature && !hasBodycheck && !hasTrainingProgramFeature && !hasNutrition) {
			return;
		}

		// The loader is reused across calls; only its token is refreshed.
		if (listLoader == null) {
			listLoader = new ListLoader(activity, this, this.userProfile.profileId, prefs.getAuthToken());
		} else {
			listLoader.profileToken = prefs.getAuthToken();
		}

		listLoader.load(hasBodyScanFeature, hasBodycheck, hasNutrition, hasTrainingProgramFeature, 1);
	}

	@Override
	public void release() {
		super.release();
		// Cancels any running list load after the base release.
		if (listLoader != null) {
			listLoader.cancel();
			exoPlayer = null;
		}
	}

	@Override
	public boolean isSwipeEnabled() {
		// The adapter's handleBack for the current page decides whether swiping is allowed, so the
		// adapter must already exist.
		return adapter.handleBack(currentPage);
	}

	/**
	 * For personal feed modes, a new feed fragment replaces the previous one and is attached into
	 * content with the shared player. Its callbacks are copied from the adapter's first page. Both
	 * its profileId and profileName are the logged-in user's id, so it shows that user's own
	 * stream.
	 */
	@Override
    public void setMode(ProfilePageType pageType) {
        super.setMode(pageType);

        if (pageType == ProfilePageType.MODE_MY_FEED || pageType == ProfilePageType.MODE_MY_FEED_FULL) {
            feedFragment = new ProfilePagesFragmentFeed();
			feedFragment.pageType = pageType;
            // !!!IMPORTANT!!!
            // Get parameters from currently visible profile fragment
            ProfilePagesFragmentBase currentFragment = adapter.getPage(0);

            // start using new data holder
            feedFragment.profileName = feedFragment.profileId = loggedInUserId;
            feedFragment.userProfile = userProfile;
            feedFragment.profile = profile;

            feedFragment.personalStream = true;
			feedFragment.headerClickListener = currentFragment.headerClickListener;
            feedFragment.itemClickCallback = currentFragment.itemClickCallback;
            feedFragment.feedClickListener = currentFragment.feedClickListener;
			feedFragment.pagesCallbacks = currentFragment.pagesCallbacks;

            // content may have been hidden, and it must be visible before the fragment attaches
            // into it.
            if (content.getVisibility() == View.GONE) {
                content.setVisibility(View.VISIBLE);
            }
            feedFragment.attach(activity, content, exoPlayer);
        }
    }

	@Override
	protected void createPagesAdapter(Context context, ArrayList<SearchFragmentBase.PageModel> pages, BaseProfileActivityNew.OnProfileItemClickCallback itemClick, MainProfileListAdapter.OnFeedClick onFeedClick, ArrayList<View> tabs) {
		// The adapter receives this header as a callback, along with the tab container and the
		// player.
		adapter = new ProfilePagesAdapter(context, pages, loggedInUserId, userProfile, isMyProfile, profile, headerClickListener, itemClick, onFeedClick, this, tabs, tabContainer, exoPlayer);
	}

	@Override
	public void refreshPage(ProfilePageType type) {
		// refresh whole page
		if (currentPage == ProfilePageType.MODE_MY_FEED) {
			if (feedFragment != null) {
				feedFragment.reload();
			}
		} else {
			super.refreshPage(type);
		}
	}

	@Override
	public void onActivityAdded(UserActivity activity, WOYM woym) {
		// A new activity goes to the adapter on the workout page and to the feed fragment on the
		// personal feed page; other pages ignore it.
		if (currentPage == ProfilePageType.MODE_WORKOUT) {
			adapter.updateActivity(currentPage, activity, woym);
		}
		if (currentPage == ProfilePageType.MODE_MY_FEED &&
				feedFragment != null) {
			feedFragment.addStreamItem(activity, woym);
		}
	}

    @Override
	protected void onPagesCreated(ArrayList<SearchFragmentBase.PageModel> pages) {
		// Appointments follow the project setting on the own profile and are always off when
		// viewing other users.
		if (isMyProfile)
			buildPages(pages, settings.getProjectData().enableAppointment);
		else
			buildPages(pages, false);
	}

}
