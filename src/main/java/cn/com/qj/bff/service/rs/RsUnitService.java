package cn.com.qj.bff.service.rs;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;

@Repository
public class RsUnitService extends SupperFacade {
}
