/*
 * Forwards create, read, update, delete, state-change and paged-query requests for product pricing
 * configuration records to a remote service, keeping no data between calls. Every method follows
 * the same three steps: build a PostParamMap named after a "pte.dpriceConf.*" operation, add its
 * arguments, and send the map through htmlIBaseService, which comes from SupperFacade. Write and
 * state operations return an HtmlJsonReBean, single reads return a PteDpriceConfReDomain, and the
 * paged query returns a SupQueryResult. Arguments are not checked here, so a null id, code or map
 * is forwarded as given.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteDpriceConfDomain;
import cn.com.qj.bff.domain.pte.PteDpriceConfReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 产品定价配置表
 */
@Repository
public class PteDpriceConfService extends SupperFacade {

    /**
     * 新增pte_dprice_conf
     *
     * @param pteDpriceConfDomain 产品定价配置表数据
     * @return 结果
     */
    public HtmlJsonReBean saveDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) {
        // The operation name given to PostParamMap picks which remote operation runs, and the key
        // "pteDpriceConfDomain" is the name the record is sent under, so both strings must stay as
        // they are.
        PostParamMap<String, Object> pmap = new PostParamMap("pte.dpriceConf.saveDpriceConf");
        pmap.putParamToJson("pteDpriceConfDomain", pteDpriceConfDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改pte_dprice_conf
     *
     * @param pteDpriceConfDomain 产品定价配置表数据
     * @return 结果
     */
    public HtmlJsonReBean updateDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) {
        // Update sends its record under the same key as save, so the two requests differ only in
        // the operation name.
        PostParamMap<String, Object> pmap = new PostParamMap("pte.dpriceConf.updateDpriceConf");
        pmap.putParamToJson("pteDpriceConfDomain", pteDpriceConfDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询pte_dprice_conf
     *
     * @param dpriceConfId 产品定价配置表id
     * @return 结果
     */
    public PteDpriceConfReDomain getDpriceConf(Integer dpriceConfId) {
        // A scalar id goes through putParam rather than putParamToJson, and senReObject is given
        // the target class so the reply comes back as a PteDpriceConfReDomain instead of a status
        // bean.
        PostParamMap<String, Object> pmap = new PostParamMap("pte.dpriceConf.getDpriceConf");
        pmap.putParam("dpriceConfId", dpriceConfId);
        return htmlIBaseService.senReObject(pmap, PteDpriceConfReDomain.class);
    }

    /**
     * 删除pte_dprice_conf
     *
     * @param dpriceConfId 产品定价配置表id
     * @return 结果
     */
    public HtmlJsonReBean deleteDpriceConf(Integer dpriceConfId) {
        // Only a status bean comes back, not the deleted record.
        PostParamMap<String, Object> pmap = new PostParamMap("pte.dpriceConf.deleteDpriceConf");
        pmap.putParam("dpriceConfId", dpriceConfId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 新增pte_dprice_conf批量
     *
     * @param pteDpriceConfDomainList 产品定价配置表数据
     * @return 结果
     */
    public HtmlJsonReBean saveDpriceConfBatch(List<PteDpriceConfDomain> pteDpriceConfDomainList) {
        // The whole list goes under one key in a single request, so saving 20 records costs one
        // remote call, not 20.
        PostParamMap<String, Object> pmap = new PostParamMap("pte.dpriceConf.saveDpriceConfBatch");
        pmap.putParamToJson("pteDpriceConfDomainList", pteDpriceConfDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改数据状态
     *
     * @param tenantCode        租户
     * @param dpriceConfCode  数据id
     * @param dataState         目标数据状态
     * @param oldDataState      数据原有状态
     * @param map               其他数据
     * @return
     */
    public HtmlJsonReBean updateDpriceConfStateByCode(String tenantCode, String dpriceConfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // This is the code-based variant of updateDpriceConfState: the record is picked by
        // tenantCode plus dpriceConfCode instead of a numeric id, and both the target and the
        // prior state are sent.
        PostParamMap<String, Object> pmap = new PostParamMap("pte.dpriceConf.updateDpriceConfStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dpriceConfCode", dpriceConfCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The extra map goes through putParamToJson like the domain objects, while the four
        // scalars above use putParam.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据code查询
     *
     * @param tenantCode        租户
     * @param dpriceConfCode  数据数据id
     * @return
     */
    public PteDpriceConfReDomain getDpriceConfByCode(String tenantCode, String dpriceConfCode) {
        // The code is combined with tenantCode, so the same code under two tenants gives two
        // separate lookups.
        PostParamMap<String, Object> pmap = new PostParamMap("pte.dpriceConf.getDpriceConfByCode");
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("dpriceConfCode",dpriceConfCode);
        return htmlIBaseService.senReObject(pmap, PteDpriceConfReDomain.class);
    }

    /**
     * 分页查询数据
     *
     * @param map       传入参数封装
     * @return
     */
    public SupQueryResult<PteDpriceConfReDomain> queryDpriceConfPage(Map<String, Object> map) {
        // Filter and paging values all travel inside the one map, and sendReSupObject returns them
        // as a typed SupQueryResult page.
        PostParamMap<String, Object> pmap = new PostParamMap("pte.dpriceConf.queryDpriceConfPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,PteDpriceConfReDomain.class);
    }

    /**
     * 根据code删除
     *
     * @param tenantCode        租户
     * @param dpriceConfCode  数据数据id
     * @return
     */
    public HtmlJsonReBean deleteDpriceConfByCode(String tenantCode, String dpriceConfCode) {
        // Deletes by tenant and code, mirroring getDpriceConfByCode's parameter pair.
        PostParamMap<String, Object> pmap = new PostParamMap("pte.dpriceConf.deleteDpriceConfByCode");
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("dpriceConfCode",dpriceConfCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改数据状态
     *
     * @param dpriceConfId    数据id
     * @param dataState         目标数据状态
     * @param oldDataState      数据原有状态
     * @param map               其他数据
     * @return
     */
    public HtmlJsonReBean updateDpriceConfState(Integer dpriceConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Both states are sent together, for example dataState 1 with oldDataState 0, so the
        // receiving side gets the expected current state alongside the target one.
        PostParamMap<String, Object> pmap = new PostParamMap("pte.dpriceConf.updateDpriceConfState");
        pmap.putParam("dpriceConfId", dpriceConfId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
    * 根据配置值修改
    *
    * @param dpriceConfValue   配置值
    * @param dpriceConfValuen  配置值n
    * @param tenantCode        租户
    * @return 处理结果
    */
    public HtmlJsonReBean updateDpriceConfByDpriceConfValue(String dpriceConfValue, String dpriceConfValuen, String tenantCode) {
        // The three strings are sent as separate plain parameters with no checks, so empty or null
        // values reach the remote operation unchanged.
        PostParamMap<String, Object> pmap = new PostParamMap("pte.dpriceConf.updateDpriceConfByDpriceConfValue");
        pmap.putParam("dpriceConfValue",dpriceConfValue);
        pmap.putParam("dpriceConfValuen",dpriceConfValuen);
        pmap.putParam("tenantCode",tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
