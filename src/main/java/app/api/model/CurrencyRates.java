package app.api.model;

import androidx.annotation.Nullable;

import java.util.List;

// Класс для парсинга JSON
public class CurrencyRates {

    @t7.a_2
    @t7.c_2("currencyExchangeRate")
    @Nullable
    private List<CurrencyRate> currencyExchangeRate;

    /**
     * This is null when the key is absent, not an empty list, so check it before iterating.
     */
    @Nullable
    public List<CurrencyRate> getCurrencyExchangeRate() {
        return currencyExchangeRate;
    }
}
