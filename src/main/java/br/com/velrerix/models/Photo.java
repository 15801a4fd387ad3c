/*
 * Holds an image upload body whose three final fields are set once by the constructor. Gson writes
 * them under the name, content_type and file keys.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An uploaded image: a file name, its content type and the file itself as a data URI. */
public class Photo implements Serializable {

    @SerializedName("name")
    private final String name;
    @SerializedName("content_type")
    private final String contentType;
    @SerializedName("file")
    private final String file;

    public Photo(String name, String contentType, String file) {
        this.name = name;
        this.contentType = contentType;
        this.file = file;
    }

    public String getName() { return name; }
    public String getContentType() { return contentType; }
    public String getFile() { return file; }
}
