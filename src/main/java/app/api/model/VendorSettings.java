package app.api.model;

// Класс для парсинга JSON
public class VendorSettings {

    /**
     * This is boxed and null when the key is absent.
     */
    @t7.a_2
    @t7.c_2("amazon")
    private Boolean amazon;
}
