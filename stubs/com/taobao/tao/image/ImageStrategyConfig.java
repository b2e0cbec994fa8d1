// Stand-in for the image URL strategy: a named business and its id, which size decisions are made for.
package com.taobao.tao.image;

public class ImageStrategyConfig {

    public final String name;
    public final int bizId;

    private ImageStrategyConfig(String name, int bizId) {
        this.name = name;
        this.bizId = bizId;
    }

    public static Builder newBuilderWithName(String name, int bizId) {
        return new Builder(name, bizId);
    }

    public static class Builder {

        private final String name;
        private final int bizId;

        Builder(String name, int bizId) {
            this.name = name;
            this.bizId = bizId;
        }

        public ImageStrategyConfig build() {
            return new ImageStrategyConfig(name, bizId);
        }
    }
}
