package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgOccontractGoodsReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
