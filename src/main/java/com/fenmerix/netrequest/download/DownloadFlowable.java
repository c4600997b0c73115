/*
 * Writes an OkHttp response body to a file and reports progress to one observer as DownloadBean
 * values, synchronously inside subscribe. Progress events are throttled to one per 200 ms, plus
 * one when the byte count reaches the declared length. The stream then ends with onComplete, or
 * with onError on an I/O failure.
 */
package com.fenmerix.netrequest.download;

import com.fenmerix.netrequest.download.bean.DownloadBean;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class DownloadFlowable implements ObservableSource<DownloadBean> {

    private ResponseBody mResponseBody;
    private String mFileName;

    /**
     * Start of the throttle window; it is set at construction, so the first progress event comes
     * at least 200 ms after this object is created.
     */
    private long mTimeMillis;
    private Disposable mDisposable;

    public DownloadFlowable(ResponseBody responseBody, String fileName) {
        mTimeMillis = System.currentTimeMillis();
        mResponseBody = responseBody;
        mFileName = fileName;
    }

    @Override
    public void subscribe(Observer<? super DownloadBean> observer) {
        // The empty Disposable is kept so the copy loop can stop once the observer disposes it.
        observer.onSubscribe(mDisposable = Disposables.empty());
        saveFile(observer, new File(mFileName), mResponseBody);
    }

    private void saveFile(Observer<? super DownloadBean> observer, File file, ResponseBody body) {
        int downloadLength;
        try (OutputStream os = new FileOutputStream(file);
             InputStream is = body.byteStream()) {
            byte buff[] = new byte[4096];
            int totalSize = 0;
            // The same bean instance is passed on every onNext, so observers see its fields keep
            // changing.
            DownloadBean bean = new DownloadBean();
            bean.total = body.contentLength();
            // Disposal is checked before each read; stopping early still flushes and reaches
            // onComplete.
            while (!mDisposable.isDisposed() && (downloadLength = is.read(buff)) != -1) {
                os.write(buff, 0, downloadLength);
                totalSize += downloadLength;
                bean.bytesLoaded = totalSize;
                long time = System.currentTimeMillis();
                //间隔200ms分发一次数据
                if (time - mTimeMillis >= 200) {
                    mTimeMillis = time;
                    observer.onNext(bean);
                } else if (totalSize == bean.total) {
                    observer.onNext(bean);
                }
            }
            os.flush();
            observer.onComplete();
        } catch (IOException e) {
            e.printStackTrace();
            observer.onError(e);
        }
    }
}
