/*
 * Bridges product search to a remote ES search service and applies member pricing to search
 * results. Most methods build a PostParamMap for a fixed es.searchengine route, attach their
 * arguments and send it through the inherited htmlIBaseService. They get back either a status
 * HtmlJsonReBean or a reply built as a given domain class and cast to it. The two pricing methods
 * instead delegate to the injected MpMpriceService. makeMemPrice takes a ReturnBean such as the
 * one find returns and rewrites its sourcelist in place.
 */
package cn.com.qj.bff.service.es;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.es.ReturnBean;
import cn.com.qj.bff.domain.es.SearchDomain;
import cn.com.qj.bff.domain.es.SearchParamDomain;
import cn.com.qj.bff.domain.es.SkuSearchRespDomain;
import cn.com.qj.bff.domain.es.StoreDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.mpr.MpMpriceService;

import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * ES 商品搜索
 */
@Repository
public class SearchengineService extends SupperFacade {
    public static final  String SYS_CODE="SearchengineService";

    /**
     * Injected price service, used only by makeMemPrice and makeMemPriceStr; every other method
     * talks only to htmlIBaseService.
     */
    @Autowired
    MpMpriceService mpMpriceService;

    /**
     * 创建商品索引
     * @param storeDomain
     * @return
     */
    public HtmlJsonReBean store(StoreDomain storeDomain){
        PostParamMap pmap=new PostParamMap("es.searchengine.store");
        // The StoreDomain goes in through putParam, whereas find, search and refresh pass their
        // domain objects through putParamToJson.
        pmap.putParam("storeDomain", storeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * ES 查询
     * @param searchDomain
     * @return
     */
    public ReturnBean find(SearchDomain searchDomain){
        PostParamMap pmap=new PostParamMap("es.searchengine.find");
        pmap.putParamToJson("searchDomain", searchDomain);
        // senReObject returns Object, so the reply is cast to ReturnBean, the same class it is
        // asked to build.
        ReturnBean result = (ReturnBean)htmlIBaseService.senReObject(pmap, ReturnBean.class);
        return result;

    }

    /**
     * 对查询商品列表设置会员定价
     * @param returnBean
     * @param userSession
     * @param channelCode
     * @param tenantCode
     * @return
     */
    public ReturnBean makeMemPrice(ReturnBean returnBean,UserSession userSession, String channelCode, String tenantCode){
        //判断非空
        if(null==returnBean || ListUtil.isEmpty(returnBean.getSourcelist()) || StringUtils.isBlank(tenantCode)){
            // Any of the three guards returns the argument untouched. A null returnBean comes back
            // as null, and no pricing lookup is made for an empty sourcelist or a blank
            // tenantCode.
            return returnBean;
        }
        //获取会员定价
        returnBean.setSourcelist(mpMpriceService.makeMemPrice(returnBean.getSourcelist(),userSession,channelCode,tenantCode));
        return returnBean;
    }

    /**
     * 对查询商品列表会员定价
     * @param returnBean
     * @param userSession
     * @param channelCode
     * @param tenantCode
     */
    public List<Map<String,Object>> makeMemPriceStr(ReturnBean returnBean,UserSession userSession, String channelCode, String tenantCode){
        //判断非空
        if(StringUtils.isBlank(tenantCode)){
            // A blank tenantCode yields null rather than an empty list, so callers must check for
            // null before iterating.
            return null;
        }
        //获取会员定价
        List<Map<String,Object>> list = mpMpriceService.makeMemPriceStr(null,userSession,channelCode,tenantCode);
        // The list built by mpMpriceService.makeMemPriceStr is returned as is, with no further
        // filtering here.
        return list;
    }



    /**
     * es进阶搜索
     * @param searchDomain
     * @return
     */
    public SkuSearchRespDomain search(SearchParamDomain searchDomain){
        PostParamMap pmap=new PostParamMap("es.searchengine.search");
        pmap.putParamToJson("searchParamDomain", searchDomain);
        // Same send-and-cast pattern as find, but the reply is built as SkuSearchRespDomain from a
        // SearchParamDomain sent under searchParamDomain.
        return (SkuSearchRespDomain)htmlIBaseService.senReObject(pmap, SkuSearchRespDomain.class);
    }


    /**
     * ES 刷新
     * @param searchDomain
     * @return
     */
    public HtmlJsonReBean refresh(SearchDomain searchDomain){
        PostParamMap pmap=new PostParamMap("es.searchengine.refresh");
        // Uses the same key, searchDomain, as find, so one SearchDomain can drive both a query and
        // a refresh.
        pmap.putParamToJson("searchDomain", searchDomain);
        return htmlIBaseService.sendMesReBean(pmap);

    }

    /**
     * ES 根据编码查询sku
     * @return
     */
    public Map<String,Object> findByCode(String opcode, String bizType, String tenantCode){
        // The three codes are sent as plain parameters and the reply is read as a raw Map rather
        // than a typed domain.
        PostParamMap pmap=new PostParamMap("es.searchengine.findByCode");
        pmap.putParam("opcode", opcode);
        pmap.putParam("bizType", bizType);
        pmap.putParam("tenantCode", tenantCode);
        return (Map<String,Object>)htmlIBaseService.senReObject(pmap, Map.class);
    }
    /**
     * ES 根据编码查询sku 返回sku 实体
     * @return
     */
    public RsSkuReDomain findByCodeReSku(String opcode, String bizType, String tenantCode){
        // Sends exactly the request findByCode sends, on the same route with the same keys; only
        // the target class differs, so any change to the route or parameters must be made in both
        // methods.
        PostParamMap pmap=new PostParamMap("es.searchengine.findByCode");
        pmap.putParam("opcode", opcode);
        pmap.putParam("bizType", bizType);
        pmap.putParam("tenantCode", tenantCode);
        return (RsSkuReDomain)htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }


}
