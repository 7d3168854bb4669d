package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.ArrayList;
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

    @RequestMapping(value = "queryResourceGoodsPageYzf.json", name = "查询商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageYzf(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);//排序
            param.put("fuzzy", true);//模糊查询
        }
        if (param.get("page") == null && param.get("pageRemove") == null) param.put("page", 1);
        if (param.get("rows") == null && param.get("rowsRemove") == null) param.put("rows", 10);
        return this.rsResourceGoodsService.queryResourceGoodsPage(param);
    }


    @RequestMapping(value = "getGoodsNoYzf.json", name = "获取goodsNo-yzf")
    @ResponseBody
    public HtmlJsonReBean getGoodsNoYzf(HttpServletRequest request) {
        Map<String, Object> params = this.assemMapParam(request);
        int counts = 1;
        try {
            if (params.get("counts") != null) {
                counts = Integer.valueOf(params.get("counts").toString());
            }
        } catch (Exception e) {
            logger.error(CODE + ".getGoodsNoYzf =====获取goodsNo.ex=====", e);
        }
        List<String> goodsNoList = new ArrayList<>();
        for (int i = 0; i < counts; i++) {
            goodsNoList.add(rsResourceGoodsService.getGoodsNo().getDataObj().toString());
        }
        return new HtmlJsonReBean(goodsNoList);
    }


}
