/*
 * Holds a customer's platform-wide purchase summary: a grade, a success flag and a nested Result
 * of display strings. ServicePanelView reads only the Result, through
 * data.getCustomerData().getData(), and copies its strings straight into text views.
 */
package com.alibaba.wireless.im.feature.panel.service;

import java.io.Serializable;

public class CustomerData {

    /**
     * Six display strings, each passed unchanged to TextView.setText by the panel, so any unit,
     * currency or number formatting must already be in the text.
     */
    public static class Result implements Serializable {
        String currOrderAmt;
        String currMordCnt;
        String mainCategorys;
        String purchaseScale;
        String cp;
        String salesChannel;

        public String getCurrOrderAmt() {
            return currOrderAmt;
        }

        public void setCurrOrderAmt(String currOrderAmt) {
            this.currOrderAmt = currOrderAmt;
        }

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

    /**
     * Not read by the panel code shown here, which binds only the nested Result.
     */
    int grade;
    boolean success;


    /**
     * Stays null until set; the panel reads getData() and calls its getters when binding.
     */
    private Result data;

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
}
