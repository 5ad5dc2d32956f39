// Stand-in for the Smaato SOMA SDK (no registry serves it): answers a load from the publisher and ad space ids, no network.
package com.smaato.soma;

public class AdSettings {
    AdDimension adDimension = AdDimension.XXLARGE;
    int publisherId;
    int adspaceId;

    public void setAdDimension(AdDimension adDimension) {
        this.adDimension = adDimension;
    }

    public void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }

    public void setAdspaceId(int adspaceId) {
        this.adspaceId = adspaceId;
    }
}
