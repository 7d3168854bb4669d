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
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;
import cn.com.qj.bff.service.da.DataCryptoAndDesensitizationService;
import cn.com.qj.bff.service.um.UmAddressService;
import cn.com.qj.bff.service.um.UmUserInfoService;

/**
 * The first commit's services that do more than forward one call, through the real HtmlIBaseService.
 */
class FirstCommitServicesTest extends RouterTest {

    @Autowired
    private UmAddressService umAddressService;

    @Autowired
    private UmUserInfoService umUserInfoService;

    @Autowired
    private DataCryptoAndDesensitizationService dataCryptoAndDesensitizationService;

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
