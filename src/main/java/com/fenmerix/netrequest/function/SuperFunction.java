/*
 * Maps a Retrofit response wrapped in BaseBean to a typed value for an RxJava chain. Non-200 HTTP
 * statuses and the service's special result codes become exceptions, and anything else goes to the
 * subclass's convert.
 */
package com.fenmerix.netrequest.function;

import com.alibaba.fastjson.JSON;
import com.fenmerix.netrequest.BaseBean;
import com.fenmerix.netrequest.NetConfig;
import com.fenmerix.netrequest.throwable.AnotherLoginException;
import com.fenmerix.netrequest.throwable.NetErrorException;
import com.fenmerix.netrequest.throwable.NetToastException;
import com.fenmerix.netrequest.throwable.NoDataException;

import io.reactivex.functions.Function;

import retrofit2.Response;

public abstract class SuperFunction<T> implements Function<Response<BaseBean>, T> {

    @Override
    public T apply(Response<BaseBean> httpResponse) throws Exception {
        if (httpResponse.code() == 200) {
            BaseBean bean = httpResponse.body();
            if (bean == null) {
                throw new NullPointerException("body 为空");
            }
            String msg = bean.getMsg();
            String code = bean.getCode();
            // Codes are compared against NetConfig values in this order, so the first match
            // decides which exception the stream receives.
            if (NetConfig.init().getNoData().equals(code)) {
                throw new NoDataException(msg);
            } else if (NetConfig.init().getToast101().equals(code)) {
                throw new NetToastException(msg);
            } else if (NetConfig.init().getAnotherLogin().equals(code)) {
                throw new AnotherLoginException("请重新登录");
            }
            // Only reached for HTTP 200 with a non-null body whose code matched none of the three
            // configured codes.
            return convert(bean.getResult());
        }
        // For example, a 404 with message "Not Found" yields "Not Found错误码：404".
        throw new NetErrorException(httpResponse.message() + "错误码：" + httpResponse.code());
    }

    protected abstract T convert(JSON result) throws Exception;
}
