package torneren.sdk.ads.exception;

/**
 * A failure reported by the ads SDK to its error callbacks.
 */
public class TornerenAdsException extends Exception {

    public TornerenAdsException(String message) {
        super(message);
    }
}
