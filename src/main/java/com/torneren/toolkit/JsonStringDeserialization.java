package com.torneren.toolkit;

/**
 * Turns response text into an object, or null when it cannot.
 */
public interface JsonStringDeserialization<T> {
    T deserialize(String data);
}
