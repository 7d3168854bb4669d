package cn.com.qj.bff.service.sg;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sg.SgCflowPprocessReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;

@Repository
public class SgSendgoodsService extends SupperFacade {

    public HtmlJsonReBean sendSaveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.sendSaveSendgoods");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SgSendgoodsReDomain getSendgoods(Integer sendgoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoods");
        pmap.putParam("sendgoodsId", sendgoodsId);
        return htmlIBaseService.senReObject(pmap, SgSendgoodsReDomain.class);
    }

    public HtmlJsonReBean updateSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoods");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateSendgoodsDate(SgSendgoodsDomain sgSendgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsDate");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteSendgoods(Integer sendgoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoods");
        pmap.putParam("sendgoodsId", sendgoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySendgoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
    }

    public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage(Map<String, Object> sgMap) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsGoods.querySendgoodsGoodsPage");
        pmap.putParamToJson("sgMap", sgMap);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsGoodsReDomain.class);
    }

    public HtmlJsonReBean updateSendgoodsState(Integer sendgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsState");
        pmap.putParam("sendgoodsId", sendgoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsPackage.sendSaveSendgoodsPackage");
        pmap.putParamToJson("sgSendgoodsPackageDomain", sgSendgoodsPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsPackage.updateSendgoodsPackage");
        pmap.putParamToJson("sgSendgoodsPackageDomain", sgSendgoodsPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SgSendgoodsPackageReDomain getSendgoodsPackageByCode(String tenantCode, String sendgoodsPackageCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsPackage.getSendgoodsPackageByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsPackageCode", sendgoodsPackageCode);
        return htmlIBaseService.senReObject(pmap, SgSendgoodsPackageReDomain.class);
    }

    public HtmlJsonReBean saveSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsData.saveSendgoodsData");
        pmap.putParamToJson("sgSendgoodsDataDomain", sgSendgoodsDataDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SgSendgoodsDataReDomain getSendgoodsData(Integer sendgoodsDataId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsData.getSendgoodsData");
        pmap.putParam("sendgoodsDataId", sendgoodsDataId);
        return htmlIBaseService.senReObject(pmap, SgSendgoodsDataReDomain.class);
    }

    public HtmlJsonReBean updateSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsData.updateSendgoodsData");
        pmap.putParamToJson("sgSendgoodsDataDomain", sgSendgoodsDataDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteSendgoodsData(Integer sendgoodsDataId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsData.deleteSendgoodsData");
        pmap.putParam("sendgoodsDataId", sendgoodsDataId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<SgSendgoodsDataReDomain> querySendgoodsDataPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsData.querySendgoodsDataPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsDataReDomain.class);
    }

    public HtmlJsonReBean updateSendgoodsDataState(Integer sendgoodsDataId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsData.updateSendgoodsDataState");
        pmap.putParam("sendgoodsDataId", sendgoodsDataId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveSendgoodsDatabak(SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsDatabak.saveSendgoodsDatabak");
        pmap.putParamToJson("sgSendgoodsDatabakDomain", sgSendgoodsDatabakDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SgSendgoodsDatabakReDomain getSendgoodsDatabak(Integer sendgoodsDatabakId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsDatabak.getSendgoodsDatabak");
        pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
        return htmlIBaseService.senReObject(pmap, SgSendgoodsDatabakReDomain.class);
    }

    public HtmlJsonReBean updateSendgoodsDatabak(SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsDatabak.updateSendgoodsDatabak");
        pmap.putParamToJson("sgSendgoodsDatabakDomain", sgSendgoodsDatabakDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteSendgoodsDatabak(Integer sendgoodsDatabakId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsDatabak.deleteSendgoodsDatabak");
        pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<SgSendgoodsDatabakReDomain> querySendgoodsDatabakPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsDatabak.querySendgoodsDatabakPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsDatabakReDomain.class);
    }

    public HtmlJsonReBean updateSendgoodsDatabakState(Integer sendgoodsDatabakId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsDatabak.updateSendgoodsDatabakState");
        pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveExSendgoodsGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsGoods.saveExSendgoodsGoods");
        pmap.putParamToJson("sgSendgoodsGoodsDomainList", sgSendgoodsGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateContractgoodsInfo(SgSendgoodsDomain sgSendgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateContractgoodsInfo");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateSendgoodsPrintNumByCode(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsPrintNumByCode");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public String queryOcRefundCount(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.queryOcRefundCount");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    public String querySgContractCount(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySgContractCount");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    public String querySgSendgoodsCount(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySgSendgoodsCount");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    public String queryDisContractCount(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.queryDisContractCount");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    public HtmlJsonReBean autoSend() {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.autoSend");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendSendgoodsNext(String sendgoodsCode, String tenantCode, Map<String, Object> param2) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.sendSendgoodsNext");
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("param2", param2);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<SgCflowPprocessReDomain> queryCflowPprocessPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.cflowPprocess.queryCflowPprocessPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgCflowPprocessReDomain.class);
    }

    public SupQueryResult<SgOccontractGoodsReDomain> queryOccontractGoodsPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.queryOccontractGoodsPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, SgOccontractGoodsReDomain.class);
    }

    public HtmlJsonReBean queryCflowCache() {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.queryCflowCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean queryCflowPserviceCache() {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.queryCflowPserviceCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateCflowPprocessStateByCode(String tenantCode, String cflowPprocessCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.cflowPprocess.updateCflowPprocessStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cflowPprocessCode", cflowPprocessCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
