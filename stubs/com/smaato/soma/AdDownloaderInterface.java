// Stand-in for the Smaato SOMA SDK (no registry serves it): answers a load from the publisher and ad space ids, no network.
package com.smaato.soma;

public interface AdDownloaderInterface {
}
