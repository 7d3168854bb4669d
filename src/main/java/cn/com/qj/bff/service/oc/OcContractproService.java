/*
 * Client facade for contract product records kept by a remote service. Every method builds a
 * PostParamMap for a fixed oc.contractpro route, adds its arguments and sends it through the
 * inherited htmlIBaseService. Records are picked either by a numeric contractproId or by the pair
 * tenantCode plus contractproBillcode. Writes return an HtmlJsonReBean, single reads are cast from
 * senReObject, and lists come from getForList or, for paging, sendReSupObject. Scalar arguments go
 * in with putParam, while domain objects, lists and maps go in with putParamToJson.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractproDomain;
import cn.com.qj.bff.domain.oc.OcContractproReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/*
 *OC 业务订单产品信息表:OcContractpro服务接口
 *
 * */
@Repository
public class OcContractproService extends SupperFacade  {
    /**
     * 更新业务订单产品信息状态
     * @param contractproId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public  HtmlJsonReBean updatecontractproState(Integer contractproId, Integer dataState, Integer oldDataState, Map<String,Object> map){
        // ID-keyed counterpart of updatecontractproStateByCode. It sends the same dataState,
        // oldDataState and map, but picks the record by contractproId.
        PostParamMap pmap=new PostParamMap("oc.contractpro.updatecontractproState");
        pmap.putParam("contractproId",contractproId);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 多条添加OC 业务订单产品信息表
     * @param ocContractproDomainList
     * @return
     */
    public  HtmlJsonReBean savecontractproBatch(List<OcContractproDomain> ocContractproDomainList){
        PostParamMap pmap=new PostParamMap("oc.contractpro.savecontractproBatch");
        // The whole list goes out in one request under ocContractproDomainList. A null or empty
        // list is passed on as given, since nothing here checks it.
        pmap.putParamToJson("ocContractproDomainList", ocContractproDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
/**
 * 根据编码更新业务订单产品信息状态
 * @param tenantCode
 * @param contractproBillcode
 * @param dataState
 * @param oldDataState
 * @param map
 * @return
 */
    public  HtmlJsonReBean updatecontractproStateByCode( String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String,Object> map){
        // Picks the record by tenantCode and contractproBillcode instead of an ID; the remaining
        // parameters and keys match updatecontractproState.
        PostParamMap pmap=new PostParamMap("oc.contractpro.updatecontractproStateByCode");
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("contractproBillcode",contractproBillcode);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

 /**
    * 更新 OC 业务订单产品信息表
    * @param ocContractproDomain
    * @return
    */
    public  HtmlJsonReBean updatecontractpro(OcContractproDomain ocContractproDomain){
        PostParamMap pmap=new PostParamMap("oc.contractpro.updatecontractpro");
        // Uses the key ocContractproDomain, the same as savecontractpro; only the route name tells
        // update from save.
        pmap.putParamToJson("ocContractproDomain", ocContractproDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

/**
 * 根据编码 查询OC 业务订单产品信息表
 * @param tenantCode
 * @param contractproBillcode
 * @return
 */
    public OcContractproReDomain getcontractproByCode( String tenantCode, String contractproBillcode){
        PostParamMap pmap=new PostParamMap("oc.contractpro.getcontractproByCode");
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("contractproBillcode",contractproBillcode);
        // The reply is built as OcContractproReDomain and cast, matching the ID-based
        // getcontractpro.
        return (OcContractproReDomain)htmlIBaseService.senReObject(pmap, OcContractproReDomain.class);
    }

/**
 * 根据订单编码 查询OC订单产品服务
 * @param tenantCode
 * @param contractBillcode
 * @return
 */
    public List<OcContractproReDomain> querycontractproByOrderCode(String tenantCode, String contractBillcode){
        // Looks up by contractBillcode, the code of the parent order, not by contractproBillcode,
        // and so returns a list instead of a single record.
        PostParamMap pmap=new PostParamMap("oc.contractpro.querycontractproByOrderCode");
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("contractBillcode",contractBillcode);
        // getForList turns the reply into a typed list of OcContractproReDomain.
        return htmlIBaseService.getForList(pmap,OcContractproReDomain.class);
    }

    /**
     * 根据ID获取 OC 业务订单产品信息表
     * @param contractproId
     * @return
     */
    public OcContractproReDomain getcontractpro(Integer contractproId){
        PostParamMap pmap=new PostParamMap("oc.contractpro.getcontractpro");
        pmap.putParam("contractproId", contractproId);
        return (OcContractproReDomain)htmlIBaseService.senReObject(pmap, OcContractproReDomain.class);
    }
/**
 * 根据编码删除
 * @param tenantCode
 * @param contractproBillcode
 * @return
 */
    public HtmlJsonReBean deletecontractproByCode( String tenantCode, String contractproBillcode){
        // Code-based delete; the tenant and billcode pair plays the role contractproId plays in
        // deletecontractpro.
        PostParamMap pmap=new PostParamMap("oc.contractpro.deletecontractproByCode");
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("contractproBillcode",contractproBillcode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据ID删除 OC 业务订单产品信息表
     * @param contractproId
     * @return
     */
    public  HtmlJsonReBean deletecontractpro(Integer contractproId){
        PostParamMap pmap=new PostParamMap("oc.contractpro.deletecontractpro");
        // Only the numeric ID is sent; no tenant code goes with this request.
        pmap.putParam("contractproId", contractproId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 保存 OC 业务订单产品信息表
     * @param ocContractproDomain
     * @return
     */
    public  HtmlJsonReBean savecontractpro(OcContractproDomain ocContractproDomain){
        PostParamMap pmap=new PostParamMap("oc.contractpro.savecontractpro");
        // Sent under ocContractproDomain, the same key updatecontractpro uses, so one domain
        // object can be passed to either route.
        pmap.putParamToJson("ocContractproDomain", ocContractproDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

        /**
        * 分页查询 OC 业务订单产品信息表
        * @param map
        * @return
        */
    public  SupQueryResult<OcContractproReDomain> querycontractproPage(Map<String,Object> map){
        PostParamMap pmap=new PostParamMap("oc.contractpro.querycontractproPage");
        // All query conditions travel inside map; nothing is added or checked here before sending.
        pmap.putParamToJson("map", map);
        // sendReSupObject wraps the reply as a SupQueryResult whose rows are
        // OcContractproReDomain.
        return htmlIBaseService.sendReSupObject(pmap, OcContractproReDomain.class);
    }
    
 /**
  * 根据条件查询合同编码列表
  * @param map
  * @return
  */
    public List<String> getContractBillcodeByContractpro(Map<String,Object> map) {
        PostParamMap pmap=new PostParamMap("oc.contractpro.getContractBillcodeByContractpro");
        pmap.putParamToJson("map", map);
        // getForList with String.class, so the reply is read as a list of plain contract billcode
        // strings rather than domain objects.
        return htmlIBaseService.getForList(pmap, String.class);
    }
}
