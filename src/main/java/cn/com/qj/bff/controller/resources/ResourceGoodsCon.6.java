package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsFileDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFileReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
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
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {

    private static String CODE = "rs.resourceGoods.con";

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    @Autowired
    private RsGoodsOtherService goodsOtherService;
    @Autowired
    private RsGoodsFilesortService rsGoodsFilesortService;

    private static String TYPE_BUS = "bus";


    private HtmlJsonReBean checkGoodsNoMainFuLi(String memberCode, String goodsNo, String goodsCode, HttpServletRequest request) {
        if (StringUtils.isBlank(goodsNo)) {
            this.logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> param = getQueryMapParam("goodsNo,memberCcode,tenantCode,validFlag", goodsNo, memberCode, tenantCode, Boolean.valueOf(true));
        SupQueryResult<RsResourceGoodsReDomain> rsList = rsResourceGoodsService.queryResourceGoodsPage(param);
        if (null != rsList && null != rsList.getRows() && !rsList.getRows().isEmpty()) {
            boolean flag = false;
            if (StringUtils.isNotBlank(goodsCode)) {
                for (RsResourceGoodsReDomain rsResourceGoodsReDomain : rsList.getRows()) {
                    if (!goodsCode.equals(rsResourceGoodsReDomain.getGoodsCode())) {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
                    }
                }
                flag = true;
            }
            if (!flag && null != rsList && null != rsList.getList() && rsList.getList().size() > 0) {
                this.logger.error(CODE + ".checkGoodsNo", " exist goodsNo");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
            }
            return new HtmlJsonReBean();
        }
        return new HtmlJsonReBean();
    }

    private List<Integer> getGoodsIdList(String goodsIdStr) {
        String[] idStr = goodsIdStr.split(",");
        List<Integer> goodsIdList = new ArrayList<>();
        for (String id : idStr) {
            goodsIdList.add(Integer.parseInt(id));
        }
        return goodsIdList;
    }

    @RequestMapping(value = "updateSku.json", name = "编辑商品SKU")
    @ResponseBody
    public HtmlJsonReBean updateSku(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        if (null == rsSkuReDomain) {
            this.logger.error(CODE + ".updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        rsSkuReDomain.setTenantCode(this.getTenantCode(request));
        return this.rsResourceGoodsService.updateSku(rsSkuReDomain);
    }

    @RequestMapping(value = "updateSkuFromFd.json", name = "编辑商品SKU-福点商品")
    @ResponseBody
    public HtmlJsonReBean updateSkuFromFd(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        if (null == rsSkuReDomain) {
            this.logger.error(CODE + ".updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        rsSkuReDomain.setTenantCode(this.getTenantCode(request));
        return this.rsResourceGoodsService.updateSku(rsSkuReDomain);
    }

    @RequestMapping(value = "updateSkuFromXn.json", name = "编辑商品SKU-虚拟商品")
    @ResponseBody
    public HtmlJsonReBean updateSkuFromXn(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        if (null == rsSkuReDomain) {
            this.logger.error(CODE + ".updateSkuFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        rsSkuReDomain.setTenantCode(this.getTenantCode(request));
        return this.rsResourceGoodsService.updateSku(rsSkuReDomain);
    }


    /**
     * 根据分类查询商品信息
     *
     * @param classtreeCode
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsByClassTreeCode.json", name = "根据分类查询商品信息")
    @ResponseBody
    public HtmlJsonReBean queryResourceGoodsByClassTreeCode(HttpServletRequest request, String classtreeCode) {
        if (StringUtils.isBlank(classtreeCode)) {
            this.logger.error(CODE + ".queryResourceGoodsByClassTreeCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("classtreeCode", classtreeCode);
        map.put("tenantCode", this.getTenantCode(request));
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = this.rsResourceGoodsService.queryResourceGoodsPage(map);
        if (null == supQueryResult || null == supQueryResult.getRows() || supQueryResult.getRows().isEmpty()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
        }
        List<RsResourceGoodsReDomain> resourceGoodsReDomainList = new ArrayList<>();
        //2.根据查出的商品编号
        for (RsResourceGoodsReDomain resourceGoodsReDomain : supQueryResult.getList()) {
            // 3.根据资源树编号查询分册编号
            List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();

            Map<String, Object> filesortPama = new HashMap<>();
            filesortPama.put("order", true);
            filesortPama.put("orderStr", "GOODS_FILE_NO ASC");
            filesortPama.put("pntreeCode", resourceGoodsReDomain.getPntreeCode());
            filesortPama.put("tenantCode", this.getTenantCode(request));
            SupQueryResult<RsGoodsFilesortReDomain> reDomainSupQueryResult = this.rsGoodsFilesortService.queryGoodsFilesortPage(filesortPama);
            if (null == reDomainSupQueryResult || null == reDomainSupQueryResult.getRows() || reDomainSupQueryResult.getRows().isEmpty()) {
                continue;
            }
            for (RsGoodsFilesortReDomain goodsFilesortReDomain : reDomainSupQueryResult.getList()) {
                //4.查询三个展示图片

                if (rsGoodsFileDomainList.size() > 2) {
                    break;
                }
                if (goodsFilesortReDomain.getGoodsFileMinnum().intValue() <= 0) {
                    continue;
                }
                Map<String, Object> fileMap = new HashMap<>();
                fileMap.put("goodsCode", resourceGoodsReDomain.getGoodsCode());
                fileMap.put("goodsFileSort", goodsFilesortReDomain.getGoodsFileSort());
                fileMap.put("goodsFilesortName", goodsFilesortReDomain.getGoodsFilesortName());
                fileMap.put("tenantCode", this.getTenantCode(request));
                SupQueryResult<RsGoodsFileReDomain> goodsFileReDomainSupQueryResult = this.goodsOtherService.queryGoodsFilePage(fileMap);
                if (null == goodsFileReDomainSupQueryResult || null == goodsFileReDomainSupQueryResult.getRows() || goodsFileReDomainSupQueryResult.getRows().isEmpty()) {
                    continue;
                }
                if (rsGoodsFileDomainList.size() <= 0) {
                    rsGoodsFileDomainList.add(goodsFileReDomainSupQueryResult.getList().get(0));
                } else {
                    for (RsGoodsFileReDomain rsGoodsFileReDomain : goodsFileReDomainSupQueryResult.getList()) {
                        if (rsGoodsFileDomainList.size() < 3) {
                            rsGoodsFileDomainList.add(rsGoodsFileReDomain);
                        } else {
                            break;
                        }
                    }
                }
            }
            resourceGoodsReDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
            resourceGoodsReDomainList.add(resourceGoodsReDomain);
        }
        return new HtmlJsonReBean(resourceGoodsReDomainList);
    }


    /**
     * 平台代供应商发布商品
     *
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveResGoodsReplace.json", name = "平台代供应商发布商品")
    @ResponseBody
    public HtmlJsonReBean saveResGoodsReplace(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveResGoodsReplace", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveResGoodsReplace", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return saveResourceGoodsMain(request, paramStr, goodsRemark, "replace", TYPE_BUS);
    }

    /**
     * 增加商品
     *
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveResourceGoodsGys.json", name = "增加商品")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsGys(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveResourceGoodsGys", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveResourceGoodsGys", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return saveResourceGoodsMain(request, paramStr, goodsRemark, "gys", TYPE_BUS);
    }


    /**
     * 供应商商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsGys.json", name = "供应商商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGys(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 供应商待提交商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsGysDtj.json", name = "供应商待提交商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysDtj(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        param.put("dataState", 0);
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 供应商待审核商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsGysDsh.json", name = "供应商待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysDsh(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        param.put("dataState", 1);
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 供应商已审核商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsGysYsh.json", name = "供应商已审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysYsh(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        param.put("dataState", 2);
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPt.json", name = "平台商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPt(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if (StringUtils.isBlank(String.valueOf(param.get("dataState")))) {
            param.remove("memberCode");
        }
        if (String.valueOf(param.get("dataState")).equals("1")) {
            param.remove("memberCode");
            param.put("goodsOrigin", "6");
        }

        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台查询渠道来源商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtByTenant.json", name = "平台查询渠道来源商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtByTenant(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "12");
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台列表中待审核商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtPageDsh.json", name = "平台列表中待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtPageDsh(HttpServletRequest request) {
        return null;
    }

    /**
     * 平台待审核商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtDsh.json", name = "平台待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtDsh(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";
        Boolean flagStr = Boolean.valueOf(exportFuzzy);
        if (null != param) {
            param.put("order", true);
            if (flagStr.booleanValue()) {
                param.put("fuzzy", true);//exportFuzzy传true走模糊查询，传false或者不传就是精准查询
            }
        }
        param.put("goodsOrigin", "6");
        param.put("dataState", 1);
        param.put("memberMcode",this.getUserSession(request).getUserPcode());
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台待上架商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtDsj.json", name = "平台待上架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtDsj(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";
        Boolean flagStr = Boolean.valueOf(exportFuzzy);
        if (null != param) {
            param.put("order", true);
            if (flagStr.booleanValue()) {
                param.put("fuzzy", true);//exportFuzzy传true走模糊查询，传false或者不传就是精准查询
            }
        }
        param.put("dataState", 0);
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台已上架商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtYsj.json", name = "平台已上架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtYsj(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";
        Boolean flagStr = Boolean.valueOf(exportFuzzy);
        if (null != param) {
            param.put("order", true);
            if (flagStr.booleanValue()) {
                param.put("fuzzy", true);//exportFuzzy传true走模糊查询，传false或者不传就是精准查询
            }
        }
        param.put("dataState", 2);
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台停用商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtTy.json", name = "平台停用商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtTy(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";
        Boolean flagStr = Boolean.valueOf(exportFuzzy);
        if (null != param) {
            param.put("order", true);
            if (flagStr.booleanValue()) {
                param.put("fuzzy", true);//exportFuzzy传true走模糊查询，传false或者不传就是精准查询
            }
        }
        param.put("dataState", -1);
        param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
        param.put("goodsClass", BaseInterUtil.getGoodsClassByType(request, BaseInterUtil.QUA_BUS));
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台供应商下架商品分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtGysXj.json", name = "平台供应商下架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtGysXj(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState", 3);
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }



    /**
     * 更新商品状态-供应商
     *
     * @return
     */
    @RequestMapping(value = "updateResourceGoodsStateGys.json", name = "更新商品状态-供应商")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGys(HttpServletRequest request, String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    /**
     * 更新商品状态-供应商-待提交
     *
     * @return
     */
    @RequestMapping(value = "updateResourceGoodsStateGysDtj.json", name = "更新商品状态-供应商-待提交")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGysDtj(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    /**
     * 更新商品状态-供应商-已审核
     *
     * @return
     */
    @RequestMapping(value = "updateResourceGoodsStateGysYsh.json", name = "更新商品状态-供应商-已审核")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGysYsh(HttpServletRequest request, String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

}
