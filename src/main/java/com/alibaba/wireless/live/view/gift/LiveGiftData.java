package com.alibaba.wireless.live.view.gift;

/**
 * One gift of the gift sheet (gift list API): its code, state (1 sent, 2 can be sent, 3 not yet),
 * the viewing quota and coin count shown when it is selected, the coin task link, and its name and
 * picture for the grid. select is the sheet's own choice, not sent by the backend.
 */
public class LiveGiftData {

    public Integer giftCode;
    public Integer status;
    public Integer ipvQuota;
    public Integer coinCnt;
    public String coinTaskPopLink;
    public String giftName;
    public String giftIconUrl;

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
