package app.api.model;

// Класс для парсинга JSON
public class ImageConfig {

    @t7.a_2
    @t7.c_2("imgVersion")
    private Integer imgVersion;

    /**
     * This is boxed and null when absent, so comparing it with an int can throw.
     */
    public Integer getImgVersion() {
        return imgVersion;
    }
}
