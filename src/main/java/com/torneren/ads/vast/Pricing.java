/*
 * Package-private immutable pair of a pricing model string and a currency string, which InLine
 * exposes through getPricing().
 */
package com.torneren.ads.vast;

@SuppressWarnings("WeakerAccess")
class Pricing {
    private final String model;
    private final String currency;

    public Pricing(String model, String currency) {
        this.model = model;
        this.currency = currency;
    }

    public String getModel() {
        return model;
    }

    public String getCurrency() {
        return currency;
    }
}
