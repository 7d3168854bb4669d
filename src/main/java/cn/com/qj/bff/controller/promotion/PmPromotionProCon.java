/*
 * Serves JSON endpoints under /web/pm/PmPromotionSavg that add, fetch, update, delete, page and
 * change the state of PmPromotionSavg records, passing each request to PmPromotionProService. Save
 * and update first stamp the bound domain with the caller's tenant code. The id-based calls
 * forward the id unchanged. A failed guard logs under the CODE prefix and returns an ERRORCODE
 * bean holding "null" (or a null body for the single-record read); otherwise the service result is
 * returned as is.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionProDomain;
import cn.com.qj.bff.domain.pm.PmPromotionProReDomain;
import cn.com.qj.bff.service.pm.PmPromotionProService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/pm/pmPromotionPro", name = "扩展设置")
public class PmPromotionProCon extends SpringmvcController {
    /**
     * Joined with the method name to tag each error log, e.g.
     * "pm.pmPromotionPro.con.savePmPromotionPro".
     */
    private static String CODE = "pm.pmPromotionPro.con";

    @Autowired
    private PmPromotionProService pmPromotionProService;

    /**
     * Context name this controller hands to its SpringmvcController base.
     */
    @Override
    protected String getContext() {
        return "pmPromotionPro";
    }


    @RequestMapping(value = "savePmPromotionPro.json", name = "增加扩展设置")
    @ResponseBody
    public HtmlJsonReBean savePmPromotionPro(HttpServletRequest request, PmPromotionProDomain pmPromotionProDomain) {
        if (null == pmPromotionProDomain) {
            this.logger.error(CODE + ".savePmPromotionPro", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code comes from the request and overwrites any value bound from the form, so
        // the record is stored under the caller's tenant.
        pmPromotionProDomain.setTenantCode(getTenantCode(request));
        return pmPromotionProService.savePromotionPro(pmPromotionProDomain);
    }

    @RequestMapping(value = "getPmPromotionPro.json", name = "获取扩展设置信息")
    @ResponseBody
    public PmPromotionProReDomain getPmPromotionPro(Integer promotionProId) {
        // Unlike the other guards, a missing id here yields an empty (null) response body rather
        // than an error bean.
        if (StringUtils.isBlank(promotionProId)) {
            this.logger.error(CODE + ".getPmPromotionPro", "param is null");
            return null;
        }
        return pmPromotionProService.getPromotionPro(promotionProId);
    }

    @RequestMapping(value = "updatePmPromotionPro.json", name = "更新扩展设置")
    @ResponseBody
    public HtmlJsonReBean updatePmPromotionPro(HttpServletRequest request, PmPromotionProDomain pmPromotionProDomain) {
        if (null == pmPromotionProDomain) {
            this.logger.error(CODE + ".updatePmPromotionPro", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant stamping as save, replacing whatever tenant code the form carried.
        pmPromotionProDomain.setTenantCode(getTenantCode(request));
        return pmPromotionProService.updatePromotionPro(pmPromotionProDomain);
    }

    @RequestMapping(value = "deletePmPromotionPro.json", name = "删除扩展设置")
    @ResponseBody
    public HtmlJsonReBean deletePmPromotionPro(Integer promotionProId) {
        if (StringUtils.isBlank(promotionProId)) {
            this.logger.error(CODE + ".deletePmPromotionPro", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmPromotionProService.deletePromotionPro(promotionProId);
    }

    @RequestMapping(value = "queryPmPromotionProPage.json", name = "查询扩展设置分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionProReDomain> queryPmPromotionProPage(HttpServletRequest request) {
        // Request parameters are gathered into a map; if one is returned, "order" and "fuzzy" are
        // both set true for the service, and a null map is forwarded unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pmPromotionProService.queryPromotionProPage(param);
    }


    @RequestMapping(value = "updatePmPromotionProState.json", name = "更新扩展设置状态")
    @ResponseBody
    public HtmlJsonReBean updatePmPromotionProState(String promotionProId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(promotionProId)) {
            this.logger.error(CODE + ".updatePmPromotionProState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmPromotionProService.updatePromotionProState(Integer.valueOf(promotionProId), dataState, oldDataState,
                null);
    }

}
