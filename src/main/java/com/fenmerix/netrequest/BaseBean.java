/*
 * Holds the envelope of a server reply: a business code and message kept as strings, and a result
 * kept as a fastjson JSON node so it can be an object or an array.
 */
package com.fenmerix.netrequest;

import com.alibaba.fastjson.JSON;

public class BaseBean {
    private String code;
    private String msg;
    private JSON result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public JSON getResult() {
        return result;
    }

    public void setResult(JSON result) {
        this.result = result;
    }
}
