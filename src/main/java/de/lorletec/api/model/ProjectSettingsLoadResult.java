/*
 * Bundles a ProjectDataModel, several string identifiers and store URLs, a group of boolean flags
 * and an AdResult, all as public fields. Every boolean starts as false, so a flag that is never
 * set reads the same as an explicit false. adResult stays null unless it is assigned.
 */
package de.lorletec.api.model;

import de.lorletec.api.modelnoproguard.project.ProjectDataModel;

public class ProjectSettingsLoadResult {
    public ProjectDataModel project;

    public String subproject;
    public String hCWGProject;
    public String google_play_url;
    public String itunes_url;

    public boolean pendingUpdateUserProfile;
    public boolean pendingUpdateUserData;

    public boolean changedPoi;
    public boolean changedFitPoints;
    public boolean changedHealthPoints;
    public boolean changedEsolution;
    public boolean changedPhotostream;
    public boolean changedTrialTrainings;
    public boolean changedLivestreams;
    public boolean changedShopVisibility;

    public boolean hasIsApprovedChanges;
    public boolean hasPsTechIntegrationChanges;
    public boolean hasOnlineTrainingVisibilityChanges;
    public boolean hasHCChanges;

    public boolean singleGym;

    public boolean hasProjectChanges;

    public boolean hasCompanyFitnessChanges;
    public boolean hasGlobalMusicChanges;

    public AdResult adResult;
}
