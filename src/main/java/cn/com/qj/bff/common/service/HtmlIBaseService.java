package cn.com.qj.bff.common.service;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

/**
 * 把 API 调用（PostParamMap）以表单 POST 发往后台路由（laser.router.url），
 * 读回 {"success","msg","dataObj"} 应答。
 */
@Service
public class HtmlIBaseService {

    private static final Logger logger = LoggerFactory.getLogger(HtmlIBaseService.class);

    @Value("${laser.router.url}")
    private String routerUrl;

    /** 发送调用，返回完整应答 */
    public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
        JSONObject envelope = send(pmap);
        HtmlJsonReBean reBean = new HtmlJsonReBean();
        reBean.setSuccess(envelope.getBooleanValue("success"));
        reBean.setMsg(envelope.getString("msg"));
        reBean.setDataObj(envelope.get("dataObj"));
        return reBean;
    }

    /** 异步发送调用 */
    public CompletableFuture<HtmlJsonReBean> sendMesReBeanInAsync(PostParamMap<String, Object> pmap) {
        return CompletableFuture.supplyAsync(() -> sendMesReBean(pmap));
    }

    /** 发送调用，返回 dataObj 的JSON文本 */
    public String sendMesReJson(PostParamMap<String, Object> pmap) {
        Object dataObj = data(pmap);
        return null == dataObj ? null : JSON.toJSONString(dataObj);
    }

    /** 发送调用，把 dataObj 读成指定类 */
    public <T> T senReObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        Object dataObj = data(pmap);
        return null == dataObj ? null : JSON.parseObject(JSON.toJSONString(dataObj), clazz);
    }

    /** 发送调用，把 dataObj {"list","total"} 读成分页结果 */
    public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        Object dataObj = data(pmap);
        if (!(dataObj instanceof JSONObject)) {
            return null;
        }
        JSONObject page = (JSONObject) dataObj;
        SupQueryResult<T> result = new SupQueryResult<T>();
        result.setTotal(page.getLongValue("total"));
        result.setList(null == page.getJSONArray("list") ? null : page.getJSONArray("list").toJavaList(clazz));
        return result;
    }

    /** 发送调用，把 dataObj 读成列表 */
    public <T> List<T> getForList(PostParamMap<String, Object> pmap, Class<T> clazz) {
        Object dataObj = data(pmap);
        return null == dataObj ? null : JSON.parseArray(JSON.toJSONString(dataObj), clazz);
    }

    private Object data(PostParamMap<String, Object> pmap) {
        JSONObject envelope = send(pmap);
        if (!envelope.getBooleanValue("success")) {
            logger.error("{} failed: {}", pmap.getApiCode(), envelope.getString("msg"));
            return null;
        }
        return envelope.get("dataObj");
    }

    private JSONObject send(PostParamMap<String, Object> pmap) {
        try {
            StringBuilder body = new StringBuilder("method=").append(URLEncoder.encode(pmap.getApiCode(), "UTF-8"));
            for (Map.Entry<String, Object> entry : pmap.entrySet()) {
                if (null != entry.getValue()) {
                    body.append('&').append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(routerUrl).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(60000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; null != in && (n = in.read(chunk)) > 0;) {
                buf.write(chunk, 0, n);
            }
            JSONObject envelope = JSON.parseObject(new String(buf.toByteArray(), StandardCharsets.UTF_8));
            if (null == envelope) {
                throw new IllegalStateException("HTTP " + conn.getResponseCode() + " without answer");
            }
            return envelope;
        } catch (Exception e) {
            logger.error("{} not sent to {}: {}", pmap.getApiCode(), routerUrl, e.toString());
            JSONObject failed = new JSONObject();
            failed.put("success", false);
            failed.put("msg", e.toString());
            return failed;
        }
    }
}
