/*
 * Turns the rows of one all-in-one search source into a result card for the search page. getCard
 * picks the page's card for the source type and keeps from each row only the part that card shows.
 * It wraps those parts with the type in a SearchModelWap and builds a ResultCard from them at
 * once. The ResultCard holds the built view and takes its sort index from the wrapped card. An
 * unknown type, or a card that builds no view, gives null.
 */
package com.alibaba.wireless.wangwang.ui2.search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.im.ui.search.IMAllSearchActivity;
import com.alibaba.wireless.im.ui.search.present.ChatHistorySearchResultCard;
import com.alibaba.wireless.im.ui.search.present.ContactSearchResultCard;
import com.alibaba.wireless.im.ui.search.present.ISearchCard;
import com.alibaba.wireless.wangwang.ui2.share.AllSearchBaseResultData;
import com.taobao.message.search.engine.module.MessageSearchModelWap;
import com.taobao.message.search.engine.module.SearchModelWap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The result cards of the all-in-one search, built on the search page's cards: "contact" (the
 * contact card) and "im_conversation" (the chat history card).
 */
public class AllSearchCardFactory {

    public static IMAllSearchActivity.ISearchCard getCard(String type, List<AllSearchBaseResultData> data, Activity activity,
                                                          LayoutInflater layoutInflater, String key, Map<String, Boolean> params) {
        // Only the part of each row that the chosen card shows goes here; rows lacking that part
        // are dropped.
        List<Object> rows = new ArrayList<>();
        ISearchCard card;
        if ("contact".equals(type)) {
            card = new ContactSearchResultCard();
            // A null data list counts as empty, so the card is still built, with no rows.
            for (AllSearchBaseResultData row : data == null ? new ArrayList<AllSearchBaseResultData>() : data) {
                IMContactModel contact = row.getContact();
                if (contact != null) {
                    rows.add(contact);
                }
            }
        } else if ("im_conversation".equals(type)) {
            card = new ChatHistorySearchResultCard();
            for (AllSearchBaseResultData row : data == null ? new ArrayList<AllSearchBaseResultData>() : data) {
                MessageSearchModelWap messages = row.getMessageSearchModelWap();
                if (messages != null) {
                    rows.add(messages);
                }
            }
        } else {
            // Other types have no card here, and no card is built.
            return null;
        }
        ResultCard resultCard = new ResultCard(card);
        resultCard.build(activity, new SearchModelWap<>(rows, type), layoutInflater, key);
        // A card that built no view is not returned.
        return resultCard.getCardView() == null ? null : resultCard;
    }

    private static class ResultCard implements IMAllSearchActivity.ISearchCard {

        private final ISearchCard card;
        private View cardView;

        ResultCard(ISearchCard card) {
            this.card = card;
        }

        @Override
        public void build(Activity activity, Object data, LayoutInflater layoutInflater, String key) {
            // The data must be a SearchModelWap, as getCard passes it; the view is built once and
            // kept for getCardView.
            cardView = card.getCardView(activity, (SearchModelWap) data, key);
        }

        @Override
        public int getSortIndex() {
            return card.getIndex();
        }

        @Override
        public View getCardView() {
            return cardView;
        }

        @Override
        public void setParams(Map<String, Boolean> data) {
            // No card of this page reads parameters.
        }
    }
}
