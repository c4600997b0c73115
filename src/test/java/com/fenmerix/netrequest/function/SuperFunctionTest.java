/*
 * Checks how SuperFunction maps a Retrofit response of BaseBean: a normal code hands the result to
 * convert, the configured codes become typed exceptions, and an HTTP error or an empty body fails.
 */
package com.fenmerix.netrequest.function;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.fenmerix.netrequest.BaseBean;
import com.fenmerix.netrequest.NetConfig;

import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Response;

public class SuperFunctionTest {

    /**
     * Runs the function with a convert that stringifies the JSON, and turns any thrown exception
     * into ClassName:message, so that every outcome compares as one string.
     */
    private static String apply(Response<BaseBean> response) {
        try {
            return new SuperFunction<String>() {
                @Override
                protected String convert(JSON result) {
                    return String.valueOf(result);
                }
            }.apply(response);
        } catch (Exception e) {
            return e.getClass().getSimpleName() + ":" + e.getMessage();
        }
    }

    /**
     * Parses a lenient fastjson literal into BaseBean and wraps it as a successful response.
     */
    private static String apply(String body) {
        return apply(Response.success(JSON.parseObject(body, BaseBean.class)));
    }

    @Test
    public void responseBecomesValueOrException() {
        assertEquals("{\"a\":1}", apply("{code:'200',result:{a:1}}"));
        assertEquals("[1,2]", apply("{code:'200',result:[1,2]}"));
        assertEquals("NoDataException:无数据", apply("{code:'102',msg:'无数据'}"));
        assertEquals("NetToastException:提示", apply("{code:'101',msg:'提示'}"));
        // The login code gives a fixed message and ignores the server's msg, here x.
        assertEquals("AnotherLoginException:请重新登录", apply("{code:'103',msg:'x'}"));
        // The login check follows the shared config, so after this 103 is no longer special and
        // its null result converts to the string null; it is reset afterwards because NetConfig is
        // one instance per process.
        NetConfig.init().setAnotherLogin("999");
        assertEquals("AnotherLoginException:请重新登录", apply("{code:'999'}"));
        assertEquals("null", apply("{code:'103'}"));
        NetConfig.init().setAnotherLogin("103");
        assertEquals("NetErrorException:Response.error()错误码：500",
                apply(Response.error(500, ResponseBody.create(null, ""))));
        // A success with a null body throws NullPointerException with its own message.
        assertEquals("NullPointerException:body 为空", apply(Response.success(null)));
    }
}
