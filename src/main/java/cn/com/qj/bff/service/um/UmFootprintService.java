package cn.com.qj.bff.service.um;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;

/**
 * 足迹服务
 */
@Repository
public class UmFootprintService extends SupperFacade {
}
