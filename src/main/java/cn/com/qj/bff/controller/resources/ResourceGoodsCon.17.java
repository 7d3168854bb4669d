package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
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

/**
 * 商品处理类
 * 
 *
 */
@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {
    private static String CODE = "rs.resourceGoods.con";

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @Autowired
    private UserService userService;

    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private RsPntreeService rsPntreeService;

    private static String TYPE_PLAT = "plat";
    private static String TYPE_BUS = "bus";
    private static String TYPE_USER = "user";

    /**
     *  平台
     * */
    public SupQueryResult<RsSkuReDomain> queryRsSkuAllPageForPlat(HttpServletRequest request) {
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);
        getUserSession(request);
        logger.error(CODE + ". queryRsSkuAllPageForPlat.Param IS=-=", map);
        return rsSkuService.querySkuOnePage(map);
    }

 
    /**
     * 根据原型机BOM查询erp系统数据
     * @param request
     * @return
     */
    @RequestMapping(value = "queryErpBaseResourceGoods.json", name = "根据原型机BOM查询星辰erp系统数据")
    @ResponseBody
    public RsResourceGoodsReDomain queryErpBaseResourceGoods(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return rsResourceGoodsService.queryErpBaseResourceGoods(param);
    }
    
    /**
     * 根据下单BOM查询erp系统数据
     * @param request
     * @return
     */
    @RequestMapping(value = "queryErpBaseResourceGoodsByBOM.json", name = "根据下单BOM查询星辰erp系统数据")
    @ResponseBody
    public RsResourceGoodsReDomain queryErpBaseResourceGoodsByBOM(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return rsResourceGoodsService.queryErpBaseResourceGoodsByBOM(param);
    }
    
    /**
     *  抓取商品信息
     * @param request
     * @return
     */
    @RequestMapping(value = "saveGoodsInfo.json", name = "拉取商品")
    @ResponseBody
    public HtmlJsonReBean saveGoodsInfo(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return  rsResourceGoodsService.saveGoodsInfo(param);
    }
    
   @RequestMapping(value = "saveResourceGoodsTcStr.json", name = "增加套餐商品--平台")
   @ResponseBody
   public HtmlJsonReBean saveResourceGoodsTcStr(HttpServletRequest request,String paramStr,String goodsRemark) {
       if (StringUtils.isEmpty(paramStr)) {
           logger.error(CODE + ".saveResourceGoodsTcStr", "param is null");
           return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
       }
       UserSession userSession = getUserSession(request);
       if (null == userSession) {
           logger.error(CODE + ".saveResourceGoodsTcStr", "userSession is null");
           return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
       } 
       RsResourceGoodsDomain resourceGoodsDomain = makeRsgoodsRel(request, paramStr);
       if (null == resourceGoodsDomain) {
           logger.error(CODE + ".saveResourceGoodsTcStr","resourceGoodsDomain is null");
           return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
       }
       String paramStrs = JsonUtil.buildNormalBinder().toJson(resourceGoodsDomain);
       return saveResourceGoodsMain(request, paramStrs, goodsRemark,"tc",TYPE_PLAT);
   } 
   
    /**
       * 封装套餐
       * @param request
       * @param paramStr
       * @return
       */
      public RsResourceGoodsDomain makeRsgoodsRel(HttpServletRequest request,String  paramStr){
              RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
              if (null == rsResourceGoodsDomain) {
              logger.error(CODE + ".makeRsgoodsRel", "rsResourceGoodsDomain is null");
                  return null ;
              }
              if(null != rsResourceGoodsDomain && ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())){
                  Map<String,Object> param = new HashMap<String, Object>();
                  param.put("tenantCode", getTenantCode(request));
                  for (RsGoodsRelDomain goodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
                      param.put("goodsCode", goodsRelDomain.getGoodsCode());
                                             param.put("spuCode", goodsRelDomain.getGoodsRelNumunit());
                      SupQueryResult<RsSkuReDomain> skuPage=rsSkuService.querySkuPage(param);
                      List<RsGoodsRelDomain> rengelist = new ArrayList<RsGoodsRelDomain>();
                      goodsRelDomain.setGoodsRelNumunit(null);
                      if(null != skuPage && ListUtil.isNotEmpty(skuPage.getList())){
                          for (RsSkuReDomain skuReDomain : skuPage.getList()) {
                              RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
                              if(StringUtils.isNotBlank(skuReDomain.getSkuCode())){
                                  try {
                                      BeanUtils.copyAllPropertys(rsGoodsRelDomain, goodsRelDomain);
                                      BeanUtils.copyAllPropertys(rsGoodsRelDomain, skuReDomain);
                                  } catch (Exception e) {
                                      e.printStackTrace();
                                  }
                                  rsGoodsRelDomain.setDataPic(skuReDomain.getDataPic());
                                  rsGoodsRelDomain.setSkuName(skuReDomain.getSkuName());
                                  rsGoodsRelDomain.setSkuCode(skuReDomain.getSkuCode());
                                  rsGoodsRelDomain.setSkuNo(skuReDomain.getSkuNo());
                                  rsGoodsRelDomain.setSkuShowno(skuReDomain.getSkuShowno());
                                   rengelist.add(rsGoodsRelDomain);
                              }
                          }
                      }
                      rsResourceGoodsDomain.setRsGoodsRelDomainList(rengelist);
                  }
              }
          return  rsResourceGoodsDomain;
      }
      
      /**
       * 查询列表   物料制卡
       * @param request
       * @return
       */
      @RequestMapping(value = "queryResourceGoodsPagePaltMatter.json", name = "查询商品分页列表-物料商品")
      @ResponseBody
      public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePaltMatter(HttpServletRequest request) {
          Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
          
          param.put("goodsOrigin", "31");
          return  queryResourceGoods(param);
      }
    
    /**
     * 查询商品sku列表  物料制卡
     * @param request
     * @return
     */
    @RequestMapping(value = "querySkuPagePaltMatter.json", name = "查询商品分页列表-sku物料商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuPagePaltMatter(HttpServletRequest request,String goodsCode) {
        if (StringUtils.isBlank(goodsCode)) {
            logger.error(CODE + ".querySkuPagePaltMatter", "param is null");
            return null ;
        }
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        param.put("goodsOrigin", "31");
        param.put("goodsCode", goodsCode);
        return  rsSkuService.querySkuPage(param);
    }
        
    @RequestMapping(value = "saveResourceGoodsType.json", name = "增加商品可传类型")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsType(HttpServletRequest request,String paramStr,String goodsRemark) {
 
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

       return    saveResourceGoods(request, paramStr, goodsRemark,"default",null);
    } 
          
   
    /**
     *  保存商品 信息
     * @param request
     * @param paramStr
     * @return
     */
    public HtmlJsonReBean saveResourceGoods(HttpServletRequest request,String paramStr,String goodsRemark,String flag,String type) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
         
        UserSession userSession = getUserSession(request);
        logger.error(CODE + ".saveResourceGoodsMain:保存商品当前登录者的session信息：",JsonUtil.buildNormalBinder().toJson(userSession));
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsMain", "userSession is null" );
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }  
            RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
            rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
            if(null ==rsResourceGoodsDomain.getRsGoodsFileDomainList()||rsResourceGoodsDomain.getRsGoodsFileDomainList().size()==0){
                logger.error(CODE + ".saveResourceGoods.fileList", "fileList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                        "商品图片不能为空");
            } 
            if (null ==rsResourceGoodsDomain.getRsSkuDomainList()||rsResourceGoodsDomain.getRsSkuDomainList().size()==0) {
                logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                        "商品规格信息不能为空");
            }
              
            if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
                logger.error(CODE + ".saveResourceGoods.ClasstreeCode", "ClasstreeCode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                        "商品分类信息不能为空");
            }
            if(null ==((RsSkuDomain) rsResourceGoodsDomain.getRsSkuDomainList().get(0)).getRsGoodsFileDomainList()||((RsSkuDomain) rsResourceGoodsDomain.getRsSkuDomainList().get(0)).getRsGoodsFileDomainList().size()==0){
                logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                        "商品规格下图片信息不能为空");
            }
            rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
            Map<String,Object> mapP = new HashMap<String, Object>();
            mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
            mapP.put("tenantCode", getTenantCode(request));
            RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
            if(null ==rsPntreeReDomain){
                logger.error(CODE + ".saveResourceGoods.rsPntreeReDomain",mapP.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                        "分类信息异常");
                
            }
            rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
            if(StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
             //设置物料类型
                rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
            }
          
            if(StringUtils.isBlank(type)){
            // 平台会员登录时取租户会员信息
                if (checkMemquaPlat(request)) {
                    String code =getTeananMemberCode(request);
                    rsResourceGoodsDomain.setMemberCode(code);
                    UmUserinfoReDomainBean    umUserinfoReDomainBean=  userService.getUserinfoByCode(code,getTenantCode(request));
                    rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
                }else{
                    rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                    rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                }
            }else{
                if (TYPE_PLAT.equals(type)) {
                    String code = getTeananMemberCode(request);
                    rsResourceGoodsDomain.setMemberCode(getTeananMemberCode(request));
                    UmUserinfoReDomainBean    umUserinfoReDomainBean=  userService.getUserinfoByCode(code,getTenantCode(request));
                    rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
                } else if (TYPE_BUS.equals(type)) {
                    rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                    rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                } else if (TYPE_USER.equals(type)) {
                    rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                    rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                }
            }
              
            if(StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())){
                rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
                rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberName());
            }
             // 按标识设置商品来源
             switch (flag) {
                 case "gys":
                     //商品 供应商商品
                     DisChannelReDomain disChannelReDomain = getChannel(rsResourceGoodsDomain.getMemberCcode(),getTenantCode(request));// 通过供应商 查询渠道信息
                     if(null ==disChannelReDomain){
                         logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                         return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"供应商未设置渠道");
                     }
                     if(!getDgoodsScopeList(disChannelReDomain.getChannelCode(), getTenantCode(request),rsResourceGoodsDomain)){//判断渠道中是否包含 品牌 和 可传类型 
                         logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                         return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商品不符合渠道规则设置");
                     }
                     rsResourceGoodsDomain.setGoodsOrigin("6");
                    break;
                 case "tc":
                     //套餐
                     rsResourceGoodsDomain.setGoodsOrigin("8");
                    break;
                 case "fd":
                     //非定制
                     rsResourceGoodsDomain.setGoodsOrigin("10");
                    break;
                 case "xn":
                     //虚拟商品
                     rsResourceGoodsDomain.setGoodsOrigin("0");
                    break;
                 case "mz":
                     rsResourceGoodsDomain.setGoodsPro("3");
                     rsResourceGoodsDomain.setGoodsOrigin("20");
                     break;
                 case "at":
                     rsResourceGoodsDomain.setGoodsOrigin("19");
                     break;
                 case "replace":
                     //商家
                     if(StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode()) || StringUtils.isBlank(rsResourceGoodsDomain.getMemberCname())){
                         return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"供应商代码或供应商名称为空");
                     }
                     DisChannelReDomain disCha = getChannel(rsResourceGoodsDomain.getMemberCcode(),getTenantCode(request));// 通过供应商 查询渠道信息
                     if(null ==disCha){
                         logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                         return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"供应商未设置渠道");
                     }
                     if(!getDgoodsScopeList(disCha.getChannelCode(), getTenantCode(request),rsResourceGoodsDomain)){//判断渠道中是否包含 品牌 和 可传类型 
                         logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                         return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商品不符合渠道规则设置");
                     }
                     rsResourceGoodsDomain.setGoodsOrigin("6"); 
                     break; 
                 case "default":
                     if(null==rsResourceGoodsDomain.getGoodsOrigin() || StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin() )){
                         rsResourceGoodsDomain.setGoodsOrigin("31");
                     }
                    break;

                default:
                    break;
            
            }    
            makeChannel(rsResourceGoodsDomain,request);
            HtmlJsonReBean htmlJsonReBean ;
            if (null != rsResourceGoodsDomain.getDataOpbillstate()&&rsResourceGoodsDomain.getDataOpbillstate()==1) {
                List<RsResourceGoodsDomain> rsResourceGoodsDomainList =new ArrayList<RsResourceGoodsDomain>();
                rsResourceGoodsDomainList.add(rsResourceGoodsDomain);
                htmlJsonReBean=  rsResourceGoodsService.sendSavePassResourceGoodsBatch(rsResourceGoodsDomainList);
            }else{
               htmlJsonReBean=  rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);    
            }
            return htmlJsonReBean;
    }
    
    /**
     * 查询列表   Str
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPagePaltStr.json", name = "查询商品分页列表-中台商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePaltStr(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        
        param.put("goodsOrigin", "0");
        return  queryResourceGoods(param);
    }
    
    /**
     * 查询列表   Str
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPageStr.json", name = "查询商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageStr(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if(null  != param){
            param.put("order", true);
            if(null == param.get("fuzzy") || StringUtils.isBlank(param.get("fuzzy").toString())){
                param.put("fuzzy", true);
            }
         }
        if(null != param.get("goodsNo") && "1".equals(param.get("goodsNo"))){
            param.remove("fuzzy");
            param.remove("goodsNo");
        }
        param.put("goodsOrigin", "32");
        param.put("validFlag", true);
        SupQueryResult<RsResourceGoodsReDomain>  sourceGoods = rsResourceGoodsService.queryResourceGoodsPage(param);
        if(null == sourceGoods || ListUtil.isEmpty(sourceGoods.getList())){
            return null ;
        }
        for (RsResourceGoodsReDomain goodsReDomain : sourceGoods.getList()) {
            getGoodsFileToGoodscode(goodsReDomain, request);
        }
        return sourceGoods;
    }

   
}
