package com.torneren.ads.vast;

/**
 * Companion ads of a creative. The parser reads none, so a creative's companion ads stay null.
 */
public class CompanionAds {
}
