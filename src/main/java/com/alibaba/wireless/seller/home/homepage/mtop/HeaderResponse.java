/*
 * Response body for the home page header: the network layer fills data with a HeaderResult
 * carrying URLs, titles, tabs, colours and flags. HeaderResult adds a fallback render URL, a jump
 * link choice and value equality, so two results can be compared to tell whether the header
 * changed.
 */
package com.alibaba.wireless.seller.home.homepage.mtop;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import mtopsdk.mtop.domain.BaseOutDo;

public class HeaderResponse extends BaseOutDo implements Serializable {
    public static final String TP_HOME_URL = "https://cybert.m.1688.com/1688seller/1688_seller_home/byJGxkFE6MybC7Dj7HRW/index.html?__pageId__=2388905&sceneName=pegasus_2388905&pegasus_pageId=2388905";

    public HeaderResult data;

    @Override
    public HeaderResult getData() {
        return this.data;
    }

    public static class HeaderResult implements Serializable {
        public boolean isFree;
        public boolean isTp;
        public boolean isTpTrial;

        /**
         * Starts as the fallback, so it is null only when the parser or a caller sets it to null.
         */
        public String homeUrl = TP_HOME_URL;
        public String myPageUrl;
        public String imageUrl;
        public String mainTitleLinkUrl;
        public String subTitleLinkUrl;
        public String mainTitle;
        public String subTitle;
        public List<HeaderTabModel> tabList;

        public String authBackGroundUrl;

        public String authBackGroundUrlV3;

        public String startBackColorCode;
        public String endBackColorCode;

        public String login;

        public HomeTopRightResource homeTopRightResource;

        public boolean sellerAppAiTabAb;

        /**
         * Returns homeUrl, or the fallback when homeUrl is null; an empty string is returned as
         * is.
         */
        public String getRenderUrl() {
            return homeUrl == null ? TP_HOME_URL : homeUrl;
        }

        /**
         * Compares every field except isTpTrial and homeTopRightResource, so a change only in
         * those leaves two results equal. tabList uses List.equals, and HeaderTabModel keeps
         * Object.equals, so lists holding different tab instances are unequal even when their
         * names and URLs match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HeaderResult)) {
                return false;
            }
            HeaderResult that = (HeaderResult) o;
            return !(!Objects.equals(homeUrl, that.homeUrl) ||
                !Objects.equals(myPageUrl, that.myPageUrl) ||
                !Objects.equals(imageUrl, that.imageUrl) ||
                !Objects.equals(mainTitleLinkUrl, that.mainTitleLinkUrl) ||
                !Objects.equals(subTitleLinkUrl, that.subTitleLinkUrl) ||
                !Objects.equals(mainTitle, that.mainTitle) ||
                !Objects.equals(subTitle, that.subTitle) ||
                !Objects.equals(tabList, that.tabList) ||
                !Objects.equals(authBackGroundUrl, that.authBackGroundUrl) ||
                !Objects.equals(authBackGroundUrlV3, that.authBackGroundUrlV3) ||
                !Objects.equals(startBackColorCode, that.startBackColorCode) ||
                !Objects.equals(endBackColorCode, that.endBackColorCode) ||
                isFree != that.isFree || isTp != that.isTp ||
                !Objects.equals(login, that.login) ||
                sellerAppAiTabAb != that.sellerAppAiTabAb);
        }

        /**
         * Hashes exactly the fields equals compares; a field added to or removed from one must
         * change in both.
         */
        @Override
        public int hashCode() {
            return Objects.hash(
                homeUrl,
                myPageUrl,
                imageUrl,
                mainTitleLinkUrl,
                subTitleLinkUrl,
                mainTitle,
                subTitle,
                tabList,
                authBackGroundUrl,
                authBackGroundUrlV3,
                startBackColorCode,
                endBackColorCode,
                isFree,
                isTp,
                login,
                sellerAppAiTabAb
            );
        }

        /**
         * Prefers the subtitle link, then the main title link; only null is skipped, so an empty
         * subtitle link still wins.
         */
        public String getJumpUrl() {
            if (subTitleLinkUrl != null) {
                return subTitleLinkUrl;
            }
            return mainTitleLinkUrl;
        }
    }

    public static class HeaderTabModel implements Serializable {
        public String homeName;
        public String homeUrl;
    }

    public static class HomeTopRightResource implements Serializable {
        public String type;
        public String resourceUrl;
        public String jumpUrl;

        public boolean enable;

        /**
         * Width and height stay 0 when absent.
         */
        public int width;
        public int height;
    }
}
