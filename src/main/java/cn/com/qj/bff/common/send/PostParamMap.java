package cn.com.qj.bff.common.send;

import java.util.HashMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 一次后台调用：API代码与其参数（putParamToJson 的参数以JSON文本发送）
 */
public class PostParamMap<K, V> extends HashMap<K, V> {

    private static final long serialVersionUID = 1L;

    private final String apiCode;

    public PostParamMap(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getApiCode() {
        return apiCode;
    }

    public void putParam(K key, V value) {
        put(key, value);
    }

    @SuppressWarnings("unchecked")
    public void putParamToJson(K key, Object value) {
        put(key, (V) JSON.toJSONString(value, SerializerFeature.WriteDateUseDateFormat));
    }
}
