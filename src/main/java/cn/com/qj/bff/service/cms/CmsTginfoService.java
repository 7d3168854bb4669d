package cn.com.qj.bff.service.cms;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;

@Repository
public class CmsTginfoService extends SupperFacade {
}
