// Stand-in for the Vungle SDK (no registry serves it): starts from the app id and answers a banner load from the placement id, no network.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public VungleException(String message) {
        super(message);
    }
}
