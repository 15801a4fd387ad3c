/*
 * Holds a login account as Gson reads it, each field filled from the JSON key in its
 * @SerializedName and settable by hand; it is Serializable, so it can travel in a Bundle.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Login account of a person.
 */
public class User implements Serializable {

    @SerializedName("id")
    private Long id;
    @SerializedName("email")
    private String email;
    /**
     * The name arrives in two parts; anything showing a full name joins them itself.
     */
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
}
