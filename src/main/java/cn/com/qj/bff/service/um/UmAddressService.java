/*
 * Wraps the remote user-address and member-center address APIs for the web layer. Each method
 * builds a PostParamMap naming a remote API code, adds plain or JSON-serialized parameters, and
 * sends it through the inherited htmlIBaseService, returning a message bean, a single object, a
 * list or a page. The two member-code list queries then rewrite each record in place: first they
 * decrypt the name, phone and detail fields through dataCryptoAndDesensitizationService, then they
 * send the plaintext for masking. If masking fails, local regex and character masking is used
 * instead.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.AmAddress;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomain;
import cn.com.qj.bff.service.da.DataCryptoAndDesensitizationService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Spring bean whose transport (htmlIBaseService) and logger come from SupperFacade; the class
 * holds no per-call state.
 */
@Repository
public class UmAddressService extends SupperFacade {

	/**
	 * Used only for the decryptApi and desensitizationApi calls; the plain send and query methods
	 * do not touch it.
	 */
	@Autowired
	private DataCryptoAndDesensitizationService dataCryptoAndDesensitizationService;

	public UmAddressReDomain getAddress(Integer addressId) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.getAddress");
		pmap.putParam("addressId", addressId);

		// senReObject returns Object, so the result is cast to the requested class.
		return (UmAddressReDomain) this.htmlIBaseService.senReObject(pmap, UmAddressReDomain.class);

	}

	/**
	 * Sends the target state together with the current one; how the pair is checked is up to the
	 * remote service.
	 */
	public HtmlJsonReBean updateAddressState(Integer addressId, Integer dataState, Integer oldDataState) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.updateAddressState");
		pmap.putParam("addressId", addressId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	public SupQueryResult<UmAddressReDomain> queryAddressPage(Map<String, Object> map) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.queryAddressPage");
		// putParamToJson serializes the whole filter map into one JSON parameter named "map",
		// rather than adding each entry as its own parameter.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, UmAddressReDomain.class);

	}

	public UmAddressReDomain getAddressByCode(Map<String, Object> map) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.getAddressByCode");
		pmap.putParamToJson("map", map);
		return (UmAddressReDomain) this.htmlIBaseService.senReObject(pmap, UmAddressReDomain.class);

	}

	public HtmlJsonReBean delAddressByCode(Map<String, Object> map) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.delAddressByCode");
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	/**
	 * Returns the list exactly as received: no decryption or masking, unlike
	 * queryAddressBymerberCode.
	 */
	public List<UmAddressReDomain> getAddressBymerberCode(String userCode) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.getAddressBymerberCode");
		pmap.putParam("userCode", userCode);
		return this.htmlIBaseService.getForList(pmap, UmAddressReDomain.class);

	}

	public List<UmAddressReDomain> queryAddressBymerberCode(String userCode, String tenantCode) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.queryAddressBymerberCode");
		pmap.putParam("userCode", userCode);
		pmap.putParam("tenantCode", tenantCode);
		// The order matters: decryption must run first so that masking works on plaintext values
		// rather than on encrypted ones.
		List<UmAddressReDomain> umAddressReDomains = this.htmlIBaseService.getForList(pmap,
				UmAddressReDomain.class);
		decryptUmAddress(umAddressReDomains);
		desensitizationAddressDetailList(umAddressReDomains);
		return umAddressReDomains;

	}

	/**
	 * Calls the same page API as queryAddressPage but keeps only the rows, dropping the paging
	 * totals.
	 */
	public List<UmAddressReDomain> queryAddressBymerberCodeByPage(Map<String, Object> map) {
		List<UmAddressReDomain> resultList = new ArrayList<>();
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.queryAddressPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<UmAddressReDomain> queryResult = this.htmlIBaseService
				.sendReSupObject(pmap, UmAddressReDomain.class);
		// A null result or empty page yields the empty ArrayList above, so callers never receive
		// null.
		if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
			resultList = queryResult.getList();
			decryptUmAddress(resultList);
			desensitizationAddressDetailList(resultList);
		}
		return resultList;

	}

	/**
	 * A null or empty list is a no-op; each element is decrypted in place and no new list is made.
	 */
	public void decryptUmAddress(List<UmAddressReDomain> umAddressReDomains) {
		if (ListUtil.isEmpty(umAddressReDomains)) {
			return;
		}
		for (UmAddressReDomain umAddressDomain : umAddressReDomains) {
			decryptUmAddressOne(umAddressDomain);
		}
	}

	public void decryptUmAddressOne(UmAddressReDomain umAddressDomain) {
		try {
			// The request body is {"secBaseDtoList":[{data, descriptor}, ...]} with one entry per
			// non-blank field.
			JSONObject jsonObject = decryptApiData(umAddressDomain);
			if (Objects.isNull(jsonObject)) {
				return;
			}
			JSONObject newData = dataCryptoAndDesensitizationService.decryptApi(jsonObject);
			// getBoolean returns a Boolean, so a missing "success" key throws when unboxed; that
			// throw lands in the catch below and leaves the fields as they were.
			if (Objects.nonNull(newData) && newData.getBoolean("success")) {
				// Each returned entry is matched back to a field by the descriptor tag set in
				// decryptApiData, and its "result" value replaces that field. Entries with any
				// other tag are ignored.
				JSONArray jsonArray = newData.getJSONObject("result").getJSONArray("secBaseDtoList");
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject jsonObject1 = jsonArray.getJSONObject(i);
					if ("addressMember"
							.equals(StringUtils.defaultIfBlank(jsonObject1.getString("descriptor"), ""))) {
						umAddressDomain.setAddressMember(jsonObject1.getString("result"));
					}
					if ("addressPhone"
							.equals(StringUtils.defaultIfBlank(jsonObject1.getString("descriptor"), ""))) {
						umAddressDomain.setAddressPhone(jsonObject1.getString("result"));
					}
					if ("addressDetail"
							.equals(StringUtils.defaultIfBlank(jsonObject1.getString("descriptor"), ""))) {
						umAddressDomain.setAddressDetail(jsonObject1.getString("result"));
					}
				}
			}
		} catch (Exception e) {
			// Any failure is logged and swallowed, so the caller still gets the record, with
			// whichever fields were already replaced before the error.
			logger.error("desensitization.e.数据:", umAddressDomain, e);
		}
	}

	// 以下是静态工具方法，用于不同格式的脱敏处理
	public static String desensitizedPhoneNumber(String phoneNumber) {
		// Keeps the first three and last three word characters and always puts exactly five stars
		// between them. For example, 13812345678 becomes 138*****678. Values with fewer than six
		// word characters do not match and come back unchanged, as do blank values.
		if (StringUtils.isNotBlank(phoneNumber)) {
			phoneNumber = phoneNumber.replaceAll("(\\w{3})\\w*(\\w{3})", "$1*****$2");
		}
		return phoneNumber;
	}

	/**
	 * For more than two characters, keeps the first and last character with one star per inner
	 * character, so a six-character value becomes first + four stars + last. For one or two
	 * characters, returns the first character plus a single star. Blank input is returned as is.
	 */
	public static String desensitizedName(String fullName) {
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(fullName)) {
			if (fullName.length() > 2) {
				String name = fullName.substring(0, 1);
				for (int i = 0; i < fullName.length() - 2; i++) {
					name += "*";
				}
				name += fullName.substring(fullName.length() - 1);
				return name;
			} else {
				return fullName.substring(0, 1).concat("*");
			}
		} else {
			return fullName;
		}
	}

	// 获取地址中需要加解密的字段
	public JSONObject decryptApiData(UmAddressDomain umAddressDomain) {
		// Wraps the list under "secBaseDtoList"; the list is empty when all three fields are
		// blank.
		JSONObject jsonObject = new JSONObject();
		List<JSONObject> secBaseDtoList = new ArrayList<>();
		JSONObject secBaseDto = null;
		// Blank fields are skipped, so only present values are sent for decryption and only those
		// can be overwritten by the reply.
		if (StringUtils.isNotBlank(umAddressDomain.getAddressMember())) {
			secBaseDto = new JSONObject();
			secBaseDto.put("data", umAddressDomain.getAddressMember());
			secBaseDto.put("descriptor", "addressMember");
			secBaseDtoList.add(secBaseDto);
		}
		if (StringUtils.isNotBlank(umAddressDomain.getAddressPhone())) {
			secBaseDto = new JSONObject();
			secBaseDto.put("data", umAddressDomain.getAddressPhone());
			secBaseDto.put("descriptor", "addressPhone");
			secBaseDtoList.add(secBaseDto);
		}
		if (StringUtils.isNotBlank(umAddressDomain.getAddressDetail())) {
			secBaseDto = new JSONObject();
			secBaseDto.put("data", umAddressDomain.getAddressDetail());
			secBaseDto.put("descriptor", "addressDetail");
			secBaseDtoList.add(secBaseDto);
		}
		jsonObject.put("secBaseDtoList", secBaseDtoList);

		return jsonObject;
	}

	// 调用脱敏服务对地址中的姓名、手机号和详细地址做脱敏处理
	public void desensitizationAddressDetailList(List<UmAddressReDomain> umAddressReDomains) {
		// Null or empty input is a no-op; each record is masked in place.
		if (ListUtil.isEmpty(umAddressReDomains)) {
			return;
		}

		for (UmAddressReDomain umAddressDomain : umAddressReDomains) {
			desensitizationAddressDetail(umAddressDomain);
		}
	}

	public void desensitizationAddressDetail(UmAddressReDomain umAddressDomain) {
		try {
			// Reads the current field values, which after queryAddressBymerberCode are already the
			// decrypted ones.
			List<JSONObject> jsonObjects = desensitizationOcContractApiData(
					umAddressDomain.getAddressMember(),
					umAddressDomain.getAddressPhone(), umAddressDomain.getAddressDetail());

			// With no non-blank fields there is nothing to mask, so the remote call is skipped.
			if (ListUtil.isEmpty(jsonObjects)) {
				return;
			}
			JSONObject newData = dataCryptoAndDesensitizationService.desensitizationApi(jsonObjects);
			if (Objects.nonNull(newData) && newData.getBoolean("success")) {
				// Masked values come back under "data", not "result" as in decryption, and are
				// mapped by the NAME, TEL and ADDRESS_DETAIL tags.
				JSONArray jsonArray = newData.getJSONObject("result").getJSONArray("desensitizationDtoList");
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject jsonObject1 = jsonArray.getJSONObject(i);
					if ("NAME".equals(com.yqbsoft.laser.service.tool.util.StringUtils
							.defaultIfBlank(jsonObject1.getString("descriptor"), ""))) {
						umAddressDomain.setAddressMember(jsonObject1.getString("data"));
					}
					if ("TEL".equals(com.yqbsoft.laser.service.tool.util.StringUtils
							.defaultIfBlank(jsonObject1.getString("descriptor"), ""))) {
						umAddressDomain.setAddressPhone(jsonObject1.getString("data"));
					}
					if ("ADDRESS_DETAIL".equals(com.yqbsoft.laser.service.tool.util.StringUtils
							.defaultIfBlank(jsonObject1.getString("descriptor"), ""))) {
						umAddressDomain.setAddressDetail(jsonObject1.getString("data"));
					}
				}
			}
		} catch (Exception e) {
			logger.error("desensitizationAddressDetail.e.", e);
			// Fallback when the remote masking throws: the name and detail both use
			// desensitizedName, and the phone uses the fixed five-star regex, so the record is
			// still masked locally.
			umAddressDomain.setAddressMember(desensitizedName(umAddressDomain.getAddressMember()));
			umAddressDomain.setAddressPhone(desensitizedPhoneNumber(umAddressDomain.getAddressPhone()));
			umAddressDomain.setAddressDetail(desensitizedName(umAddressDomain.getAddressDetail()));
		}
	}

	// 获取地址中需要脱敏的字段
	public List<JSONObject> desensitizationOcContractApiData(String name, String tel, String addressDetail) {
		// Returns a flat list of {data, descriptor} objects in the order NAME, TEL,
		// ADDRESS_DETAIL, skipping blank inputs; all-blank input gives an empty list.
		JSONObject jsonObject = new JSONObject();
		List<JSONObject> secBaseDtoList = new ArrayList<>();
		JSONObject secBaseDto = null;
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(name)) {
			secBaseDto = new JSONObject();
			secBaseDto.put("data", name);
			secBaseDto.put("descriptor", "NAME");
			secBaseDtoList.add(secBaseDto);
		}
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(tel)) {
			secBaseDto = new JSONObject();
			secBaseDto.put("data", tel);
			secBaseDto.put("descriptor", "TEL");
			secBaseDtoList.add(secBaseDto);
		}
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(addressDetail)) {
			secBaseDto = new JSONObject();
			secBaseDto.put("data", addressDetail);
			secBaseDto.put("descriptor", "ADDRESS_DETAIL");
			secBaseDtoList.add(secBaseDto);
		}
		return secBaseDtoList;
	}

	public HtmlJsonReBean saveAddress(UmAddressDomain umAddressDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.saveAddress");
		// The domain is serialized as sent; nothing in this class encrypts its fields before
		// saving.
		pmap.putParamToJson("umAddressDomain", umAddressDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateAddress(UmAddressDomain umAddressDomain) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.updateAddress");
		pmap.putParamToJson("umAddressDomain", umAddressDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	public HtmlJsonReBean deleteAddress(Integer addressId) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.deleteAddress");
		pmap.putParam("addressId", addressId);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	public HtmlJsonReBean updateAddressDefault(String userCode, String addressCode, String tenantCode) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.setAddressDefault");
		pmap.putParam("userCode", userCode);
		pmap.putParam("addressCode", addressCode);
		pmap.putParam("tenantCode", tenantCode);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	/**
	 * Returns the default address as received, without the decrypt and mask steps.
	 */
	public UmAddressReDomain getDefAddressBymerberCode(String userCode, String tenantCode) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.getDefAddressBymerberCode");
		pmap.putParam("userCode", userCode);
		pmap.putParam("tenantCode", tenantCode);
		return (UmAddressReDomain) this.htmlIBaseService.senReObject(pmap, UmAddressReDomain.class);

	}

	/************************************* 会员中心扩展接口（extam）***********************************************/
	// 会员中心 查询用户地址信息
	public List<AmAddress> queryAmUserAddressByCode(String userinfoCode, String tenantCode) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("extam.amUser.queryAmUserAddressByCode");
		// Member-center lookup keyed by user-info code and tenant; it returns AmAddress rows
		// rather than UmAddressReDomain.
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		return this.htmlIBaseService.getForList(pmap, AmAddress.class);
	}

	// 会员中心 保存用户地址信息
	public HtmlJsonReBean saveUserAddressByCode(String userinfoCode, String tenantCode, List<AmAddress> amAddresses) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("extam.amUser.saveUserAddressByCode");
		// The address list is sent as one JSON parameter, while the two codes are sent as plain
		// parameters.
		pmap.putParamToJson("amAddresses", amAddresses);
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);

		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	// 会员中心 删除用户地址信息
	public HtmlJsonReBean deleteUserAddressByCode(String userinfoCode, String tenantCode,
			List<AmAddress> amAddresses) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("extam.amUser.deleteUserAddressByCode");
		// Same parameter layout as the save call; which rows are removed is decided by the remote
		// API from the list sent.
		pmap.putParamToJson("amAddresses", amAddresses);
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	// 会员中心 更新用户地址信息
	public HtmlJsonReBean updateUserAddressByCode(String userinfoCode, String tenantCode,
			List<AmAddress> amAddresses) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("extam.amUser.updateUserAddressByCode");
		// Same parameter layout as the save and delete calls, but targets the update API.
		pmap.putParamToJson("amAddresses", amAddresses);
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	// 会员中心 查询用户地址信息
	public List<AmAddress> queryUserAddressByCode(String userinfoCode, String tenantCode, String addressCode,
			String addressType) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("extam.amUser.queryUserAddressByCode");
		// addressCode and addressType are sent alongside the user and tenant codes to narrow the
		// member-center query.
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("addressCode", addressCode);
		pmap.putParam("addressType", addressType);
		return this.htmlIBaseService.getForList(pmap, AmAddress.class);
	}

	// 更新用户地址信息
	public HtmlJsonReBean updateAmUserAddressByCode(String userinfoCode, String tenantCode,
			List<AmAddress> amAddresses) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("extam.amUser.updateAmUserAddressByCode");
		// Targets updateAmUserAddressByCode, a separate API from updateUserAddressByCode above,
		// with the same parameters.
		pmap.putParamToJson("amAddresses", amAddresses);
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	
	
	public UmUserinfoDomain getAmUserByCode(String userinfoCode, String tenantCode) {
		// 预定义发送域，处理HTTP请求，获得请求结果
		PostParamMap<String, Object> pmap = new PostParamMap<>("extam.amUser.getAmUserByCode");
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		// The remote reply is read as UmUserinfoDomain and returned without masking.
		UmUserinfoDomain amUserInfo = (UmUserinfoDomain) this.htmlIBaseService.senReObject(pmap, UmUserinfoDomain.class);
		return amUserInfo;
	}

}
