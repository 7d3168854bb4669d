package cn.com.qj.bff.service.pm;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;

@Repository
public class PmPromotionCouponService extends SupperFacade {
}
