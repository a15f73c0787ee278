/*
 * Gson model that maps the JSON keys "name" and "full_name" to read-only string properties.
 */
package dataresponse;

import com.google.gson.annotations.SerializedName;

public class NameInfo {
    @SerializedName("name")
    private String name;
    @SerializedName("full_name")
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public String getName() {
        return name;
    }
}
