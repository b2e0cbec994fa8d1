/*
 * Replacement for mtopsdk's MtopResponse: the answer of one call. parseJsonByte reads the
 * envelope {"api","v","ret":["CODE::message"],"data":{...}} from the response bytes.
 */
package mtopsdk.mtop.domain;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.util.ErrorConstant;

import org.json.JSONArray;
import org.json.JSONObject;

public class MtopResponse implements Serializable {

    private String api;
    private String v;
    private String retCode;
    private String retMsg;
    private byte[] bytedata;
    private transient JSONObject dataJsonObject;
    private int responseCode;
    private Map<String, List<String>> headerFields;

    public MtopResponse() {
    }

    public MtopResponse(String retCode, String retMsg) {
        this.retCode = retCode;
        this.retMsg = retMsg;
    }

    public MtopResponse(String api, String v, String retCode, String retMsg) {
        this(retCode, retMsg);
        this.api = api;
        this.v = v;
    }

    /**
     * Reads api, v, the first "CODE::message" of ret and the data object from the bytes. Bytes
     * that are not a JSON envelope leave the fields as they were and set a parse error code.
     */
    public void parseJsonByte() {
        if (bytedata == null || bytedata.length == 0) {
            if (retCode == null) {
                retCode = ErrorConstant.ERRCODE_JSONDATA_BLANK;
                retMsg = ErrorConstant.ERRMSG_JSONDATA_BLANK;
            }
            return;
        }
        try {
            JSONObject envelope = new JSONObject(new String(bytedata, StandardCharsets.UTF_8));
            if (api == null) {
                api = envelope.optString("api", null);
            }
            if (v == null) {
                v = envelope.optString("v", null);
            }
            JSONArray retArray = envelope.optJSONArray("ret");
            if (retArray != null) {
                if (retArray.length() > 0) {
                    String first = retArray.optString(0);
                    int split = first.indexOf("::");
                    retCode = split >= 0 ? first.substring(0, split) : first;
                    retMsg = split >= 0 ? first.substring(split + 2) : "";
                }
            }
            dataJsonObject = envelope.optJSONObject("data");
        } catch (Exception e) {
            retCode = ErrorConstant.ERRCODE_JSONDATA_PARSE_ERROR;
            retMsg = ErrorConstant.ERRMSG_JSONDATA_PARSE_ERROR;
        }
    }

    public String getApi() {
        return api;
    }

    public String getV() {
        return v;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public byte[] getBytedata() {
        return bytedata;
    }

    public void setBytedata(byte[] bytedata) {
        this.bytedata = bytedata;
    }

    public JSONObject getDataJsonObject() {
        return dataJsonObject;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Map<String, List<String>> getHeaderFields() {
        return headerFields;
    }

    public void setHeaderFields(Map<String, List<String>> headerFields) {
        this.headerFields = headerFields;
    }

    public boolean isApiSuccess() {
        return ErrorConstant.isSuccess(retCode);
    }

    public boolean isNoNetwork() {
        return ErrorConstant.ERRCODE_NO_NETWORK.equals(retCode);
    }

    public boolean isNetworkError() {
        return ErrorConstant.isNetworkError(retCode);
    }

    public boolean isSystemError() {
        return ErrorConstant.isSystemError(retCode);
    }

    @Override
    public String toString() {
        return "MtopResponse [api=" + api + ", v=" + v + ", retCode=" + retCode + ", retMsg=" + retMsg
                + ", responseCode=" + responseCode + ", data=" + dataJsonObject + "]";
    }
}
