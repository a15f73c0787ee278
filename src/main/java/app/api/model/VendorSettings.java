/*
 * Decodes the vendors block into a single flag that has no getter.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

// Класс для парсинга JSON
public class VendorSettings {

    @Expose
    @SerializedName("amazon")
    private Boolean amazon;
}
