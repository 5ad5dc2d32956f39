package com.torneren.toolkit;

/**
 * Hands the response text on unparsed; the caller reads the JSON.
 */
public class RawJsonStringDeserialization implements JsonStringDeserialization<String> {
    @Override
    public String deserialize(String data) {
        return data;
    }
}
