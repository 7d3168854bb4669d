package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.domain.pte.PteBalanceopPmgoodslistReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.HashMap;
import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class PteBalanceopPmgoodslistService extends SupperFacade {

    public SupQueryResult<PteBalanceopPmgoodslistReDomain> queryBalanceopPmgoodslistPage(HashMap<String, Object> map0) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.balanceopPmgoodslist.queryBalanceopPmgoodslistPage");
        pmap.putParamToJson("map0", map0);
        return htmlIBaseService.sendReSupObject(pmap, PteBalanceopPmgoodslistReDomain.class);
    }
}
