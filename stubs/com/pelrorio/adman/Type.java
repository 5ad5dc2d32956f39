// Stand-in for the Pelrorio Adman SDK (not served by any registry): ad types.
package com.pelrorio.adman;

public enum Type {
    VOICE
}
