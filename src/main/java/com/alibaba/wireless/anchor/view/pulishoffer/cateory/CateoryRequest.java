/*
 * Request object for the category search call made through the mtop SDK. It holds the API name,
 * the version, two flags, a member id and a free-form params map. The three typed setters write
 * keywords, scene and offer type into that map.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.cateory;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CateoryRequest implements IMTOPDataObject {


    private String API_NAME = "mtop.1688.CategoryManagerMobileService.searchCatInfo";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = false;

    private String memberId;

    /**
     * Created lazily by setKeywords, setScene and setOfferType, so those setters work in any order
     * and share one map.
     */
    private Map params;

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public Map getParams() {
        return params;
    }

    /**
     * Replaces the whole map, so calling it after the typed setters discards their entries.
     */
    public void setParams(Map params) {
        this.params = params;
    }

    /**
     * Example: setOfferType("market"), setScene("offer") and setKeywords("shoe") leave the map as
     * offerType=market, scene=offer, keywords=shoe.
     */
    public void setKeywords(String text) {

        if (params == null) {
            params = new HashMap();
        }
        params.put("keywords", text);

    }

    public void setScene(String scene) {

        if (params == null) {
            params = new HashMap();
        }
        params.put("scene", scene);

    }
    public void setOfferType(String type) {

        if (params == null) {
            params = new HashMap();
        }
        params.put("offerType", type);

    }


    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
