package cn.com.qj.bff.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import cn.com.qj.bff.RouterTest;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.rs.RsBrandDomain;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;
import cn.com.qj.bff.service.da.DataCryptoAndDesensitizationService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.rs.RsBrandService;
import cn.com.qj.bff.service.um.UmAddressService;
import cn.com.qj.bff.service.um.UmUserInfoService;

/**
 * The services that do more than forward one call, through the real HtmlIBaseService.
 */
class ServiceLogicTest extends RouterTest {

    @Autowired
    private UmAddressService umAddressService;

    @Autowired
    private UmUserInfoService umUserInfoService;

    @Autowired
    private DataCryptoAndDesensitizationService dataCryptoAndDesensitizationService;

    @Autowired
    private RsBrandService rsBrandService;

    @Autowired
    private PmPromotionService pmPromotionService;

    @Test
    void brandSentToTheQueueIsReadBackEditedAndDeleted() {
        RsBrandDomain brand = new RsBrandDomain();
        brand.setBrandName("Acme");
        brand.setTenantCode("00000000");
        Integer brandId = (Integer) rsBrandService.saveBrand(brand).getDataObj();
        assertEquals("Acme", rsBrandService.getBrand(brandId).getBrandName());

        brand.setBrandId(brandId);
        brand.setBrandName("Acme Two");
        assertTrue(rsBrandService.updateBrand(brand).isSuccess());
        RsBrandReDomain byName = rsBrandService.getBrandByName("Acme Two", "00000000");
        assertEquals(brandId, byName.getBrandId());

        assertTrue(rsBrandService.deleteBrand(brandId).isSuccess());
        assertNull(rsBrandService.getBrand(brandId));
    }

    @Test
    void promotionSentToTheQueueIsReadByIdAndCodeAndItsStateChanged() {
        PmPromotionDomain promotion = new PmPromotionDomain();
        promotion.setMemberCode("M1");
        promotion.setPromotionType("0");
        promotion.setTenantCode("00000000");
        Integer promotionId = (Integer) pmPromotionService.savePromotion(promotion).getDataObj();
        String promotionCode = pmPromotionService.getPromotion(promotionId).getPromotionCode();
        assertEquals(promotionId, pmPromotionService.getPromotionByCode("00000000", promotionCode).getPromotionId());

        UserSession auditor = new UserSession();
        auditor.setUserCode("U1");
        assertTrue(pmPromotionService.updatePromotionState(auditor, promotionId, 1, 0, "ok").isSuccess());
        assertEquals(Integer.valueOf(1), pmPromotionService.getPromotionByPnCode("00000000", promotionCode).getDataState());
        assertTrue(pmPromotionService.updatePromotionStateByCode("00000000", promotionCode, 2, 1).isSuccess());
        assertEquals(Integer.valueOf(2), pmPromotionService.getPromotion(promotionId).getDataState());

        assertTrue(pmPromotionService.deletePromotion(promotionId).isSuccess());
        assertNull(pmPromotionService.getPromotion(promotionId));
    }

    @Test
    void addressSavedIsReadBackAsSentWhenTheCryptoServiceAnswersNothing() {
        UmAddressDomain address = new UmAddressDomain();
        address.setAddressMember("Zhang San");
        address.setAddressPhone("13911112222");
        address.setAddressDetail("1 Long Road");
        assertTrue(umAddressService.saveAddress(address).isSuccess());

        Map<String, Object> map = new HashMap<>();
        map.put("addressPhone", "13911112222");
        List<UmAddressReDomain> list = umAddressService.queryAddressBymerberCodeByPage(map);
        assertEquals(1, list.size());
        assertEquals("Zhang San", list.get(0).getAddressMember());
        assertEquals("1 Long Road", list.get(0).getAddressDetail());
        assertEquals("139*****222", UmAddressService.desensitizedPhoneNumber(list.get(0).getAddressPhone()));
    }

    @Test
    void countOfUserInfoIsANumber() {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", "00000000");
        assertEquals(Integer.valueOf(0), umUserInfoService.countUmUserInfoNum(map));
    }

    @Test
    void singleEncryptionGivesNothingForNoDataAndEmptyWithoutAnAnswer() {
        assertNull(dataCryptoAndDesensitizationService.encryptSingleData(""));
        assertEquals("", dataCryptoAndDesensitizationService.encryptSingleData("13911112222"));
    }
}
