/*
 * Forwards permission and permission-list operations to remote services by route code, and hands
 * back their replies. Each method builds a fresh PostParamMap named after a route code, adds at
 * most one named parameter, and passes it to the htmlIBaseService field inherited from
 * SupperFacade. No state is kept between calls, and no method needs another to run first. Replies
 * come back as typed beans, lists, paged SupQueryResult objects or generic HtmlJsonReBean
 * messages, depending on which htmlIBaseService method is called.
 */
package cn.com.qj.bff.service.am;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.am.AmPermissionDomainBean;
import cn.com.qj.bff.domain.am.AmPermissionListDomainBean;
import cn.com.qj.bff.domain.am.AmPermissionListReDomainBean;
import cn.com.qj.bff.domain.am.AmPermissionReDomainBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 功能接口
 */
@Repository
public class AmPermissionService extends SupperFacade {

    /**
     * 获取单个功能
     *
     * @param permissionId int 权限id
     * @return
     */
    public AmPermissionReDomainBean getPermission(Integer permissionId) {
        // The route code picks the remote operation, so it must match a code the remote side
        // registers. The id is added as-is, with no null check here.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.permis.getPermission");
        pmap.putParam("permissionId", permissionId);
        // senReObject takes the target class, but the cast shows its declared return type is
        // broader. The class argument and the cast must name the same bean type.
        return (AmPermissionReDomainBean) htmlIBaseService.senReObject(pmap,AmPermissionReDomainBean.class);
    }

    /**
     * 保存功能
     *
     * @param upPermissionDomainBean AmPermissionDomainBean 功能domain
     * @return
     */
    public HtmlJsonReBean savePermission(AmPermissionDomainBean upPermissionDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.permis.savePermission");
        // The bean is added through putParamToJson rather than putParam. Its key differs from the
        // update method's key, because each route reads the key it expects.
        pmap.putParamToJson("upPermissionDomainBean", upPermissionDomainBean);
        return  htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新功能
     *
     * @param upPermission AmPermissionDomainBean 功能domain
     * @return
     */
    public HtmlJsonReBean updatePermission(AmPermissionDomainBean upPermission) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.permis.updatePermission");
        // The key "upPermission" is specific to this route. Renaming it to match savePermission
        // would send the bean under a key this route does not read.
        pmap.putParamToJson("upPermission", upPermission);
        return  htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除功能
     *
     * @param permissionId Integer
     * @return
     */
    public HtmlJsonReBean deletePermission(Integer permissionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.permis.deletePermission");
        // Like getPermission, only the id is sent, through putParam. Deletion succeeds or fails by
        // the returned HtmlJsonReBean, not by an exception here.
        pmap.putParam("permissionId", permissionId);
        return  htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询功能列表
     *
     * @param map
     * @return
     */
    public List<AmPermissionReDomainBean> queryUpPermission(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.permis.queryUpPermission");
        // The whole filter map goes under the single key "map", so callers control the query only
        // through the entries they put in it.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, AmPermissionReDomainBean.class);
    }

    /**
     * 分页查询功能
     *
     * @param map
     * @return
     */
    public SupQueryResult<AmPermissionReDomainBean> queryUpPermissionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.permis.queryUpPermissionPage");
        pmap.putParamToJson("map", map);
        // This call differs from queryUpPermission only in route code and receive method.
        // sendReSupObject returns a SupQueryResult wrapping the page, not a bare list.
        return htmlIBaseService.sendReSupObject(pmap, AmPermissionReDomainBean.class);
    }

    /**
     * 保存权限列表
     *
     * @param upPermissionListDomainBean
     * @return
     */
    public  HtmlJsonReBean  savePermissionList(AmPermissionListDomainBean upPermissionListDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.permis.savePermissionList");
        // The list bean goes under its own key name, which the save-list route reads.
        pmap.putParamToJson("upPermissionListDomainBean", upPermissionListDomainBean);
        return  htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新权限列表
     *
     * @param upPermissionList
     * @return
     */
    public HtmlJsonReBean  updatePermissionList(AmPermissionListDomainBean upPermissionList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.permis.updatePermissionList");
        // This key differs from the save-list key, following the same pattern as savePermission
        // and updatePermission.
        pmap.putParamToJson("upPermissionList", upPermissionList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取单个权限列表
     *
     * @param permissionListId
     * @return
     */
    public AmPermissionListReDomainBean getPermissionList(Integer permissionListId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.permis.getPermissionList");
        pmap.putParam("permissionListId", permissionListId);
        // getPermissionListAll sends the same key and expects the same bean type; only the route
        // code separates the two lookups.
        return (AmPermissionListReDomainBean) htmlIBaseService.senReObject(pmap,AmPermissionListReDomainBean.class);
    }

    /**
     * 获取单个权限列表全部属性
     *
     * @param permissionListId
     * @return
     */
    public AmPermissionListReDomainBean getPermissionListAll(Integer permissionListId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.permis.getPermissionListAll");
        pmap.putParam("permissionListId", permissionListId);
        // The returned bean type is the same as in getPermissionList, so a caller can tell the two
        // results apart only by the fields the route fills.
        return (AmPermissionListReDomainBean) htmlIBaseService.senReObject(pmap,AmPermissionListReDomainBean.class);
    }

    /**
     * 删除权限列表
     *
     * @param permissionListId
     * @return
     */
    public HtmlJsonReBean  deletePermissionList(Integer permissionListId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.permis.deletePermissionList");
        pmap.putParam("permissionListId", permissionListId);
        return htmlIBaseService.sendMesReBean(pmap);

    }

    /**
     * 查询权限列表
     *
     * @param map
     * @return
     */
    public List<AmPermissionListReDomainBean> queryUpPermissionList(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.permis.queryUpPermissionList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, AmPermissionListReDomainBean.class);
    }

    /**
     * 分页查询权限列表
     *
     * @return
     */
    public SupQueryResult<AmPermissionListReDomainBean> queryUpPermissionListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.permis.queryUpPermissionListPage");
        pmap.putParamToJson("map", map);
        // Paged counterpart of queryUpPermissionList, passing the same "map" key.
        return htmlIBaseService.sendReSupObject(pmap, AmPermissionListReDomainBean.class);
    }


    /**
     * 查询权限分组/权限查询缓存数据
     *
     * @return
     */
    public HtmlJsonReBean queryLocalCache() {
        // No parameters are added; the route code alone drives the request, and the synchronous
        // reply is returned.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.base.sendPermissonCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询权限分组/权限查询缓存数据，异步方式
     */
    public void queryLocalCacheInAsync() {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.base.sendPermissonCache");
         // Same route code as queryLocalCache, but sent through the async method, which returns
         // nothing. The caller gets no reply or status.
         htmlIBaseService.sendMesReBeanInAsync(pmap);
    }
    /**
     * 发送权限缓存，异步方式
     */
    public void sendPermissonCacheInAsync() {
        // The route code here is not the one used by the two queryLocalCache methods, so the two
        // methods reach different remote operations.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.baser.sendPermissonCache");
        htmlIBaseService.sendMesReBeanInAsync(pmap);
    }

    /**
     *  功能列表树
     * @return
     */
    public HtmlJsonReBean queryListLocalCacheNew(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.permis.queryListLocalCacheNew");
        pmap.putParamToJson("map", map);
        // The filter map is sent under "map" like the query methods, but the reply comes back as
        // an untyped HtmlJsonReBean rather than a list of beans.
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
