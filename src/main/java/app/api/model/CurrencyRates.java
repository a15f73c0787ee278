/*
 * Decodes the cmSettings block, which holds only the list of rate entries; the list is null when
 * its key is missing, so check before iterating.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import androidx.annotation.Nullable;

import java.util.List;

// Класс для парсинга JSON
public class CurrencyRates {

    @Expose
    @SerializedName("currencyExchangeRate")
    @Nullable
    private List<CurrencyRate> currencyExchangeRate;

    @Nullable
    public List<CurrencyRate> getCurrencyExchangeRate() {
        return currencyExchangeRate;
    }
}
