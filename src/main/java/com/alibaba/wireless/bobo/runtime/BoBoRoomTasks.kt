package com.alibaba.wireless.bobo.runtime

import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.bobo.config.BoBoEvent
import com.alibaba.wireless.bobo.config.Event
import com.alibaba.wireless.bobo.core.optString
import com.alibaba.wireless.bobo.monitor.BoBoMonitor
import com.alibaba.wireless.bobo.ui.BoboAnchorExplainRemindView
import com.alibaba.wireless.bobo.ui.BoboAudienceExplainRemindView
import com.alibaba.wireless.bobo.ui.BoboAudienceHighLightReplyView
import com.alibaba.wireless.nav.Nav
import de.greenrobot.event.EventBus
import io.reactivex.functions.Consumer

/**
 * The anchor's "explain this offer" card: explaining starts recording the offer
 * (EVENT_BEGIN_RECORD_OFFER with the offer's data), closing hides the card.
 */
class OfferExplainClickListener(
        private val trackInfo: JSONObject?,
        private val args: HashMap<String, Any>,
        private val offer: JSONObject?,
        private val view: BoboAnchorExplainRemindView
) : BoboAnchorExplainRemindView.OnExplainClickListener {
    override fun onClick() {
        BoBoMonitor.boboUIClick("BoboAnchorExplainRemindView", trackInfo, args)
        view.visibility = View.GONE
        if (offer != null) {
            EventBus.getDefault().post(BoBoEvent(Event.EVENT_BEGIN_RECORD_OFFER, offer))
        }
    }

    override fun onClose() {
        BoBoMonitor.boboUIClose("BoboAnchorExplainRemindView", trackInfo)
        view.visibility = View.GONE
    }
}

/**
 * The viewer's explained-offer card: a tap opens the offer's page (its offerUrl).
 */
class ExplainClickListener(
        private val trackInfo: JSONObject?,
        private val params: HashMap<String, Any?>,
        private val offerModel: JSONObject?
) : BoboAudienceExplainRemindView.OnExplainClickListener {
    override fun onClick() {
        BoBoMonitor.boboUIClick("BoboAudienceExplainRemindView", trackInfo, params)
        val offerUrl = optString(offerModel, "offerUrl")
        if (!TextUtils.isEmpty(offerUrl)) {
            Nav.from(null).to(Uri.parse(offerUrl))
        }
    }
}

/**
 * Hides the explained-offer card when its duration ends.
 */
class ExplainHideTask(
        private val view: BoboAudienceExplainRemindView?,
        private val trackInfo: JSONObject?,
        private val params: HashMap<String, Any?>
) : Consumer<Long> {
    override fun accept(t: Long) {
        view?.visibility = View.GONE
        BoBoMonitor.boboUIAutoDismiss("BoboAudienceExplainRemindView_AutoDismiss", trackInfo, params)
    }
}

/**
 * Hides the highlighted reply when its duration ends.
 */
class HighlightHideTask(
        private val room: BoBoaudienceLiveRoom,
        private val view: BoboAudienceHighLightReplyView?
) : Consumer<Long> {
    override fun accept(t: Long) {
        view?.visibility = View.GONE
        BoBoMonitor.boboUIAutoDismiss("BoboAudienceHighLightReplyView_AutoDismiss", room.trackInfo)
    }
}

/** A failed explained-offer emission is logged and dropped. */
object PreferExplainOfferErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

/** A failed highlighted-reply emission is logged and dropped. */
object HighlightAnchorReplyErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
