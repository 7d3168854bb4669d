package cn.com.qj.bff.service.org;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class OrgEmployeeService extends SupperFacade {

    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("org.employee.queryEmployeePage");
        pmap.putParamToJson("param", param);
        return htmlIBaseService.sendReSupObject(pmap, OrgEmployeeReDomain.class);
    }
}
