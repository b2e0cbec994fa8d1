package com.alibaba.wireless.anchor.my;

/**
 * One lottery of a live as the winning-record list shows it: the prize, when it was drawn and who
 * won.
 */
public class WinningRecordBean {
    public String prizeName;
    public String lotteryDeployTime;
    public String winnerList;
}
