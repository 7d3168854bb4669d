package cn.com.qj.bff.common.send;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import cn.com.qj.bff.common.service.HtmlIBaseService;

/**
 * 服务的基类：经 HtmlIBaseService 把 API 调用发往后台
 */
public abstract class SupperFacade {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    protected HtmlIBaseService htmlIBaseService;
}
