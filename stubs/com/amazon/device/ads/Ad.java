// Stand-in for the Amazon Mobile Ads SDK (no registry serves it): answers a load from the registered app key, no network.
package com.amazon.device.ads;

public interface Ad {
}
