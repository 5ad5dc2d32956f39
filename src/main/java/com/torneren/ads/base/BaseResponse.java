/*
 * Holds the status string of a server reply; a reply counts as successful only when that status
 * equals "ok" exactly, case included.
 */
package com.torneren.ads.base;

import java.util.Objects;

public class BaseResponse {
    public static final String STATUS_OK = "ok";

    private String status;

    public BaseResponse(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public boolean isStatusOk() {
        return status.equals(STATUS_OK);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BaseResponse that = (BaseResponse) o;
        // Equality and hashCode both use only status, so two responses with the same status are
        // interchangeable as map keys.
        return status.equals(that.status);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status);
    }
}
