/*
 * Holds a customer-profile response: a success flag, a numeric grade and a nested Result with
 * trade and supply figures. Only the nested Result implements Serializable, so it can be
 * serialized on its own but the outer object cannot. Every Result field is a String, so amounts
 * and counts arrive as text and any reader must parse them.
 */
package com.alibaba.wireless.im.service.panel;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class CustomerData {
    /**
     * success and grade are package-private, so other classes in this package can read them
     * directly; data goes only through its accessors.
     */
    boolean success;
    private Result data;
    /**
     * Stays 0 when the response does not set it.
     */
    int grade;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }

    /**
     * Its fields are package-private and are only copied in and out by the plain accessors below,
     * with no checks.
     */
    public static class Result implements Serializable{
        //成交金额
        String currOrderAmt;
        //成交笔数
        String currMordCnt;
        //购买力（入场价）
        String mainCategorys;
        //采购规模
        String purchaseScale;
        //供货能力（排斥款）
        String cp;
        //出货渠道
        String salesChannel;

        static {
            Dog.watch(135, "com.alibaba.wireless:divine_ww");
        }

        public String getCurrOrderAmt() {
            return currOrderAmt;
        }

        public void setCurrOrderAmt(String currOrderAmt) {
            this.currOrderAmt = currOrderAmt;
        }

        /**
         * Returns the deal count as text, not as a number.
         */
        public String getCurrMordCnt() {
            return currMordCnt;
        }

        public void setCurrMordCnt(String currMordCnt) {
            this.currMordCnt = currMordCnt;
        }

        public String getMainCategorys() {
            return mainCategorys;
        }

        public void setMainCategorys(String mainCategorys) {
            this.mainCategorys = mainCategorys;
        }

        public String getPurchaseScale() {
            return purchaseScale;
        }

        public void setPurchaseScale(String purchaseScale) {
            this.purchaseScale = purchaseScale;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }

        public String getSalesChannel() {
            return salesChannel;
        }

        public void setSalesChannel(String salesChannel) {
            this.salesChannel = salesChannel;
        }
    }
}
