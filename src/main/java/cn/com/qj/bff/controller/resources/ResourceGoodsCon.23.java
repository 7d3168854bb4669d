package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {

    private static String CODE = "rs.resourceGoods.con";

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @RequestMapping(value = "updateAuditResPassYzf.json", name = "商品上架(审核后)-Yzf")
    @ResponseBody
    public HtmlJsonReBean updateAuditResPassYzf(HttpServletRequest request, String goodsIdStr, String memberCcode) {
        /**
         * 校验必要参数
         */
        if ( !validateReqParameters(goodsIdStr, memberCcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商户号、渠道号、租户号、商品id均不能为空");
        }
        logger.info(CODE + ".=====商品审批=====", "goodsIdStr:" + goodsIdStr);
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        long start = System.currentTimeMillis();
        try {
            HtmlJsonReBean checkRepeat = this.checkRepeatClick(goodsIdStr);
            if( ! "success".equals(checkRepeat.getSysRecode())){
                return checkRepeat;
            }
            List<Integer> goodIdList = this.getGoodsIdList(goodsIdStr);
            for (Integer goodsId : goodIdList) {
                // 待审商品修改表
                RsResourceGoodsReDomain resourceGoodsReDomain = rsResourceGoodsService.getResourceGoods(goodsId);
                // 待审商品修改表记录--临时存储
                RsResourceGoodsReDomain resourceGoodsReDomainOld = new RsResourceGoodsReDomain();
                try {
                    BeanUtils.copyAllPropertys(resourceGoodsReDomainOld, resourceGoodsReDomain);
                } catch (Exception e) {
                    logger.error(CODE + ".updateAuditResPassYzf.ex2 =====商品审批.新建可售=====", e);
                    e.printStackTrace();
                }
                logger.error(CODE + ".updateAuditResPassYzf =====商品审批.原商品=====", JsonUtil.buildNormalBinder().toJson(resourceGoodsReDomain));
                // 可售表
                RsResourceGoodsReDomain resourceGoodsReDomainSale = this.queryResourceGoodsByType(resourceGoodsReDomain, "00");
                if (resourceGoodsReDomainSale == null) {
                    RsResourceGoodsDomain resourceGoodsDomainNew = new RsResourceGoodsDomain();
                    try {
                        BeanUtils.copyAllPropertys(resourceGoodsDomainNew, resourceGoodsReDomain);
                    } catch (Exception e) {
                        logger.error(CODE + ".updateAuditResPassYzf.ex =====商品审批.新建可售=====", e);
                        e.printStackTrace();
                    }
                    this.makePropertyUpdate(resourceGoodsDomainNew);
                    resourceGoodsDomainNew.setGoodsType("00");// 状态清除 可以上架
                    resourceGoodsDomainNew.setDataOpbillstate(ResourceConstants.DATA_OPBILLSTATE_0);
                    /** sku */
                    if (ListUtil.isNotEmpty(resourceGoodsDomainNew.getRsSkuDomainList())) {
                        for (RsSkuDomain rsSkuDomain : resourceGoodsDomainNew.getRsSkuDomainList()) {
                            rsSkuDomain.setGoodsType("00");// 状态清除
                            rsSkuDomain.setCountsLimitDate(new Date());
                            if (rsSkuDomain.getCountsLimit() != null && rsSkuDomain.getCountsLimit() == 0) {
                                rsSkuDomain.setCountsLimit(0);
                            }
                        }
                    }
                    resourceGoodsDomainNew.setMschannelName(userSession.getUserRelname());
                    if (StringUtils.isBlank(resourceGoodsDomainNew.getMschannelName())) {
                        resourceGoodsDomainNew.setMschannelName(userSession.getMerberCompname());
                    }
                    if (StringUtils.isBlank(resourceGoodsDomainNew.getMschannelName())) {
                        resourceGoodsDomainNew.setMschannelName(userSession.getUserinfoParentName());
                    }
                    if (StringUtils.isBlank(resourceGoodsDomainNew.getMschannelName())) {
                        logger.error(CODE + ".updateAuditResUnPassYzf", JsonUtil.buildNormalBinder().toJson(userSession));
                    }
                    /** 商品上架时间 **/
                    resourceGoodsDomainNew.setGoodsOdate(new Date());
                    logger.error(CODE + ".updateAuditResPassYzf =====商品审批.新建可售.new=====", JsonUtil.buildNormalBinder().toJson(resourceGoodsDomainNew));
                    rsResourceGoodsService.saveResourceGoodsByAudit(resourceGoodsDomainNew);
                } else {
                    List<Integer> skuIdList = new ArrayList<Integer>();
                    List<Integer> skuIdListDown = new ArrayList<Integer>();
                    // 重新查询--取最新的可售商品
                    resourceGoodsReDomainSale = rsResourceGoodsService.getResourceGoods(resourceGoodsReDomainSale.getGoodsId());
                    RsResourceGoodsReDomain resourceGoodsReDomainSaleOld = new RsResourceGoodsReDomain();
                    try {
                        BeanUtils.copyAllPropertysNotNull(resourceGoodsReDomainSaleOld, resourceGoodsReDomainSale);
                    } catch (Exception e) {
                        logger.error(CODE + ".updateAuditResPassYzf.ex1 =====商品审批.覆盖可售=====", e);
                        e.printStackTrace();
                    }
                    logger.error(CODE + ".updateAuditResPassYzf =====商品审批.覆盖可售.old=====", JsonUtil.buildNormalBinder().toJson(resourceGoodsReDomainSaleOld));
                    try {
                        this.makeGoodsNum1Update(resourceGoodsReDomain, resourceGoodsReDomainSaleOld);
                        this.makePropertyUpdate(resourceGoodsReDomain);
                        resourceGoodsReDomain.setDataState(null);// 不更新数据状态
                        resourceGoodsReDomain.setGoodsWebremark(null);// 不更新审核备注
                        resourceGoodsReDomain.setMschannelName(null);// 不更新所属渠道
                        /** 复制属性. */
                        BeanUtils.copyAllPropertysNotNull(resourceGoodsReDomainSale, resourceGoodsReDomain);
                        if (ResourceConstants.DATA_OPBILLSTATE_1.intValue() == resourceGoodsReDomainSaleOld.getDataOpbillstate().intValue()) {
                            resourceGoodsReDomainSale.setDataOpbillstate(ResourceConstants.DATA_OPBILLSTATE_1);
                        }
                        /** sku **/
                        if (ListUtil.isNotEmpty(resourceGoodsReDomainSale.getRsSkuDomainList())) {
                            for (RsSkuDomain rsSkuDomain : resourceGoodsReDomainSale.getRsSkuDomainList()) {
                                if (rsSkuDomain.getCountsLimit() != null && rsSkuDomain.getCountsLimit() == 0) {
                                    rsSkuDomain.setCountsLimit(0);
                                }
                            }
                        }
                        for (RsSkuDomain rsSkuDomain : resourceGoodsReDomainSale.getRsSkuDomainList()) {
                            for (RsSkuDomain rsSkuDomainOld : resourceGoodsReDomainSaleOld.getRsSkuDomainList()) {
                                if (rsSkuDomain.getSkuNo().equals(rsSkuDomainOld.getSkuNo())) {
                                    if (ResourceConstants.DATA_OPBILLSTATE_1.intValue() == rsSkuDomainOld.getDataOpbillstate().intValue()) {
                                        rsSkuDomain.setDataOpbillstate(ResourceConstants.DATA_OPBILLSTATE_1);// 禁用状态
                                        skuIdList.add(rsSkuDomainOld.getSkuId());
                                    } else {
                                        skuIdListDown.add(rsSkuDomainOld.getSkuId());
                                    }
                                    rsSkuDomain.setSkuCode(rsSkuDomainOld.getSkuCode());// 前台填写的sku号会被替换成旧的
                                    rsSkuDomain.setGoodsCode(rsSkuDomainOld.getGoodsCode()); // 前台填写的商品号会被替换成旧的
                                    Integer countsLimit = 0;
                                    Integer countsLimitOld = 0;
                                    if (rsSkuDomain.getCountsLimit() != null) {
                                        countsLimit = rsSkuDomain.getCountsLimit();
                                    }
                                    if (rsSkuDomainOld.getCountsLimit() != null) {
                                        countsLimitOld = rsSkuDomainOld.getCountsLimit();
                                    }
                                    if (countsLimit != countsLimitOld.intValue()) {
                                        rsSkuDomain.setCountsLimitDate(new Date());
                                    } else {
                                        rsSkuDomain.setCountsLimitDate(rsSkuDomainOld.getCountsLimitDate());
                                    }
                                    if (rsSkuDomainOld.getGoodsNum() == null) {
                                        rsSkuDomainOld.setGoodsNum(BigDecimal.ZERO);
                                    }
                                    if (rsSkuDomain.getGoodsNum() == null) {
                                        rsSkuDomain.setGoodsNum(BigDecimal.ZERO);
                                    }
                                    if (rsSkuDomain.getGoodsSupplynum() == null) {
                                        rsSkuDomain.setGoodsSupplynum(BigDecimal.ZERO) ;
                                    }
                                    if (rsSkuDomainOld.getGoodsSupplynum() == null) {
                                    	rsSkuDomainOld.setGoodsSupplynum(BigDecimal.ZERO);
                                    }
                                    // 新库存数量 = 新供货数量 + (原库存数量 - 原供货数量)
                                    BigDecimal goodsNumOld = rsSkuDomainOld.getGoodsNum() ;
                                    BigDecimal goodsSupplyNumOld = rsSkuDomainOld.getGoodsSupplynum() ;
                                    BigDecimal goodsNumNew = rsSkuDomain.getGoodsNum() ;
                                    BigDecimal goodsSupplyNumNew = rsSkuDomain.getGoodsSupplynum();
                                    BigDecimal goodsNumOrder = goodsNumOld.subtract(goodsSupplyNumOld) ;
                                    rsSkuDomain.setGoodsSupplynum(goodsSupplyNumNew);
                                    rsSkuDomain.setGoodsNum(goodsSupplyNumNew.add(goodsNumOrder));
                                    logger.error(CODE + ".updateAuditResPassYzf =====商品库存=====", "goodsNumOld:" + goodsNumOld +",goodsNumNew:" + goodsNumNew
                                            + "," + "goodsSupplyNumOld:" + goodsSupplyNumOld + ",goodsSupplyNumNew:" + goodsSupplyNumNew + "," +
                                            "goodsNumAdd:" + rsSkuDomainOld.getGoodsNumAdd());
                                }
                            }
                        }
                    } catch (Exception e) {
                        logger.error(CODE + ".updateAuditResPassYzf.ex =====商品审批.覆盖可售=====", e);
                        e.printStackTrace();
                    }
                    resourceGoodsReDomainSale.setMschannelName(userSession.getUserRelname());
                    if (StringUtils.isBlank(resourceGoodsReDomainSale.getMschannelName())) {
                        resourceGoodsReDomainSale.setMschannelName(userSession.getMerberCompname());
                    }
                    if (StringUtils.isBlank(resourceGoodsReDomainSale.getMschannelName())) {
                        resourceGoodsReDomainSale.setMschannelName(userSession.getUserinfoParentName());
                    }
                    if (StringUtils.isBlank(resourceGoodsReDomainSale.getMschannelName())) {
                        logger.error(CODE + ".updateAuditResUnPassYzf", JsonUtil.buildNormalBinder().toJson(userSession));
                    }
                    /** 商品上架时间 **/
                    resourceGoodsReDomainSale.setGoodsOdate(new Date());
                    // 禁用状态商品修改
                    if (ResourceConstants.DATA_OPBILLSTATE_1.intValue() == resourceGoodsReDomainSaleOld.getDataOpbillstate().intValue()) {
                        List<Integer> goodsIds = new ArrayList<Integer>();
                        goodsIds.add(resourceGoodsReDomainSaleOld.getGoodsId());
                        rsResourceGoodsService.sendUpdateSoldOutGoods(goodsIds); // 下架通知
                        resourceGoodsReDomainSale.setDataState(0);
                        resourceGoodsReDomainSale.setDataOpbillstate(0);
                        List<RsSkuDomain> rsSkuDomainList = resourceGoodsReDomainSale.getRsSkuDomainList();
                        if (ListUtil.isNotEmpty(rsSkuDomainList)) {
                            for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
                                rsSkuDomain.setDataOpbillstate(0);
                            }
                        }
                        rsResourceGoodsService.updateResourceGoods(resourceGoodsReDomainSale); // 解禁
                        rsResourceGoodsService.sendUpdateShelveGoods(goodsIds); // 上架通知
                    } else {
                        rsResourceGoodsService.updateResourceGoods(resourceGoodsReDomainSale); // 更新
                    }
                    logger.error(CODE + ".updateAuditResPassYzf =====商品审批.更新 {time}=====", System.currentTimeMillis() - start);
                    //sku上下架--
                    if (ListUtil.isNotEmpty(skuIdListDown)) {
                        goodsUpDowm(skuIdListDown);
                    }
                }
                // 删除待审修改商品表数据
                rsResourceGoodsService.deleteGoodsById(resourceGoodsReDomainOld.getGoodsId());
            }
        } catch (Exception e) {
            logger.error(CODE + ".updateAuditResPassYzf.ex =====商品审批=====", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "审批失败");
        }finally {
            deleteRepeatCache(goodsIdStr);
        }
        logger.error(CODE + ".updateAuditResPassYzf e=====商品审批 {time}=====", System.currentTimeMillis() - start);
        return new HtmlJsonReBean();
    }


    /**
     *  校验商品审核请求参数--商品id、memberCcode均不能为空
     *
     * @param goodsIdStr
     * @param memberCcode
     */
    private Boolean validateReqParameters(String goodsIdStr, String memberCcode) {
        if (StringUtils.isBlank(goodsIdStr) || StringUtils.isBlank(memberCcode)) {
            logger.error("商品审核请求参数--商户号、渠道号、租户号、商品id均不能为空！");
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * 按skuNo从原可售商品复制goodsNum1字段
     *
     * @param resourceGoodsReDomain
     * @param resourceGoodsReDomainSaleOld
     */
    private void makeGoodsNum1Update(RsResourceGoodsDomain resourceGoodsReDomain, RsResourceGoodsReDomain resourceGoodsReDomainSaleOld) {
        if (ListUtil.isEmpty(resourceGoodsReDomain.getRsSkuDomainList()) || Objects.isNull(resourceGoodsReDomainSaleOld) || ListUtil
            .isEmpty(resourceGoodsReDomainSaleOld.getRsSkuDomainList())) {
            return;
        }
        resourceGoodsReDomain.getRsSkuDomainList().stream().forEach(p -> {
            for (RsSkuDomain sku : resourceGoodsReDomainSaleOld.getRsSkuDomainList()) {
                if (p.getSkuNo().equals(sku.getSkuNo())) {
                    p.setGoodsNum1(sku.getGoodsNum1());
                    logger.info("===makeGoodsNum1Update:", sku.getGoodsNum1());
                }
            }
        });
    }

    // sku上下架--
    private void goodsUpDowm(final List<Integer> skuIdList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ListUtil.isNotEmpty(skuIdList)) {
                        logger.error(CODE + ".goodsUpDowm =====sku 上下架=====", skuIdList);
                        for (Integer skuId : skuIdList) {
                            rsResourceGoodsService.sendUpdateSoldOutSku(skuId);
                        }
                    }
                } catch (Exception e) {
                    logger.error(".updateAuditCall", "商品上下架失败！", e);
                }
            }
        }).start();
    }

    /** 删除重复点击--缓存 */
    private void deleteRepeatCache(String businessStr) {
        if (StringUtils.isBlank(businessStr)) {
            return;
        }
        String key = "CHECK_REPEAT_CLICK" + businessStr;
        SupDisUtil.del(key);
    }

    /**
     * 重复点击--缓存锁
     * 
     * @param businessStr
     */
    private HtmlJsonReBean checkRepeatClick(String businessStr) {
        if (StringUtils.isBlank(businessStr)) {
            return new HtmlJsonReBean();
        }
        Integer expressTime = 10 * 60;
        String key = "CHECK_REPEAT_CLICK" + businessStr;
        String cacheValue = SupDisUtil.getRemot(key);
        if (StringUtils.isNotBlank(cacheValue)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "重复点击");
        }
        SupDisUtil.set(key, businessStr, expressTime);
        return new HtmlJsonReBean();
    }
}
