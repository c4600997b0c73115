/*
 * Checks that DownloadFlowable writes a response body to a file, reports progress and then
 * completes, and that an unusable target path ends in an error.
 */
package com.fenmerix.netrequest.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;
import org.junit.Test;

public class DownloadFlowableTest {
    private final List<Object> events = new ArrayList<>();

    /**
     * Records each progress event as loaded/total, an error by its class name, and completion as
     * done, all in one list.
     */
    private void download(byte[] bytes, File file) {
        Observable.just(ResponseBody.create(null, bytes))
                .hide().switchMap(body -> new DownloadFlowable(body, file.getPath()))
                .subscribe(bean -> events.add(bean.bytesLoaded + "/" + bean.total),
                        e -> events.add(e.getClass().getSimpleName()), () -> events.add("done"));
    }

    @Test
    public void savesBodyToFileWithProgress() throws Exception {
        byte[] bytes = new byte[3 * 4096 + 100];
        // 3 * 4096 + 100 gives 12388 bytes, so the final progress event must read 12388/12388; the
        // fixed seed keeps the content repeatable.
        new java.util.Random(1).nextBytes(bytes);
        File file = new File(Files.createTempDirectory("download").toFile(), "out.bin");
        download(bytes, file);
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        assertEquals("[12388/12388, done]",
                events.subList(events.size() - 2, events.size()).toString());
        events.clear();
        // The parent directory does not exist, so opening the file fails and nothing but the error
        // is recorded.
        download(bytes, new File(file.getParentFile(), "missing/out.bin"));
        assertEquals("[FileNotFoundException]", events.toString());
    }
}
