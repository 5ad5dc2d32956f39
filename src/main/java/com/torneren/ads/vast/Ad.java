/*
 * Immutable VAST ad entry holding an id, a sequence number and an InLine or Wrapper body. It is
 * created only through its Builder, which leaves both bodies null unless they are set.
 */
package com.torneren.ads.vast;

public class Ad {
    private final String id;
    private final int sequence;
    private final InLine inLine;
    private final Wrapper wrapper;

    private Ad(String id, int sequence, InLine inLine, Wrapper wrapper) {
        this.id = id;
        this.sequence = sequence;
        this.inLine = inLine;
        this.wrapper = wrapper;
    }

    public String getId() {
        return id;
    }

    public int getSequence() {
        return sequence;
    }

    public InLine getInLine() {
        return inLine;
    }

    public Wrapper getWrapper() {
        return wrapper;
    }

    /**
     * VideoAd checks the wrapper first, so a built Ad with both bodies set is handled as a
     * wrapper.
     */
    public static class Builder {
        private final String id;
        private final int sequence;
        private InLine inLine = null;
        private Wrapper wrapper = null;

        public Builder(String id, int sequence) {
            this.id = id;
            this.sequence = sequence;
        }

        public Builder inLine(InLine inLine) {
            this.inLine = inLine;
            return this;
        }

        public Builder wrapper(Wrapper wrapper) {
            this.wrapper = wrapper;
            return this;
        }

        public Ad build() {
            return new Ad(id, sequence, inLine, wrapper);
        }
    }
}
