/*
 * Holds the related objects that arrive with a model from the API. Gson fills the fields from
 * JSON, and @SerializedName gives the key wherever it differs from the field name. The object can
 * also be passed between Android components as a Parcelable. In that case writeToParcel and the
 * Parcel constructor carry only owner, target, relationsObjects, category, managerProfile, poi,
 * conversation, lastMessage, members, favorites, user, profile, services and opponent, always in
 * that one fixed order. Every other field is null after a parcel round trip. The getters and
 * setters read and replace the fields directly, without copying.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.profile.MembershipPlan;
import de.lorletec.api.modelnoproguard.profile.ProfileMembership;
import de.lorletec.api.modelnoproguard.profile.VacationProfileModel;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.modelnoproguard.project.SubProject;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.Service;
import de.lorletec.core.model.user.Favorites;
import de.lorletec.core.model.user.MemberGroup;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;
import de.lorletec.core.model.useractivity.UserActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class References
        implements Parcelable, Serializable {
    public ProfileMembership membership;
    public List<Service> services;
    public MembershipPlan membership_membership_plan;
    public List<MemberGroup> member_groups;
    public Poi target_course_poi_id;
    public BaseModel target_parent;
    public BaseModel target;
    public Course target_course;
    @SerializedName("routine")
    public Routine routine;
    @SerializedName("participants")
    public ArrayList<VacationProfileModel> participants;
    @SerializedName("favorites_pois")
    public ArrayList<Poi> favoritesPois;
    public ProjectDataModel project;
    @SerializedName("sub_project")
    public SubProject subProject;
    @SerializedName("sub_sub_project")
    public SubProject subSubProject;
    public List<CustomTag> relations_activity_tags;
    @SerializedName("relations")
    private RelationsObjects relationsObjects;
    private Profile owner;
    private Category category;
    /**
     * Parcel uses this to rebuild instances. createFromParcel hands the parcel to the protected
     * constructor, which must read the fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<References> CREATOR = new Parcelable.Creator<References>() {
        @Override
        public References createFromParcel(Parcel source) {
            return new References(source);
        }

        @Override
        public References[] newArray(int size) {
            return new References[size];
        }
    };
    @SerializedName("last_message")
    private UserActivity lastMessage;
    private Conversation conversation;
    private ArrayList<Profile> members;
    private Favorites favorites;
    private User user;
    private Profile profile;
    @SerializedName("manager_profile")
    private Profile managerProfile;
    private Poi poi;
    private Profile opponent;

    /**
     * Returns the same poi field as getPoi, so the two getters give the same object.
     */
    public Poi getStudio() {
        return poi;
    }

    public SubProject getSubProject() {
        return subProject;
    }

    public void setSubProject(SubProject subProject) {
        this.subProject = subProject;
    }


    /**
     * Gives null when no category is set, instead of throwing. Otherwise it returns the category's
     * own ref id.
     */
    public String getCategoryRefId() {
        return category == null ? null : category.getRefId();
    }

    public RelationsObjects getRelationsObjects() {
        return relationsObjects;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public UserActivity getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(UserActivity lastMessage) {
        this.lastMessage = lastMessage;
    }

    public ArrayList<Profile> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<Profile> members) {
        this.members = members;
    }

    public Favorites getFavorites() {
        return favorites;
    }

    public void setFavorites(Favorites favorites) {
        this.favorites = favorites;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.owner, flags);
        dest.writeParcelable(this.target, flags);
        dest.writeParcelable(this.relationsObjects, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.managerProfile, flags);
        dest.writeParcelable(this.poi, flags);
        dest.writeParcelable(this.conversation, flags);
        dest.writeParcelable(this.lastMessage, flags);
        // members and services are written as typed lists. A null list is written with length -1
        // and reads back as null. An empty list is written with length 0 and reads back as an
        // empty list.
        dest.writeTypedList(members);
        dest.writeParcelable(this.favorites, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.profile, flags);
        dest.writeTypedList(this.services);
        dest.writeParcelable(this.opponent, flags);
    }

    /**
     * Creates an object with every field null, to be filled afterwards by Gson or by the setters.
     */
    public References() {
    }

    public References(Profile owner) {
        this.owner = owner;
    }

    /**
     * Wraps the id in a new Profile and sets it as owner; every other field stays null.
     */
    public References(String userId) {
        this.owner = new Profile(userId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Each read passes the class
     * loader of the field's declared type, so the nested Parcelable classes can be resolved.
     */
    protected References(Parcel in) {
        this.owner = in.readParcelable(Profile.class.getClassLoader());
        this.target = in.readParcelable(BaseModel.class.getClassLoader());
        this.relationsObjects = in.readParcelable(RelationsObjects.class.getClassLoader());
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.managerProfile = in.readParcelable(Profile.class.getClassLoader());
        this.poi = in.readParcelable(Poi.class.getClassLoader());
        this.conversation = in.readParcelable(Conversation.class.getClassLoader());
        this.lastMessage = in.readParcelable(UserActivity.class.getClassLoader());
        // Lists are rebuilt with the element type's CREATOR, matching writeTypedList on the
        // writing side.
        this.members = in.createTypedArrayList(Profile.CREATOR);
        this.favorites = in.readParcelable(Favorites.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        this.profile = in.readParcelable(Profile.class.getClassLoader());
        this.services = in.createTypedArrayList(Service.CREATOR);
        this.opponent = in.readParcelable(Profile.class.getClassLoader());
    }

    public List<Service> getServices() {
        return services;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public Profile getOwner() {
        return owner;
    }

    public void setOwner(Profile owner) {
        this.owner = owner;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Profile getManagerProfile() {
        return managerProfile;
    }

    public void setManagerProfile(Profile managerProfile) {
        this.managerProfile = managerProfile;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public Poi getPoi() {
        return poi;
    }

    public void setPoi(Poi poi) {
        this.poi = poi;
    }

    public void setRelationsObjects(RelationsObjects relationsObjects) {
        this.relationsObjects = relationsObjects;
    }

    public BaseModel getTarget() {
        return target;
    }

    public void setTarget(BaseModel target) {
        this.target = target;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * When favorites is null, this returns a fresh Favorites that is not stored. Changes made to
     * it are lost, and the next call returns another new instance.
     */
    @Deprecated
    public Favorites getSafeFavorites() {
        return favorites == null ? new Favorites() : favorites;
    }

    /**
     * When members is null, this returns a new empty list that is not stored. Items added to it do
     * not reach the members field.
     */
    @Deprecated
    public List<Profile> getSafeMembers() {
        return members == null ? new ArrayList<Profile>() : members;
    }
}
