/*
 * Holds one tertiary group as Gson reads it from the API, with a setter for every field except the
 * app-active flag. It is Serializable, so it can ride in a Bundle or Intent.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The local church (tertiary group) a person belongs to.
 */
public class TertiaryGroup implements Serializable {

    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("phone_alt")
    private String phoneAlt;
    @SerializedName("logo")
    private String logo;
    /**
     * The API's address of this church, the form a request's tertiary_group field takes (as in
     * UpdateBasicUserPersonRequest).
     */
    @SerializedName("resource_uri")
    private String resourceUri;
    /** False once the church no longer uses the app; its members are signed out. */
    @SerializedName("is_app_active")
    private boolean isAppActive = true;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPhoneAlt() { return phoneAlt; }
    public void setPhoneAlt(String phoneAlt) { this.phoneAlt = phoneAlt; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public String getResourceUri() { return resourceUri; }
    public void setResourceUri(String resourceUri) { this.resourceUri = resourceUri; }
    /**
     * The field starts true, and Gson, building through the implicit no-argument constructor,
     * keeps that value when is_app_active is missing, so only an explicit false reads as inactive.
     */
    public boolean isAppActive() { return isAppActive; }
}
