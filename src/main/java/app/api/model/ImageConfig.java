/*
 * Decodes the design block, which carries only an image version number that is null when
 * imgVersion is absent.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

// Класс для парсинга JSON
public class ImageConfig {

    @Expose
    @SerializedName("imgVersion")
    private Integer imgVersion;

    public Integer getImgVersion() {
        return imgVersion;
    }
}
