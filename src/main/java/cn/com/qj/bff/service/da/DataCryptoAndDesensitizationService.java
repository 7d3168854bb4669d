/*
 * Wraps three remote data-center routes (encrypt, decrypt and desensitize) behind methods that
 * each put one argument into a PostParamMap and send it through htmlIBaseService, reading the
 * reply as a JSONObject. encryptSingleData is the one composite path: encryptApiSingleData wraps
 * the string in a one-entry request, encryptApi sends it, and the first encrypted result is pulled
 * back out of the reply.
 */
package cn.com.qj.bff.service.da;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.common.service.HtmlIBaseService;
import cn.com.qj.bff.domain.da.DecryptDataReqDto;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yqbsoft.laser.service.esb.core.ApiException;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description 调用数据中心加解密方法 以及 数据脱敏接口
 */
@Component
public class DataCryptoAndDesensitizationService extends SupperFacade {

    @Autowired
    public HtmlIBaseService htmlIBaseService;


    /**
     * Sends the prepared request under the key encryptDataReqDto and returns the reply unchanged,
     * so success checks are left to callers such as encryptSingleData.
     */
    public JSONObject encryptApi(JSONObject jsonObject) {
        PostParamMap pmap = new PostParamMap("busdata.crypto.encryptDataByEncKey");
        pmap.putParam("encryptDataReqDto", jsonObject);
        return (JSONObject) htmlIBaseService.senReObject(pmap, JSONObject.class);
    }

    /**
     * 单次加密
     *
     * @return java.lang.String
     **/
    public String encryptSingleData(String data) {
        // Null or empty input returns null without calling the remote service, while a reply
        // marked unsuccessful or with no entries returns an empty string, so callers can tell the
        // two apart.
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = encryptApiSingleData(data);
            if (Objects.isNull(jsonObject)) {
                throw new ApiException("系统繁忙，请稍后再试");
            }
            JSONObject newData = encryptApi(jsonObject);
            // A reply without a success flag makes getBoolean return null, and unboxing it throws;
            // that lands in the catch below like any other failure.
            if (!Objects.nonNull(newData) || !newData.getBoolean("success")) {
                return "";
            }
            JSONArray jsonArray = newData.getJSONObject("result").getJSONArray("secBaseDtoList");
            if (!ListUtil.isNotEmpty(jsonArray)) {
                return "";
            }
            // For "abc" the request was
            // {"secBaseDtoList":[{"data":"abc","descriptor":"addressMember"}]}, and this reads
            // result.secBaseDtoList[0].result from the reply.
            return jsonArray.getJSONObject(0).getString("result");
        } catch (Exception e) {
            // Every exception in the try, including the ApiException raised above for a null
            // request, ends here, is logged with the request and is rethrown as the same busy
            // message.
            logger.error("encryptSingleData.e.数据:", jsonObject, e);
            throw new ApiException("系统繁忙，请稍后再试");
        }
    }

    /**
     * {"secBaseDtoList":[{"data":...,"descriptor":"addressMember"}]}
     *
     * @return com.alibaba.fastjson.JSONObject
     **/
    public JSONObject encryptApiSingleData(String data) {
        // Always builds a new request holding exactly one entry with the fixed descriptor
        // addressMember, whatever the data is.
        JSONObject jsonObject = new JSONObject();
        ArrayList<JSONObject> secBaseDtoList = new ArrayList<>();
        JSONObject secBaseDto = null;
        secBaseDto = new JSONObject();
        secBaseDto.put("data", data);
        secBaseDto.put("descriptor", "addressMember");
        secBaseDtoList.add(secBaseDto);
        jsonObject.put("secBaseDtoList", secBaseDtoList);
        return jsonObject;
    }

    public JSONObject decryptApi(JSONObject jsonObject) {
        PostParamMap pmap = new PostParamMap("busdata.crypto.decryptDataByEncKey");
        pmap.putParam("decryptDataReqDto", jsonObject);
        return (JSONObject) htmlIBaseService.senReObject(pmap, JSONObject.class);
    }

    /**
     * Hits the same route and parameter name as decryptApi, but serializes the typed DTO to a JSON
     * string first instead of passing a JSONObject.
     */
    public JSONObject decryptApiDecryptDataReqDto(DecryptDataReqDto decryptDataReqDto) {
        PostParamMap pmap = new PostParamMap("busdata.crypto.decryptDataByEncKey");
        pmap.putParam("decryptDataReqDto", JSONObject.toJSONString(decryptDataReqDto));
        return (JSONObject) htmlIBaseService.senReObject(pmap, JSONObject.class);
    }

    /**
     * 数据脱敏API
     *
     * @param jsonObjects
     * @return com.alibaba.fastjson.JSONObject
     */
    public JSONObject desensitizationApi(List<JSONObject> jsonObjects) {
        PostParamMap pmap = new PostParamMap("busdata.crypto.desensitization");
        pmap.putParam("desensitizationDtos", jsonObjects);
        return (JSONObject) htmlIBaseService.senReObject(pmap, JSONObject.class);

    }

}
