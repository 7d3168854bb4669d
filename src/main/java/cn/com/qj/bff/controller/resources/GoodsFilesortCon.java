/*
 * Spring MVC endpoints that manage goods image-category records for the caller's tenant and look
 * them up by the product-type tree code `pntreeCode`. Save and update replace the domain's tenant
 * with the request's tenant, then delegate to RsGoodsFilesortService. Delete first loads the
 * record and refuses while RsResourceGoodsService still finds goods under that record's
 * `pntreeCode`. The tree-code lookups build a tenant-scoped parameter map. The combined lookup
 * also calls RsGoodsOtherService once per category to attach the files for one goods code.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsFileReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.service.rs.RsGoodsFilesortService;
import cn.com.qj.bff.service.rs.RsGoodsOtherService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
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
@RequestMapping(value = "/web/rs/goodsFilesort", name = "商品图片分类设置流水服务")
public class GoodsFilesortCon extends SpringmvcController {
    /**
     * Prefix for log keys, giving for example "rs.goodsFilesort.con.saveGoodsFilesort".
     */
    private static String CODE = "rs.goodsFilesort.con";

    @Autowired
    private RsGoodsFilesortService rsGoodsFilesortService;
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    @Autowired
    private RsGoodsOtherService rsGoodsOtherService;

    @Override
    protected String getContext() {
        return "goodsFilesort";
    }

    @RequestMapping(value = "saveGoodsFilesort.json", name = "增加商品图片分类设置流水服务")
    @ResponseBody
    public HtmlJsonReBean saveGoodsFilesort(HttpServletRequest request, RsGoodsFilesortDomain goodsFilesortDomain) {
        // A missing domain yields an ERRORCODE bean with message "null" instead of an exception,
        // so the service is never called with null.
        if (null == goodsFilesortDomain) {
            logger.error(CODE + ".saveGoodsFilesort", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Any tenantCode the client bound into the domain is overwritten here, so the record is
        // always saved under the request's tenant.
        goodsFilesortDomain.setTenantCode(getTenantCode(request));
        return rsGoodsFilesortService.saveGoodsFilesort(goodsFilesortDomain);
    }

    @RequestMapping(value = "getGoodsFilesort.json", name = "获取商品图片分类设置流水服务信息")
    @ResponseBody
    public RsGoodsFilesortReDomain getGoodsFilesort(Integer goodsFilesortId) {
        // Unlike the write endpoints, a failed id check here answers with a null body rather than
        // an error bean.
        if (StringUtils.isBlank(goodsFilesortId)) {
            logger.error(CODE + ".getGoodsFilesort", "param is null");
            return null;
        }
        return rsGoodsFilesortService.getGoodsFilesort(goodsFilesortId);
    }

    @RequestMapping(value = "updateGoodsFilesort.json", name = "更新商品图片分类设置流水服务")
    @ResponseBody
    public HtmlJsonReBean updateGoodsFilesort(HttpServletRequest request, RsGoodsFilesortDomain goodsFilesortDomain) {
        if (null == goodsFilesortDomain) {
            logger.error(CODE + ".updateGoodsFilesort", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in save, the tenant comes from the request and replaces whatever the form supplied
        // before the update is delegated.
        goodsFilesortDomain.setTenantCode(getTenantCode(request));
        return rsGoodsFilesortService.updateGoodsFilesort(goodsFilesortDomain);
    }

    @RequestMapping(value = "deleteGoodsFilesort.json", name = "删除商品图片分类设置流水服务")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsFilesort(HttpServletRequest request, Integer goodsFilesortId) {
        if (StringUtils.isBlank(goodsFilesortId)) {
            logger.error(CODE + ".deleteGoodsFilesort", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The record is loaded first because its `pntreeCode` drives the usage check below; an id
        // with no record gives an error bean and nothing is deleted.
        RsGoodsFilesortReDomain rsGoodsFilesortReDomain = rsGoodsFilesortService.getGoodsFilesort(goodsFilesortId);
        if (null == rsGoodsFilesortReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Looks for goods in the request's tenant that share the category's `pntreeCode`. For
        // example, if the category has `pntreeCode` "A" and one goods item under "A" exists, the
        // page holds one row and the delete is refused with "图片使用中".
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("pntreeCode", rsGoodsFilesortReDomain.getPntreeCode());
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = rsResourceGoodsService.queryResourceGoodsPage(param);
        // A null or empty list means nothing references the category, so the delete proceeds.
        if (null != rsResourceGoodsReDomainList.getList() && rsResourceGoodsReDomainList.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "图片使用中");
        }
        return rsGoodsFilesortService.deleteGoodsFilesort(goodsFilesortId);
    }

    @RequestMapping(value = "queryGoodsFilesortPage.json", name = "查询商品图片分类设置流水服务分页列表")
    @ResponseBody
    public SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortPage(HttpServletRequest request) {
        // The `order` and `fuzzy` flags are added only when assemMapParam returns a map; a null
        // map goes to the service unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsGoodsFilesortService.queryGoodsFilesortPage(param);
    }

    @RequestMapping(value = "queryGoodsFilesortPageByUser.json", name = "查询商品图片分类设置流水服务分页列表")
    @ResponseBody
    public SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortPageByUser(HttpServletRequest request) {
        // Same flow as queryGoodsFilesortPage, except that the parameter map comes from
        // assemMapMemberParam.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsGoodsFilesortService.queryGoodsFilesortPage(param);
    }

    @RequestMapping(value = "updateGoodsFilesortState.json", name = "更新商品图片分类设置流水服务状态")
    @ResponseBody
    public HtmlJsonReBean updateGoodsFilesortState(String goodsFilesortId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String and is parsed with Integer.valueOf after the blank check, so
        // non-numeric text throws NumberFormatException. Both state values are passed through
        // without checks.
        if (StringUtils.isBlank(goodsFilesortId)) {
            logger.error(CODE + ".updateGoodsFilesortState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsGoodsFilesortService.updateGoodsFilesortState(Integer.valueOf(goodsFilesortId), dataState, oldDataState);
    }


    @RequestMapping(value = "queryGoodsFilesortByPnTreeCode.json", name = "根据商品类型获取商品图片分类设置流水服务信息")
    @ResponseBody
    public SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortByPnTreeCode(HttpServletRequest request, String pntreeCode) {
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".queryGoodsFilesortByPnTreeCode", "param is null");
            return null;
        }
        // Exact filter on `pntreeCode` plus the request's tenant; unlike the page endpoints, no
        // `order` or `fuzzy` flags are set.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("pntreeCode", pntreeCode);
        param.put("tenantCode", getTenantCode(request));
        return rsGoodsFilesortService.queryGoodsFilesortPage(param);
    }

    @RequestMapping(value = "queryGoodsFilesortByPnTreeCodeForDetail.json", name = "根据商品类型获取商品图片分类设置流水服务信息")
    @ResponseBody
    public SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortByPnTreeCodeForDetail(HttpServletRequest request, String pntreeCode) {
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".queryGoodsFilesortByPnTreeCodeForDetail", "param is null");
            return null;
        }
        // Builds the same query as queryGoodsFilesortByPnTreeCode and returns the same result.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("pntreeCode", pntreeCode);
        param.put("tenantCode", getTenantCode(request));
        return rsGoodsFilesortService.queryGoodsFilesortPage(param);
    }

    @RequestMapping(value = "queryGoodsFilesortByPnTreeCodeOl.json", name = "根据商品类型获取商品图片分类设置流水服务信息")
    @ResponseBody
    public SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortByPnTreeCodeOl(HttpServletRequest request, String pntreeCode) {
        // This variant logs under the queryGoodsFilesortByPnTreeCode key, and its query matches
        // the other tree-code lookups.
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".queryGoodsFilesortByPnTreeCode", "param is null");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("pntreeCode", pntreeCode);
        param.put("tenantCode", getTenantCode(request));
        return rsGoodsFilesortService.queryGoodsFilesortPage(param);
    }

    @RequestMapping(value = "queryFilesortAndFileByPnTreeCodeAndGoodsCode.json", name = "根据商品类型获取商品图片分类设置以及所有附件")
    @ResponseBody
    public HtmlJsonReBean queryFilesortAndFileByPnTreeCodeAndGoodsCode(HttpServletRequest request, String pntreeCode, String goodsCode) {
        // A blank `pntreeCode` returns a null body, not an error bean. `goodsCode` is not checked,
        // so a missing one goes into each file query as null.
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".queryGoodsFilesortByPnTreeCode", "param is null");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("pntreeCode", pntreeCode);
        param.put("tenantCode", getTenantCode(request));
        // The category query uses the same tenant-scoped filter as the plain tree-code lookup.
        SupQueryResult<RsGoodsFilesortReDomain> reDomainSupQueryResult = rsGoodsFilesortService.queryGoodsFilesortPage(param);
        // A null result or null list becomes the "无数据" error. An empty list passes and returns a
        // success bean wrapping an empty list.
        if (null != reDomainSupQueryResult && null != reDomainSupQueryResult.getList()) {
            Map<String, Object> fileParam = null;
            List<RsGoodsFilesortReDomain> rsGoodsFilesortReDomainList = new ArrayList<RsGoodsFilesortReDomain>();
            // One file query per category. For example, three categories lead to one category call
            // plus three file calls.
            for (RsGoodsFilesortReDomain rsGoodsFilesortReDomain : reDomainSupQueryResult.getList()) {
                // A fresh map per iteration keeps one category's sort code and name from leaking
                // into the next query.
                fileParam = new HashMap<String, Object>();
                fileParam.put("goodsCode", goodsCode);
                fileParam.put("goodsFileSort", rsGoodsFilesortReDomain.getGoodsFileSort());
                fileParam.put("goodsFilesortName", rsGoodsFilesortReDomain.getGoodsFilesortName());
                fileParam.put("tenantCode", getTenantCode(request));
                SupQueryResult<RsGoodsFileReDomain> rsGoodsFileReDomainSupQueryResult = rsGoodsOtherService.queryGoodsFilePage(fileParam);
                // The file list is attached only when the query returns one. The category is added
                // in both branches, so every category appears in the output in query order, with
                // or without files.
                if (null != rsGoodsFileReDomainSupQueryResult && null != rsGoodsFileReDomainSupQueryResult.getList()) {
                    rsGoodsFilesortReDomain.setRsGoodsFileReDomainList(rsGoodsFileReDomainSupQueryResult.getList());
                    rsGoodsFilesortReDomainList.add(rsGoodsFilesortReDomain);
                } else {
                    rsGoodsFilesortReDomainList.add(rsGoodsFilesortReDomain);
                }
            }
            // The category objects from the service result are modified in place and returned
            // inside a success bean.
            return new HtmlJsonReBean(rsGoodsFilesortReDomainList);
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
    }
}
