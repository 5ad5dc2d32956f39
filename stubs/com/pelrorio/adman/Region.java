// Stand-in for the Pelrorio Adman SDK (not served by any registry): ad server regions.
package com.pelrorio.adman;

public enum Region {
    EUROPE,
    AMERICA,
    ASIA,
    GLOBAL
}
