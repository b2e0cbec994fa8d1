// Replacement for WindVane's resource request: URL and resource type.
package android.taobao.windvane.export.network;

public class Request {

    private final String url;
    private final int resourceType;

    private Request(Builder builder) {
        this.url = builder.url;
        this.resourceType = builder.resourceType;
    }

    public String getUrl() {
        return url;
    }


    public static class Builder {

        private String url;
        private int resourceType;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setResourceType(int type) {
            this.resourceType = type;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
