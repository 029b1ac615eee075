package com.quavafen.stepaward.business.drawable;

/** How {@link AvatarLoader} shows an image: the corner radius in dp (0: square corners). */
public final class ImageOptions {

    private final int radius;

    private ImageOptions(Builder builder) {
        this.radius = builder.radius;
    }

    public int getRadius() {
        return radius;
    }

    public static final class Builder {
        private int radius;

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
