package cn.com.qj.bff.service.oc;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;

@Repository
public class OcContractPmGoodsService extends SupperFacade {
}
