/*
 * Client-side facade for channel and channel-config operations, where each method builds a
 * PostParamMap named after one remote route, fills it and sends it through htmlIBaseService.
 * Scalar arguments go in with putParam, while domain objects, lists and query maps go in with
 * putParamToJson. The reply is read in one of three ways: senReObject cast to a single domain for
 * lookups, sendMesReBean for operations that only report an outcome, and sendReSupObject for paged
 * queries. The class holds no state between calls; queryChannelCode is the only method that builds
 * on another, running queryChannelPage and pulling the code out of its first row.
 */
package cn.com.qj.bff.service.dis;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisChannelConfigDomain;
import cn.com.qj.bff.domain.dis.DisChannelConfigReDomain;
import cn.com.qj.bff.domain.dis.DisChannelDomain;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class DisChannelService extends SupperFacade {
    /**
     * Log prefix for queryChannelCode; it already ends in a dot, so prepending it to
     * ".queryChannelCode" logs "rs.DisChannelService..queryChannelCode".
     */
    private static String CODE = "rs.DisChannelService.";

    // 生成渠道授权地址
    public String getUrl(String channelCode, String memberCode, String tenantCode) {
        // Goes to a cmc route rather than the dis routes used by every other method here, and the
        // reply is read as a plain String.
        PostParamMap<String, Object> pmap = new PostParamMap<>("cmc.disOauth.getUrl");
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);

        return (String) htmlIBaseService.senReObject(pmap, String.class);
    }

    public DisChannelReDomain getChannel(Integer channelId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.getChannel");
        pmap.putParam("channelId", channelId);

        return (DisChannelReDomain) htmlIBaseService.senReObject(pmap, DisChannelReDomain.class);
    }

    /**
     * Sends only the tenant and channel codes; the outcome comes back as an HtmlJsonReBean rather
     * than data.
     */
    public HtmlJsonReBean sendSaveDgoodsUpdate(String tenantCode, String channelCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channelsendBase.sendSaveDgoodsUpdate");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);

        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveChannelConfig(DisChannelConfigDomain disChannelConfigDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.saveChannelConfig");
        pmap.putParamToJson("disChannelConfigDomain", disChannelConfigDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends the new state together with oldDataState, so the remote side receives both the target
     * state and the state the caller expects the record to have now; the other state-update
     * methods follow the same pattern.
     */
    public HtmlJsonReBean updateChannelConfigState(Integer channelConfigId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.updateChannelConfigState");
        pmap.putParam("channelConfigId", channelConfigId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The whole list is serialized to JSON as one parameter, so a batch is one remote call however
     * many entries it holds.
     */
    public HtmlJsonReBean saveChannelConfigBatch(List<DisChannelConfigDomain> disChannelConfigDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.saveChannelConfigBatch");
        pmap.putParamToJson("disChannelConfigDomainList", disChannelConfigDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveChannelBatch(List<DisChannelDomain> disChannelDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.saveChannelBatch");
        pmap.putParamToJson("disChannelDomainList", disChannelDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteChannel(Integer channelId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.deleteChannel");
        pmap.putParam("channelId", channelId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Works by tenant and channel code instead of the numeric id that deleteChannel uses; both
     * forms exist for get, delete and state update.
     */
    public HtmlJsonReBean deleteChannelByCode(String tenantCode, String channelCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.deleteChannelByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public DisChannelConfigReDomain getChannelConfigByCode(String tenantCode, String channelConfigCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.getChannelConfigByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelConfigCode", channelConfigCode);
        return (DisChannelConfigReDomain) htmlIBaseService.senReObject(pmap, DisChannelConfigReDomain.class);
    }

    public HtmlJsonReBean deleteChannelConfigByCode(String tenantCode, String channelConfigCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.deleteChannelConfigByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelConfigCode", channelConfigCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteChannelConfig(Integer channelConfigId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.deleteChannelConfig");
        pmap.putParam("channelConfigId", channelConfigId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateChannelConfig(DisChannelConfigDomain disChannelConfigDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.updateChannelConfig");
        pmap.putParamToJson("disChannelConfigDomain", disChannelConfigDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateChannelState(Integer channelId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.updateChannelState");
        pmap.putParam("channelId", channelId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same new-plus-old pairing as the data-state updates, but applied to commission state and
     * keyed by tenant and channel code.
     */
    public HtmlJsonReBean updateChannelCommissionState(String tenantCode,
                                                       String channelCode,
                                                       Integer commissionState,
                                                       Integer oldCommissionState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.updateCommissionStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("commissionState", commissionState);
        pmap.putParam("oldCommissionState", oldCommissionState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The filter map is serialized to JSON as it is, so its keys must match what the remote query
     * expects; queryChannelCode depends on this method.
     */
    public SupQueryResult<DisChannelReDomain> queryChannelPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.queryChannelPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisChannelReDomain.class);
    }

    public DisChannelConfigReDomain getChannelConfig(Integer channelConfigId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.getChannelConfig");
        pmap.putParam("channelConfigId", channelConfigId);
        return (DisChannelConfigReDomain) htmlIBaseService.senReObject(pmap, DisChannelConfigReDomain.class);
    }

    public HtmlJsonReBean updateChannel(DisChannelDomain disChannelDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.updateChannel");
        pmap.putParamToJson("disChannelDomain", disChannelDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateChannelStateByCode(String tenantCode, String channelCode, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.updateChannelStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public DisChannelReDomain getChannelByCode(String tenantCode, String channelCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.getChannelByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);
        return (DisChannelReDomain) htmlIBaseService.senReObject(pmap, DisChannelReDomain.class);
    }

    /**
     * Paged counterpart for channel configs, with the same JSON-serialized filter map and a
     * SupQueryResult reply.
     */
    public SupQueryResult<DisChannelConfigReDomain> queryChannelConfigPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.queryChannelConfigPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisChannelConfigReDomain.class);
    }

    public HtmlJsonReBean queryChannelLoadCache() {
        // Sends the route dis.channel.queryCompanyLoadCache with no parameters at all.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.queryCompanyLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateChannelConfigStateByCode(String tenantCode, String channelConfigCode, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.updateChannelConfigStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelConfigCode", channelConfigCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveChannel(DisChannelDomain disChannelDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.saveChannel");
        pmap.putParamToJson("disChannelDomain", disChannelDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Puts fuzzy=false into the caller's own map before querying, so the map is changed as a side
     * effect and the filter runs without fuzzy matching.
     */
    public String queryChannelCode(Map<String, Object> param) {
        String channelCode = null;
        param.put("fuzzy", false);
        SupQueryResult<DisChannelReDomain> supQueryResult = queryChannelPage(param);
        // A null result and an empty page both end here and return null after logging the
        // parameters.
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".queryChannelCode.supQueryResult null ", "." + param);
            return null;
        }
        // Only the first row is used; if the filters match several channels, the rest are ignored,
        // so the order of the remote page decides which code comes back.
        channelCode = supQueryResult.getList().get(0).getChannelCode();
        logger.info(CODE + ".queryChannelCode", "channelCode is " + channelCode + ":param:" + param);
        // A row whose channel code is null or empty also yields null, so callers get a usable code
        // or null and never an empty string.
        if (StringUtils.isEmpty(channelCode)) {
            logger.error(CODE + ".queryChannelCode", "channelCode is null");
            return null;
        }
        return channelCode;
    }
}
