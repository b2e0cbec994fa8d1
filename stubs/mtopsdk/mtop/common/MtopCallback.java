/*
 * Replacement for mtopsdk's MtopCallback: the listener kinds an MtopBuilder reports to.
 */
package mtopsdk.mtop.common;

public interface MtopCallback {

    interface MtopFinishListener extends MtopListener {
        void onFinished(MtopFinishEvent event, Object context);
    }
}
