/*
 * Loads pages of the offers a notice can carry and remembers how far each list has got, along with
 * which offers are chosen. loadOnlineOffer and loadFavoriteOffer each work out the page with
 * pageOf and send one syncConnect request through call. Only after a usable answer do they store
 * the page index and whether the list has ended, so a failed load leaves that state as it was. The
 * two lists end by different rules: the online one by the answer's page count, the favourite one
 * by counting loaded offers against the answer's total. contain matches an offer against the
 * chosen list by id.
 */
package com.alibaba.wireless.anchor.notice;

import android.text.TextUtils;

import com.alibaba.wireless.anchor.mtop.LiveAnchorApiConst;
import com.alibaba.wireless.anchor.mtop.MyShopFavoriteOfferResponse;
import com.alibaba.wireless.anchor.mtop.OnlineOfferListResponse;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.extra.sdk.MVVMException;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.APagingVM;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers a notice can carry: pages of the shop's online offers and of its favourite offers,
 * and the offers chosen so far (matched by id).
 */
public class OfferRepository {

    // API name of the favourite-offer pages.
    static final String API_FAVORITE_OFFER_LIST = "mtop.alibaba.wireless.live.queryfavoriteofferlist";

    /**
     * The number of offers asked for per page in both lists.
     */
    static final int PAGE_SIZE = 20;

    /**
     * The last page loaded, which is 0 until a load succeeds.
     */
    public int onlineOfferPageIndex;

    public int favoriteOfferPageIndex;

    private boolean endPage4OnlineOffer;

    private boolean endPage4FavoriteOffer;

    /**
     * Running count of favourite offers loaded since the last first-page load, compared against
     * the answer's totalCount.
     */
    private int favoriteOfferLoaded;

    private final List<IOffer> selectOffers = new ArrayList<>();

    public static OfferRepository newInstance() {
        return new OfferRepository();
    }

    public int getOnlineOfferPageIndex() {
        return onlineOfferPageIndex;
    }

    public int getFavoriteOfferPageIndex() {
        return favoriteOfferPageIndex;
    }

    public boolean isEndPage4OnlineOffer() {
        return endPage4OnlineOffer;
    }

    public boolean isEndPage4FavoriteOffer() {
        return endPage4FavoriteOffer;
    }

    /**
     * Whether an offer with the same id is among the chosen ones.
     */
    public boolean contain(IOffer offer) {
        // A null offer, or one without an id, never matches.
        if (offer == null || TextUtils.isEmpty(offer.getId())) {
            return false;
        }
        for (IOffer selected : selectOffers) {
            if (offer.getId().equals(selected.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A page of the shop's online offers: the first on reset, else the page loadMorePage names.
     */
    public OnlineOfferListResponse.OnlineOfferListData loadOnlineOffer(APagingVM.Mode mode, String refreshPage, String loadMorePage) throws MVVMException {
        // Page 1 on reset or when no page is named.
        int page = pageOf(mode, loadMorePage);
        MtopApi api = new MtopApi();
        api.API_NAME = LiveAnchorApiConst.LIVE_OFFER_LIST;
        api.VERSION = "1.0";
        api.NEED_SESSION = true;
        // The page goes as a long under currentPage, while the favourite call sends an int under
        // pageIndex.
        api.put("currentPage", (long) page);
        api.put("pageSize", PAGE_SIZE);
        OnlineOfferListResponse.OnlineOfferListData data = ((OnlineOfferListResponse) call(api, OnlineOfferListResponse.class)).getData();
        if (data == null) {
            throw new MVVMException("no data");
        }
        onlineOfferPageIndex = page;
        // For example, page 3 of a totalPage of 3 ends the list, and so does an empty or missing
        // offer list on any page.
        endPage4OnlineOffer = data.resultModel == null || data.resultModel.offerList == null
                || data.resultModel.offerList.isEmpty() || page >= data.resultModel.totalPage;
        return data;
    }

    /**
     * A page of the shop's favourite offers: the first on reset, else the page loadMorePage names.
     */
    public MyShopFavoriteOfferResponse.MyShopFavoriteOfferData loadFavoriteOffer(APagingVM.Mode mode, String refreshPage, String loadMorePage) throws MVVMException {
        int page = pageOf(mode, loadMorePage);
        MtopApi api = new MtopApi();
        api.API_NAME = API_FAVORITE_OFFER_LIST;
        api.VERSION = "1.0";
        api.NEED_SESSION = true;
        api.put("pageIndex", page);
        api.put("pageSize", PAGE_SIZE);
        MyShopFavoriteOfferResponse.MyShopFavoriteOfferData data = ((MyShopFavoriteOfferResponse) call(api, MyShopFavoriteOfferResponse.class)).getData();
        if (data == null) {
            throw new MVVMException("no data");
        }
        // A first page restarts the count, so a refresh does not add to the earlier total.
        if (page == 1) {
            favoriteOfferLoaded = 0;
        }
        favoriteOfferPageIndex = page;
        if (data.model == null || data.model.modelList == null || data.model.modelList.isEmpty()) {
            endPage4FavoriteOffer = true;
        } else {
            favoriteOfferLoaded += data.model.modelList.size();
            // For example, with a totalCount of 45 in pages of 20, the count goes 20, 40, then 45,
            // and the list ends on page 3.
            endPage4FavoriteOffer = favoriteOfferLoaded >= data.model.totalCount;
        }
        return data;
    }

    private static int pageOf(APagingVM.Mode mode, String loadMorePage) {
        if (mode == APagingVM.Mode.reset || TextUtils.isEmpty(loadMorePage)) {
            return 1;
        }
        // parseInt throws NumberFormatException for text that is not a number.
        return Integer.parseInt(loadMorePage);
    }

    private static Object call(MtopApi api, Class<?> responseClass) throws MVVMException {
        NetResult result = ServiceManager.get(NetService.class).syncConnect(new NetRequest(api, responseClass));
        // A missing result, a failed API or empty data becomes an MVVMException, which both load
        // methods pass on to their caller.
        if (result == null || !result.isApiSuccess() || result.getData() == null) {
            throw new MVVMException(result == null ? "no response" : result.getErrDescription());
        }
        return result.getData();
    }
}
