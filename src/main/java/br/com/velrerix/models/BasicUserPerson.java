/*
 * Maps the logged-in person's JSON onto plain fields through Gson; each field's SerializedName
 * gives its key. Getters and setters expose the fields and hold no logic of their own. As a
 * Serializable, writing this object out also writes User, TertiaryGroup, SubGroup and Location,
 * which must be serializable too or the write fails. Keys missing from the answer leave object
 * fields null and the boolean flags false.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The logged-in person as the server returns it (basic_user_person), kept in the session.
 */
public class BasicUserPerson implements Serializable {

    /**
     * The JSON key comes from the annotation, not from the field name. Renaming a field keeps the
     * format, while changing a key string changes what is read.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("user")
    private User user;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("full_name")
    private String fullName;
    /**
     * Stored exactly as received; no formatting or masking happens here.
     */
    @SerializedName("cpf")
    private String cpf;
    @SerializedName("photo")
    private String photo;
    @SerializedName("phone")
    private String phone;
    @SerializedName("mobile_phone")
    private String mobilePhone;
    /**
     * Birthday, wedding and baptism stay raw text in whatever form the server sends; nothing here
     * parses them into dates.
     */
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("wedding")
    private String wedding;
    @SerializedName("baptism")
    private String baptism;
    /**
     * Gender and userType are free text with no enum behind them, so any value passes through
     * unchanged.
     */
    @SerializedName("gender")
    private String gender;
    @SerializedName("user_type")
    private String userType;
    @SerializedName("resource_uri")
    private String resourceUri;
    /**
     * The push_id key lands in oneSignalId. The Java name differs from the JSON key, so trace this
     * field to the server by push_id.
     */
    @SerializedName("push_id")
    private String oneSignalId;
    /**
     * A plain currency text, not turned into a currency object here.
     */
    @SerializedName("currency")
    private String currency;
    @SerializedName("website_url")
    private String websiteUrl;
    /**
     * These are primitive booleans. Gson leaves false for an absent or JSON-null flag, so a
     * missing role never reads as granted.
     */
    @SerializedName("is_team_member")
    private boolean teamMember;
    @SerializedName("is_region_admin")
    private boolean regionAdmin;
    @SerializedName("is_local_admin")
    private boolean localAdmin;
    @SerializedName("is_cell_leader")
    private boolean cellLeader;
    /**
     * The group hierarchy and the place are nested objects. Each stays null when the answer omits
     * it, so callers must check before reading their fields.
     */
    @SerializedName("tertiary_group")
    private TertiaryGroup tertiaryGroup;
    @SerializedName("subgroup")
    private SubGroup subgroup;
    @SerializedName("location")
    private Location location;

    /**
     * The id is boxed, so null means the answer had no id, which is different from zero.
     */
    public Long getId() { return id; }
    /**
     * Setters only change this object; nothing here sends the change anywhere.
     */
    public void setId(Long id) { this.id = id; }
    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getCpf() { return cpf; }
    public void setCpf(String cpf) { this.cpf = cpf; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getMobilePhone() { return mobilePhone; }
    public void setMobilePhone(String mobilePhone) { this.mobilePhone = mobilePhone; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getWedding() { return wedding; }
    public void setWedding(String wedding) { this.wedding = wedding; }
    public String getBaptism() { return baptism; }
    public void setBaptism(String baptism) { this.baptism = baptism; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getUserType() { return userType; }
    public void setUserType(String userType) { this.userType = userType; }
    public String getResourceUri() { return resourceUri; }
    public void setResourceUri(String resourceUri) { this.resourceUri = resourceUri; }
    public String getOneSignalId() { return oneSignalId; }
    public void setOneSignalId(String oneSignalId) { this.oneSignalId = oneSignalId; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getWebsiteUrl() { return websiteUrl; }
    public void setWebsiteUrl(String websiteUrl) { this.websiteUrl = websiteUrl; }
    public boolean isTeamMember() { return teamMember; }
    public void setTeamMember(boolean teamMember) { this.teamMember = teamMember; }
    public boolean isRegionAdmin() { return regionAdmin; }
    public void setRegionAdmin(boolean regionAdmin) { this.regionAdmin = regionAdmin; }
    public boolean isLocalAdmin() { return localAdmin; }
    public void setLocalAdmin(boolean localAdmin) { this.localAdmin = localAdmin; }
    public boolean isCellLeader() { return cellLeader; }
    public void setCellLeader(boolean cellLeader) { this.cellLeader = cellLeader; }
    public TertiaryGroup getTertiaryGroup() { return tertiaryGroup; }
    public void setTertiaryGroup(TertiaryGroup tertiaryGroup) { this.tertiaryGroup = tertiaryGroup; }
    public SubGroup getSubgroup() { return subgroup; }
    public void setSubgroup(SubGroup subgroup) { this.subgroup = subgroup; }
    public Location getLocation() { return location; }
    public void setLocation(Location location) { this.location = location; }
}
