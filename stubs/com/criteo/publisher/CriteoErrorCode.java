// Stand-in for the Criteo Publisher SDK (no registry serves it): answers a banner load from the publisher id and registered ad units, no network.
package com.criteo.publisher;

public enum CriteoErrorCode {
    ERROR_CODE_NO_FILL,
    ERROR_CODE_INVALID_REQUEST
}
