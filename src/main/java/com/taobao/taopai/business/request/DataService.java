/*
 * Wraps the app's server calls behind one injectable service. Most methods fill a params object
 * and hand it, with a response class, to RequestBuilder, which names an mtop API and version. They
 * pick the HTTP method and whether ECode and session are attached, then return an RxJava Single
 * that is usually unwrapped to its data field. Other calls instead run a *Business object that
 * reports through an MtopRequestListener callback, and the upload methods wrap the uploader SDK's
 * asynchronous task in a Single. Nested Response subclasses fix the payload type for each call,
 * and static helpers hand out a shared instance once one has been stored.
 */
package com.taobao.taopai.business.request;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.taobao.taopai.business.bean.share.TagResultModel;
import com.taobao.taopai.business.module.upload.UploaderTask;
import com.taobao.taopai.business.module.upload.UploaderTaskAdapter;
import com.taobao.taopai.business.music2.request.category.MusicCategoryModel;
import com.taobao.taopai.business.music2.request.category.MusicCategoryParams;
import com.taobao.taopai.business.music2.request.like.MusicLikeBusiness;
import com.taobao.taopai.business.music2.request.like.MusicLikeModel;
import com.taobao.taopai.business.music2.request.like.MusicLikeParams;
import com.taobao.taopai.business.music2.request.like.MusicUnlikeBusiness;
import com.taobao.taopai.business.music2.request.list.MusicListLikeBusiness;
import com.taobao.taopai.business.music2.request.list.MusicListLikeModel;
import com.taobao.taopai.business.music2.request.list.MusicListLikeParams;
import com.taobao.taopai.business.music2.request.list.MusicListTagModel;
import com.taobao.taopai.business.music2.request.list.MusicListTagParams;
import com.taobao.taopai.business.music2.request.url.MusicUrlModel;
import com.taobao.taopai.business.music2.request.url.MusicUrlParams;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.project.VideoTagInfo;
import com.taobao.taopai.business.qianniu.bindnew.BindGoodsParams;
import com.taobao.taopai.business.qianniu.request.AddVideoParams;
import com.taobao.taopai.business.qianniu.request.AddVideoResultModel;
import com.taobao.taopai.business.qianniu.request.BindGoodsVideoParams;
import com.taobao.taopai.business.qianniu.request.BindGoodsVideoRequestParams;
import com.taobao.taopai.business.qianniu.request.BindGoodsVideoResultModel;
import com.taobao.taopai.business.qianniu.upload.UploadParams;
import com.taobao.taopai.business.request.areffects.ArContentModel;
import com.taobao.taopai.business.request.areffects.ArContentRequestParams;
import com.taobao.taopai.business.request.areffects.ArTemplateListModel;
import com.taobao.taopai.business.request.areffects.ArTemplateListRequestParams;
import com.taobao.taopai.business.request.base.MtopRequestListener;
import com.taobao.taopai.business.request.challenge.HotTopicListBusiness;
import com.taobao.taopai.business.request.challenge.HotTopicListModel;
import com.taobao.taopai.business.request.challenge.HotTopicListParams;
import com.taobao.taopai.business.request.challenge.TopicSearchBusiness;
import com.taobao.taopai.business.request.challenge.TopicSearchModel;
import com.taobao.taopai.business.request.challenge.TopicSearchParams;
import com.taobao.taopai.business.request.faceswap.AlgorithmInvocation;
import com.taobao.taopai.business.request.faceswap.AlgorithmInvocationStatus;
import com.taobao.taopai.business.request.faceswap.AlgorithmRequest;
import com.taobao.taopai.business.request.faceswap.FaceSwapRequest;
import com.taobao.taopai.business.request.faceswap.InvocationStatusQuery;
import com.taobao.taopai.business.request.faceswap.RemotePath;
import com.taobao.taopai.business.request.faceswap.TopicResourceQuery;
import com.taobao.taopai.business.request.faceswap.TopicVideoResourceList;
import com.taobao.taopai.business.request.inputRecommendTag.InputRecommendTagModel;
import com.taobao.taopai.business.request.inputRecommendTag.InputRecommendTagRequestParams;
import com.taobao.taopai.business.request.kfc.KfcModel;
import com.taobao.taopai.business.request.kfc.KfcRequestParams;
import com.taobao.taopai.business.request.material.data.MaterialDataRequestParam;
import com.taobao.taopai.business.request.material.data.MaterialDataResultModel;
import com.taobao.taopai.business.request.material.type.MaterialTypeRequestParams;
import com.taobao.taopai.business.request.material.type.MaterialTypeResultModel;
import com.taobao.taopai.business.request.mediatype.MaterialStyleRequestParams;
import com.taobao.taopai.business.request.mediatype.MaterialStyleResultModel;
import com.taobao.taopai.business.request.paster.MaterialContent;
import com.taobao.taopai.business.request.paster.MaterialType;
import com.taobao.taopai.business.request.paster.PasterData;
import com.taobao.taopai.business.request.paster.PasterType;
import com.taobao.taopai.business.request.recordtag.TagListBusiness;
import com.taobao.taopai.business.request.recordtag.TagListModel;
import com.taobao.taopai.business.request.recordtag.TagListParams;
import com.taobao.taopai.business.request.share.FetchTagsRequestParams;
import com.taobao.taopai.business.request.share.GoHiPublishData;
import com.taobao.taopai.business.request.share.GoHiPublishParams;
import com.taobao.taopai.business.request.share.GoodsDetailQueryParams;
import com.taobao.taopai.business.request.share.GoodsDetailQueryResult;
import com.taobao.taopai.business.request.share.MaterialSaveParams;
import com.taobao.taopai.business.request.share.MaterialSaveResult;
import com.taobao.taopai.business.request.share.SubmitRelationshipParams;
import com.taobao.taopai.business.request.share.VideoRelationshipModel;
import com.taobao.taopai.business.request.share.VideoSaveResult;
import com.taobao.taopai.business.request.tag.TagModel;
import com.taobao.taopai.business.request.tag.TagRequestParams;
import com.taobao.taopai.business.request.template.TempDetailBuz;
import com.taobao.taopai.business.request.template.TempDetailModel;
import com.taobao.taopai.business.request.template.TempDetailParams;
import com.taobao.taopai.business.request.template.TemplateListModel;
import com.taobao.taopai.business.request.template.TemplateListParam;
import com.taobao.taopai.business.request.topic.GoodsDetailBusiness;
import com.taobao.taopai.business.request.topic.GoodsDetailModel;
import com.taobao.taopai.business.request.topic.GoodsDetailRequestParams;
import com.taobao.taopai.business.request.topic.TopicModel;
import com.taobao.taopai.business.request.topic.TopicRequestParams;
import com.taobao.taopai.business.request.weitao.WeitaoRemainBusiness;
import com.taobao.taopai.business.request.weitao.WeitaoRemainModel;
import com.taobao.taopai.business.request.weitao.WeitaoRemainParams;
import com.taobao.taopai.business.share.model.ShareVideoInfo;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderManager;
import com.uploader.export.UploaderCreator;

import dagger.Reusable;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * Dagger's Reusable scope lets the graph hand back a cached instance but does not promise one; the
 * class has no instance fields, so sharing or duplicating it changes nothing for callers.
 */
@Reusable
public class DataService {
    /**
     * Instance returned by newInstance once setInstance has stored it; it stays null until then,
     * and only passing null to setInstance clears it again.
     */
    private static DataService sInstance;


    /**
     * Empty constructor for injection; every method builds its own request objects, so
     * construction needs no setup.
     */
    @Inject
    public DataService() {

    }

    /**
     * Callback style: a new TempDetailBuz runs each request and delivers the TempDetailModel or
     * failure to the listener, and nothing is returned.
     */
    public void getVideoTemplateDetail(String templateId, MtopRequestListener<TempDetailModel> listener) {
        TempDetailBuz buz = new TempDetailBuz();
        buz.execute(new TempDetailParams(templateId), listener);
    }

    /**
     * Pages through video templates with a GET; currentPage and pageSize go into the param
     * unchanged. The map step yields only the data field, so under RxJava 2's null rule a reply
     * whose data is null ends the Single with a NullPointerException.
     */
    public Single<TemplateListModel> getVideoTemplateList(int currentPage, int pageSize) {
        TemplateListParam param = new TemplateListParam();
        param.currentPage = currentPage;
        param.pageSize = pageSize;
        return new RequestBuilder<>(param, TemplateListResponse.class)
                .setTarget("mtop.alibaba.tspeditor.videotemplate.list", "1.0")
                .useMethod(MethodEnum.GET)
                .toSingle()
                .map(response -> response.data);
    }

    /**
     * Same GET-and-unwrap pattern as the template list, keyed by a single topic id.
     */
    public Single<TopicModel> getTopicMedia(String topicId) {
        TopicRequestParams params = new TopicRequestParams(topicId);
        return new RequestBuilder<>(params, TopicResponse.class)
                .setTarget("mtop.alibaba.tspeditor.videomaterial.getById", "1.0")
                .useMethod(MethodEnum.GET)
                .toSingle()
                .map(response -> response.data);
    }

    /**
     * Callback style like getVideoTemplateDetail; the item id is the only input.
     */
    public void getGoodsDetail(String itemId, MtopRequestListener<GoodsDetailModel> listener) {
        GoodsDetailBusiness business = new GoodsDetailBusiness();
        business.execute(new GoodsDetailRequestParams(itemId), listener);
    }

    /**
     * Both ids go to WeitaoRemainParams in the order given, and the business object reports
     * through the listener.
     */
    public void getWeitaoRemain(String itemId, String pid, MtopRequestListener<WeitaoRemainModel> listener) {
        WeitaoRemainBusiness business = new WeitaoRemainBusiness();
        business.execute(new WeitaoRemainParams(itemId, pid), listener);
    }

    /**
     * channelCode is copied onto the params, and the reply's data field is the category model.
     */
    public Single<MusicCategoryModel> getMusic2CategoryList(int channelCode) {
        MusicCategoryParams params = new MusicCategoryParams();
        params.channelCode = channelCode;
        return new RequestBuilder<>(params, MusicCategoryResponse.class)
                .setTarget("mtop.alibaba.tspeditor.videomaterial.music.type.list", "1.0")
                .useMethod(MethodEnum.GET)
                .toSingle()
                .map(response -> response.data);
    }

    /**
     * Note the renames: typeId becomes params.type, pageNum becomes pageNo and channelId fills
     * channelCode. Unlike the category list, this call asks the builder to attach both ECode and
     * session.
     */
    public Single<MusicListTagModel> getMusic2ItemList(int typeId, int pageNum, int channelId) {
        MusicListTagParams params = new MusicListTagParams();
        params.type = typeId;
        params.pageNo = pageNum;
        params.channelCode = channelId;
        return new RequestBuilder<>(params, MusicListTagResponse.class)
                .setTarget("mtop.gohigh.media.listMusic", "1.0")
                .useMethod(MethodEnum.GET)
                .withECode()
                .withSession()
                .toSingle()
                .map(response -> response.data);
    }

    /**
     * The listener is both registered on the business and passed to execute, so the business
     * object holds it as well as receiving it for this call.
     */
    public void doMusicLike(MtopRequestListener<MusicLikeModel> listener, String musicId, int channelCode) {
        MusicLikeBusiness business = new MusicLikeBusiness();
        business.setListener(listener);
        business.execute(new MusicLikeParams(musicId, channelCode), listener);
    }

    /**
     * Mirror of doMusicLike using MusicUnlikeBusiness; the params class is the same
     * MusicLikeParams with the same two values.
     */
    public void doMusicUnlike(MtopRequestListener<MusicLikeModel> listener, String musicId, int channelCode) {
        MusicUnlikeBusiness business = new MusicUnlikeBusiness();
        business.setListener(listener);
        business.execute(new MusicLikeParams(musicId, channelCode), listener);
    }

    /**
     * Lists liked music page by page; pageNo and channelCode are set on the params before the
     * business runs it and reports to the listener.
     */
    public void getMusicLikeItemList(MtopRequestListener<MusicListLikeModel> listener, int pageNo, int channelCode) {
        MusicListLikeParams params = new MusicListLikeParams();
        params.channelCode = channelCode;
        params.pageNo = pageNo;
        MusicListLikeBusiness business = new MusicListLikeBusiness();
        business.execute(params, listener);
    }

    /**
     * No useMethod call here, so the HTTP method is whatever RequestBuilder uses by default; the
     * reply is unwrapped to its data.
     */
    public Single<MusicUrlModel> getMusicUrl(String musicId, int channelCode) {
        MusicUrlParams params = new MusicUrlParams(musicId, channelCode);
        return new RequestBuilder<>(params, MusicUrlResponse.class)
                .setTarget("mtop.alibaba.tspeditor.videomaterial.music.getByIdAndType", "1.0")
                .toSingle()
                .map(response -> response.data);
    }


    /**
     * Hot topics need no input, so HotTopicListParams is built without arguments.
     */
    public void getHotTopicList(MtopRequestListener<HotTopicListModel> listener) {
        HotTopicListBusiness business = new HotTopicListBusiness();
        business.execute(new HotTopicListParams(), listener);
    }

    /**
     * queryStr and pageNum are forwarded to TopicSearchParams together with a fixed third
     * constructor argument of 6.
     */
    public void getTopicSearchList(MtopRequestListener<TopicSearchModel> listener, String queryStr, int pageNum) {
        TopicSearchBusiness business = new TopicSearchBusiness();
        business.execute(new TopicSearchParams(queryStr, pageNum, 6), listener);
    }

    /**
     * Returns the result list inside the style data rather than the data itself, so both data and
     * result must be present or the mapper throws. The constructor takes the arguments in a
     * different order from this method: pn first, then channelIds, then pageSize.
     */
    public Single<List<PasterType>> getMaterialTypes(String channelIds, int pn, int pageSize) {
        MaterialStyleRequestParams styleRequestParams = new MaterialStyleRequestParams(pn, channelIds, pageSize);
        return new RequestBuilder<>(styleRequestParams, MaterialStyleResponse.class)
                .setTarget("mtop.alibaba.tspeditor.videomaterial.style.list", "1.0")
                .withoutECode()
                .withoutSession()
                .toSingle()
                .map(response -> response.data.result);

    }

    /**
     * Returns the whole Response rather than its data, so callers can read the envelope;
     * getMaterialByTypeId builds on it. A null styleId is passed through as is.
     */
    public Single<Response<ArTemplateListModel>> getVideoMaterialList(int page, int pageSize, int channelId, String materialSubjectId, @Nullable String styleId) {
        ArTemplateListRequestParams params = new ArTemplateListRequestParams(page, pageSize, channelId, materialSubjectId, styleId);
        return new RequestBuilder<>(params, VideoMaterialListResponse.class)
                .setTarget("mtop.alibaba.tspeditor.videomaterial.list", "1.0")
                .withoutECode()
                .withoutSession()
                .toSingle();
    }

    /**
     * Overload of getMaterialTypes for the category API. The arguments are reordered for the
     * constructor as cityId, style, resourceType, categoryId, and the map yields data.model.
     */
    public Single<List<MaterialType>> getMaterialTypes(int style, String cityId, Long resourceType, int categoryId) {
        MaterialTypeRequestParams typeRequestParams = new MaterialTypeRequestParams(cityId, style, resourceType, categoryId);
        return new RequestBuilder<>(typeRequestParams, MaterialTypeResponse.class)
                .setTarget("mtop.acp.taopai.material.category.list", "1.0")
                .withoutECode()
                .withoutSession()
                .toSingle()
                .map(response -> response.data.model);
    }

    /**
     * Argument order is shuffled for MaterialDataRequestParam: page, categoryId, styleId, cityId,
     * pageSize, resourceType. The model is wrapped by PasterData.newInstance, so callers get the
     * same PasterData type as from getMaterialByTypeId.
     */
    public Single<PasterData> getMaterialDatas(String cityId, int pageSize, int resourceType, int page, Long categoryId, Long styleId) {
        MaterialDataRequestParam requestParam = new MaterialDataRequestParam(page, categoryId, styleId, cityId, pageSize, resourceType);
        return new RequestBuilder<>(requestParam, MaterialDataResponse.class)
                .setTarget("mtop.acp.taopai.template.material.list", "1.0")
                .withoutECode().withoutSession()
                .toSingle()
                .map(response -> PasterData.newInstance(response.data.model));
    }

    /**
     * Both ids go to TagRequestParams, and neither ECode nor session is attached.
     */
    public Single<TagModel> getTags(String actId, String itemId) {
        TagRequestParams requestParam = new TagRequestParams(actId,itemId);
        return new RequestBuilder<>(requestParam, TagResponse.class)
                .setTarget("mtop.taobao.onion.tag.get", "1.0")
                .withoutECode().withoutSession()
                .toSingle()
                .map(response -> response.data);
    }

    /**
     * The text is the only input; the reply's data field is returned as the recommended-tag model.
     */
    public Single<InputRecommendTagModel> getRecommendTags(String text) {
        InputRecommendTagRequestParams tagRequestParam = new InputRecommendTagRequestParams(text);
        return new RequestBuilder<>(tagRequestParam, InputRecommendTagResponse.class)
                .setTarget("mtop.taobao.wlpublish.plugin.tag.recommend", "1.0")
                .withoutECode().withoutSession()
                .toSingle()
                .map(response -> response.data);
    }

    /**
     * Positional mapping into getVideoMaterialList: this method's styleId argument fills its
     * materialSubjectId slot, and type.videoMaterialCode fills its styleId slot. The returned
     * module is then paired with the same PasterType in PasterData.newInstance, so the result
     * carries the type the caller passed.
     */
    public Single<PasterData> getMaterialByTypeId(int page, int pageSize, int channelId, String styleId, PasterType type) {
        return getVideoMaterialList(page, pageSize, channelId, styleId, type.videoMaterialCode)
                .map(new Function<Response<ArTemplateListModel>, PasterData>() {
                    @Override
                    public PasterData apply(Response<ArTemplateListModel> response) {
                        // type must be non-null here; it was already dereferenced for
                        // videoMaterialCode before the request was built.
                        return PasterData.newInstance(type, response.data.module);
                    }
                });
    }

    /**
     * The fixed value "9" goes in the styleId argument of getMaterialByTypeId, which passes it on
     * as materialSubjectId.
     */
    public Single<PasterData> getStickerList(int page, int pageSize, int channelId, PasterType type) {
        return getMaterialByTypeId(page, pageSize, channelId, "9", type);
    }

    /**
     * Same as getStickerList with "14" in place of "9".
     */
    public Single<PasterData> getFilterList(int page, int pageSize, int channelId, PasterType type) {
        return getMaterialByTypeId(page, pageSize, channelId, "14", type);
    }

    /**
     * Sent by POST with session but without ECode; the file id and the list of language codes
     * travel in KfcRequestParams.
     */
    public Single<KfcModel> getKfc(String fileId, ArrayList<String> langCodes) {
        KfcRequestParams params = new KfcRequestParams(fileId, langCodes);
        return new RequestBuilder<>(params, KfcResponse.class)
                .setTarget("mtop.media.video.subtitle.validate", "1.0")
                .withoutECode()
                .withSession()
                .useMethod(MethodEnum.POST)
                .toSingle()
                .map(response -> response.data);
    }

    /**
     * Envelope-level version; the content field is still a JSON string at this stage.
     */
    public Single<Response<ArContentModel>> getVideoMaterialContent(String resourceCode) {
        ArContentRequestParams params = new ArContentRequestParams(resourceCode);
        return new RequestBuilder<>(params, VideoMaterialContentResponse.class)
                .setTarget("mtop.alibaba.tspeditor.videomaterial.content", "1.0")
                .withoutECode()
                .withoutSession()
                .toSingle();
    }

    /**
     * Second stage over getVideoMaterialContent: fastjson parses data.content into
     * MaterialContent. A null data throws inside the mapper, and a parse that yields null ends the
     * Single with a NullPointerException.
     */
    public Single<MaterialContent> getVideoMaterialContentParsed(String resourceCode) {
        return getVideoMaterialContent(resourceCode)
                .map(new Function<Response<ArContentModel>, MaterialContent>() {
                    @Override
                    public MaterialContent apply(Response<ArContentModel> response) {
                        return JSON.parseObject(response.data.content, MaterialContent.class);
                    }
                });
    }

    // 获取可选视频素材列表
    public final Single<Response<TopicVideoResourceList>> getVideoResourceFor520() {
        // The bizType and subType are fixed strings. The method is final, so subclasses cannot
        // change these values, though they may override getTopicResourceList itself.
        return getTopicResourceList("yxtb", "520");
    }

    /**
     * Protected so that only this class, its subclasses and its package choose the bizType and
     * subType pair; it returns the full envelope.
     */
    protected Single<Response<TopicVideoResourceList>> getTopicResourceList(String bizType, String subType) {
        TopicResourceQuery query = new TopicResourceQuery();
        query.bizType = bizType;
        query.subType = subType;
        return new RequestBuilder<>(query, TopicVideoResourceListResponse.class)
                .setTarget("mtop.taobao.media.topic.taopai.resource", "1.0")
                .withoutECode()
                .withoutSession()
                .toSingle();
    }

    // 换脸
    protected Single<Response<AlgorithmInvocation>> requestFaceSwap(String videoId, String videoUrl, String tplId, String type) {
        // The URL is stored as the remote path of the image field of FaceSwapRequest whether image
        // or video is requested; only the type argument tells the two apart.
        FaceSwapRequest image = new FaceSwapRequest();
        image.videoId = videoId;
        image.image = new RemotePath();
        image.image.remotePath = videoUrl;

        // The face swap body is serialized to a JSON string and carried as a plain string field of
        // AlgorithmRequest, so the outer request holds JSON inside a parameter rather than nested
        // objects.
        String value = JSON.toJSONString(image);
        AlgorithmRequest body = new AlgorithmRequest();
        body.serviceId = type;
        body.params = value;
        body.src = tplId;
        // POST with session and ECode; the invocation record is returned together with its
        // envelope.
        return new RequestBuilder<>(body, AlgorithmInvocationResponse.class)
                .setTarget("mtop.taobao.tmap.gateway.TmapService.asyncCallAlgorithm", "1.0")
                .useMethod(MethodEnum.POST)
                .withSession()
                .withECode()
                .toSingle();
    }

    // 图片换脸
    public final Single<Response<AlgorithmInvocation>> requestFaceSwapImage(String videoId, String videoUrl, String tplId) {
        // Passes serviceId "2" to requestFaceSwap.
        return requestFaceSwap(videoId, videoUrl, tplId, "2");
    }

    // 视频换脸
    public final Single<Response<AlgorithmInvocation>> requestFaceSwapVideo(String videoId, String videoUrl, String tplId) {
        // Passes serviceId "1" to requestFaceSwap.
        return requestFaceSwap(videoId, videoUrl, tplId, "1");
    }

    /**
     * Untyped status poll: algoData arrives as a raw string and is decoded only by the generic
     * overload below.
     */
    protected Single<Response<AlgorithmInvocationStatus<String>>> getAlgorithmInvocationStatus(String requestId, String src) {
        InvocationStatusQuery query = new InvocationStatusQuery();
        query.requestId = requestId;
        query.src = src;
        return new RequestBuilder<>(query, AlgorithmInvocationStatusResponse.class)
                .setTarget("mtop.taobao.tmap.gateway.TmapService.getDataByRequestId", "1.0")
                .withSession()
                .withECode()
                .useMethod(MethodEnum.POST)
                .toSingle();
    }

    /**
     * Rebuilds the response level by level and stops wherever a level is null, so missing data
     * yields a partial result rather than an error. Example: if data.data.algoData is a JSON
     * object string and tr is a TypeReference for a map type, the last step puts that map in
     * target.data.data.algoData. errCode, algoErrCode and algoErrMsg are copied unchanged.
     */
    public final <T> Single<Response<AlgorithmInvocationStatus<T>>> getAlgorithmInvocationStatus(String requestId, String src, TypeReference<T> tr) {
        return getAlgorithmInvocationStatus(requestId, src)
                .map(new Function<Response<AlgorithmInvocationStatus<String>>, Response<AlgorithmInvocationStatus<T>>>() {
                    @Override
                    public Response<AlgorithmInvocationStatus<T>> apply(Response<AlgorithmInvocationStatus<String>> source)
                            throws Exception {
                        Response<AlgorithmInvocationStatus<T>> target = new Response<>();
                        // Copy the envelope from source first, because the data type differs
                        // between the two responses and data has to be rebuilt rather than copied.
                        target.from(source);
                        if (source.data == null) {
                            return target;
                        }
                        target.data = new AlgorithmInvocationStatus<>();
                        target.data.errCode = source.data.errCode;
                        if (source.data.data == null) {
                            return target;
                        }
                        target.data.data = new AlgorithmInvocationStatus.Data<>();
                        target.data.data.algoErrCode = source.data.data.algoErrCode;
                        target.data.data.algoErrMsg = source.data.data.algoErrMsg;
                        if (source.data.data.algoData == null) {
                            return target;
                        }
                        // Only here does the string become T. A malformed string makes fastjson
                        // throw, and the mapper's throws clause lets RxJava turn that into an
                        // error on the Single.
                        target.data.data.algoData = JSON.parseObject(source.data.data.algoData, tr);
                        return target;
                    }
                });
    }

    /**
     * Image upload with the default biz type string shown; progress values go to observer.
     */
    public Single<ITaskResult> sendImage(String path, Observer<Integer> observer) {
        return sendImage(path, "m_tb_svideo_preimg", observer);
    }

    /**
     * The task builder receives the file path and biz type, and the final argument 1 is what
     * upload forwards to UploaderTaskAdapter for images.
     */
    public Single<ITaskResult> sendImage(String path, String bizType, Observer<Integer> observer) {
        UploaderTask task = UploaderTask
                .newImage()
                .setFilePath(path)//设置文件路径
                .setBizType(bizType)//设置上传的类型，in common project
                .get();
        return upload(task, observer, 1);
    }

    /**
     * Same as sendImage, but builds a video task and forwards 0 instead of 1.
     */
    public Single<ITaskResult> sendVideo(String path, String bizType, Observer<Integer> observer) {
        UploaderTask task = UploaderTask
                .newVideo()
                .setFilePath(path)
                .setBizType(bizType)//设置上传的类型，in common project
                .get();
        return upload(task, observer, 0);
    }

    /**
     * The upload starts inside Single.create, so it begins only when the Single is subscribed, and
     * each subscription starts another upload. new Handler() binds to the Looper of the
     * subscribing thread, so subscribing on a thread without a Looper throws before uploadAsync
     * runs. Only UploaderTaskAdapter holds the emitter, so the Single's result or error comes from
     * it.
     */
    public Single<ITaskResult> upload(UploaderTask task, Observer<Integer> observeOnMainThread, int fileUploadVideo) {
        IUploaderManager manager = UploaderCreator.get();
        return Single.create(emitter -> manager.uploadAsync(task,
                new UploaderTaskAdapter(manager, task, emitter, observeOnMainThread, fileUploadVideo),
                new Handler()));
    }


    /**
     * Short form of binding: the video id goes into contentId and the reply's data is returned.
     */
    public Single<BindGoodsVideoResultModel> bindGoods(String videoId, String itemId) {
        BindGoodsParams data = new BindGoodsParams();
        data.contentId = videoId;
        data.itemId = itemId;
        return new RequestBuilder<>(data, BindGoodsVideoResponse.class)
                .setTarget("mtop.taobao.media.taopai.bind2item", "1.0")
                .useMethod(MethodEnum.POST)
                .withECode()
                .withSession()
                .toSingle()
                .map(response -> response.data);
    }

    /**
     * uploadParams must be non-null, because its item id, cover and title are read
     * unconditionally. The whole BindGoodsVideoParams is serialized into one JSON string for
     * BindGoodsVideoRequestParams and posted to the same save API that saveVideo uses.
     */
    public Single<BindGoodsVideoResultModel> bindGoods(String fileId, UploadParams uploadParams,
                                                       List<VideoTagInfo> videoTagInfos, String sellerId) {
        BindGoodsVideoParams params = new BindGoodsVideoParams();
        params.fileId = fileId;
        params.itemId = uploadParams.mItemId;
        params.sellerId = sellerId;
        params.cover = uploadParams.mCoverUrl;
        params.title = uploadParams.mTitle;

        // Anchor info is set only for a non-empty tag list; a null or empty list leaves anchorInfo
        // as BindGoodsVideoParams initializes it.
        if (videoTagInfos != null && videoTagInfos.size() != 0) {
            ArrayList<BindGoodsVideoParams.Anchor> temp = new ArrayList<>();
            for (VideoTagInfo videoTagInfo : videoTagInfos) {
                // startTime is turned into a string by concatenation, so 1500 becomes "1500".
                BindGoodsVideoParams.Anchor anchor = new BindGoodsVideoParams.Anchor(videoTagInfo.tag, "" + videoTagInfo.startTime);
                temp.add(anchor);
            }
            // The main category id comes from the first tag only; later tags add anchors but their
            // mainCateId is not used. Example: tags A at 1500 and B at 3000 give anchors (A,
            // "1500") and (B, "3000") under the first tag's category.
            params.anchorInfo = new BindGoodsVideoParams.AnchorInfoParam(params.itemId,videoTagInfos.get(0).mainCateId, temp);
        }

        BindGoodsVideoRequestParams requestParams = new BindGoodsVideoRequestParams(JSON.toJSONString(params));
        return new RequestBuilder<>(requestParams, BindGoodsVideoResponse.class)
                .setTarget("mtop.media.item.video.save", "1.0")
                .useMethod(MethodEnum.POST)
                .withECode()
                .withSession()
                .toSingle()
                .map(new Function<Response<BindGoodsVideoResultModel>, BindGoodsVideoResultModel>() {
                    @Override
                    public BindGoodsVideoResultModel apply(Response<BindGoodsVideoResultModel> responseDo) {
                        return responseDo.data;
                    }
                });
    }

    /**
     * The caller fills AddVideoParams. This method sends it by GET with ECode and session and
     * returns only data.
     */
    public Single<AddVideoResultModel> addVideo(AddVideoParams params) {
        return new RequestBuilder<>(params, AddVideoResponse.class)
                .setTarget("mtop.taobao.media.video.wireless.create", "1.0")
                .useMethod(MethodEnum.GET)
                .withECode()
                .withSession()
                .toSingle()
                .map(new Function<Response<AddVideoResultModel>, AddVideoResultModel>() {
                    @Override
                    public AddVideoResultModel apply(Response<AddVideoResultModel> responseDo) {
                        return responseDo.data;
                    }
                });
    }

    /**
     * As in doMusicLike, the listener is registered on the business and also passed to execute; no
     * fields are set on the params here.
     */
    public void getRecordMaterialTagList(MtopRequestListener<TagListModel> listener) {
        TagListBusiness business = new TagListBusiness();
        business.setListener(listener);
        TagListParams params = new TagListParams();
        business.execute(params, listener);
    }

    /**
     * The varargs ids go straight to setItemIdList, so a call with no ids passes an empty array.
     */
    public Single<GoodsDetailQueryResult> getGoodsDetailList(final String... itemIds) {
        GoodsDetailQueryParams params = new GoodsDetailQueryParams();
        params.setItemIdList(itemIds);

        return new RequestBuilder<>(params, GoodsDetailQueryResponse.class).setTarget("mtop.taobao.media.taopai.item.query", "1.0")
                .withoutECode()
                .withoutSession()
                .toSingle().map(new Function<Response<GoodsDetailQueryResult>, GoodsDetailQueryResult>() {
                    @Override
                    public GoodsDetailQueryResult apply(Response<GoodsDetailQueryResult> goodsDetailQueryResultResponse) {
                        return goodsDetailQueryResultResponse.data;
                    }
                });
    }

    /**
     * Shared by the four fetch helpers below. tagJson is built only when an item id or url params
     * are given, so otherwise the request carries a null tagJson. This call targets version 2.0 of
     * its API, unlike the 1.0 targets elsewhere.
     */
    public Single<TagResultModel> getVideoTag(String bizType, @Nullable String subType,
                                              @Nullable String itemId, @Nullable String recordId,
                                              @Nullable Map<String, String> params) {
        FetchTagsRequestParams.TagJson tagJson = null;
        if (itemId != null || params != null) {
            tagJson = new FetchTagsRequestParams.TagJson(itemId);
            // urlParams is assigned even when null, so fetchQnItemTemplateTag yields a tagJson
            // holding only the item id.
            tagJson.urlParams = params;
        }
        FetchTagsRequestParams param = new FetchTagsRequestParams(bizType, subType, tagJson, recordId);
        return new RequestBuilder<>(param, GetVideoTagResponse.class).setTarget("mtop.media.video.tag.get", "2.0")
                .useMethod(MethodEnum.POST)
                .withECode()
                .withSession()
                .toSingle().map(response -> response.data);
    }

    /**
     * Uses the weitao biz type with no subtype; tagJson exists only if params is non-null.
     */
    public Single<TagResultModel> fetchWeitaoTag(Map<String, String> params) {
        return getVideoTag("weitao", null, null, null, params);
    }

    /**
     * Passes no item, record or params, so tagJson stays null.
     */
    public Single<TagResultModel> fetchShopTag() {
        return getVideoTag("qn_seller", "shopAlbum", null, null, null);
    }

    /**
     * The item id alone is enough to create a tagJson.
     */
    public Single<TagResultModel> fetchQnItemTemplateTag(String itemId) {
        return getVideoTag("qn_seller", "headAnchor", itemId, null, null);
    }

    /**
     * recordId goes as its own constructor argument, and tagJson stays null.
     */
    public Single<TagResultModel> fetchQnDetailRecordTag(String recordId) {
        return getVideoTag("qn_seller", "categoryTag", null, recordId, null);
    }

    /**
     * Flattens ShareVideoInfo into a VideoRelationshipModel, serializes it to one JSON string and
     * posts it with the biz type and file id. noWeitao is the inverse of publishWeitao, so true
     * there means false here.
     */
    public Single<VideoSaveResult> saveVideo(ShareVideoInfo shareVideoInfo) {
        VideoRelationshipModel videoRelationshipModel = new VideoRelationshipModel.Builder()
                .fileId(shareVideoInfo.fileId)
                .videoUrl(shareVideoInfo.fileUrl)
                .duration(shareVideoInfo.mDuration)
                .cover(shareVideoInfo.coverUrl)
                .title(shareVideoInfo.mTitle)
                .content(shareVideoInfo.mContent)
                .tags(shareVideoInfo.mTags)
                .itemIds(shareVideoInfo.itemIds)
                .aspect(shareVideoInfo.getAspect())
                .extendParams(shareVideoInfo.extendParams)
                .topic(new VideoRelationshipModel.TopicParam(shareVideoInfo.topicBizId, shareVideoInfo.topicBizType))
                .bizScene(shareVideoInfo.bizScene)
                .rippleType(shareVideoInfo.rippleType)
                .tagName(shareVideoInfo.tagName)
                .noWeitao(!shareVideoInfo.publishWeitao)
                .recommondIds(shareVideoInfo.recommondIds)
                .cpcItemIds(shareVideoInfo.cpcItemIds)
                .aiRecommend(shareVideoInfo.aiRecommend)
                .setTemplateId(shareVideoInfo.templateId)
                .setTopicId(shareVideoInfo.topicId)
                .build();
        // These three are set on the built model directly rather than through the builder, and
        // they must be set before the serialization in the next statement.
        videoRelationshipModel.activityId = shareVideoInfo.activityId;
        videoRelationshipModel.srcScene = shareVideoInfo.srcScene;
        videoRelationshipModel.urlParams = shareVideoInfo.urlParams;

        SubmitRelationshipParams params = new SubmitRelationshipParams(shareVideoInfo.mBizType,
                shareVideoInfo.fileId, JSON.toJSONString(videoRelationshipModel));

        return new RequestBuilder<>(params, VideoSaveResponse.class)
                .setTarget("mtop.media.item.video.save", "1.0")
                .useMethod(MethodEnum.POST)
                .withECode()
                .withSession()
                .toSingle()
                .map(response -> response.data);
    }

    /**
     * A missing recordTagInfo sends an empty tag string instead of failing, and the full envelope
     * is returned.
     */
    public Single<Response<MaterialSaveResult>> saveMaterialVideo(ShareVideoInfo shareVideoInfo) {
        MaterialSaveParams params = new MaterialSaveParams(
                shareVideoInfo.recordTagInfo != null ? shareVideoInfo.recordTagInfo.tag : "",
                shareVideoInfo.coverUrl, shareVideoInfo.fileId, shareVideoInfo.fileUrl
        );
        return new RequestBuilder<>(params, MaterialSaveResponse.class)
                .setTarget("mtop.alibaba.tspeditor.videomaterial.taopai.save", "1.0")
                .withSession()
                .withECode()
                .toSingle();
    }

    //go hi
    public Single<Response<GoHiPublishData>> saveGoHiVideo(ShareVideoInfo shareVideoInfo) {
        // Everything up to the builder runs when the method is called, not on subscribe. A
        // non-numeric topicId makes Long.parseLong throw NumberFormatException from this method
        // itself, while an empty or null one leaves topicId unset.
        GoHiPublishParams params = new GoHiPublishParams(shareVideoInfo.fileId, shareVideoInfo.coverUrl);
        if (!TextUtils.isEmpty(shareVideoInfo.topicId)) {
            params.topicId = Long.parseLong(shareVideoInfo.topicId);
        }
        //audio
        params.taoPaiMusicId = ProjectCompat.getTrackTid(shareVideoInfo.audioTrack);
        params.taoPaiMusicType = ProjectCompat.getAudioTypeId(shareVideoInfo.audioTrack);
        // The duration is multiplied by 1000 and the music end is the start plus that length. For
        // example, mDuration 15 and a start of 2000 give videoDuration 15000 and an end of 17000.
        params.videoDuration = shareVideoInfo.mDuration * 1000;
        params.taoPaiMusicTimeStart = ProjectCompat.getAudioTimeRangeStartMillis(shareVideoInfo.audioTrack);
        params.taoPaiMusicTimeEnd = params.taoPaiMusicTimeStart + params.videoDuration;
        //text
        params.videoDescription = shareVideoInfo.mContent;
        params.videoTitle = shareVideoInfo.mTitle;
        //goods
        params.itemIds = shareVideoInfo.itemIds;
        // The boolean publishWeitao is sent as 1 or 0.
        params.synWeiTao = shareVideoInfo.publishWeitao ? 1 : 0;
        // Location fields are copied only when locationInfo exists. The city code and coordinates
        // go through Integer.valueOf and Double.valueOf, and any exception they raise escapes this
        // method directly.
        if (shareVideoInfo.locationInfo != null) {
            params.locationId = shareVideoInfo.locationInfo.id;
            params.locationName = shareVideoInfo.locationInfo.name;
            params.locationAddress = shareVideoInfo.locationInfo.address;
            params.locationCityName = shareVideoInfo.locationInfo.cityName;
            params.locationCityCode = Integer.valueOf(shareVideoInfo.locationInfo.cityCode);
            params.locationSelectLatitude = Double.valueOf(shareVideoInfo.locationInfo.latitude);
            params.locationSelectLongitude = Double.valueOf(shareVideoInfo.locationInfo.longitude);
        }
        return new RequestBuilder<>(params, GoHiPublishResponse.class)
                .setTarget("mtop.gohigh.video.publish", "1.0")
                .withECode()
                .withSession()
                .toSingle();
    }


    /**
     * Each Response subclass below fixes one payload type, so its type argument stays readable
     * from the generic superclass at runtime, which a bare Response.class cannot express under
     * erasure.
     */
    public static class GoHiPublishResponse extends Response<GoHiPublishData> {}

    public static class MaterialSaveResponse extends Response<MaterialSaveResult> {}

    public static class VideoSaveResponse extends Response<VideoSaveResult> {}

    public static class GetVideoTagResponse extends Response<TagResultModel> {}

    public static class GoodsDetailQueryResponse extends Response<GoodsDetailQueryResult> {}

    public static class AddVideoResponse extends Response<AddVideoResultModel> {}

    public static class BindGoodsVideoResponse extends Response<BindGoodsVideoResultModel> {}

    /**
     * Keeps algoData as a String so the typed getAlgorithmInvocationStatus overload can decode it
     * with a TypeReference supplied by the caller.
     */
    public static final class AlgorithmInvocationStatusResponse extends Response<AlgorithmInvocationStatus<String>> {}

    public static class AlgorithmInvocationResponse extends Response<AlgorithmInvocation> {}

    public static final class TopicVideoResourceListResponse extends Response<TopicVideoResourceList> {}

    public static final class VideoMaterialContentResponse extends Response<ArContentModel> {}

    public static final class KfcResponse extends Response<KfcModel> {}

    public static final class InputRecommendTagResponse extends Response<InputRecommendTagModel> {}

    public static final class TagResponse extends Response<TagModel> {}

    public static final class MaterialDataResponse extends Response<MaterialDataResultModel> {}

    public static class MaterialTypeResponse extends Response<MaterialTypeResultModel> {}

    public static final class VideoMaterialListResponse extends Response<ArTemplateListModel> {}

    public static class MaterialStyleResponse extends Response<MaterialStyleResultModel> {}

    public static class MusicUrlResponse extends Response<MusicUrlModel> {}

    public static class MusicListTagResponse extends Response<MusicListTagModel> {}

    public static class MusicCategoryResponse extends Response<MusicCategoryModel> {}

    public static class TopicResponse extends Response<TopicModel> {}

    public static class TemplateListResponse extends Response<TemplateListModel> {}

    /**
     * Stores the instance that newInstance will return; passing null makes newInstance create a
     * new object on each call again.
     */
    public static void  setInstance(DataService instance){
        sInstance = instance;
    }

    /**
     * Returns the stored instance if one was set; otherwise it returns a new DataService on every
     * call without caching it.
     */
    public static DataService newInstance() {
        if(sInstance!=null) return sInstance;
        return new DataService();
    }

    /**
     * The context is not used; the result is the same as newInstance().
     */
    public static DataService newInstance(Context context) {
        return newInstance();
    }
}
