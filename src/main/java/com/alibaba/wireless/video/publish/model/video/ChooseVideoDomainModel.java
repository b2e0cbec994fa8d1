/*
 * Turns template-chooser responses into the VideoUIModel that the screen binds to, and keeps the
 * buy-service link from the latest response that carries one. transferData rebuilds the UI model
 * from a ChooseVideoData. mergePage appends the next page's templates to the previous response and
 * copies its page counters. The other methods pass selection and paging queries to the same
 * VideoUIModel.
 */
package com.alibaba.wireless.video.publish.model.video;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.MtopModelSupport;

import java.util.List;

public class ChooseVideoDomainModel extends MtopModelSupport {
    /**
     * One instance for the whole session; isNoData and the paging checks read it.
     */
    public VideoUIModel myFollowUIModel = new VideoUIModel();
    /**
     * Buy-service link taken from userInterest; null until a response carries userInterest.
     */
    public String moreLinkUrl;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public ChooseVideoDomainModel(MtopApi api, VideoTemplateModel model) {
        super(api);
    }

    @Override
    public Object transferData(Object data) {
        // data must be a ChooseVideoData. moreLinkUrl keeps its previous value when userInterest is
        // null.
        ChooseVideoData response = (ChooseVideoData)data;
        myFollowUIModel.build(response);

        if(null != response.userInterest) {
            moreLinkUrl = response.userInterest.buyServiceLink;
        }

        return myFollowUIModel;
    }



    @Override
    public void mergePage(Object dataA, Object dataB) {
        ChooseVideoData lastPageData = (ChooseVideoData)dataA;
        ChooseVideoData nextPageData = (ChooseVideoData)dataB;

        // Both responses and both templates must be present; otherwise dataA stays unchanged.
        if (null != lastPageData && null != nextPageData
                && null != lastPageData.template && null != nextPageData.template) {
            List<VideoTemplateModel> lastPageList = lastPageData.template.list;
            List<VideoTemplateModel> nextPageList = nextPageData.template.list;

            if (null != lastPageList && null != nextPageList) {
                // dataA is changed in place. Example: 10 templates followed by 10 more gives 20,
                // with pageNo and totalNum taken from the second page.
                lastPageData.template.list.addAll(nextPageData.template.list);

                // Once both lists are present, template.page must be non-null on both responses.
                lastPageData.template.page.pageNo = nextPageData.template.page.pageNo;
                lastPageData.template.page.pageSize = nextPageData.template.page.pageSize;
                lastPageData.template.page.totalNum = nextPageData.template.page.totalNum;
            }
        }
    }

    public void changeChecked(String code) {
        // Passes the template code to VideoUIModel, which handles the selection.
        myFollowUIModel.setChecked(code);
    }

    public boolean isNoData() {
        // True when there is no UI model, when its list is unset, or when the list is empty, for
        // example before the first transferData.
        return null == myFollowUIModel || null == myFollowUIModel.list.get()
                || myFollowUIModel.list.get().size() == 0;
    }

    public boolean isFirstPage() {
        if(null != myFollowUIModel) {
            return myFollowUIModel.isFirstPage();
        } else {
            // Without a UI model, both isFirstPage and isLastPage report true.
            return true;
        }
    }

    public boolean isLastPage() {
        if(null != myFollowUIModel) {
            return myFollowUIModel.isLastPage();
        } else {
            return true;
        }
    }

    public void setCurrentPage(int currentPage) {
        if(null != this.myFollowUIModel) {
            // Only the counter changes; isFirstPage and isLastPage read it from VideoUIModel.
            myFollowUIModel.currentPage = currentPage;
        }
    }
}
