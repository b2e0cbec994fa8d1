// Replacement for WindVane's warm-up resource: URL, type and warm-up mode.
package android.taobao.windvane.export.cache.memory.model;

public class ResourceItemModel {

    public String src;
    public String type;
    public String mode;
}
