package cn.com.qj.bff.common.send;

import org.springframework.beans.factory.annotation.Autowired;

import cn.com.qj.bff.common.service.HtmlIBaseService;
import cn.com.qj.bff.core.util.CodeLogger;

/**
 * 服务的基类：经 HtmlIBaseService 把 API 调用发往后台
 */
public abstract class SupperFacade {

    protected final CodeLogger logger = new CodeLogger(getClass());

    @Autowired
    protected HtmlIBaseService htmlIBaseService;
}
