package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.EditSkuDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.service.rs.RsClasstreeService;
import cn.com.qj.bff.service.rs.RsGoodsClassService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    @Autowired
    private RsClasstreeService rsClasstreeService;

    @Autowired
    private RsGoodsClassService rsGoodsClassService;

    /**
     * 批量修改库存跟价格（上架--平台）
     *
     * @param request
     * @param editSkuDomains json 串格式的 EditSkuDomain 列表
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateSkuBatchEditPass.json", name = "批量修改库存跟价格（上架--平台")
    @ResponseBody
    public HtmlJsonReBean updateSkuBatchEditPass(HttpServletRequest request, String editSkuDomains) {
        if (StringUtils.isBlank(editSkuDomains)) {
            logger.error(CODE + ".updateSkuBatchEditPass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        List<EditSkuDomain> goodResultList = JsonUtil.buildNormalBinder()
                .getJsonToList(editSkuDomains, EditSkuDomain.class);
        if (ListUtil.isEmpty(goodResultList)) {
            logger.error(CODE + ".updateSkuBatchEditPass", "goodResultList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        for (EditSkuDomain sku : goodResultList) {
            HtmlJsonReBean htmlJsonReBean = updateSkuEdits(request, sku);
            if (null == htmlJsonReBean || "error".equals(htmlJsonReBean.getSysRecode())) {
                logger.error(CODE + ".updateSkuBatchEditPass", "htmlJsonReBean is null," + sku.getSkuCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改商品失败");
            }
        }
        return new HtmlJsonReBean();
    }

    /**
     * 获取商品信息--平台(新)
     *
     * @param goodsId
     * @return RsResourceGoodsReDomain
     */
    @RequestMapping(value = "getResourceGoodsPassNew.json", name = "获取商品信息--平台(新)")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsPaltNew(String goodsId) {
        return fetchResGoodsNew(goodsId);
    }

    // Loads the goods with its related goods and fills in the comma-joined code paths
    // of its class tree and its shop goods class, walking up to the root ("-1").
    private RsResourceGoodsReDomain fetchResGoodsNew(String goodsId) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".getResGoodsFromGysEdit", "param is null");
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService
                .getResourceGoods(Integer.valueOf(goodsId));
        if (null != rsResourceGoodsReDomain) {
            if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())) {
                Map<String, Object> map = new HashMap<>();
                map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
                List<RsGoodsRelDomain> relDomainList = new ArrayList<>();
                for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsReDomain.getRsGoodsRelDomainList()) {
                    map.put("goodsCode", rsGoodsRelDomain.getGoodsRelGcode());
                    RsResourceGoodsReDomain relGoods = rsResourceGoodsService.getResourceGoodsByCode(map);
                    rsGoodsRelDomain.setRsResourceGoods(relGoods);
                    relDomainList.add(rsGoodsRelDomain);
                }
                rsResourceGoodsReDomain.setRsGoodsRelDomainList(relDomainList);
            }
            if (null != rsResourceGoodsReDomain.getClasstreeCode()
                    && !"".equals(rsResourceGoodsReDomain.getClasstreeCode())) {
                String classtreeCode = rsResourceGoodsReDomain.getClasstreeCode();
                RsClasstreeReDomain classtree;
                Map<String, Object> classMap = new HashMap<>();
                classMap.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
                if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getChannelCode())) {
                    classMap.put("channelCode", rsResourceGoodsReDomain.getChannelCode());
                }
                classMap.put("memberCode", rsResourceGoodsReDomain.getMemberCode());
                StringBuilder classtreeFullName = new StringBuilder();
                while (!"-1".equals(classtreeCode)) {
                    classMap.put("classtreeCode", classtreeCode);
                    classtree = rsClasstreeService.getClasstreeByCode(classMap);
                    if (null == classtree) {
                        classMap.remove("channelCode");
                        SupQueryResult<RsClasstreeReDomain> queryResult = rsClasstreeService
                                .queryClasstreePage(classMap);
                        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                            return null;
                        }
                        classtree = queryResult.getList().get(0);
                        if (null == classtree) {
                            return null;
                        }
                    }
                    classtreeFullName.insert(0, "," + classtree.getClasstreeCode());
                    classtreeCode = classtree.getClasstreeParentcode();
                    if (StringUtils.isBlank(classtreeCode)) {
                        classtreeCode = "-1";
                    }
                }
                String fullName = classtreeFullName.toString();
                rsResourceGoodsReDomain.setClasstreeFullName(fullName.substring(1));
            }
            if (StringUtils.isBlank(rsResourceGoodsReDomain.getMschannelCode())) {
                String goodsClassCode = rsResourceGoodsReDomain.getClasstreeShopcode();
                RsGoodsClassReDomain rsGoodsClassReDomain;
                Map<String, Object> classMap = new HashMap<>();
                classMap.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
                if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getChannelCode())) {
                    classMap.put("channelCode", rsResourceGoodsReDomain.getChannelCode());
                }
                classMap.put("memberCode", rsResourceGoodsReDomain.getMemberCode());
                StringBuilder classtreeFullName = new StringBuilder();
                while (!"-1".equals(goodsClassCode)) {
                    classMap.put("goodsClassCode", goodsClassCode);
                    rsGoodsClassReDomain = rsGoodsClassService.getGoodsClassByCode(classMap);
                    if (null == rsGoodsClassReDomain) {
                        classMap.remove("channelCode");
                        SupQueryResult<RsGoodsClassReDomain> queryResult = rsGoodsClassService
                                .queryGoodsClassPage(classMap);
                        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                            return null;
                        }
                        RsGoodsClassReDomain rsGoodsClass = queryResult.getList().get(0);
                        if (null == rsGoodsClass) {
                            return null;
                        }
                        classtreeFullName.insert(0, "," + rsGoodsClass.getGoodsClassCode());
                        goodsClassCode = rsGoodsClass.getGoodsClassParentcode();
                        return null;
                    }
                    classtreeFullName.insert(0, "," + rsGoodsClassReDomain.getGoodsClassCode());
                    goodsClassCode = rsGoodsClassReDomain.getGoodsClassParentcode();
                }
                String fullName = classtreeFullName.toString();
                rsResourceGoodsReDomain.setMschannelCode(fullName.substring(1));
            }
        }
        return rsResourceGoodsReDomain;
    }
}
