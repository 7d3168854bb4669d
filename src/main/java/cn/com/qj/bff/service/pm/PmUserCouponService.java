package cn.com.qj.bff.service.pm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmUserBean;
import cn.com.qj.bff.domain.pm.PmUserCouponDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class PmUserCouponService extends SupperFacade {

    public HtmlJsonReBean savePromotionUser(PmUserBean pmUserBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmUserCoupon.savePromotionUser");
        pmap.putParamToJson("pmUserBean", pmUserBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public PmUserCouponReDomain getUserCoupon(Integer userCouponId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmUserCoupon.getUserCoupon");
        pmap.putParam("usercouponId", userCouponId);
        return htmlIBaseService.senReObject(pmap, PmUserCouponReDomain.class);
    }

    public HtmlJsonReBean updateUserCoupon(PmUserCouponDomain pmUserCouponDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmUserCoupon.updateUserCoupon");
        pmap.putParamToJson("pmUserCouponDomain", pmUserCouponDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteUserCoupon(Integer userCouponId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmUserCoupon.deleteUserCoupon");
        pmap.putParam("usercouponId", userCouponId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<PmUserCouponReDomain> queryUserCouponPage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmUserCoupon.queryUserCouponPage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, PmUserCouponReDomain.class);
    }

    public HtmlJsonReBean updateUserCouponState(Integer userCouponId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmUserCoupon.updateUserCouponState");
        pmap.putParam("usercouponId", userCouponId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveForwardUserCoupon(PmUserCouponDomain pmUserCouponDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmUserCoupon.saveForwardUserCoupon");
        pmap.putParamToJson("pmUserCouponDomain", pmUserCouponDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateUserCouponStateByCode(String tenantCode, String usercouponCode, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmUserCoupon.updateUserCouponStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("usercouponCode", usercouponCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
