/*
 * Holds a sub-project's feature flags and a few values, filled by Gson from the keys named in
 * @SerializedName. Fields marked @Load are the ones ProjectSettings.loadFrom selects, through
 * Load.class, when it copies a sub-project's settings into a project's ProjectSettings. Unmarked
 * fields therefore keep the project's own values. SubProjectSettings$$Parcelable carries the class
 * through Android parcels. Most flags are primitive booleans, so a key missing from the JSON
 * leaves them false.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.project.Load;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * Marks the class for Parceler. A new field crosses a Parcel only if write and read in
 * SubProjectSettings$$Parcelable both handle it at the same position.
 */
@Parcel
public class SubProjectSettings {

    @SerializedName("id")
    public String id;

    @SerializedName("enableFitnessNationSellingTickets")
    public boolean enableFitnessNationSellingTickets;

    @SerializedName("enableGuestPass")
    public boolean enableGuestPass;

    @SerializedName("enableNewsletter")
    public boolean enableNewsletter;

    @Load("enableLuci")
    @SerializedName("enableLuci")
    public boolean enableLuci;

    @Load("enableEsolution")
    @SerializedName("enableEsolution")
    public boolean enableEsolution;

    @Load("enableEsolutionBooking")
    @SerializedName("enableEsolutionBooking")
    public boolean enableEsolutionBooking;

    @Load("enableKaiserConnection")
    @SerializedName("enableKaiserConnection")
    public boolean enableKaiserConnection;

    @Load("enableOneTimeOffer")
    @SerializedName("enableOneTimeOffer")
    public boolean enableOneTimeOffer;

    @Load("enableBeacons")
    @SerializedName("enableBeacons")
    public boolean enableBeacons;

    @SerializedName("enableActionButton")
    public boolean enableActionButton;

    @Load("enableBooking")
    @SerializedName("enableBooking")
    public boolean enableBooking;

    @Load("enableAppointment")
    @SerializedName("enableAppointment")
    public boolean enableAppointment;

    @Load("enableEsolutionAppt")
    @SerializedName("enableEsolutionAppt")
    public boolean enableEsolutionAppt;

    @SerializedName("enable_online_membership")
    public boolean enable_online_membership;

    @Load("enableFnCompanyFitness")
    @SerializedName("enableFnCompanyFitness")
    public boolean enableFnCompanyFitness;

    @SerializedName("enable_bring_friend")
    public boolean enable_bring_friend;

    /**
     * Null when the JSON lacks the key; the parcel keeps null apart from an empty list.
     */
    @Load("extra_areas")
    @SerializedName("extra_areas")
    public ArrayList<String> extra_areas;

    @SerializedName("enable_trial_training")
    public boolean enable_trial_training;

    @Load("enableVirtualCoach")
    @SerializedName("enableVirtualCoach")
    public boolean enableVirtualCoach;

    @Load("enableChat")
    @SerializedName("enableChat")
    public boolean enableChat;

    @Load("enableLivestream")
    @SerializedName("enableLivestream")
    public boolean enableLivestream;

    @Load("enableCompanyFitness")
    @SerializedName("enableCompanyFitness")
    public boolean enableCompanyFitness;

    @Load("enablePsTechBridge")
    @SerializedName("enablePsTechBridge")
    public boolean enablePsTechBridge;

    @Load("enablePsTechIntegration")
    @SerializedName("enablePsTechIntegration")
    public boolean enablePsTechIntegration;

    /**
     * Copied from the sub-project, but loadFrom then sets it back to false whenever the
     * sportrickId it receives is empty.
     */
    @Load("enableSportrick")
    @SerializedName("enableSportrick")
    public boolean enableSportrick;

    @SerializedName("enableBarmerLoginCodes")
    public boolean enableBarmer;

    @Load("displayNumberOfCheckInsInMobApp")
    @SerializedName("displayNumberOfCheckInsInMobApp")
    public boolean displayNumberOfCheckInsInMobApp;

    @Load("enableBodycheck")
    @SerializedName("enableBodycheck")
    public boolean enableBodycheck;

    @Load("enableBodyScanIQ")
    @SerializedName("enableBodyScanIQ")
    public boolean enableBodyScanIQ;

    @SerializedName("enableHealthCheck")
    @Load("enableHealthCheck")
    public boolean enableHealthCheck;

    /**
     * Boxed, so an absent key stays null, which is distinct from an explicit false.
     */
    @SerializedName("healthCheckIsPublic")
    @Load("healthCheckIsPublic")
    public Boolean healthCheckIsPublic;

    /**
     * @return true if the health check is enabled and healthCheckIsPublic is true.
     */
    public boolean isHCEnabled() {
        // Boolean.TRUE.equals treats null as false without unboxing. So enableHealthCheck true
        // with healthCheckIsPublic null gives false; only true with TRUE gives true.
        return enableHealthCheck && Boolean.TRUE.equals(healthCheckIsPublic);
    }

    @Load("enableMemeberGroup")
    @SerializedName("enableMemeberGroup")
    public boolean enableMemeberGroup;

    @Load("enableFNLivestreams")
    @SerializedName("enableFNLivestreams")
    public boolean enableFNLivestreams;

    @Load("enableGymShop")
    @SerializedName("enableGymShop")
    public boolean enableGymShop;

    @Load("enableLesMillsBaseContent")
    @SerializedName("enableLesMillsBaseContent")
    public boolean enableLesMillsBaseContent;

    @Load("enableLesMillsGfContent")
    @SerializedName("enableLesMillsGfContent")
    public boolean enableLesMillsGfContent;

    @Load("enableLesMillsFullContent")
    @SerializedName("enableLesMillsFullContent")
    public boolean enableLesMillsFullContent;

    @Load("enableLesMillsCycleContent")
    @SerializedName("enableLesMillsCycleContent")
    public boolean enableLesMillsCycleContent;

    @Load("enableMembershipManagement")
    @SerializedName("enableMembershipManagement")
    public boolean enableMembershipManagement;

    @SerializedName("enableEvent")
    public boolean enableEvent;

    @SerializedName("enableLeads")
    public boolean enableLeads;

    @Load("enableQRCodeCheckIn")
    @SerializedName("enableQRCodeCheckIn")
    public boolean enableQRCodeCheckIn;

    /**
     * Marked transient, so Gson skips it by default and the parcel wrapper does not write it; it
     * stays false unless code sets it.
     */
    public transient boolean enablePhotoStream;
}
