/*
 * Plain data holder for the anchor's grade card: current grade, score and icon, the next grade and
 * the score still needed, whether the top grade is reached, and certification status texts.
 */
package com.alibaba.wireless.anchor.publish.component.level.data;

public class Grade {
    public boolean maxGrade;
    public int grade;
    public String backgroundImg; //背景
    public String score; // 当前积分
    public String gradeTitle;
    public String gradeIcon;
    public String nextGradeTitle;
    public String nextGradeNeedScore; // 差多少积分文案
    public String streamerMaxGradeIndex; //当前认证级别
    public int streamerAnnotationLevel; //主播认证申请状态
    public String streamerAnnotationContent; //认证申请状态内容
    public String upgradePromotionText; //晋升文案
}
