package com.torneren.ads.vast;

/**
 * Non-linear part of a creative. The parser reads none, so a creative's non-linear part stays
 * null.
 */
public class NonLinear {
}
