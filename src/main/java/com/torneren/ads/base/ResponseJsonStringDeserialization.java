/*
 * Parses a JSON object with a "status" string into a BaseResponse, returning null rather than
 * throwing when the input is null, not valid JSON, or lacks the status field.
 */
package com.torneren.ads.base;

import com.torneren.toolkit.JsonStringDeserialization;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseJsonStringDeserialization implements JsonStringDeserialization<BaseResponse> {
    private static final String STATUS = "status";

    @Override
    public BaseResponse deserialize(String data) {
        if (data == null) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(data);
            String status = json.getString(STATUS);

            return new BaseResponse(status);
        } catch (JSONException e) {
            return null;
        }
    }
}
