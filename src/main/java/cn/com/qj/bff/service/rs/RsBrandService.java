/*
 * Forwards brand requests (state change, paged and tree queries, lookups by id, code or name,
 * save, update and delete) to remote operations through the htmlIBaseService inherited from
 * SupperFacade. Each method builds a PostParamMap named for the operation, adds its arguments, and
 * returns either a status bean, a typed brand, a list or a page. Brand state is kept only on the
 * remote side.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsBrandDomain;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.MapUtil;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 品牌信息服务
 *
 */
@Repository
public class RsBrandService extends SupperFacade {
    /**
     *
     * 更改品牌数据状态
     *
     * @param brandId      品牌数据ID
     * @param dataState    目标数据状态
     * @param oldDataState 更改前数据状态
     * @return 操作结果
     */
    public HtmlJsonReBean updateBrandState(Integer brandId, Integer dataState, Integer oldDataState) {
        // The target and prior state are sent together, so a call such as (5, 1, 0) carries both 1
        // and 0 for brand 5.
        PostParamMap<String, Object> pmap = new PostParamMap("rs.brand.updateBrandState");
        pmap.putParam("brandId", brandId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 多条件分页查询品牌
     *
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<RsBrandReDomain> queryBrandPage(Map<String, Object> map) {
        // When MapUtil.isEmpty reports the map empty, no request is made and null is returned, so
        // callers must handle null rather than an empty page.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        PostParamMap<String, Object> pmap = new PostParamMap("rs.brand.queryBrandPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsBrandReDomain.class);
    }

    /**
     * 根据编码查询品牌信息
     *
     * @param map 编码
     * @return 品牌信息
     */
    public RsBrandReDomain getBrandByCode(Map<String, Object> map) {
        // Unlike getBrandByName, the code and any tenant value travel inside one map sent through
        // putParamToJson, so the map's keys must be the ones the remote operation reads.
        PostParamMap<String, Object> pmap = new PostParamMap("rs.brand.getBrandByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsBrandReDomain.class);
    }

    /**
     *
     * 根据编码删除品牌
     *
     * @param map 删除参数
     * @return 结果
     */
    public HtmlJsonReBean delBrandByCode(Map<String, Object> map) {
        // Deletion by code also takes its keys from the map, so the caller fills in everything
        // needed to identify the brand.
        PostParamMap<String, Object> pmap = new PostParamMap("rs.brand.delBrandByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     *
     * 根据品牌树类型查询品牌
     *
     * @param map 查询参数
     * @return 品牌列表
     */
    public List<RsBrandReDomain> queryBrandByPntree(Map<String, Object> map) {
        // getForList returns a plain List rather than a paged SupQueryResult, so no paging values
        // apply to this query.
        PostParamMap<String, Object> pmap = new PostParamMap("rs.brand.queryBrandByPntree");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, RsBrandReDomain.class);
    }



    /**
     * 根据品牌名获取品牌信息
     *
     * @param brandName      品牌名称
     * @param tenantCode      租户id
     * @return 品牌信息
     */
    public RsBrandReDomain getBrandByName(String brandName,String tenantCode ) {
        // The name is combined with tenantCode, so the same brand name under two tenants gives two
        // separate lookups.
        PostParamMap<String, Object> pmap = new PostParamMap("rs.brand.getBrandByName");
        pmap.putParam("brandName", brandName);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsBrandReDomain.class);
    }


    /**
     * 删除品牌信息
     * @param brandId 品牌id
     * @return 处理结果
     */
    public HtmlJsonReBean deleteBrand(Integer brandId) {
        // This goes to an operation under "rs.resource" rather than "rs.brand", as do updateBrand
        // and saveBrand, while getBrand reads through "rs.brand".
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resource.sendDeleteBrand");
        pmap.putParam("brandId", brandId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取品牌信息
     * @param brandId 品牌id
     * @return 品牌信息
     */
    public RsBrandReDomain getBrand(Integer brandId) {
        // A scalar id goes through putParam, and the reply is converted into RsBrandReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("rs.brand.getBrand");
        pmap.putParam("brandId", brandId);
        return htmlIBaseService.senReObject(pmap, RsBrandReDomain.class);
    }

    /**
     * 修改品牌信息
     * @param rsBrandDomain 品牌信息
     * @return 处理结果
     */
    public HtmlJsonReBean updateBrand(RsBrandDomain rsBrandDomain) {
        // The brand object is sent under the key "rsBrandDomain", the same key saveBrand uses.
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resource.sendUpdateBrand");
        pmap.putParamToJson("rsBrandDomain", rsBrandDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 保存品牌信息
     * @param rsBrandDomain 品牌信息
     * @return 处理结果
     */
    public HtmlJsonReBean saveBrand(RsBrandDomain rsBrandDomain) {
        // Save and update share the parameter key and differ only in the operation name.
        PostParamMap<String, Object> pmap = new PostParamMap("rs.resource.sendSaveBrand");
        pmap.putParamToJson("rsBrandDomain", rsBrandDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }



}
