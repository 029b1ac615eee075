package unnamed;

/**
 * A classifier refresh: its mode, how many images at most and whether already classified images
 * are done again.
 */
public final class RefreshRequest {
    public final int mode;
    public final long limit;
    public final boolean force;

    private RefreshRequest(Builder builder) {
        this.mode = builder.mode;
        this.limit = builder.limit;
        this.force = builder.force;
    }

    public static final class Builder {
        private int mode;
        private long limit;
        private boolean force;

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setLimit(long limit) {
            this.limit = limit;
            return this;
        }

        public Builder setForce(boolean force) {
            this.force = force;
            return this;
        }

        public RefreshRequest build() {
            return new RefreshRequest(this);
        }
    }
}
