/*
 * Forwards refund operations to remote routes. Each method builds a PostParamMap naming a route
 * such as "oc.refund.getRefund", adds its arguments, and hands it to the htmlIBaseService
 * inherited from SupperFacade. The result comes back as a status bean, a typed domain object, a
 * paged SupQueryResult or a map. The class keeps no state of its own, so calls need no particular
 * order. Most methods pass the reply through untouched; queryRefundReDomainPage reshapes every
 * returned row, and queryOcRefundSum parses a raw JSON reply itself.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcRefundDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.util.OperationalDataUtil;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean; every method depends on the htmlIBaseService field it
 * inherits from SupperFacade.
 */
@Repository
public class OcRefundService extends SupperFacade {


    /**
     * The refund is identified only by its id, with no tenant code sent, and the remote status
     * bean is returned unchanged.
     */
    public HtmlJsonReBean deleteRefund(Integer refundId){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.deleteRefund" );
        pmap.putParam("refundId", refundId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The reply is bound to OcRefundReDomain.class and cast to that type before returning.
     */
    public OcRefundReDomain getRefund(Integer refundId){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.getRefund" );
        pmap.putParam("refundId", refundId);
        return (OcRefundReDomain) this.htmlIBaseService.senReObject(pmap,OcRefundReDomain.class);
    }

    public HtmlJsonReBean updateRefund (OcRefundDomain ocRefundDomain){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.updateRefund" );
        // The whole domain object goes in through putParamToJson under the key "ocRefundDomain",
        // rather than as separate scalar params like the id-based methods.
        pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Unlike addRefund further down, which targets "oc.refund.saveRefund", this goes to a
     * refundEngine route; swapping the two changes which remote handler receives the same domain
     * object.
     */
    public HtmlJsonReBean saveRefund (OcRefundDomain ocRefundDomain){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refundEngine.sendSaveRefund" );
        pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * Same payload shape as saveRefund, differing only in the refundEngine route it targets.
     */
    public HtmlJsonReBean saveRefundOk (OcRefundDomain ocRefundDomain){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refundEngine.sendSaveRefundOk" );
        pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same payload as saveRefund, sent to the SgGoods refund route on the refundEngine.
     */
    public HtmlJsonReBean saveSgsendgoodsRefund (OcRefundDomain ocRefundDomain){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refundEngine.sendSaveSgGoodsRefund" );
        pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Both the new dataState and the previous oldDataState are sent, and the route is on
     * oc.contractEngine rather than oc.refund.
     */
    public HtmlJsonReBean updateRefundState(Integer refundId,Integer dataState,Integer oldDataState){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.contractEngine.sendupdateRefundStateById" );
        pmap.putParam("refundId", refundId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Returns the remote page as is, with no masking or reshaping, unlike queryRefundReDomainPage
     * below.
     */
    public SupQueryResult<OcRefundReDomain> queryRefundPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.queryRefundPage" );
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap,OcRefundReDomain.class);
    }
    /**
     * Fetches a page from a separate route, then rewrites each row: the member name is masked and
     * the goods list is collapsed to one summary entry. Rows keep their order and count; only
     * their contents change.
     */
    public SupQueryResult<OcRefundReDomain> queryRefundReDomainPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.queryRefundReDomainPage" );
        pmap.putParamToJson("map", map);
        SupQueryResult<OcRefundReDomain> result = this.htmlIBaseService.sendReSupObject(pmap,OcRefundReDomain.class);
        // The lambda returns the same instance it receives, so the objects inside result are
        // mutated directly rather than copied.
        List<OcRefundReDomain> ocRefundReDomains = result.getList().stream().map(unmapedOcRefundReDomain -> {
            OcRefundReDomain ocRefundReDomain = unmapedOcRefundReDomain;
            String memberBname = ocRefundReDomain.getMemberBname();
            // Masking runs on every row, whether or not it has goods.
            memberBname = OperationalDataUtil.desensitizedPhoneNumber(memberBname);
            ocRefundReDomain.setMemberBname(memberBname);

            // Rows with a null or empty goods list skip the summary step and come back with only
            // the masked name changed.
            if (CollectionUtils.isNotEmpty(ocRefundReDomain.getOcRefundGoodsList())) {
                List<String> contractBillCodes = new ArrayList<>();
                List<String> contractGoodsCodes = new ArrayList<>();
                StringBuilder brandBulider = new StringBuilder();
                StringBuilder skuNameBulider = new StringBuilder();
                // One pass gathers both code lists and builds the brand and sku strings; each
                // brand and sku is followed by ";", so the strings end in ";" and are trimmed
                // later.
                for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundReDomain.getOcRefundGoodsList()) {
                    contractBillCodes.add(ocRefundGoodsDomain.getContractBillcode());
                    contractGoodsCodes.add(ocRefundGoodsDomain.getContractGoodsCode());
                    brandBulider.append(ocRefundGoodsDomain.getBrandName()).append(";");
                    skuNameBulider.append(ocRefundGoodsDomain.getSkuName()).append(";");
                }
                // Bill codes are de-duplicated in first-seen order before joining, e.g. C1, C1, C2
                // becomes "C1;C2", and the joined value is set on the refund itself.
                String contractBillcode = contractBillCodes.stream().distinct().collect(Collectors.joining(";"));
                ocRefundReDomain.setContractBillcode(contractBillcode);
                ArrayList<OcRefundGoodsDomain> ocRefundGoodsDomains = new ArrayList<>();
                // The first goods entry is reused as the summary and mutated; every other goods
                // entry is dropped once the new one-element list replaces the old one.
                OcRefundGoodsDomain ocRefundGoodsDomain = ocRefundReDomain.getOcRefundGoodsList().get(0);
                // Goods codes are de-duplicated like bill codes, but brand and sku names below are
                // not, so brands A, B, A stay "A;B;A".
                String contractGoodsCode = contractGoodsCodes.stream().distinct().collect(Collectors.joining(";"));
                ocRefundGoodsDomain.setContractGoodsCode(contractGoodsCode);
                // The goods list is non-empty here, so the builder always ends with ";" and
                // cutting the last character stays in range: "A;B;A;" becomes "A;B;A". A null
                // brand is appended by StringBuilder as the text "null".
                ocRefundGoodsDomain.setBrandName(new String(brandBulider).substring(0,brandBulider.length()-1));
                ocRefundGoodsDomain.setSkuName(new String(skuNameBulider).substring(0,skuNameBulider.length()-1));
                // The summary entry's amount is overwritten with the refund's total refundMoney,
                // replacing that first item's own amount.
                ocRefundGoodsDomain.setRefundGoodsAmt(ocRefundReDomain.getRefundMoney());
                ocRefundGoodsDomains.add(ocRefundGoodsDomain);
                ocRefundReDomain.setOcRefundGoodsList(ocRefundGoodsDomains);
                return ocRefundReDomain;
            }
            return ocRefundReDomain;
        }).collect(Collectors.toList());
        // The mapped list holds the same objects in the same order; only the list is replaced, and
        // the page's other fields stay as the remote reply set them.
        result.setList(ocRefundReDomains);
        return result;
    }

    /**
     * Lookup criteria are passed as one map rather than an id, and the reply is bound to
     * OcRefundReDomain.
     */
    public OcRefundReDomain getRefundByCode(Map<String, Object> map) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.getRefundByCode" );
        pmap.putParamToJson("map", map);
        return (OcRefundReDomain) this.htmlIBaseService.senReObject(pmap,OcRefundReDomain.class);
    }

    /**
     * Deletes by whatever keys the map carries and returns the remote status bean unchanged.
     */
    public HtmlJsonReBean delRefundByCode(Map<String, Object> map) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.delRefundByCode" );
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The goods-level methods from here mirror the refund-level ones, using oc.refund goods
     * routes.
     */
    public HtmlJsonReBean saveRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.saveRefundGoods" );
        pmap.putParamToJson("ocRefundGoodsDomain", ocRefundGoodsDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Unlike updateRefundState, this state change uses an oc.refund route, though it sends the
     * same pair of new and previous states.
     */
    public HtmlJsonReBean updateRefundGoodsState(Integer refundGoodsId,Integer dataState,Integer oldDataState){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.updateRefundGoodsState" );
        pmap.putParam("refundGoodsId", refundGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The audit data travels as a JSON map, while tenantCode and refundCode are sent as separate
     * scalar params.
     */
    public HtmlJsonReBean updateRefundExamine(Map<String, Object> map, String tenantCode, String refundCode) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.updateRefundExamine" );
        pmap.putParamToJson("map", map);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("refundCode", refundCode);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.updateRefundGoods" );
        pmap.putParamToJson("ocRefundGoodsDomain", ocRefundGoodsDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }
    public OcRefundGoodsReDomain getRefundGoods(Integer refundGoodsId){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.getRefundGoods" );
        pmap.putParam("refundGoodsId", refundGoodsId);
        return (OcRefundGoodsReDomain) this.htmlIBaseService.senReObject(pmap,OcRefundGoodsReDomain.class);
    }
    
    public HtmlJsonReBean deleteRefundGoods(Integer refundGoodsId){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.deleteRefundGoods" );
        pmap.putParam("refundGoodsId", refundGoodsId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * Returns the remote goods page untouched; no masking or collapsing happens here.
     */
    public SupQueryResult<OcRefundGoodsReDomain> queryRefundGoodsPage(Map<String, Object> map){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.queryRefundGoodsPage" );
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap,OcRefundGoodsReDomain.class);
    }

    public OcRefundGoodsReDomain getRefundGoodsByCode(Map<String, Object> map){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.getRefundGoodsByCode" );
        pmap.putParamToJson("map", map);
        return (OcRefundGoodsReDomain) this.htmlIBaseService.senReObject(pmap,OcRefundGoodsReDomain.class);
    }

    public HtmlJsonReBean delRefundGoodsByCode(Map<String, Object> map) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.delRefundGoodsByCode" );
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * This method and the next three share one signature of refundCode, tenantCode and a map, but
     * alternate between oc.contractEngine and oc.refundEngine routes.
     */
    public HtmlJsonReBean updateRefundPass(String refundCode, String tenantCode, Map<String, Object> map){
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.contractEngine.updateRefundPass" );
        pmap.putParam("refundCode", refundCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Whatever the method name suggests, the route it calls is "sendRefundNext" on the
     * refundEngine.
     */
    public HtmlJsonReBean sendRefundRes(String refundCode, String tenantCode, Map<String, Object> map) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refundEngine.sendRefundNext" );
        pmap.putParam("refundCode", refundCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateRefundRes(String refundCode, String tenantCode, Map<String, Object> map) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.contractEngine.updateRefundRes" );
        pmap.putParam("refundCode", refundCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Although named as an update, this sends to the refundEngine "sendRefundBack" route rather
     * than an oc.refund update route.
     */
    public HtmlJsonReBean updateRefundRefuse(String refundCode, String tenantCode, Map<String, Object> map) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refundEngine.sendRefundBack" );
        pmap.putParam("refundCode", refundCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Reads a sku from the rs.sku route, keyed by skuNo together with member, channel and tenant
     * codes; no refund data is involved.
     */
    public RsSkuReDomain getChannelSkuBySkuNo(String skuNo, String memberCode, String memberCcode, String channelCode, String tenantCode) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("rs.sku.getSkuBySkuNo" );
        pmap.putParam("skuNo", skuNo);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("memberCcode", memberCcode);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return (RsSkuReDomain) this.htmlIBaseService.senReObject(pmap,RsSkuReDomain.class);
    }

    /**
     * skuIds goes out as one String param, and the reply is returned as a status bean rather than
     * a typed object.
     */
    public HtmlJsonReBean queryVopRefundAtt(String thirdApplyId, String orderId, String skuIds, String memberCode, String tenantCode, String channelCode) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cmc.disRefund.queryVopAfsGetGoodsAttributes" );
        pmap.putParam("thirdApplyId", thirdApplyId);
        pmap.putParam("orderId", orderId);
        pmap.putParam("skuIds", skuIds);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean queryVopRefundInfo(String thirdApplyId, String orderId, String memberCode, String tenantCode, String channelCode) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cmc.disRefund.queryOcRefundInfo" );
        pmap.putParam("thirdApplyId", thirdApplyId);
        pmap.putParam("orderId", orderId);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same shape as queryVopRefundAtt, but with a single skuId and the getAfsOutline route.
     */
    public HtmlJsonReBean getVopAfsOutline(String thirdApplyId, String orderId, String skuId, String memberCode, String tenantCode, String channelCode) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("cmc.disRefund.getAfsOutline" );
        pmap.putParam("thirdApplyId", thirdApplyId);
        pmap.putParam("orderId", orderId);
        pmap.putParam("skuId", skuId);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Updates a send-goods record through the zs.sendgoods route, passing the acting user's code
     * and name along with the remark.
     */
    public HtmlJsonReBean updateSendgoodsStateByCode(String tenantCode, String sendgoodsCode, String userCode,String userName,String sendgoodsRemark) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("zs.sendgoods.updateSendgoodsStateByCode" );
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        pmap.putParam("userCode", userCode);
        pmap.putParam("userName", userName);
        pmap.putParam("sendgoodsRemark", sendgoodsRemark);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Targets "oc.refund.saveRefund" directly, whereas saveRefund above goes through the
     * refundEngine route.
     */
    public HtmlJsonReBean addRefund(OcRefundDomain ocRefundDomain) {
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("oc.refund.saveRefund" );
        pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public Map<String,Object> queryOcRefundSum(Map<String, Object> map) {
        PostParamMap<String,Object> postParamMap = new PostParamMap<String,Object>("oc.refund.queryOcRefundSum" );
        postParamMap.putParamToJson("map", map);
        // Unlike the other methods, this takes the raw JSON string and parses it here.
        String json = this.htmlIBaseService.sendMesReJson(postParamMap);
        // A blank or null reply returns null, not an empty map, so callers must check for null.
        if(StringUtils.isBlank(json)){
            return null;
        }
        // The reply is bound to a map of String keys and Object values; nested values keep
        // whatever types the binder produces.
        return  JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
    }
}
