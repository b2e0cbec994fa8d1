package com.taobao.taopai.business.image.external;

public class Config {
    private boolean supportGif;

    private int maxSelectCount;

    private boolean multiple;

    private int definitionMode;

    public int getDefinitionMode() {
        return definitionMode;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public boolean isSupportGif() {
        return supportGif;
    }

    public static class Builder {

        private final Config config = new Config();

        public Config build() {
            return config;
        }
    }
}
