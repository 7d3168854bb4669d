package cn.com.qj.bff.common.service;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

class HtmlIBaseServiceTest {

    @Test
    void backEndDownGivesFailureNotAValue() {
        HtmlIBaseService service = new HtmlIBaseService();
        ReflectionTestUtils.setField(service, "routerUrl", "http://127.0.0.1:1/router");
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.brand.getBrand");
        pmap.putParam("brandId", 1);
        HtmlJsonReBean reBean = service.sendMesReBean(pmap);
        assertFalse(reBean.isSuccess());
        assertNull(service.senReObject(pmap, Object.class));
    }
}
