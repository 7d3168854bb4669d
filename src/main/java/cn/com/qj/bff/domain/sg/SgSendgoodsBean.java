package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class SgSendgoodsBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contractBillcode;
    private String goodsCweight;
    private List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList;
    private List<Object> sgSendgoodsSettlDomainList;
    private String tenantCode;
    private String warehouseName;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(String goodsCweight) {
        this.goodsCweight = goodsCweight;
    }

    public List<SgSendgoodsGoodsBean> getSgSendgoodsGoodsBeanList() {
        return sgSendgoodsGoodsBeanList;
    }

    public void setSgSendgoodsGoodsBeanList(List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList) {
        this.sgSendgoodsGoodsBeanList = sgSendgoodsGoodsBeanList;
    }

    public List<Object> getSgSendgoodsSettlDomainList() {
        return sgSendgoodsSettlDomainList;
    }

    public void setSgSendgoodsSettlDomainList(List<Object> sgSendgoodsSettlDomainList) {
        this.sgSendgoodsSettlDomainList = sgSendgoodsSettlDomainList;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
