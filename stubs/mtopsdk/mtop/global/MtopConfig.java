/*
 * Replacement for mtopsdk's MtopConfig: the settings of one gateway instance that callers read
 * (its app key).
 */
package mtopsdk.mtop.global;

public class MtopConfig {

    public final String instanceId;
    public volatile String appKey;

    public MtopConfig(String instanceId) {
        this.instanceId = instanceId;
    }
}
